/*
 * View model for one template card in a list. It exposes the description and the image URI for
 * display. A click opens a screen chosen by the template's type and then passes the template id to
 * an optional callback. bind does no work.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

public class ZbTemplateCardViewModel implements IJalvitiaListItem {

    private final ZbTemplate template;
    private final Context context;
    @Nullable private Callback callback;

    public ZbTemplateCardViewModel(ZbTemplate template, Context context, @Nullable Callback callback) {
        this.template = template;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Opens the screen for this template's kind first and then reports the id. The callback is
     * optional.
     */
    public void onClick(View view) {
        Intent intent;
        // Only gif and video select their own screens; any other type, including null, opens the
        // png screen. The gif builder takes the description first, while the other two take the id
        // first.
        if ("gif".equals(template.getType())) {
            intent = new CoolGifActivityIntentBuilder(template.getDesc(), template.getId()).buildIntent(context);
        } else if ("video".equals(template.getType())) {
            intent = new VideoActivityIntentBuilder(template.getId(), template.getDesc()).buildIntent(context);
        } else {
            intent = new CoolPngActivityIntentBuilder(template.getId(), template.getDesc()).buildIntent(context);
        }
        context.startActivity(intent);
        if (callback != null) {
            callback.onSelected(template.getId());
        }
    }

    public String getDesc() {
        return template.getDesc();
    }

    public Uri getUri() {
        // Parses the template's url string as is into a Uri.
        return Uri.parse(template.getUrl());
    }

    @Override
    public int getViewType() {
        // Uses a resource id as the item view type.
        return R.id.vm_zb_template_card;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {

    }

    public interface Callback {
        /**
         * 点击回调
         * @param id 被点击模板的{@code id}
         */
        void onSelected(long id);
    }
}
