/*
 * Abstract binding for the bookmark template item. It exposes the ResizeDraweeView thumbnail
 * handed in by the subclass and holds the bindable BookmarkTemplateView.TemplateItem.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torbelor.psmaster.template.BookmarkTemplateView;
import com.torbelor.psmaster.view.ResizeDraweeView;

public abstract class ItemBookmarkTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ResizeDraweeView thumbnail;

  @Bindable
  protected BookmarkTemplateView.TemplateItem templateItem;

  /**
   * The thumbnail is stored as given; the subclass supplies it from its mapped views.
   */
  protected ItemBookmarkTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResizeDraweeView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }
}
