/*
 * Produces lowercase 32-character hex MD5 digests of a string or of a file's bytes; the string
 * version returns an empty string on any error, and the file version returns null.
 */
package org.evvovo.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

    /**
     * md5 加密
     *
     * @return 十六进制md5字符串，出错时返回空串
     */
    public static String MD5(String str) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            char[] charArray = str.toCharArray();
            byte[] byteArray = new byte[charArray.length];

            for (int i = 0; i < charArray.length; i++) {
                byteArray[i] = (byte) charArray[i];
            }
            byte[] md5Bytes = md.digest(byteArray);
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md5Bytes.length; i++) {
                // Masking with 0xff turns the signed byte into 0..255, so -1 becomes 255 rather
                // than a negative hex string.
                int val = ((int) md5Bytes[i]) & 0xff;
                // Values below 16 need a leading zero: 10 becomes "0a", which keeps two digits per
                // byte and 32 in total.
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 生成文件的md5信息
     */
    public static String md5File(String filepath) {
        File dataSource = new File(filepath);
        try (FileInputStream fis = new FileInputStream(dataSource)) {
            MessageDigest md = MessageDigest.getInstance("MD5");

            int len = 0;
            byte[] buffer = new byte[1024];

            // Only len bytes are fed to the digest because the last read can fill just part of the
            // buffer.
            while ((len = fis.read(buffer, 0, 1024)) != -1) {
                md.update(buffer, 0, len);
            }

            // Padded to 32 characters, as BigInteger drops leading zeros.
            return String.format("%032x", new BigInteger(1, md.digest()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when the file is missing or unreadable, or when MD5 is unavailable.
        return null;
    }
}
