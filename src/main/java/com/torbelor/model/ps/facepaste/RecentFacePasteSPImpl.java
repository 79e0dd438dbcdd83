/*
 * Keeps a list of recently used face pastes, most recent first and at most nine, that survives
 * restarts. Each addRecentItem call rereads the list through getRecentItems, drops any entry with
 * the same id and puts the new item first. It then trims the tail and writes the whole list back,
 * so no list is cached between calls.
 */
package com.torbelor.model.ps.facepaste;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the recently used face pastes as JSON under "items" in the "RecentFacePaste" prefs file.
 */
public class RecentFacePasteSPImpl implements IRecentFacePaste {
    /**
     * Three rows of the three-column face grid.
     */
    private static final int MAX_COUNT = 9;
    private final Gson gson;
    private final SharedPrefsWrapper prefs;

    @Inject
    public RecentFacePasteSPImpl(ApiService apiService, SharedPrefsWrapperFactory factory) {
        // One Gson both writes and reads the list, so stored items round-trip through the same
        // adapters.
        this.gson = ApiService.createGson();
        this.prefs = factory.create("RecentFacePaste");
    }

    @Override
    public void addRecentItem(PasteItem item) {
        List<PasteItem> items = getRecentItems();
        // An item used again moves to the front instead of being listed twice.
        Iterator<PasteItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == item.getId()) {
                iterator.remove();
            }
        }
        items.add(0, item);
        // Drops from the tail, the oldest entries: nine stored plus a new id makes ten, and the
        // tenth goes.
        while (items.size() > MAX_COUNT) {
            items.remove(items.size() - 1);
        }

        prefs.putString("items", gson.toJson(items, new TypeToken<List<PasteItem>>() {}.getType()));
    }

    @Override
    public List<PasteItem> getRecentItems() {
        String json = prefs.getString("items");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }

        List<PasteItem> items = gson.fromJson(json, new TypeToken<List<PasteItem>>() {}.getType());
        // A copy in an ArrayList lets addRecentItem remove and insert freely.
        return items == null ? new ArrayList<PasteItem>() : new ArrayList<>(items);
    }
}
