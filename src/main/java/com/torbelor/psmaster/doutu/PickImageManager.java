/*
 * Keeps one process-wide selection of picked emotion models with an upper limit. toggleSelection
 * adds or removes a model while keeping insertion order. It refuses an addition at the limit with
 * a toast, and after each change it posts a RefreshCountEvent with the new count on the default
 * EventBus. Every getInstance call resets the limit, and the one-argument form sets it back to
 * DEFAULT_MAX_COUNT.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.widget.Toast;

import com.torbelor.psmaster.R;

import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class PickImageManager {

    public static int DEFAULT_MAX_COUNT = 4;

    private static PickImageManager instance;
    private final Context context;
    private final Set<IPickEmotionModel> selectedModels = new LinkedHashSet<>();

    private int maxCount = DEFAULT_MAX_COUNT;

    public static PickImageManager getInstance(Context context) {
        return getInstance(context, DEFAULT_MAX_COUNT);
    }

    private PickImageManager(Context context) {
        // Holding the application context keeps the singleton from retaining the caller's
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 切换选中状态，超出数量上限时不选中
     * @return 操作后是否处于选中状态
     */
    public boolean toggleSelection(IPickEmotionModel emotionModel) {
        // Membership depends on the model's equals and hashCode, as usual for a LinkedHashSet.
        if (selectedModels.contains(emotionModel)) {
            selectedModels.remove(emotionModel);
            postCountChanged();
            return false;
        }

        // With limit 4 and 4 selected, a fifth model gets a toast and false, the set stays
        // unchanged and no event is posted. If the limit is lowered below the current count,
        // selections stay and additions are refused until enough are removed.
        if (selectedModels.size() >= maxCount) {
            Toast.makeText(context,
                    context.getString(R.string.over_pic_count, maxCount),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        selectedModels.add(emotionModel);
        postCountChanged();
        return true;
    }

    public static PickImageManager getInstance(Context context, int maxCount) {
        if (instance == null) {
            synchronized (PickImageManager.class) {
                if (instance == null) {
                    instance = new PickImageManager(context);
                }
            }
        }

        // Runs on every call, so the last caller's limit applies to everyone.
        instance.setMaxCount(maxCount);
        return instance;
    }

    private void postCountChanged() {
        EventBus.getDefault().post(new RefreshCountEvent(selectedModels.size()));
    }

    private void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getSelectedCount() {
        return selectedModels.size();
    }

    public boolean isSelected(IPickEmotionModel pickEmotionModel) {
        return selectedModels.contains(pickEmotionModel);
    }

    public static class RefreshCountEvent {

        public RefreshCountEvent(int count) {
            this.count = count;
        }

        public final int count;
    }
}
