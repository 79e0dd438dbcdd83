/*
 * Backs one advertisement row in the fight list. It turns fixed constructor values into what the
 * row's layout shows, and it forwards taps and binding to the IModuleAdMethod callback. The showAd
 * flag drives two opposite visibilities, so the ad block and the fallback block never show
 * together. greenHead picks a green or yellow header. No field changes after construction, so each
 * getter gives the same value on every call.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.torbelor.psmaster.R;

public class FightGroupAdViewModel implements IJalvitiaListItem {
    private Context context;
    private String imageUrl;
    private String jumpUrl;
    private String title;
    private boolean showAd;
    private IModuleAdMethod moduleAdMethod;
    private int position;
    private boolean greenHead;

    public FightGroupAdViewModel(Context context, String imageUrl, String jumpUrl, String title,
                                 boolean showAd, IModuleAdMethod moduleAdMethod, int position,
                                 boolean greenHead) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
        this.title = title;
        this.showAd = showAd;
        this.moduleAdMethod = moduleAdMethod;
        this.position = position;
        this.greenHead = greenHead;
    }

    /**
     * Resolves the colour to an ARGB int through the context's resources, whereas getBadgeColor
     * returns only the resource id for the layout to resolve.
     */
    public int getHeadColor() {
        return greenHead ? context.getResources().getColor(R.color.model_head_green) :
                context.getResources().getColor(R.color.model_head_yellow);
    }

    /**
     * With showAd true this gives VISIBLE and getAdHiddenVisibility gives GONE; with showAd false
     * the two swap.
     */
    public int getAdVisibility() {
        return showAd ? View.VISIBLE : View.GONE;
    }

    public int getAdHiddenVisibility() {
        return showAd ? View.GONE : View.VISIBLE;
    }

    public Uri getImageUri() {
        return Uri.parse(imageUrl);
    }

    public Uri getJumpUri() {
        return Uri.parse(jumpUrl);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The row position, widened to long, goes to the callback as its first argument, together with
     * the tapped view.
     */
    public void onAdClick(View v) {
        moduleAdMethod.onAdClicked(position, v);
    }

    /*
     * The ad row layout's names: the badge takes the head colour as a resource, the thumb and the
     * cover show the ad image, and a tap anywhere on the row is an ad click.
     */
    public int getBadgeColor() {
        return greenHead ? R.color.model_head_green : R.color.model_head_yellow;
    }

    public Uri getAdImageUri() {
        return getImageUri();
    }

    public String getAdTitle() {
        return getTitle();
    }

    public int getAdImageVisibility() {
        return getAdVisibility();
    }

    public int getInfoVisibility() {
        return getAdHiddenVisibility();
    }

    public void onClick(View v) {
        onAdClick(v);
    }

    @Override
    public int getViewType() {
        return R.id.vm_fight_ad;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        // Does no view work itself: the callback receives the holder's root view and fills it.
        moduleAdMethod.onAdBound(holder.itemView);
    }

    public interface IModuleAdMethod {
        void onAdClicked(long adId, View clickedView);

        void onAdBound(View adView);
    }
}
