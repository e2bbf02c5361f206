/*
 * Hashes text with SHA-256 into lowercase hex and decodes Base64 through the Base64 class. Both
 * return an empty byte array instead of propagating their checked exceptions.
 */
package com.elrelio.core.util.common;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

	public static String getSHA256Hash(String text) {
		return bin2hex(getHash(text)).toLowerCase();
	}
	
	public static byte[] getHash(String text) {
		byte[] retval;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.reset();
			// getBytes() uses the platform default charset, so hashes of non-ASCII text depend on
			// that charset.
			retval = md.digest(text.getBytes());
		} catch (NoSuchAlgorithmException e) {
			retval = new byte[0];
		}
		return retval;
	}
	
	static String bin2hex(byte[] data) {
		// BigInteger(1, data) reads the bytes as unsigned, and the width of twice the byte count
		// keeps leading zero bytes. For example, a 32-byte digest becomes 64 hex digits.
		return String.format("%0" + (data.length*2) + "X", new BigInteger(1, data));
	}
	
	public static byte[] decodeBase64(String base64) {
		byte[] retval;
		try {
			retval = Base64.decode(base64);
		} catch (Base64DecoderException e) {
			retval = new byte[0];
		}
		return retval;
	}
	
}
