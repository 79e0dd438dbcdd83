/*
 * Backs the top row of the fight screen. Each of the four tap handlers opens its own activity and
 * sends a statistics event named after its tab. The show_template_dot preference, true by default,
 * sets the initial dot state, and the first tap on the latest tab clears it for good.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.view.View;

import com.torbelor.psmaster.R;

import org.greenrobot.eventbus.EventBus;

public class FightTopViewModel extends BaseObservable implements IJalvitiaListItem {
    private final Context context;
    private SharedPreferences preferences;
    private boolean showDot;

    public FightTopViewModel(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        showDot = preferences.getBoolean("show_template_dot", true);
    }

    @Override
    public int getViewType() {
        return R.id.vm_fight_top;
    }

    public void onGifClick(View v) {
        context.startActivity(new Intent(context, CombGifActivity.class));
        StatisticService.sendStatistic(context, "combination_tab_dynamic");
    }

    public void onMostUsedClick(View v) {
        context.startActivity(new Intent(context, CombMostUsedActivity.class));
        StatisticService.sendStatistic(context, "combination_tab_use");
    }

    public void onLatestClick(View v) {
        context.startActivity(new Intent(context, LatestTemplatesActivity.class));
        StatisticService.sendStatistic(context, "combination_tab_latest");
        // Reads the stored preference again instead of the showDot field, so the clear runs only
        // while the stored value is still true; later taps just open the screen.
        boolean showTemplateDot = preferences.getBoolean("show_template_dot", true);
        if (showTemplateDot) {
            preferences.edit().putBoolean("show_template_dot", false).apply();
            setShowDot(false);
            // Once the stored flag and this row are updated, the RefreshDot event lets other
            // EventBus subscribers update their dot as well.
            EventBus.getDefault().post(new FightFragment.RefreshDot());
        }
    }

    public void onPopularClick(View v) {
        context.startActivity(new Intent(context, CombPopularActivity.class));
        StatisticService.sendStatistic(context, "combination_tab_pop");
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {

    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        // 通知红点显示状态变化
        notifyPropertyChanged(68);
    }
}
