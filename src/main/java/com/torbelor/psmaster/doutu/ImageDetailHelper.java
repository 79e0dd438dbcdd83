/*
 * Process-wide singleton that stores lists of ImageDetail as JSON strings in the "imageDetail"
 * SharedPreferences file and reads them back. Each list is keyed by a counter, and saveDetails
 * returns the key that loadDetails later needs.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torbelor.model.network.ApiService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImageDetailHelper {
    private SharedPreferences prefs;
    private static ImageDetailHelper instance = null;
    private Gson gson;

    /**
     * Kept only in memory and starting at 0, so keys restart from 0 in each new instance.
     */
    private int nextIndex;

    private ImageDetailHelper(Context context) {
        prefs = context.getSharedPreferences("imageDetail", Context.MODE_PRIVATE);
        gson = ApiService.createGson();
    }

    public static ImageDetailHelper getInstance(Context context) {
        // Double-checked lazy creation; the first caller's Context opens the preferences.
        if (instance == null) {
            synchronized (ImageDetailHelper.class) {
                if (instance == null) {
                    instance = new ImageDetailHelper(context);
                }
            }
        }

        return instance;
    }

    public int saveDetails(List<ImageDetail> imageDetails) {

        String jsonStr = gson.toJson(imageDetails);
        String index = String.valueOf(nextIndex);

        prefs.edit().putString(index, jsonStr).apply();

        // Returns the key just used, then advances it: the first call stores under "0" and returns
        // 0.
        return nextIndex++;
    }

    public ArrayList<ImageDetail> loadDetails(int index) {
        String jsonStr = prefs.getString(String.valueOf(index), "");

        // The TypeToken keeps the generic ArrayList<ImageDetail> type for Gson, which a plain
        // class literal would lose.
        Type listType = new TypeToken<ArrayList<ImageDetail>>() {}.getType();
        return gson.fromJson(jsonStr, listType);
    }
}
