/*
 * A list item that asks a native-ad loader for ads as soon as it is constructed, keeps one chosen
 * at random as adView, and notifies data binding so the bound layout picks it up. Loading runs on
 * an io thread, and results are handled on the main thread. Until then, and after an empty result
 * or an error, adView stays null.
 */
package com.torbelor.psmaster.ads;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;

import java.util.List;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 大神帮P广告条目
 */
public class PBBSAdViewModel extends BaseJalvitiaListItem {
    private DiscoverTemplateContract.NativeAdEnum adType;

    private final Context context;

    private final DiscoverTemplateContract.ILoadNativeAd loadNativeAd;

    private View adView = null;

    @Bindable
    public View getAdView() {
        // Data binding reads the current view through this getter after each change notification
        // for adView.
        Logger.t("大神帮P广告").d("adView:" + adView);
        return adView;
    }

    public PBBSAdViewModel(Context context, DiscoverTemplateContract.ILoadNativeAd loadNativeAd) {
        // Defaults the ad slot to P_BBS.
        this(context, loadNativeAd, DiscoverTemplateContract.NativeAdEnum.P_BBS);
    }

    public PBBSAdViewModel(Context context, DiscoverTemplateContract.ILoadNativeAd loadNativeAd,
            DiscoverTemplateContract.NativeAdEnum adType) {
        this.context = context;
        this.loadNativeAd = loadNativeAd;
        this.adType = adType;

        loadAd();
    }

    /**
     * 加载原生广告
     */
    private void loadAd() {
        loadNativeAd
                .loadNativeAds(5, -1, adType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<View>>() {
                    @Override
                    public void call(List<View> views) {
                        // An empty list returns early because nextInt(0) throws
                        // IllegalArgumentException; adView then stays null.
                        if (views.isEmpty()) {
                            return;
                        }
                        Random random = new Random();
                        // nextInt(size) yields 0 to size - 1, so with three views the index is 0,
                        // 1 or 2; the min call that follows keeps it within that range.
                        int i = random.nextInt(views.size());

                        i = Math.min(views.size() - 1, i);

                        // An express native view must have render() called before it shows
                        // content, so the chosen view is rendered here on the main thread before
                        // binding is notified.
                        adView = views.get(i);

                        // 如果是广点通视图需要负责渲染
                        if (adView instanceof NativeExpressADView) {
                            ((NativeExpressADView) adView).render();
                        }

                        // adView 属性的绑定id
                        notifyPropertyChanged(BR.adView);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("大神帮P广告").e(throwable, "读取原生广告");
                    }
                });
    }

    @Override
    public int getViewType() {
        return R.id.vm_p_bbs_ad;
    }
}
