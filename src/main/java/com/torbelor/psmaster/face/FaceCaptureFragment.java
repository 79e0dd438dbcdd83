/*
 * Shows the face-capture screen, where the user paints over a photo and the cut-out face appears
 * live on top of it. The presenter arrives asynchronously from an injected Observable, and the
 * layout finishes on its own schedule. bindPresenterIfReady runs after each of those two events
 * and attaches the presenter only once both have happened, so it starts with measured view sizes.
 * From then on the presenter drives the screen through the contract callbacks, and the fragment
 * forwards button clicks and pinch-zoom values back to it. onDestroy cancels the pending
 * subscription and the presenter.
 */
package com.torbelor.psmaster.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.FaceCaptureContract;
import com.torbelor.model.template.FaceCapturePresenter;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.view.DrawPathView;
import com.torbelor.psmaster.view.EraseView;
import com.torbelor.psmaster.view.EraseViewFrameLayout;
import com.torbelor.psmaster.view.ZoomableFrameLayout;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 人脸捕获界面时的视图。
 * 这个界面的功能是：用户通过涂抹画面，界面上实时显示出抠图出来的人脸。
 */
public class FaceCaptureFragment extends BaseFragment implements FaceCaptureContract.View {
  /**
   * Source of the presenter. onViewCreated subscribes to it on the io scheduler and observes on
   * the main thread, so the subscription work stays off the UI thread.
   */
  @Inject Observable<FaceCapturePresenter> presenterObservable;
  /**
   * Null until the Observable emits. The click handlers and the zoom callback check it, so input
   * before that is ignored.
   */
  @Nullable FaceCapturePresenter presenter;

  /**
   * Kept so onDestroy can cancel the subscription even if the presenter has not arrived yet.
   */
  @Nullable private Subscription presenterSubscription;

  // 是否可以为 View 设置 Presenter 了（View 完成布局之后才可以）
  private boolean viewReady = false;

  @Bind(R.id.drawPathView)
  DrawPathView drawPathView;

  @Bind(R.id.capturePreview)
  EraseView capturePreview;

  @Bind(R.id.originImage)
  ImageView originImage;

  @Bind(R.id.safeLayer)
  View safeLayer;

  /**
   * When null, the captured face goes back to the calling activity; otherwise it builds the Intent
   * for the follow-up screen (see returnResult).
   */
  @Nullable
  @Inject INextIntent nextIntent;

  @Bind(R.id.btnReset) ImageView btnReset;
  @Bind(R.id.erase_vg) EraseViewFrameLayout eraseViewFrameLayout;
  @Bind(R.id.zoom_view) ZoomableFrameLayout zoomableFrameLayout;
  @Bind(R.id.title) TextView title;

  @OnClick(R.id.btnNext)
  public void nextClick(View view) {
    if (presenter != null) {
      presenter.confirm();
    }
  }

  @OnClick(R.id.btnBack)
  public void backClick(View view) {
    getActivity().finish();
  }

  @OnClick(R.id.btnReset)
  public void resetClick(View view) {
    if (presenter != null) {
      presenter.reset();
    }
  }

  /**
   * Sizes the preview view to the face bitmap and turns the image-space origin into margins by
   * adding drawPathView's left and top. For example, origin (30, 40) with drawPathView at (10, 0)
   * gives margins of 40 and 40.
   */
  @Override public void showPreview(Bitmap faceBitmap, JalvitiaPoint previewOrigin) {
    capturePreview.setBitmap(faceBitmap);

    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) capturePreview.getLayoutParams();
    layoutParams.width = faceBitmap.getWidth();
    layoutParams.height = faceBitmap.getHeight();
    layoutParams.leftMargin = previewOrigin.getX() + drawPathView.getLeft();
    layoutParams.topMargin = previewOrigin.getY() + drawPathView.getTop();
    capturePreview.setLayoutParams(layoutParams);
    capturePreview.setVisibility(View.VISIBLE);

