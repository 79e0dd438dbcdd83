/*
 * Exposes one TopicAd to a list item's data binding. It offers pictures, texts and View visibility
 * values derived from the ad's fields, plus click handlers forwarded to an ITopicAdMethod
 * callback. The ad's level decides which badges show.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.torbelor.psmaster.R;

public class TopicAdViewModel implements IJalvitiaListItem {
    private final TopicAd ad;
    private final Activity activity;
    /**
     * Receives ad clicks with the ad's id, and the item view on every bind.
     */
    private final ITopicAdMethod callback;

    @Override
    public int getViewType() {
        return R.id.vm_topic_ad;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        // Called each time the holder is bound, passing the item's root view; nothing else is
        // bound here.
        callback.onIconClick(holder.itemView);
    }

    public Uri getImageUri() {
        return ad.getImageUri();
    }

    public Uri getIconUri() {
        return ad.getIconUri();
    }

    public String getButtonText() {
        return ad.getButtonText();
    }

    public Uri getLinkUri() {
        return ad.getLinkUri();
    }

    public String getDescription() {
        return ad.getDescription();
    }

    public int getDescriptionVisibility() {
        return TextUtils.isEmpty(ad.getDescription()) ? View.GONE : View.VISIBLE;
    }

    public TopicAdViewModel(TopicAd ad, Activity activity, ITopicAdMethod callback) {
        this.ad = ad;
        this.activity = activity;
        this.callback = callback;
    }

    public void onAdClick(View v) {
        callback.onAdClick(ad.getId(), v);
    }

    public String getFormattedTime() {
        return StringUtils.formatTimeAgo(ad.getTimestamp());
    }

    /**
     * Level 1 hides the sponsor badge and shows the level-1 badge. Level 3 shows vip and hides
     * normal. Level 2, and any other value, shows sponsor and normal and hides vip and level-1.
     */
    public int getSponsorVisibility() {
        return ad.getLevel() == 1 ? View.GONE : View.VISIBLE;
    }

    public int getVipVisibility() {
        return ad.getLevel() == 3 ? View.VISIBLE : View.GONE;
    }

    public int getNormalVisibility() {
        return ad.getLevel() == 3 ? View.GONE : View.VISIBLE;
    }

    public int getLevel1Visibility() {
        return ad.getLevel() == 1 ? View.VISIBLE : View.GONE;
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    public boolean onLongClick(View view) {
        return false;
    }

    public CharSequence getSpannableTitle() {
        // The leading space is a placeholder that the span over 0..1 draws as the ad icon; a null
        // title becomes the text " null" through string concatenation.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(" " + ad.getTitle());
        stringBuilder.setSpan(new CustomImageSpan(activity, R.drawable.topic_ad_icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    public String getTitle() {
        return ad.getTitle();
    }

    public int getTitleVisibility() {
        return TextUtils.isEmpty(ad.getTitle()) ? View.GONE : View.VISIBLE;
    }

    /**
     * The label shows the ad's action text.
     */
    public String getAdInfo() {
        return ad.getButtonText();
    }

    /**
     * The card's pictures, as the topic list fills the ad: the ad picture as cover (the icon uri)
     * and its two decorations (the image and link uris).
     */
    public Uri getAdCover() {
        return ad.getIconUri();
    }

    public Uri getImage1() {
        return ad.getImageUri();
    }

    public Uri getImage2() {
        return ad.getLinkUri();
    }

    /**
     * The card shows each decoration twice (slots 1 and 4 the first, 2 and 3 the second); a slot
     * without a picture is hidden.
     */
    public int getImage1Visibility() {
        return visibilityOf(getImage1());
    }

    public int getImage2Visibility() {
        return visibilityOf(getImage2());
    }

    public int getImage3Visibility() {
        return visibilityOf(getImage2());
    }

    public int getImage4Visibility() {
        return visibilityOf(getImage1());
    }

    private static int visibilityOf(Uri image) {
        // Hidden for a null uri or for one whose text is empty.
        return image == null || TextUtils.isEmpty(image.toString()) ? View.GONE : View.VISIBLE;
    }

    public interface ITopicAdMethod {
        void onAdClick(long id, View v);
        void onIconClick(View v);
    }
}
