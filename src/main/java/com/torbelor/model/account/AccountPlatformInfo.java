/*
 * Defines the account platforms WECHAT and QQ with the integer codes 1 and 2, and converts a code
 * back to its platform.
 */
package com.torbelor.model.account;

public class AccountPlatformInfo {
    public enum Platform {
        WECHAT(1),
        QQ(2);

        private final int code;

        /**
         * Scans values() one by one. For example, code 2 returns QQ, while any code other than 1
         * or 2 throws IllegalStateException.
         */
        public static Platform parseCode(int code) {
            for (Platform platform : values()) {
                if (platform.code == code) {
                    return platform;
                }
            }

            throw new IllegalStateException("Unknown code.");
        }

        Platform(int code) {

            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }


}
