/*
 * Lists the reward amounts a user can select. getTotalAmount turns each into 100 times the number
 * in its name, so _20 gives 2000, and that value is what the order request sends.
 */
package com.torbelor.model.payment;

/**
 * 打赏金额
 */
public enum RewardPriceEnum {
    /**
     * 1元
     */
    _1,

    /**
     * 2元
     */
    _2,

    /**
     * 5元
     */
    _5,

    /**
     * 10元
     */
    _10,

    /**
     * 20元
     */
    _20,

    /**
     * 50元
     */
    _50;


    public static int getTotalAmount(RewardPriceEnum rpe) {
        switch (rpe) {
            case _1:
                return 100;
            case _2:
                return 200;
            case _5:
                return 500;
            case _10:
                return 1000;
            case _20:
                return 2000;
            case _50:
                return 5000;
        }

        // Reached only by a constant missing from the switch. A null argument throws
        // NullPointerException at the switch instead.
        return 0;
    }
}
