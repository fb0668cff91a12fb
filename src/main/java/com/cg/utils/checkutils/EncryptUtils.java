/*
 * Derives a registration code as the uppercase hexadecimal MD5 of the machine code followed by the
 * course.
 */
package com.cg.utils.checkutils;

import java.security.MessageDigest;

public class EncryptUtils {

	/**
	 * 注册码：机器码与课程拼接后的MD5（大写十六进制）
	 * 
	 * @param machineCode
	 * @param course
	 * @return
	 */
	public static String getRegisterCode(String machineCode, String course) {
		return md5(machineCode + course).toUpperCase();
	}

	private static String md5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps each byte unsigned, so -1 prints as ff; the 16 digest
				// bytes give 32 hex characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
