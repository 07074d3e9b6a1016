/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods take the key and IV as strings. On failure they log
 * through Timber and return null instead of throwing.
 */
package org.evvovo.common.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class AESTool {
    public static final String KEY1 = "KEY1_PLACEHOLDER";
    public static final String KEY2 = "KEY2_PLACEHOLDER";
	/**
	 * Key and IV are used as their UTF-8 bytes, so the key must encode to 16, 24 or 32 bytes and
	 * the IV to 16. The plaintext is encoded with the platform default charset. Base64.DEFAULT
	 * output includes line breaks.
	 */
	public static String encrypt(String Key, String InitialVector, String value) {

		try {
			IvParameterSpec iv = new IvParameterSpec(InitialVector.getBytes("UTF-8"));

			SecretKeySpec skeySpec = new SecretKeySpec(Key.getBytes("UTF-8"), "AES");

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

			byte[] encrypted = cipher.doFinal(value.getBytes());

			String base64_encoded =new String(android.util.Base64.encode(encrypted, android.util.Base64.DEFAULT));

			return base64_encoded;
		} catch (Exception ex) {
            Timber.e(ex);
		}

		return null;
	}

	/**
	 * Reverses encrypt. A wrong key, a wrong IV or damaged input fails in doFinal and yields null.
	 */
	public static String decrypt(String Key, String InitialVector, String value) {

		try {
			IvParameterSpec iv = new IvParameterSpec(InitialVector.getBytes("UTF-8"));


			SecretKeySpec secretKeySpec = new SecretKeySpec(Key.getBytes("UTF-8"), "AES");


			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);


			byte[] decode = android.util.Base64.decode(value, android.util.Base64.DEFAULT);

			byte[] original = cipher.doFinal(decode);


			return new String(original);
		} catch (Exception ex) {

            Timber.e(ex);
		}

		return null;
	}
}
