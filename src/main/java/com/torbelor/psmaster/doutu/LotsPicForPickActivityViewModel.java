/*
 * Backs the pick activity's layout. content starts from the text handed in and follows every edit
 * through textWatcher. onSaveClick checks it, switches the layout from input to results with the
 * loading overlay, and asks the activity to build the results fragment. The finish hint stays
 * empty until saved, then shows the count given to setImageCount.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ActivityLotsPicForPickBinding;

import org.greenrobot.eventbus.EventBus;

public class LotsPicForPickActivityViewModel extends BaseObservable {
  private LotsPicForPickActivity activity;
  private ActivityLotsPicForPickBinding binding;
  private String content = "";
  private boolean saved = false;
  private int imageCount = 0;

  public LotsPicForPickActivityViewModel(LotsPicForPickActivity activity, ActivityLotsPicForPickBinding binding, String content) {
    this.activity = activity;
    this.binding = binding;
    this.content = content;

    // A null startContent shows an empty field while content stays null, which onSaveClick treats
    // as empty.
    this.binding.editText.setText(content);
  }

  public void onSelectFinished(View v) {
    EventBus.getDefault().post(new LotsPicForPicFragment.FinishSelectPic());
  }

  public void onSaveClick(View view) {
    if (TextUtils.isEmpty(content)) {
      Toast.makeText(activity, R.string.not_empty, Toast.LENGTH_SHORT).show();
      return;
    }

    // Set before the views switch, so isSaved and getFinishHint already see the saved state.
    saved = true;

    binding.frameLayout.setVisibility(View.VISIBLE);
    // relativeLayout is the loading overlay, which closeLoadingPage hides again when the fragment
    // signals it.
    binding.relativeLayout.setVisibility(View.VISIBLE);
    binding.linearLayout.setVisibility(View.GONE);

    activity.initResultFragment(content);

    hideKeyboard();

    StatisticService.sendStatistic(activity, "keyboard_random_template_edit_save");
  }

  @Bindable
  public String getFinishHint() {
    if (!saved) {
      return "";
    }

    // For example, with 5 pictures the lots_images_finish string is formatted with 5.
    return activity.getApplicationContext().getString(R.string.lots_images_finish, imageCount);
  }

  /**
   * Shows the new count on the finish button.
   */
  public void setImageCount(int imageCount) {
    this.imageCount = imageCount;
    // notifyChange rather than notifyPropertyChanged, so every bound getter, the finish hint
    // included, is read again.
    notifyChange();
  }

  public void closeLoadingPage() {
    binding.relativeLayout.setVisibility(View.GONE);
  }

  protected void hideKeyboard() {
    if (binding.editText != null) {
      //隐藏键盘
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
    }
  }

  public boolean isSaved() {
    return saved;
  }

  public void onCloseClick(View view) {
    // Sends the same statistics as the activity's back key, then closes.
    if (!saved) {
      StatisticService.sendStatistic(activity,
        "keyboard_random_template_edit_close");
    } else {
      StatisticService.sendStatistic(activity,
        "keyboard_random_template_share_close");
    }
    activity.finish();
  }

  public TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Keeps content in step with every keystroke, so onSaveClick sees the current text.
      content = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };
}
