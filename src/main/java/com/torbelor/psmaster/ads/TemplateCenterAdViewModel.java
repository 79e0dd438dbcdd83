package com.torbelor.psmaster.ads;

import android.databinding.Bindable;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.TemplateCenterTemplateViewModel;

/**
 * 模板中心广告。
 */
public class TemplateCenterAdViewModel extends BaseJalvitiaListItem {
    /**
     * Package-private so the ad subscriber in this package can assign the chosen view directly. It
     * stays null until that happens.
     */
    View adView;
    private int rowSpan;
    private int columnSpan;
    private TemplateCenterTemplateViewModel.IItemSize itemSize;

    @Bindable
    public View getAdView() {
        Logger.t("模板中心广告").d("adView:" + adView);
        return adView;
    }

    public int getItemWidth() {
        // Requires itemSize to be set; a null itemSize throws here and in getItemHeight.
        return itemSize.getWidth2(rowSpan, columnSpan);
    }

    public int getItemHeight() {
        return itemSize.getHeight(rowSpan, columnSpan);
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_center_ad;
    }

    public void destroyAd() {
        // Only NativeExpressADView instances are destroyed; a null or other view is left alone.
        if (null != adView && adView instanceof NativeExpressADView) {
            ((NativeExpressADView) adView).destroy();
            Logger.t("模板中心广告").d("destroy()");
        }
    }
}
