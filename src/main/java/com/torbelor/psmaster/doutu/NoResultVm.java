/*
 * List item for a no-results entry that holds a title and a message. Its layout resource doubles
 * as its view type.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemSearchNoResultNewBinding;

public class NoResultVm implements IJalvitiaListItem {
  @Override public int getViewType() {
    return R.layout.item_search_no_result_new;
  }

  /**
   * Only the span is adjusted here: inside a StaggeredGridLayoutManager the row is made to span
   * every column.
   */
  @Override public void bind(JalvitiaViewHolder holder) {
    ItemSearchNoResultNewBinding binding =
      (ItemSearchNoResultNewBinding) holder.getBinding();
    View rootView = binding.getRoot();
    ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
    if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
      // Setting the params again makes the view request a new layout with the full span.
      rootView.setLayoutParams(layoutParams);
    }
  }

  public NoResultVm(String title,String message){
    this.title=title;
    this.message=message;
  }
  private String title;

  public String getMessage() {
    return message;
  }

  public String getTitle() {
    return title;
  }

  private String message;
}
