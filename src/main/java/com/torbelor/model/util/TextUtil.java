/*
 * Formats numbers for display: counts in units of ten thousand and byte sizes in binary units.
 * Also finds a font size whose measured TextView width fits a given width.
 */
package com.torbelor.model.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

public class TextUtil {

    /**
     * 格式化数值，例如8888转为"8888"，88888转为"8.8W"
     *
     * @param value 数值
     * @return 格式化后的数值
     */
    public static String formatCount(int value) {

        if (value < 10000) {
            return "" + value;
        } else {
            // Integer division drops the last three digits before dividing by 10000, so one
            // decimal is kept, e.g. 88888 becomes 88000 and then "8.8W", and 10000 gives "1.0W".
            return ((float) (value / 1000 * 1000)) / 10000 + "W";
        }
    }

    private static int measureTextWidth(Context context, int textSize, String text) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setText(text);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the text's natural,
        // unconstrained width.
        tv.measure(0, 0);
        int w = tv.getMeasuredWidth();

        return w;
    }


    // 将目标大小，格式化为String
    // 返回值示例：150.00Byte/15.00KB/15.00MB/15.00GB等
    public static String formatSize(float size){
        if (size == 0) {
            // 0 直接返回
            return "0 MB";
        }

        String[] measures = new String[] { "Byte", "KB", "MB", "GB", "TB"};

        int measureStep = 0;
        while (size >= 1024) {
            measureStep++;
            size = size / 1024;
        }
        // Beyond TB the unit is "?", e.g. 1024^5 bytes gives "1.00?". Negative sizes skip the loop
        // and stay in Byte. Only zero takes the "0 MB" form with a space.
        return String.format(Locale.US, "%.2f%s", size, measureStep < measures.length ? measures[measureStep]: "?");
    }

    /**
     * Steps down from 200 px by 2, building a new TextView each time, until the text fits
     * maxWidth. The result is always even and at most 200.
     */
    public static int findMaxTextSize(Context context, int maxWidth, String text) {
        int testTextSize = 200;
        int textWidth = measureTextWidth(context, testTextSize, text);

        while (textWidth > maxWidth) {
            testTextSize -= 2;

            textWidth = measureTextWidth(context, testTextSize, text);
        }

        return testTextSize;
    }
}
