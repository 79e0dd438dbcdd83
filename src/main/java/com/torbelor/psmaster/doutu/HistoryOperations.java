/*
 * Keeps a short, fixed-size keyword history in a SharedPreferences file whose name each subclass
 * supplies through getPrefName. Keys are the prefix plus a slot number, with the oldest entry at
 * slot 0 and the newest in the last slot. addHistory either moves a repeated keyword to the end or
 * shifts every entry down one slot, and then writes the keyword into the last slot.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class HistoryOperations {

    protected Context context;
    private SharedPreferences prefs;
    private final String historyPrefix = "history";
    /**
     * Slot count, so the keys run from history0 to history4.
     */
    private final int maxHistory = 5;

    public HistoryOperations(Context context) {
        this.context = context;
        // getPrefName is called from this constructor, before the subclass's own fields are set,
        // so an implementation must not depend on them.
        this.prefs = this.context.getSharedPreferences(
                this.getPrefName(), Context.MODE_PRIVATE);

    }

    protected abstract String getPrefName();

    public void addHistory(String keyword) {
        // Whether the keyword is already in history
        boolean inHistory = false;
        int index = 0;
        // Scans from the newest slot downwards and stops at the first match, so with duplicates
        // the highest index wins; empty slots read as null and are skipped.
        for (int i = maxHistory - 1; i >= 0; --i) {
            String history = prefs.getString(historyPrefix + i, null);
            if (history != null) {
                if (history.equals(keyword)) {
                    inHistory = true;
                    index = i;
                    break;
                }
            }
        }

        if (inHistory) {
            // Example: with history a,b,c,d,e and keyword b at index 1, c,d,e move to slots 1,2,3
            // and slot 4 then gets b, giving a,c,d,e,b.
            for (int i = index + 1; i < maxHistory; ++i) {
                String history = prefs.getString(historyPrefix + i, null);
                // A null slot is not copied down, so the slot below it keeps its old value.
                if (history == null) {
                    continue;
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(historyPrefix + (i - 1), history);
                editor.apply();
            }
        } else {
            // Move every item to a smaller index
            for (int i = 1; i < maxHistory; ++i) {
                String history = prefs.getString(historyPrefix + i, null);
                if(history != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(historyPrefix + (i - 1), history);
                    editor.apply();
                }
            }
        }

        // Put the keyword to last
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(historyPrefix + (maxHistory - 1), keyword);
        editor.apply();
    }

}
