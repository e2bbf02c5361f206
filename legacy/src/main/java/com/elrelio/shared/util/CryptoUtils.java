/*
 * Static helpers that hash a string with SHA-256 into raw bytes or uppercase-then-lowercased hex,
 * and decode Base64 text. If the algorithm or decoding fails, they return empty arrays instead of
 * throwing.
 */
package com.elrelio.shared.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {
	
	public static String getSHA256Hash(String str) {
		return bin2hex(getHash(str)).toLowerCase();
	}

	public static byte[] getHash(String str) {
		byte[] result;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.reset();
			// getBytes uses the platform default charset.
			result = digest.digest(str.getBytes());
		} catch (NoSuchAlgorithmException e) {
			result = new byte[0];
		}
		return result;
	}
	
	static String bin2hex(byte[] data) {
		// Signum 1 makes the bytes a positive number, and the width of two digits per byte keeps
		// leading zeros, so {0x0A, 0x01} becomes "0A01".
		return String.format("%0" + (data.length * 2) + "X", new BigInteger(1, data));
	}
	
	public static byte[] decodeBase64(String text) {
		byte[] result;
		try {
			result = Base64.decode(text);
		} catch (Base64DecoderException e) {
			result = new byte[0];
		}
		return result;
	}
}
