/*
 * Keeps a list of recent search keywords, newest first and at most ten, stored as one JSON array
 * string under the key history in private shared preferences named searchHistory. addHistory reads
 * the list through getHistory, adds the keyword at the front and writes it back; clearHistory
 * writes an empty array.
 */
package com.torbelor.model.template;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistoryManager {
    private final Context context;

    @Inject
    public SearchHistoryManager(Application application) {
        context = application;
    }

    /**
     * 在最前插入一个搜索历史
     */
    public void addHistory(String keyword) {
        List<String> oldHistory = getHistory();
        Set<String> history = new HashSet<>(oldHistory);

        // A keyword that is already present is not moved to the front; the list is left as it is.
        if (history.contains(keyword)) {
            return;
        }

        oldHistory.add(0, keyword);

        // For example, with ten stored keywords the new one makes eleven, and the sublist keeps
        // the first ten, dropping the oldest.
        List<String> newHistory = oldHistory.subList(0, Math.min(10, oldHistory.size()));

        SharedPreferences pref = context.getSharedPreferences("searchHistory", Context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();
        for (String keywordItem : newHistory) {
            jsonArray.put(keywordItem);
        }
        pref.edit().putString("history", jsonArray.toString()).apply();
    }

    /**
     * 获取搜索历史
     *
     * @return 最多保留10条
     */
    public List<String> getHistory() {
        List<String> history = new ArrayList<>();

        SharedPreferences pref = context.getSharedPreferences("searchHistory", Context.MODE_PRIVATE);
        String historyJson = pref.getString("history", "[]");
        try {
            // If the stored text is not a valid JSON array, the parse fails before any element is
            // read and an empty list is returned.
            JSONArray jsonArray = new JSONArray(historyJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                history.add((String) jsonArray.get(i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return history;
    }

    /**
     * 清除搜索历史
     */
    public void clearHistory() {
        SharedPreferences pref = context.getSharedPreferences("searchHistory", Context.MODE_PRIVATE);
        pref.edit().putString("history", "[]").apply();
    }
}
