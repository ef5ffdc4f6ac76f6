package com.soltalor.apisafe;

import java.security.SecureRandom;

/**
 * Function：API安全调用，提供时间戳、随机字符串以及由SO库计算的签名。
 */
public class ApiSafe {
    static {
        // Runs once at class load, so the native signature method is linked before any call; if
        // the library is missing, using the class throws UnsatisfiedLinkError.
        System.loadLibrary("ApiSafe");
    }

    /**
     * 获取当前时间的不带符号、字母的Timestamp时间（毫秒）
     * @return timestamp
     */
    public static String getTimestamp() {
        return System.currentTimeMillis()+"";
    }

    /**
     * 生成指定长度的随机字符串
     * @param length 字符串长度，小于6时按6处理
     * @return RandomString
     */
    public static String getNonceStr(int length)
    {
        // Zero and negative lengths also become 6.
        if (length<6) {
            length = 6;
        }
        String chars = "ABCDEFGHJKMNPQRSTWXYZabcdefhijkmnprstwxyz2345678";
        int maxPos = chars.length();
        String nonceStr = "";
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 48 symbols.
            nonceStr += chars.charAt(random.nextInt(maxPos));
        }
        return nonceStr;
    }

    /**
     * 获取用于OpenAPI调用的数字签名，由SO库计算
     * @param raw_data 待验签的原始字符串
     * @param application_sn 应用密钥
     * @param uri 服务端URI
     * @return 签名 signature
     */
    public native static String getApiSignature(String raw_data, String application_sn, String uri);
}
