/*
 * Keeps topic search history through HistoryOperations, under the preference name returned by
 * getPrefName.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

public class TopicSearchHistory extends HistoryOperations {

    public TopicSearchHistory(Context context) {
        super(context);
    }

    @Override
    protected String getPrefName() {
        return "topicSearchHistory";
    }
}
