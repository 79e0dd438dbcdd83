/*
 * Presents one template-center entry as a list item: its cover image, its display size and a
 * localized used-times line. Width and height are not computed here but delegated to the IItemSize
 * passed in, which receives the cover's own width and height. A click converts the entry to a
 * DiscoverTemplate and hands it to the presenter to open.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.model.template.TemplateCenterItemContract;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.util.TextUtil;
import com.torbelor.psmaster.R;

public class TemplateCenterTemplateViewModel extends BaseJalvitiaListItem {
    private final TemplateCenterItem item;
    private final Context context;
    /**
     * Maps a cover's own width and height to the size the card is shown at; both getters below
     * pass the same two arguments in the same order.
     */
    public interface IItemSize{
        int getHeight(int width, int height);
        int getWidth(int width, int height);
    }
    private IItemSize itemSize;

    private TemplateCenterItemContract.Presenter presenter;

    public TemplateCenterTemplateViewModel(FragmentActivity context,
                                           TemplateCenterItem item,
                                           TemplateCenterItemContract.Presenter presenter,
                                           IItemSize itemSize){
        this.context = context;
        this.item = item;
        this.presenter = presenter;
        this.itemSize = itemSize;
    }

    public void onClick(View view){
        presenter.openTemplate(DiscoverTemplate.from(item));
    }

    public int getHeight() {
        return itemSize.getHeight(item.cover().width(), item.cover().height());
    }

    public int getWidth() {
        return itemSize.getWidth(item.cover().width(), item.cover().height());
    }

    public Uri getCoverUri(){
        return Uri.parse(item.cover().effectPic());
    }

    /**
     * The formatted count is passed as the format argument of the used_times string resource.
     */
    public String getUsedTimesText(){
        return context.getString(R.string.used_times, formatCount(item.useTimes()));
    }

    static String formatCount(int count){
        return TextUtil.formatCount(count);
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_center_template;
    }
}
