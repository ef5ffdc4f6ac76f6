/*
 * Runs standalone checks of ApiSafe's timestamp, nonce and signature helpers, printing each
 * failure and exiting with status 1 if any failed.
 */
package com.soltalor.apisafe;

public class ApiSafeTest {
    static int passed, failed;

    static void check(String name, boolean ok) {
        if (ok) {
            passed++;
        } else {
            failed++;
            System.out.println("FAIL " + name);
        }
    }

    public static void main(String[] args) {
        long before = System.currentTimeMillis();
        long timestamp = Long.parseLong(ApiSafe.getTimestamp());
        // The timestamp must be epoch milliseconds taken between these two clock reads.
        check("timestamp", before <= timestamp && timestamp <= System.currentTimeMillis());
        check("nonce", ApiSafe.getNonceStr(32).matches("[A-HJKMNP-TW-Za-fh-kmnpr-tw-z2-8]{32}"));
        // Asking for zero characters still yields six, so a minimum length applies.
        check("nonce under 6", ApiSafe.getNonceStr(0).length() == 6);
        // openssl dgst -sha256 -hmac sn123
        check("signature", ApiSafe.getApiSignature("a=1&b=\u4e2d\u6587", "sn123", "/api/v1")
                .equals("c2469c1ff034db1ae96a2f13448cc3358f68b0962b97884bc9485e4246b7439f"));
        System.out.println(passed + " passed, " + failed + " failed");
        // A nonzero exit lets a calling script detect failure.
        System.exit(failed == 0 ? 0 : 1);
    }
}
