/*
 * Exposes the package's two custom permission names as string constants for use in code.
 */
package com.elrelio.android;

public final class Manifest {
	public static final class permission {
		public static final String YNP_MESSAGE="com.elrelio.android.permission.YNP_MESSAGE"; 
		public static final String C2D_MESSAGE="com.elrelio.android.permission.C2D_MESSAGE"; 
	}
}
