/*
 * Turns a string into a 32-character lowercase hex MD5 digest using the platform MessageDigest.
 */
package app.network;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 轻量级MD5哈希工具类.
 */
public class Md5Hasher {
    public long[] state = new long[4];
    public long[] count = new long[2];

    public Md5Hasher() {
        reset();
    }

    public String md5(String source){
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");  //系统自带MD5算法
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            md5.update(source.getBytes());
            byte[] digest = md5.digest();
            for (int i = 0; i < digest.length; i++) {
                String tep = Integer.toHexString(0xFF & digest[i]);
                // Pads single-digit bytes to keep two hex digits per byte: 0x0A gives "a", which
                // is written as "0a".
                if (tep.length() == 1) {
                    result = result + "0" + tep;
                } else {
                    result = result + tep;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // 返回结果为32位小写的十六进制字符串
        return result;
    }

    /**
     * 哈希重置.
     */
    public final void reset() {
        count[0] = 0;
        count[1] = 0;

        // These are the standard MD5 initial chaining values; reset also zeroes both count words.
        state[0] = 0x67452301L;
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = 0x10325476L;
    }
}
