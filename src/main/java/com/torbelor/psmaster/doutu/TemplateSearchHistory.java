/*
 * Template search history, kept by HistoryOperations under its own preference name.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

public class TemplateSearchHistory extends HistoryOperations {

    public TemplateSearchHistory(Context context) {
        super(context);
    }

    @Override
    protected String getPrefName() {
        return "templateSearchHistory";
    }
}
