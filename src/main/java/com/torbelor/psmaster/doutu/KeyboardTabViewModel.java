/*
 * Backs one tab of a keyboard tab strip through data binding. Its EmotionFolder supplies the
 * label, the icon, which of two views shows and the minimum width, and the tab keeps its own
 * selected flag. Clicking an unselected tab sets the flag, notifies bound views, then passes the
 * folder to the listener.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;

public class KeyboardTabViewModel extends BaseObservable implements IJalvitiaListItem {
  private Context context;
  private EmotionFolder folder;
  private boolean selected;

  private OnKeyboardTabClickListener clickListener;

  public KeyboardTabViewModel(Context context, EmotionFolder folder) {
    this.context = context;
    this.folder = folder;
  }

  @Override public int getViewType() {
    return R.id.vm_keyboard_tab;
  }

  /**
   * A click on the tab that is already selected does nothing, so the listener hears only of
   * changes.
   */
  public void onClick(View view) {
    if(selected) {
      return;
    }

    setSelected(true);

    if(null != clickListener) {
      clickListener.onTabClick(folder);
    }
  }

  public String getName() {
    return folder.getName();
  }

  /**
   * Maps official ids -1, 1, 2 and 3 to their icons; any other id, including 0, gives 0.
   */
  public int getIconRes() {
    switch (folder.getOfficialId()) {
      case -1: return R.drawable.icon_emotion_keyboard_t;
      case 1: return R.drawable.icon_emotion_keyboard_recent;
      case 2: return R.drawable.icon_emotion_keyboard_bookmark;
      case 3: return R.drawable.icon_emotion_keyboard_diy;
    }

    return 0;
  }

  /**
   * The two visibility getters are exact opposites: id 0 hides this view and shows the official
   * one, and any other id does the reverse.
   */
  public int getCustomVisibility() {
    return folder.getOfficialId() == 0 ? View.GONE : View.VISIBLE;
  }

  public int getOfficialVisibility() {
    return folder.getOfficialId() == 0 ? View.VISIBLE : View.GONE;
  }

  /**
   * 按中文字符串宽度{@linkplain #measureWidth}进行的自适应宽度。自适应宽度的原则如下：
   *
   * <ul>
   *   <li>官方表情的最小宽度固定</li>
   *   <li>其他按中文字符串宽度{@linkplain #measureWidth}自适应</li>
   * </ul>
   *
   * @return Tab 最小宽度
   */
  public int getTabMinWidth() {
    if(folder.getOfficialId() != 0) {
      return context.getResources().getDimensionPixelSize(R.dimen.keyboard_tab_min_width);
    }


    // A name of three Chinese characters measures 6 and gets the minimum width. "ab" plus those
    // three measures 8 and gets the middle width, and anything wider gets the maximum.
    int width = measureWidth(folder.getName());
    if(width <= 6) {
      return context.getResources().getDimensionPixelSize(R.dimen.keyboard_tab_min_width);
    } else if(width <= 8) {
      return context.getResources().getDimensionPixelSize(R.dimen.keyboard_tab_middle_width);
    } else {
      return context.getResources().getDimensionPixelSize(R.dimen.keyboard_tab_max_width);
    }
  }

  /**
   * Counts each UTF-16 char below 128 as 1 and every other char as 2, so a character outside the
   * BMP, stored as two chars, counts 4.
   */
  private int measureWidth(CharSequence text) {
    int w = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) < 128) {
        w++;
      } else {
        w += 2;
      }
    }

    return w;
  }

  @Override public void bind(JalvitiaViewHolder holder) {

  }

  @Bindable public boolean isSelected() {
    return selected;
  }

  public void setClickListener(OnKeyboardTabClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
    // 数据绑定属性ID
    notifyPropertyChanged(BR.selected);
    notifyPropertyChanged(42);
  }

  public interface OnKeyboardTabClickListener {
    void onTabClick(EmotionFolder folder);
  }
}
