/*
 * Presents one Topic, and optional official info, as data-bound values for a list row: texts, up
 * to four image uris and View visibility values. The constructor copies the topic's images,
 * dropping any whose uri text holds a fixed marker string, and every image getter reads that
 * filtered list. A highlight keyword set beforehand is marked in getSpannableContent. Clicks
 * report the topic id to an optional statistic callback.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

public class TopicViewModel implements IJalvitiaListItem {
    private final Topic topic;
    private final OfficialTopicInfo officialInfo;
    private final Context context;
    private final boolean clickable;
    private final ITopicClickStatistic statistic;
    /**
     * Filtered at construction and never changed afterwards; indexes 0 to 3 feed the four image
     * slots.
     */
    private final List<Uri> images;
    private String highlightKeyword;

    public TopicViewModel(Topic topic, OfficialTopicInfo officialInfo, Context context,
                          boolean clickable, ITopicClickStatistic statistic) {
        this.topic = topic;
        this.officialInfo = officialInfo;
        this.context = context;
        this.clickable = clickable;
        this.statistic = statistic;
        images = new ArrayList<>();
        // Needs a topic built with images set, since getImages copies the list.
        for (Uri image : topic.getImages()) {
            // Uris containing this text are left out, so they take no image slot.
            if (!image.toString().contains("be715477ad859a4f3059f4bf22658c42")) {
                images.add(image);
            }
        }
    }

    @Override
    public int getViewType() {
        return R.id.vm_topic;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
    }

    private boolean hasImageAt(int index) {
        return images.size() > index;
    }


    /**
     * With official info present the official block shows and the common block hides; without it
     * the reverse holds.
     */
    private boolean hasOfficialInfo() {
        return officialInfo != null;
    }

    public void setHighlightKeyword(String keyword) {
        highlightKeyword = keyword;
    }

    /**
     * Returning false after the toast leaves the long click unconsumed.
     */
    public boolean onLongClick(View v) {
        Toast.makeText(context, "???onTopicLongClick", Toast.LENGTH_SHORT).show();

        return false;
    }

    /**
     * The title view shows the topic's content, while the topic's title goes to
     * getSpannableContent.
     */
    public String getTitle() {
        return topic.getContent();
    }

    public int getTitleVisibility() {
        return TextUtils.isEmpty(topic.getContent()) ? View.GONE : View.VISIBLE;
    }

    public Uri getImage0() {
        return getImage(0);
    }

    public int getImage0Visibility() {
        return getImageVisibility(0);
    }

    public Uri getImage1() {
        return getImage(1);
    }

    public int getImage1Visibility() {
        return getImageVisibility(1);
    }

    public Uri getImage2() {
        return getImage(2);
    }

    public int getImage2Visibility() {
        return getImageVisibility(2);
    }

    public Uri getImage3() {
        return getImage(3);
    }

    public int getImage3Visibility() {
        return getImageVisibility(3);
    }

    /**
     * The whole image row is hidden only when no image is left after filtering.
     */
    public int getImagesVisibility() {
        return images.size() > 0 ? View.VISIBLE : View.GONE;
    }

    public String getTimeText() {
        return StringUtils.formatTimeAgo(topic.getTime());
    }

    public int getCommonVisibility() {
        return !hasOfficialInfo() ? View.VISIBLE : View.GONE;
    }

    public String getOfficialIdText() {
        if (hasOfficialInfo()) {
            return officialInfo.getId() + "";
        } else {
            return "";
        }
    }

    public int getOfficialVisibility() {
        return hasOfficialInfo() ? View.VISIBLE : View.GONE;
    }

    public String getOfficialTitle() {
        return hasOfficialInfo() ?  officialInfo.getTitle() : "";
    }

    public String getTypeText() {
        return topic.getType() + "";
    }

    /**
     * A theme name "cats" gives "#cats#"; a null theme or an empty name gives "".
     */
    public String getThemeText() {
        Theme theme = topic.getTheme();
        String themeName = theme == null ? "" : theme.getName();

        return !TextUtils.isEmpty(themeName) ? "#" + themeName + "#" : "";
    }

    public int getThemeVisibility() {
        return TextUtils.isEmpty(getThemeText()) ? View.GONE : View.VISIBLE;
    }

    public CharSequence getSpannableContent() {
        CharSequence spannable = StringUtils.buildTopicTitle(context, topic.isFeatured(), topic.getTitle(), topic.getTopicType());

        // Without a keyword the built title is returned as is; setHighlightKeyword must be called
        // before this for the mark to show.
        if (!TextUtils.isEmpty(highlightKeyword)) {
            spannable = StringUtils.highlightKeyword(spannable, highlightKeyword);
        }

        return spannable;
    }

    public int getContentVisibility() {
        return TextUtils.isEmpty(topic.getTitle()) ? View.GONE : View.VISIBLE;
    }

    private int getImageVisibility(int index) {
        // A missing image is INVISIBLE rather than GONE, so the slots keep their places; with two
        // images, slots 2 and 3 stay empty but still take space.
        return hasImageAt(index) ? View.VISIBLE : View.INVISIBLE;
    }

    public void onTopicClick(View v) {
        // The statistic is optional; with null only the toast shows.
        if (statistic != null) {
            statistic.onTopicClicked(topic.getId());
        }
        Toast.makeText(context, "???onTopicClick", Toast.LENGTH_SHORT).show();
    }

    public String getLikeCount() {
        return topic.getLikeCount() + "";
    }

    /**
     * The like and view counts show only when there is something to count.
     */
    public int getLikeCountVisibility() {
        return topic.getLikeCount() > 0 ? View.VISIBLE : View.GONE;
    }

    public CharSequence getViewCount() {
        return topic.getViewCount() + "";
    }

    public int getViewCountVisibility() {
        return topic.getViewCount() > 0 ? View.VISIBLE : View.GONE;
    }

    public String getPrivilegeText() {
        return topic.getPrivilege() + "";
    }

    public String getDisplayText() {
        // fromHtml turns markup and entities in the name into styled text, and concatenating ""
        // makes it a plain String; the topic must have a user.
        return Html.fromHtml(topic.getUser().getName()) + "";
    }

    private Uri getImage(int index) {
        return hasImageAt(index) ? images.get(index) : null;
    }

    public interface ITopicClickStatistic {
        void onTopicClicked(long id);
    }
}
