/*
 * Turns callbacks from two styles of ad SDK listener into RxJava streams for the discover screen.
 * The inner nativeAdListener wraps each loaded NativeADDataRef as an IDiscoverItem and emits it on
 * itemSubject. Its errors end that stream. This class, as a NativeExpressADListener, gathers each
 * loaded batch of express ad views into one list on adSubject, and loadNativeAds hands that list
 * out. Both subjects are PublishSubjects, so a subscriber sees only events emitted after it
 * subscribes.
 */
package com.torbelor.psmaster.ad;

import android.app.Application;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.torbelor.model.template.DiscoverTemplateContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class NativeAdManager implements DiscoverTemplateContract.ILoadNativeAd,
        NativeExpressAD.NativeExpressADListener {
    @Inject
    Application application;
    /**
     * After onError the subject is terminated, so any later onNext from onADLoaded reaches no
     * subscriber.
     */
    private Subject<DiscoverTemplateContract.IDiscoverItem, DiscoverTemplateContract.IDiscoverItem> itemSubject =
            PublishSubject.create();
    private Subject<List<View>, List<View>> adSubject = PublishSubject.create();

    private NativeAD.NativeAdListener nativeAdListener = new NativeAD.NativeAdListener() {
        @Override
        public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
            Logger.d("onADError");
            // The SDK message is wrapped in a plain Throwable, so subscribers get the text but not
            // the error code.
            itemSubject.onError(new Throwable(adError.getErrorMsg()));
        }

        @Override
        public void onADLoaded(List<NativeADDataRef> list) {
            for (final NativeADDataRef adRef : list) {
                // Each ad becomes its own item, so a batch of three refs yields three separate
                // onNext calls rather than one list.
                itemSubject.onNext(new DiscoverTemplateContract.IDiscoverItem() {
                    @Override
                    public Uri getUriForView(View content) {
                        Logger.d("show ad:" + adRef.getTitle() + " in " + content);
                        adRef.onExposured(content);
                        return Uri.parse(adRef.getImgUrl());
                    }

                    @Override
                    public void onClick(View view) {
                        adRef.onClicked(view);
                    }

                    @Override
                    public Uri getUri() {
                        return Uri.parse(adRef.getIconUrl());
                    }

                    @Override
                    public SpannableStringBuilder getTitle(boolean isSelected) {
                        // A selected item shows the ad description with the "[广告]" prefix; an
                        // unselected one shows only the ad title.
                        if (isSelected) {
                            return new SpannableStringBuilder("[广告]" + adRef.getDesc());
                        } else {
                            return new SpannableStringBuilder(adRef.getTitle());
                        }
                    }

                    @Override
                    public int getItemWidth() {
                        // The same fixed size is reported for every ad item, whatever the size of
                        // the ad's image.
                        return 800;
                    }

                    @Override
                    public int getItemHeight() {
                        return 1200;
                    }
                });
            }
        }

        @Override
        public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
            Logger.d("onADStatusChanged");
        }

        @Override
        public void onNoAD(AdError adError) {
            Logger.d("onNoAD:" + adError.getErrorCode() + ", " + adError.getErrorMsg());
            itemSubject.onError(new Throwable(adError.getErrorMsg()));
        }
    };

    /**
     * Used by injection, which then sets the application field after construction.
     */
    @Inject
    public NativeAdManager() {
    }

    /**
     * Lets code that does not use injection supply the Application directly.
     */
    public NativeAdManager(Application application) {
        this.application = application;
    }

    @Override
    public Observable<List<View>> loadNativeAds(int from, int count, DiscoverTemplateContract.NativeAdEnum nativeAdEnum) {
        return adSubject;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The express views are copied into a List<View> because a List<NativeExpressADView>
        // cannot be passed where a List<View> is expected. A new list is built for each batch.
        List<View> views = new ArrayList<>();
        for (NativeExpressADView view : adList) {
            views.add(view);
        }
        adSubject.onNext(views);
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Logger.d("onRenderFail(AdView)");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Logger.d("onRenderSuccess(AdView)");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Logger.d("onADExposure(AdView)");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Logger.d("onADClicked(AdView)");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Logger.d("onADClosed(AdView)");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Logger.d("onADLeftApplication(AdView)");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Logger.d("onADOpenOverlay(AdView)");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Logger.d("onADCloseOverlay(AdView)");
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.d("onNoAD(AdView):" + adError.getErrorCode() + ", message=" + adError.getErrorMsg());
    }
}
