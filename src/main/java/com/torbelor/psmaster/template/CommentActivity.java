/*
 * Reply screen for one comment. The comment passed in as an @Arg is shown as the parent in
 * CommentView, and a CommentPresenter built from ApiService and that comment loads replies and
 * submits new ones. InputView supplies the text and an optional image, picked from the album
 * through ImagePicker with request code 0. Sending hands both to the presenter, whose
 * onCommentAdded callback makes a local Comment from the saved user and shows it at once. A
 * global-layout listener tracks the keyboard, and while it is shown, touching the comment list
 * hides it again. The presenter is unsubscribed in onDestroy.
 */
package com.torbelor.psmaster.template;

import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.UserSp;

import java.util.List;

import javax.inject.Inject;

public class CommentActivity extends BaseNoFragmentActivity implements CommentContract.View {
  @Inject ApiService apiService;
  /**
   * Must be non-null once super.onCreate returns, because onCreate reads its user right after.
   * CommentActivityStarter writes it under a single key.
   */
  @Arg Comment comment;
  @Bind(R.id.input_view) InputView mInputView;
  @Bind(R.id.comment_view) CommentView mCommentView;
  @Bind(R.id.root) View mRootView;
  private CommentContract.Presenter presenter;
  private SizeUtil.KeyboardResizeListener keyboardListener;

  @Override
  protected void initBundle(Bundle savedInstanceState) {

  }

  @Override
  protected void initContentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_comment, root);
  }

  @Override
  protected void releaseResources() {

  }

  @Override
  protected void initFeatures() {
    ComponentManager.getInstance().getApplicationComponent().injectCommentActivity(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the first picked image is used, which matches the single() mode of the picker request.
    if (resultCode == RESULT_OK && requestCode == 0) {
      List<Image> images = ImagePicker.getImages(data);
      if (images != null && images.size() > 0) {
        Image image = images.get(0);
        mInputView.setImage(image.getPath());
      }
    }
  }

  /**
   * Returns false so the touch still reaches the list after the keyboard is hidden.
   */
  private View.OnTouchListener touchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      mInputView.hideKeyboard();
      return false;
    }
  };

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // apiService, comment and the bound views are all read from here on, so they must be ready
    // when super.onCreate returns.
    presenter = new CommentPresenter(apiService, comment);
    // The view is attached before start so the presenter has somewhere to deliver results.
    presenter.attachView(this);
    mCommentView.setParentComment(comment);
    mCommentView.setCallback(presenter);
    mInputView.setHint("回复" + comment.user().getName());
    mInputView.setCallback(new InputView.Callback() {
      @Override
      public void onPickImage() {
        ImagePicker.create(CommentActivity.this)
            .folderMode(true)
            .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
            .single()
            .start(0);
      }

      @Override
      public void onSend(String text, String localImagePath) {
        presenter.submitComment(text, localImagePath);
      }
    });
    mInputView.focusAndShowKeyboard();

    // The listener is only attached while this activity lives, and it switches the hide-on-touch
    // behaviour on and off with the keyboard.
    keyboardListener = new SizeUtil.KeyboardResizeListener(mRootView, new SizeUtil.OnKeyboardChangeListener() {
      @Override
      public void onKeyboardShown(int keyboardHeight, int nowHeight) {
        mCommentView.scrollToFirstItem();
        mCommentView.setOnTouchListener(touchListener);
      }

      @Override
      public void onKeyboardHidden(int nowHeight) {
        mCommentView.setOnTouchListener(null);
      }
    });
    mRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

    // start runs last, after the views and callbacks are wired up.
    presenter.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    presenter.unsubscribe();
  }

  @OnClick(R.id.back)
  void back() {
    finish();
  }

  @Override
  public void showComments(TemplateCommentResponse templateCommentResponse, boolean append) {
    mCommentView.addComments(templateCommentResponse, append);
  }

  @Override
  public void onCommentAdded(long commentId, String localImagePath) {
    // Built locally rather than fetched again: the time is now, the text is still read from the
    // input (so this must happen before clear below), the image is the local path, and 0 and false
    // fill the last two fields.
    Comment comment = Comment.create(commentId,
        UserSp.getInstance(this).getUser(),
        System.currentTimeMillis(),
        mInputView.getText(),
        localImagePath,
        0, false);

    mInputView.clear();
    mInputView.hideKeyboard();

    mCommentView.addComment(comment);
  }
}
