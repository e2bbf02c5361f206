package com.elrelio.phoenix.android;

/** The build's flavour (prod, beta or alpha), as Gradle's BuildConfig gave it. */
public final class BuildConfig {
    public static final String FLAVOR = "prod";
}
