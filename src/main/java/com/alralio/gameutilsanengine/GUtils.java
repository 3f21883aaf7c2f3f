/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the digest as fixed-width hex.
 */
package com.alralio.gameutilsanengine;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GUtils {
	//MD5 en hexadecimal y minusculas, con sus 32 caracteres
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the number positive even when the first byte is 0x80 or above, and
			// the zero padding keeps leading zero bytes, so a digest starting 0x0f still prints
			// "0f".
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
