package com.torbelor.psmaster.util;

import android.content.Context;

import com.torbelor.psmaster.R;

/**
 * The official QQ group: its number and the key of its join link, from the app's resources.
 */
public class QQGroupUtil {
    private static QQGroupUtil instance;

    private final Context context;

    private QQGroupUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized QQGroupUtil getInstance(Context context) {
        if (instance == null) {
            instance = new QQGroupUtil(context);
        }
        return instance;
    }

    public String getQqGroupNumber() {
        return context.getString(R.string.qq_group_number);
    }

    public String getQqGroupKey() {
        return context.getString(R.string.qq_group_key);
    }
}
