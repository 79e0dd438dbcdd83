/*
 * RecyclerView that shows bookmarked templates in a three-column vertical staggered grid through a
 * JalvitiaRecyclerViewAdapter. It forwards the adapter's load-more signal and item clicks to a
 * Callback set by the host. setData replaces all items, while appendData adds a page or, for an
 * empty page, marks the end of the list. Each TemplateItem loads its cover thumbnail and, the
 * first time the image reports its size, fixes the thumbnail's height to the image's proportions
 * capped at 380dp, then reuses that height on later binds. Decoration adds space above the first
 * row and below every cell.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemBookmarkTemplateBinding;
import com.torbelor.psmaster.view.ResizeDraweeView;

import java.util.List;

public class BookmarkTemplateView extends RecyclerView implements JalvitiaRecyclerViewAdapter.ILoadMore {
  private JalvitiaRecyclerViewAdapter adapter;
  private Callback callback;

  /**
   * This constructor does not build the adapter, so setData and appendData work only on views made
   * through the attrs constructor, which layout inflation uses.
   */
  public BookmarkTemplateView(Context context) {
    super(context);
  }

  public BookmarkTemplateView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor no adapter, padding or decoration is set up.
    if (isInEditMode()) {
      return;
    }

    // Equal gaps around three fixed-width columns. For example, a 1080px screen with 320px columns
    // gives (1080 - 960) / 4 = 30px, which is applied as left padding only.
    int spacing = (SizeUtil.getScreenWidth(context) - getResources().getDimensionPixelSize(R.dimen.bookmark_template_width) * 3) / 4;
    setPadding(spacing, 0, 0, 0);

    adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
        .addType(R.layout.item_bookmark_template, 129)
        .setLoadMoreListener(this)
        .build();
    setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    setAdapter(adapter);
    addItemDecoration(new Decoration(context));
  }

  public void setData(List<DiscoverTemplate> templates) {
    adapter.clearItems();
    for (DiscoverTemplate template : templates) {
      TemplateItem item = new TemplateItem(template);
      adapter.addItem(item);
    }

    adapter.notifyDataSetChanged();
  }

  public void appendData(List<DiscoverTemplate> templates) {
    // An empty page calls showNoMore instead of finishLoading and adds no items.
    if (templates.isEmpty()) {
      adapter.showNoMore();
    } else {
      for (DiscoverTemplate template : templates) {
        TemplateItem item = new TemplateItem(template);
        adapter.addItem(item);
      }

      adapter.finishLoading();
    }

    adapter.notifyDataSetChanged();
  }

  @Override
  public void onLoadMore() {
    // Load-more signals are dropped while no callback is set.
    if (callback != null) {
      callback.onLoadMore();
    }
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public interface Callback {
    void onTemplateSelected(DiscoverTemplate template);
    void onLoadMore();
  }

  /**
   * Holds one template together with the height worked out for its thumbnail, so a recycled holder
   * gets the right size back on rebind without waiting for a resize.
   */
  public class TemplateItem extends BaseJalvitiaListItem  implements  IJalvitiaListItem {
    private DiscoverTemplate template;
    private ItemBookmarkTemplateBinding binding;
    private int imageHeight;
    private boolean sizeAdjusted;
    private ResizeDraweeView.ResizeListener resizeListener = new ResizeDraweeView.ResizeListener() {
      @Override
      public void onResize(SimpleDraweeView view, int width, int height) {
        // The size is adjusted only once per item, and later resize reports are ignored.
        if (sizeAdjusted) {
          return;
        }

        // Scales the image to the view's current width. For example, a 600x900 image in a
        // 300px-wide view gives a ratio of 0.5 and a height of 450px, which is then capped at
        // 380dp.
        float widthOverHeight = ((float)view.getWidth()) / width;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        imageHeight = (int) (height * widthOverHeight);
        imageHeight = Math.min(imageHeight, SizeUtil.dpToPx(380, view.getContext()));
        layoutParams.height = imageHeight;
        view.setLayoutParams(layoutParams);
        sizeAdjusted = true;
      }
    };

    public TemplateItem(DiscoverTemplate template) {
      this.template = template;
    }

    @Override
    public void bindViewHolder(JalvitiaViewHolder holder) {
      super.bindViewHolder(holder);
      binding = (ItemBookmarkTemplateBinding) holder.getBinding();
      // Zero means no size has been worked out yet, so the layout's own height stays until the
      // listener fires.
      if (imageHeight != 0) {
        binding.thumbnail.getLayoutParams().height = imageHeight;
        binding.thumbnail.requestLayout();
      }
      binding.thumbnail.setImageURI(template.cover().effectThumb());
      binding.thumbnail.setResizeListener(resizeListener);
    }

    public void onItemClick(View view) {
      // Clicks do nothing while no callback is set.
      if (callback != null) {
        callback.onTemplateSelected(template);
      }
    }

    @Override
    public int getViewType() {
      return R.layout.item_bookmark_template;
    }
  }

  private class Decoration extends RecyclerView.ItemDecoration {
    private int padding;
    private Context context;

    Decoration(Context context) {
      this.context = context;
      this.padding = (SizeUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.bookmark_template_width) * 3) / 4;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
      // Adapter positions 0 to 2 form the first row of the three-column grid, so only they get the
      // 10dp top offset.
      if (parent.getChildAdapterPosition(view) < 3) {
        outRect.top = SizeUtil.dpToPx(10, context);
      }

      // Every cell gets 5dp below it.
      outRect.bottom = SizeUtil.dpToPx(5, context);
    }
  }
}
