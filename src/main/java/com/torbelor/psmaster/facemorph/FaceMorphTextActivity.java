/*
 * Hosts a text-entry screen whose text is mirrored live into a TextView and handed back to the
 * caller as the "result" extra when the activity finishes. onViewReady wires everything: a layout
 * listener on the root view watches the keyboard, a placeholder sized to the cached keyboard
 * height is shown when the field is tapped and hidden when the keyboard closes, and a delayed task
 * opens the keyboard. The injected KeyboardHeightCache must be set by initFeatures before
 * onViewReady reads it.
 */
package com.torbelor.psmaster.facemorph;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.util.KeyboardUtil;

import javax.inject.Inject;

public class FaceMorphTextActivity extends BaseNoFragmentActivity {

  @Bind(R.id.place_holder)
  View mPlaceHolder;
  @Bind(R.id.root_view)
  View mRootView;
  @Bind(R.id.btnClear)
  View mBtnClear;
  @Bind(R.id.editText)
  EditText mEt;
  @Bind(R.id.tv)
  TextView mTv;
  @Inject
  KeyboardHeightCache mKeyboardHeightCache;
  private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;

  @Override protected void initContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_face_morph_text, container);
  }

  @Override protected void initBundle(Bundle savedInstanceState) {

  }

  @Override protected void initFeatures() {
    ComponentManager.getInstance()
        .getApplicationComponent()
        .injectFaceMorphTextActivity(this);
  }

  @Override protected void releaseResources() {

  }

  @Override public void onViewReady() {
    // The listener is kept in a field and registered on the root view's tree observer; only the
    // hidden callback acts, collapsing the placeholder, while the shown callback is left empty.
    mKeyboardListener = new SizeUtil.KeyboardListener(mKeyboardHeightCache, mRootView,
        new SizeUtil.OnKeyboardChangeListener() {
          @Override public void onKeyboardHidden(int keyboardHeight) {
            mPlaceHolder.setVisibility(View.GONE);
          }

          @Override
          public void onKeyboardShown(int keyboardHeight, int keyboardVisibleHeight) {

          }
        });
    mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);

    // Sizing the placeholder to the cached keyboard height reserves that much space under the
    // content; the height is read once here, so a later cache change does not resize it.
    ViewGroup.LayoutParams layoutParams = mPlaceHolder.getLayoutParams();
    layoutParams.height = mKeyboardHeightCache.getHeight();
    mPlaceHolder.setLayoutParams(layoutParams);

    mEt.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPlaceHolder.setVisibility(View.VISIBLE);
      }
    });

    mEt.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // The clear button is shown only while there is text: typing "a" shows it, and clear()
        // setting "" runs this watcher again, which hides it and blanks mTv.
        if (TextUtils.isEmpty(s.toString())) {
          mBtnClear.setVisibility(View.GONE);
        } else {
          mBtnClear.setVisibility(View.VISIBLE);
        }
        mTv.setText(s.toString());
      }
    });

    // After 300 ms the field is clicked, which makes the placeholder visible through the click
    // listener above, then focused, and the keyboard is opened for it.
    mEt.postDelayed(new Runnable() {
      @Override public void run() {
        mEt.performClick();
        mEt.requestFocus();
        KeyboardUtil.showKeyboard(FaceMorphTextActivity.this, mEt);
      }
    }, 300);
  }

  @OnClick(R.id.btnClear)
  void clear() {
    mEt.setText("");
  }

  @OnClick(R.id.btnAccept)
  void onFinishClick() {
    // Accept goes through onBackPressed rather than returning a result here; the result itself is
    // set in finish below.
    onBackPressed();
  }

  @Override
  public void finish() {
    // Every finish reports RESULT_OK with the current text, so leaving by back or accept both
    // return the text, possibly empty.
    Intent intent = new Intent();
    intent.putExtra("result", mEt.getText().toString());
    setResult(RESULT_OK, intent);

    super.finish();
  }
}
