/*
 * Download priority levels, each holding the number stored in the priority column.
 */
package com.torbelor.buguabase.webfile;

public enum WebFilePriority {
    HIGH(100),
    MPLUS(75),
    MIDDLE(55),
    MMINUS(25),
    LOW(10);

    WebFilePriority(long priority) {
        this.priority = priority;
    }

    public final long priority;

    /**
     * Matches exact values only; any other number, e.g. 50, falls back to LOW.
     */
    public static WebFilePriority parse(long priority) {
        if (priority == HIGH.priority) {
            return HIGH;
        } else if (priority == MPLUS.priority) {
            return MPLUS;
        } else if (priority == MIDDLE.priority) {
            return MIDDLE;
        } else if (priority == MMINUS.priority) {
            return MMINUS;
        } else {
            return LOW;
        }
    }
}
