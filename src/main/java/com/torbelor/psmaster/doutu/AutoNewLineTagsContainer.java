/*
 * Arranges children in rows from left to right, starting a new row when the next child would pass
 * the container's width. onMeasure counts rows with the same rule and sizes them by the tallest
 * child, while onLayout steps rows by each child's own height, so rows line up only when children
 * share one height.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;

/**
 * 类似微信标签一排放不下就会自动换行的容器
 */
public class AutoNewLineTagsContainer extends ViewGroup {
  /**
   * Field initializers run after the super constructor, so getContext() is already available here.
   */
  private int tagMarginTop = getContext().getResources().getDimensionPixelOffset(R.dimen.classify_tags_margin_top);

  public AutoNewLineTagsContainer(Context context) {
    super(context);
  }

  public AutoNewLineTagsContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AutoNewLineTagsContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onLayout(boolean b, int l1, int t1, int r, int b1) {
    int l = 0;    // 将开始的left规定为 0
    int t = 0;    // 将开始的top规定为 0
    int count = getChildCount();
    int newLineTop = 0;
    for (int i = 0; i < count; i++) {
      View v = this.getChildAt(i);
      int width = v.getMeasuredWidth();
      int height = v.getMeasuredHeight();
      l += width;
      // With width 300 and children 120 wide, the third child reaches 360 and wraps to x 0; a
      // first child wider than the container also wraps, leaving row 0 empty.
      if (l > (r - l1)) {    // r - l1 为容器的宽度
        // 回到左边界  and  换行
        l = width;
        newLineTop++;
      }
      t = newLineTop * height + height;
      // Row n starts at n * height + tagMarginTop * (n + 1); with height 40 and margin 10, row 1
      // runs from 60 to 100.
      v.layout(l - width, t - height + tagMarginTop * (newLineTop + 1), l, t + tagMarginTop * (newLineTop + 1));
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int x = 0;
    int y = 0;    // 测量得出的高度
    int row = 0;      // 第几行
    int currentY = 0;
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int lineX = 0;
    for (int index = 0; index < getChildCount(); index++) {
      final View child = getChildAt(index);
      // Both specs 0 mean UNSPECIFIED, so each child takes its own preferred size regardless of
      // the container.
      child.measure(0, 0);
      x += child.getMeasuredWidth();
      lineX += child.getMeasuredWidth();
      if (lineX > width) {
        lineX = child.getMeasuredWidth();
        row++;
      }

      currentY = Math.max(child.getMeasuredHeight(), currentY);
    }

    y = currentY + tagMarginTop;
    // The row count follows the same wrapping as onLayout, each row as tall as the tallest
    // child plus the margin.
    row = row + 1;
    this.setMeasuredDimension(widthMeasureSpec, y * row);    // 设置控件的width，Height
  }
}
