package com.torbelor.psmaster.ads;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;
import java.util.Random;

import rx.functions.Action1;

/**
 * Picks one loaded ad, renders it if it is an express view, then tells bindings that adView
 * changed.
 */
class TemplateCenterAdViewModel$1 implements Action1<List<View>> {
    TemplateCenterAdViewModel viewModel;

    @Override public void call(List<View> adViews) {
        // 随机选择一个广告
        Random random = new Random();
        if (adViews.isEmpty()) {
            return;
        }
        int pos = random.nextInt(adViews.size());
        // Keeps pos within the list bounds.
        pos = Math.min(adViews.size() - 1, pos);

        viewModel.adView = adViews.get(pos);
        if (viewModel.adView instanceof NativeExpressADView) {
            ((NativeExpressADView) viewModel.adView).render();
        }
        // 通知adView属性变化
        viewModel.notifyPropertyChanged(50);
        Logger.t("模板中心广告").d("TemplateCenterAdViewModel:" + viewModel);
    }
}
