/*
 * A grid list item that shows one ad view in the template center, sized through the IItemSize
 * callback from its row and column spans. ShowRandomAd picks a view from a loaded list, stores it
 * in adView and fires a binding change so the layout picks it up. LogAdLoadError only logs load
 * failures. destroyAd releases the chosen view when it is a NativeExpressADView.
 */
package com.torbelor.psmaster.ads;

import android.databinding.Bindable;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.TemplateCenterTemplateViewModel;

import java.util.List;
import java.util.Random;

import rx.functions.Action1;

/**
 * 模板中心广告。
 */
public class TemplateCenterAdViewModel extends BaseJalvitiaListItem {
    /**
     * Package-visible so ShowRandomAd can set it directly; null until an ad is chosen, so
     * getAdView can return null.
     */
    View adView;
    private int rowSpan;
    private int columnSpan;
    private TemplateCenterTemplateViewModel.IItemSize itemSize;

    public TemplateCenterAdViewModel(int rowSpan, int columnSpan,
                                     TemplateCenterTemplateViewModel.IItemSize itemSize) {
        this.rowSpan = rowSpan;
        this.columnSpan = columnSpan;
        this.itemSize = itemSize;
    }

    @Bindable
    public View getAdView() {
        Logger.t("模板中心广告").d("adView:" + adView);
        return adView;
    }

    /**
     * Recomputed from the spans on each call; nothing is cached.
     */
    public int getItemWidth() {
        return itemSize.getWidth(rowSpan, columnSpan);
    }

    public int getItemHeight() {
        return itemSize.getHeight(rowSpan, columnSpan);
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_center_ad;
    }

    /**
     * Leaves adView set after destroying it; views of other types are ignored.
     */
    public void destroyAd() {
        if (null != adView && adView instanceof NativeExpressADView) {
            ((NativeExpressADView) adView).destroy();
            Logger.t("模板中心广告").d("destroy()");
        }
    }

    static class ShowRandomAd implements Action1<List<View>> {
        /**
         * Must be assigned before call runs, or the write to adView throws NullPointerException.
         */
        TemplateCenterAdViewModel viewModel;

        @Override public void call(List<View> adViews) {
            // 随机选择一个广告
            Random random = new Random();
            // Checked before nextInt, which throws IllegalArgumentException for a bound of zero;
            // an empty list keeps the previous adView.
            if (adViews.isEmpty()) {
                return;
            }
            // With three views, pos is 0, 1 or 2.
            int pos = random.nextInt(adViews.size());
            // Keeps pos within the list bounds.
            pos = Math.min(adViews.size() - 1, pos);

            viewModel.adView = adViews.get(pos);
            if (viewModel.adView instanceof NativeExpressADView) {
                ((NativeExpressADView) viewModel.adView).render();
            }
            // 通知adView属性变化
            viewModel.notifyPropertyChanged(BR.adView);
            Logger.t("模板中心广告").d("TemplateCenterAdViewModel:" + viewModel);
        }
    }

    static class LogAdLoadError implements Action1<Throwable> {
        @Override public void call(Throwable throwable) {
            // 读取原生广告失败
            Logger.t("模板中心广告").e(throwable, "读取原生广告");
        }
    }
}
