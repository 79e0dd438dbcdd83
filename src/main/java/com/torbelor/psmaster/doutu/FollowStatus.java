/*
 * Maps the integer follow codes 2, 1 and 0 to their follow states, and back again through the code
 * field.
 */
package com.torbelor.psmaster.doutu;

public enum FollowStatus {
    FOLLOWING(2), NOT_FOLLOWING(1), BLACK_LIST(0);

    public final int code;

    FollowStatus(int code) {
        this.code = code;
    }

    /**
     * Codes outside 0 to 2, such as 5, fall back to NOT_FOLLOWING.
     */
    public static FollowStatus parseCode(int code){
        switch (code) {
            case 2:
                return FOLLOWING;
            case 1:
                return NOT_FOLLOWING;
            case 0:
                return BLACK_LIST;
            default:
                return NOT_FOLLOWING;
        }
    }
}
