/*
 * Holds app-wide constants: a data directory path and the starting values for notification ids.
 */
package com.torbelor.psmaster.doutu;

import android.os.Environment;

import java.io.File;

public class Globals {
    /**
     * Built once when the class loads: the external storage root, a separator, .doutudahui and a
     * final separator, so the path ends with a separator.
     */
    public static final String dataDir = String.format("%s%s%s%s", Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator, ".doutudahui", File.separator);

    /**
     * 各类通知 ID 的起始值
     */
    public enum VarNotificationId {
        TOPIC_ID(0),
        /**
         * (1 << 30) - 1 is 1073741823.
         */
        WEB_FILE((1 << 30) - 1);

        private final int start;

        VarNotificationId(int start) {
            this.start = start;
        }

        public int getStart() {
            return start;
        }
    }

    /**
     * 固定的通知 ID
     * 使用负数
     */
    public enum FixNotificationId {
        TOPIC_RECOMMEND_NOTIFICATION_ENUM(-1),FOLDER_RECOMMEND_NOTIFICATION_ENUM(-2);

        private final int id;

        FixNotificationId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
