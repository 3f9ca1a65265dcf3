/*
 * Uses the MIME decoder, which ignores line separators and other characters outside the Base64
 * alphabet.
 */
package com.license.util;

import java.util.Base64;

public class Base64Util {

	public static byte[] decode(String s) {
		return Base64.getMimeDecoder().decode(s);
	}
}
