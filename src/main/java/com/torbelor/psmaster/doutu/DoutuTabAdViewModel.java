/*
 * List item view model for an ad slot. Its constructor asks the loader for native ads on an IO
 * thread, picks one at random on the main thread and signals data binding through BR.adView; until
 * then the ad view is null.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;

import java.util.List;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DoutuTabAdViewModel extends BaseObservable implements IJalvitiaListItem {
    private DiscoverTemplateContract.NativeAdEnum adType;
    private final Context context;
    private final DiscoverTemplateContract.ILoadNativeAd adLoader;
    /**
     * Null until a load delivers a non-empty list, so getAdView may return null.
     */
    private View adView = null;
    public DoutuTabAdViewModel(Context context, DiscoverTemplateContract.ILoadNativeAd adLoader,DiscoverTemplateContract.NativeAdEnum adType) {
        this.context = context;
        this.adLoader = adLoader;
        this.adType = adType;
        loadAd();
    }

    private void loadAd() {
        // Requests five ads of the given type.
        adLoader.loadNativeAds(5, -1, adType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<View>>() {
                    @Override
                    public void call(List<View> views) {
                        // An empty result leaves adView null and sends no change notification.
                        if (views.isEmpty()) {
                            return;
                        }
                        Random random = new Random();
                        // Picks a random index among the loaded views.
                        int index = random.nextInt(views.size());
                        adView = views.get(index);
                        // Express ad views are rendered before being handed to the binding.
                        if (adView instanceof NativeExpressADView) {
                            ((NativeExpressADView) adView).render();
                        }
                        // Makes data binding read getAdView again and show the chosen view.
                        notifyPropertyChanged(BR.adView);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Load errors are only logged; adView keeps its previous value.
                        Logger.t("大神帮P广告").e(throwable, "读取原生广告");
                    }
                });
    }

    @Override
    public int getViewType() {
        // The view type is a resource id, which keeps it distinct from other item types.
        return R.id.vm_fight_tab_ad;
    }

    /**
     * Intentionally empty: the ad is shown through the bindable adView property.
     */
    @Override
    public void bind(JalvitiaViewHolder holder) {

    }

    @Bindable
    public View getAdView() {
        // Every read is logged with the current view.
        Logger.t("大神帮P广告").d("adView:" + adView);
        return adView;
    }
}
