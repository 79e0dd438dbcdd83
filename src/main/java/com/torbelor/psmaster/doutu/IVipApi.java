/*
 * Holds the VipType enum, where each type maps to an int code and parseType finds the type by a
 * linear search.
 */
package com.torbelor.psmaster.doutu;

public interface IVipApi {
    enum VipType {
        DEFAULT(1),
        MIGU(2);

        public static VipType parseType(int code) {

            for (VipType vipType : VipType.values()) {
                if (vipType.code == code) {
                    return vipType;
                }
            }

            // Any other code throws, for example parseType(3).
            throw new IllegalArgumentException("Unknown type.");
        }

        public final int code;

        VipType(int code) {
            this.code = code;
        }
    }
}
