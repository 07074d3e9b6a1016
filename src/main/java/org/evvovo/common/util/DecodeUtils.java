/*
 * Recovers text from Base64 strings that carry extra characters: a fixed-length prefix is removed,
 * then the character at index 20 of what is left, and the remainder is Base64-decoded and turned
 * into a String with the platform default charset.
 */
package org.evvovo.common.util;

import android.util.Base64;

public class DecodeUtils {


    /**
     * 普通解密base64String算法
     *
     * @param base64String
     * @return
     */
    public static String resoveSourceBase64String(String base64String) {
        StringBuffer sb = new StringBuffer();
        byte[] newData;
        try {

            // Example: for "ab" + twenty characters + "X" + rest, the Base64 decoded is the twenty
            // characters + rest; input that is too short or not valid Base64 throws and yields
            // null.
            base64String = base64String.substring(2);
            String preString = base64String.substring(0, 20);
            String endString = base64String.substring(21);

            String midSource = sb.append(preString).append(endString).toString();
            newData = Base64.decode(midSource, Base64.DEFAULT);

            return new String(newData);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * EPG 字符串解密
     *
     * @param base64String
     * @return
     */
    public static String resoveEPGBase64String(String base64String) {

        String resultString = null;
        try {
            StringBuffer endResultBuf = new StringBuffer(base64String);
            // Same removal as the source variant, done in place on the buffer; errors are printed
            // and null is returned.
            endResultBuf.delete(0, 2);
            endResultBuf = endResultBuf.deleteCharAt(20);
            base64String = endResultBuf.toString();
            //base64解码
            byte[] result = Base64.decode(base64String, Base64.DEFAULT);

            resultString = new String(result);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return resultString;
    }


    //去除前3个字符，再去除其后index 20的字符
    public static String resoveContiesBase64String(String base64String) {
        StringBuffer sb = new StringBuffer();
        byte[] newData;
        String midSource;
        try {

            // Three leading characters are dropped here instead of two.
            base64String = base64String.substring(3);
            String preString = base64String.substring(0, 20);
            String endString = base64String.substring(21);

            midSource = sb.append(preString).append(endString).toString();
            newData = Base64.decode(midSource, Base64.DEFAULT);

            return new String(newData);

        } catch (Exception e) {
            return null;
        }
    }

}
