/*
 * A selectable grid cell for the pick screen. It extends the plain cell view model but keeps its
 * own copies of the picture and collaborators, because those in the parent are private. assignPic
 * fills both copies once, and a click toggles selection through the CheckSelectedNum listener,
 * which the fragment implements. A long click does nothing but consume the press.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;

import java.io.IOException;

public class LotsPicForPickItemViewModel extends LotsPicItemViewModel implements IJalvitiaListItem {
    private final Context context2;
    private final CheckSelectedNum selectionListener;
    private final LotsPicOneClickResultContract.View resultView;
    private final LotsPicOneClickResultContract.Presenter presenter2;
    private final int itemWidth2;
    private LotsPicResultPicModel pic2;
    private boolean selected = false;

    /**
     * Lets the cell ask whether another pick is allowed and report each change.
     */
    public interface CheckSelectedNum {
        boolean canSelectMore();
        void onSelectionChanged(Emotion emotion, boolean seleced);
    }

    public LotsPicForPickItemViewModel(int itemWidth, Context context,
                                       LotsPicOneClickResultContract.Presenter presenter,
                                       LotsPicOneClickResultContract.View view,
                                       CheckSelectedNum selectionListener) {
        super(itemWidth, context, presenter, view);
        this.selectionListener = selectionListener;
        itemWidth2 = itemWidth;
        context2 = context;
        presenter2 = presenter;
        resultView = view;
    }

    @Override
    public boolean assignPic(LotsPicResultPicModel pic) {
        // Fills the parent's pic first, which getPic and the fragment's openPreview read. The
        // return value comes only from this class's own check.
        super.assignPic(pic);

        if (this.pic2 != null) {
            return false;
        }

        this.pic2 = pic;

        notifyPropertyChanged(BR.thumbUri);

        return true;
    }

    @Override
    @Bindable
    public Uri getThumbUri() {
        if (pic2 == null) {
            // Until a picture arrives, the cell shows a res URI built from the placeholder
            // drawable's id.
            return new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.loading_emotion)).build();
        }

        return Uri.fromFile(pic2.getFile());
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void onItemClick(View view) {
        if (pic2 == null) {
            return;
        }


        // Unselecting is always allowed, while selecting needs room under the limit.
        if (selectionListener.canSelectMore() || selected) {
            try {
                // Converted before toggling, so if toEmotion throws, the selection and the count
                // stay as they were.
                Emotion emotion = presenter2.toEmotion(pic2);
                selected = !selected;
                notifyPropertyChanged(BR.selected);
                selectionListener.onSelectionChanged(emotion, selected);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            resultView.showToast("不能选择更多了");
        }
    }

    @Override
    public boolean onItemLongClick(View view) {
        // Consumes the long press without opening the preview that the parent would.
        return true;
    }

    @Override
    public int getViewType() {
        return R.id.lots_pic_item_vm;
    }

    @Override
    public void bind(JalvitiaViewHolder viewHolder) {

    }
}
