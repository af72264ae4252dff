/*
 * Encrypts text with AES/CBC/PKCS5Padding under the built-in KEY and passes the ciphertext to
 * Base64Encoder.encode. Any exception yields an empty string. Byte arrays can also be rendered as
 * uppercase hex.
 */
package com.quarenor.huisheng.common.web;

import android.os.Build;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {


    //默认密码
    private static final String KEY = "YOUR_AES_KEY_16B";

    private static final String SHA1PRNG = "SHA1PRNG";

    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";

    private static final String AES = "AES";

    private static final String HEX = "0123456789ABCDEF";


	public static String encrypt(String originString) {
		try {
			final Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
			int blockSize = cipher.getBlockSize();

            final byte[] dataByte = originString.getBytes("UTF-8");
			int length = dataByte.length;
			// The plaintext is padded with zero bytes to a multiple of the block size, so 20 bytes
			// become 32. The cipher still adds PKCS5 padding, so 32 bytes encrypt to 48.
			if (length % blockSize != 0) {
				length = length + (blockSize - (length % blockSize));
			}

			final byte[] plaintext = new byte[length];
            System.arraycopy(dataByte, 0, plaintext, 0, dataByte.length);

            final SecretKeySpec keyspec = new SecretKeySpec(KEY.getBytes(), "AES");
            // KEY's bytes in the default charset serve as both key and IV. An IV that is not 16
            // bytes makes init throw, and encrypt then returns an empty string.
            final IvParameterSpec ivspec = new IvParameterSpec(KEY.getBytes());

			cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

			final byte[] encrypted = cipher.doFinal(plaintext);

			return Base64Encoder.encode(encrypted);

		} catch (Exception e) {
			e.printStackTrace();

			return "";
		}
	}

	/**
	 * 根据种子生成AES原始密钥
	 *
	 * @throws Exception
	 */
	private static byte[] getRawKey(byte[] seed) throws Exception {
		final KeyGenerator kgen = KeyGenerator.getInstance(AES);
		SecureRandom sr;
		// On API 17 and above, SHA1PRNG is requested from the Crypto provider by name. The seed is
		// set before kgen.init so that key generation draws from it.
		if(android.os.Build.VERSION.SDK_INT >=17){
			sr = SecureRandom.getInstance(SHA1PRNG,"Crypto");
		} else {
			sr= SecureRandom.getInstance(SHA1PRNG);
		}
		sr.setSeed(seed);
		kgen.init(128, sr);
		final SecretKey skey = kgen.generateKey();
		final byte[] raw = skey.getEncoded();
		return raw;
	}

	/**
	 * 描述：byte数组转换为16进制格式
	 *
	 * @param buf
	 * @return
	 */
	public static String toHex(byte[] buf) {
		if (buf == null) {
			return "";
		}
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	private static void appendHex(StringBuffer sb, byte b) {
		// Masking with 0x0f undoes sign extension: byte -1 yields 15 for both nibbles, written as
		// FF.
		sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	}
}
