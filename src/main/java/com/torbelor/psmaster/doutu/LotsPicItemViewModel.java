/*
 * One cell of the picture grid, showing a placeholder until the presenter delivers its picture.
 * assignPic accepts only the first picture and refreshes the bound thumbnail. A click turns the
 * picture into an emotion through the presenter and shows it, while a long click asks the view to
 * open the preview.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;

import java.io.IOException;

public class LotsPicItemViewModel extends BaseObservable implements IJalvitiaListItem {
  private LotsPicResultPicModel pic;
  private final Context context;
  private final LotsPicOneClickResultContract.View view;
  private final LotsPicOneClickResultContract.Presenter presenter;
  private final int itemWidth;

  public LotsPicItemViewModel(int itemWidth, Context context, LotsPicOneClickResultContract.Presenter presenter, LotsPicOneClickResultContract.View view) {
    this.itemWidth = itemWidth;
    this.context = context;
    this.presenter = presenter;
    this.view = view;
  }

  public boolean assignPic(LotsPicResultPicModel pic) {
    // A cell keeps its first picture, and returning false tells the caller to try the next cell.
    if (this.pic != null) {
      return false;
    }

    this.pic = pic;

    notifyPropertyChanged(BR.thumbUri);

    return true;
  }

  public void onItemClick(View view) {
    if (pic == null) {
      return;
    }

    try {
      this.view.showEmotion(presenter.toEmotion(pic));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public boolean onItemLongClick(View view) {
    // The view receives this cell and its picture, which can still be null here.
    this.view.openPreview(this, pic);
    return true;
  }

  @Override
  public int getViewType() {
    return R.id.lots_pic_item_vm;
  }

  @Override
  public void bind(JalvitiaViewHolder viewHolder) {

  }

  public LotsPicResultPicModel getPic() {
    return pic;
  }

  @Bindable
  public Uri getThumbUri() {
    if (pic == null) {
      return new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.loading_emotion)).build();
    }

    return Uri.fromFile(pic.getFile());
  }

  public int getContentWidth() {
    // For example, at density 3 an item of 306px leaves 300px for content.
    final int padding = DisplayUtil.dpToPx(2, context);

    return itemWidth - padding;
  }
}