    eraseViewFrameLayout.getEraseViewHitRect();
  }

  @Override public void showSource(File originFile) {
    capturePreview.setSource(originFile);
  }

  /**
   * The preview mode is set first so it applies when this path is drawn.
   */
  @Override public void drawPath(Path path, Paint paint, boolean isPreview) {
    drawPathView.setPreview(isPreview);
    drawPathView.drawPath(path, paint);
  }

  /**
   * Gives drawPathView exactly the width and height the presenter passes, in pixels.
   */
  @Override public void setImageSize(JalvitiaSize imageSize) {
    ViewGroup.LayoutParams layoutParams = drawPathView.getLayoutParams();
    layoutParams.width = imageSize.getWidth();
    layoutParams.height = imageSize.getHeight();
    drawPathView.setLayoutParams(layoutParams);
  }

  @Override public void setHint(int hint) {
    title.setText(hint);
  }

  /**
   * With no nextIntent, the face file goes back as the "faceFile" extra with RESULT_OK and the
   * activity finishes. Otherwise the follow-up activity starts with request code 1 and this one
   * stays open. Nothing happens if the fragment has no activity.
   */
  @Override public void returnResult(File face) {
    FragmentActivity activity = getActivity();
    if(activity != null) {

      if(nextIntent == null) {
        Intent intent = new Intent();
        intent.putExtra("faceFile", face);
        activity.setResult(FragmentActivity.RESULT_OK, intent);
        activity.finish();
      } else {
        activity.startActivityForResult(nextIntent.createIntent(getActivity(), face), 1);
      }
    }
  }

  @Override public void setEditable(boolean isEditable) {
    btnReset.setEnabled(isEditable);
    safeLayer.setVisibility(isEditable ? View.VISIBLE : View.GONE);
  }

  /**
   * Decodes in two passes. The first pass, with inJustDecodeBounds set, reads only the dimensions,
   * which calculateInSampleSize compares with originImage's measured size to pick a downsampling
   * factor. The second pass decodes the scaled bitmap. This relies on originImage having been laid
   * out.
   */
  @Override public void showImage(File imageFile) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    ImageFileUtil.decodeOrientedBitmap(imageFile.getAbsolutePath(), options);

    int inSampleSize = SizeUtil.calculateInSampleSize(options, originImage.getWidth(), originImage.getHeight());
    options.inJustDecodeBounds = false;
    options.inSampleSize = inSampleSize;

    Bitmap bitmap = ImageFileUtil.decodeOrientedBitmap(imageFile.getAbsolutePath(), options);
    originImage.setImageBitmap(bitmap);
  }

  /**
   * Returns the screen to its no-preview state: clears and hides the face preview and resets the
   * erase layer.
   */
  @Override public void showIdle() {
    capturePreview.clear();
    capturePreview.setVisibility(View.GONE);

    eraseViewFrameLayout.reset();
  }

  @Override public void showGuide() {
    getActivity().startActivity(new Intent(getActivity(), FaceCaptureGuideActivity.class));
  }

  /**
   * attachToRoot is true, so the inflated views join wrapperLayout directly.
   */
  @Override protected void initContent(LayoutInflater inflater, ViewGroup wrapperLayout, Bundle savedInstanceState) {
    inflater.inflate(R.layout.fragment_face_capture, wrapperLayout, true);
  }

  /**
   * Injection happens here, before onViewCreated subscribes to presenterObservable.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ComponentManager.getInstance().getFaceCaptureComponent().inject(this);
  }

  /**
   * Unsubscribing keeps a presenter that arrives after destruction from being bound to a dead
   * view.
   */
  @Override public void onDestroy() {
    super.onDestroy();

    if (presenterSubscription != null) {
      presenterSubscription.unsubscribe();
    }
    if(presenter != null) {
      presenter.unsubscribe();
    }
  }

  /**
   * Called from both the layout listener and the presenter subscription, and only the later of the
   * two passes the check. The order matters: attach the view, route drawing touches to the
   * presenter, give it originImage's measured size, then start.
   */
  private void bindPresenterIfReady() {
    if (viewReady && presenter != null) {
      presenter.attachView(this);
      drawPathView.setDrawPathCallback(presenter);
      presenter.prepareSize(new JalvitiaSize(originImage.getWidth(), originImage.getHeight()));
      presenter.start();
    }
  }

  @Override public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // One-shot listener that removes itself on the first layout pass and then marks the view
    // ready, since sizes such as originImage.getWidth() are 0 before layout.
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        viewReady = true;
        bindPresenterIfReady();
      }
    });

    // Reset stays disabled until setEditable(true).
    btnReset.setEnabled(false);

    // A zoom change updates the presenter's brush size, the preview's stroke width and the erase
    // layer's scale together, and only once a presenter exists.
    zoomableFrameLayout.setCallback(new ZoomableFrameLayout.Callback() {
      @Override
      public void onScaleChanged(float radius) {
        if (presenter != null) {
          presenter.setBrushSize(radius);
          capturePreview.setStrokeWidth(radius);
          eraseViewFrameLayout.setScale(radius);
        }
      }
    });

    // Loading stays visible until the presenter either emits or fails, and both paths hide it.
    showLoading(false);

    // Observed on the main thread because the callback touches views.
    presenterSubscription = presenterObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<FaceCapturePresenter>() {
          @Override public void call(FaceCapturePresenter faceCapturePresenter) {
            presenter = faceCapturePresenter;
            bindPresenterIfReady();
            hideLoading();
          }
        }, new Action1<Throwable>() {
          // On error the presenter stays null, so the buttons and zoom that need it do nothing.
          @Override public void call(Throwable throwable) {
            Logger.e(throwable, "");
            hideLoading();
          }
        });
  }
}
