/*
 * Statistic event posted on the EventBus, built from a context, an event name and a label.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

class StatisticInfo {

    public StatisticInfo(Context context, String eventName, String label) {
    }
}
