/*
 * Shows the origin image or animation through Fresco and lays an auto-resizing text overlay over
 * it that follows the edit field. It implements the contract's view side against an injected
 * presenter. onCreate injects and attaches the presenter, and onViewCreated wires the listeners
 * and then calls start. Preview size changes go to presenter.computeLayoutSize, while
 * showTextOverlay places, colours and rotates the overlay. Before each draw, the animated
 * drawable's last drawn frame is read, and the overlay is visible only on frames the presenter
 * reports as in text range. Save calls generateResult, and showResult opens the result screen with
 * request code 1.
 */
package com.torbelor.psmaster.face;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.orhanobut.logger.Logger;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.AddTextContract;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;
import com.torbelor.psmaster.view.AutoResizeTextView;

import java.io.File;
import java.lang.reflect.Field;

import javax.inject.Inject;

public class AddTextFragment extends BaseFragment implements AddTextContract.View {
    @Bind(R.id.preview) SimpleDraweeView preview;
    @Bind(R.id.autoResizeTextContainer) FrameLayout autoResizeTextContainer;
    @Bind(R.id.autoResizeTextView) AutoResizeTextView autoResizeTextView;
    @Bind(R.id.editText) EditText editText;

    @Inject
    AddTextContract.Presenter presenter;

    /**
     * Set only when the final image is an AnimatedDrawable2; the reflected frame number is read
     * from this instance.
     */
    private AnimatedDrawable2 animatedDrawable;
    private Field scheduledFrameField;
    /**
     * Starts at -1; visibility changes only when a read frame number differs from this value.
     */
    private int lastFrameNumber = -1;

    @Override
    public Bitmap getSourceBitmap() {
        // Enabling and building the drawing cache makes the returned bitmap a snapshot of the
        // overlay as drawn now, with its size, colours and stroke. The cache stays enabled
        // afterwards.
        autoResizeTextView.setDrawingCacheEnabled(true);
        autoResizeTextView.buildDrawingCache();
        return autoResizeTextView.getDrawingCache();
    }

    @Override
    public void showFile(File file) {
        // Fresco calls the listener once the final image is set, which is the first point where
        // the animatable, if any, is known.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);

                // A still image gives no AnimatedDrawable2, so the frame field is not looked up.
                // In that case the pre-draw listener does nothing and the overlay's visibility is
                // left as it is.
                if (animatable != null && animatable instanceof AnimatedDrawable2) {
                    animatedDrawable = (AnimatedDrawable2) animatable;
                    try {
                        // Read the drawable's current frame via reflection to sync the text overlay
                        scheduledFrameField = AnimatedDrawable2.class
                                .getDeclaredField("mLastDrawnFrameNumber");
                        // setAccessible is needed because the field is read from outside its
                        // class. If the lookup throws, scheduledFrameField keeps its previous
                        // value, which is null on the first load, and frame syncing is skipped.
                        scheduledFrameField.setAccessible(true);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).setUri(Uri.fromFile(file))
                .setAutoPlayAnimations(true)
                .build();
        // With autoplay on, the animation advances by itself, and each advance produces new frame
        // numbers for the pre-draw check.
        preview.setController(draweeController);
    }

    /**
     * Clearing and appending on the Editable fires the TextWatcher for each edit, so the overlay
     * ends up showing the new text.
     */
    public void replaceText(String text) {
        editText.getEditableText().clear();
        editText.getEditableText().append(text);
    }

    @OnClick({R.id.btnBack, R.id.btnClear, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Finishes the host activity without setting a result.
                getActivity().finish();
                break;

            case R.id.btnClear:
                editText.getEditableText().clear();
                break;

            case R.id.btnSave:
                presenter.generateResult();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity creates the add-text component before its own super.onCreate, so it
        // exists here. The presenter is attached before any view exists and is started only in
        // onViewCreated.
        ComponentManager.getInstance().getAddTextComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before the base teardown.
        presenter.unsubscribe();
        super.onDestroy();
        // Removes the listener added in onViewCreated so that it stops reading frames and calling
        // the presenter after unsubscribe.
        preview.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change sets size 100 and resets before setting the text and calling
                // resizeText. Every fit therefore starts from the same size rather than from the
                // size chosen for the previous text.
                autoResizeTextView.setTextSize(100);
                autoResizeTextView.resetTextSize();
                autoResizeTextView.setText(s.toString());
                autoResizeTextView.resizeText();
            }
        });

        preview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final int oldWidth = oldRight - oldLeft;
                final int oldHeight = oldBottom - oldTop;
                final int width = right - left;
                final int height = bottom - top;
                // Acts only on real size changes. The first layout, for example from 0x0 to
                // 1080x1200, passes true as the second argument because the old size was zero; a
                // later change from 1080x1200 to 1080x900 passes false.
                if (oldWidth != width || oldHeight != height) {
                    Logger.d((Object) "刷新布局");
                    // Posting delays the presenter call until the current layout pass has
                    // finished, so the overlay's new layout params take effect on a later pass.
                    preview.post(new Runnable() {
                        @Override
                        public void run() {
                            presenter.computeLayoutSize(new JalvitiaSize(width, height), oldWidth == 0 || oldHeight == 0);
                        }
                    });
                }
            }
        });

        preview.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        // Called last, so the watcher and layout listener are already in place for anything start
        // triggers.
        presenter.start();
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        inflater.inflate(R.layout.fragment_add_text, container, true);
    }

    @Override
    public void showTextOverlay(JalvitiaSize previewSize, JalvitiaSize textSize,
                                JalvitiaPoint center, final String text,
                                final int textColor, final int strokeColor, float rotation,
                                boolean replaceText) {
        // Sizes the text view to textSize and its container to previewSize, then moves the view so
        // that its centre sits on center.
        FrameLayout.LayoutParams autoResizeTextViewLayoutParams =
                (FrameLayout.LayoutParams) autoResizeTextView.getLayoutParams();
        autoResizeTextViewLayoutParams.width = textSize.getWidth();
        autoResizeTextViewLayoutParams.height = textSize.getHeight();
        autoResizeTextView.setLayoutParams(autoResizeTextViewLayoutParams);

        ViewGroup.LayoutParams autoResizeTextContainerLayoutParams =
                autoResizeTextContainer.getLayoutParams();
        autoResizeTextContainerLayoutParams.width = previewSize.getWidth();
        autoResizeTextContainerLayoutParams.height = previewSize.getHeight();
        autoResizeTextContainer.setLayoutParams(autoResizeTextContainerLayoutParams);

        autoResizeTextView.setTextColor(textColor);
        autoResizeTextView.setStrokeColor(strokeColor);

        // Translation sets the top-left corner, so half the text size is subtracted. For example,
        // center (540, 600) with textSize 400x100 gives translation (340, 550). Rotation then
        // turns the view about its pivot, which defaults to the view's centre.
        ViewCompat.setTranslationX(autoResizeTextView, center.getX() - textSize.getWidth() / 2);
        ViewCompat.setTranslationY(autoResizeTextView, center.getY() - textSize.getHeight() / 2);
        ViewCompat.setRotation(autoResizeTextView, rotation);

        // Replaces the current text. The TextWatcher then copies the text into the overlay.
        if (replaceText) {
            replaceText(text);
        }
    }

    @Override
    public void showResult(JalvitiaFile file) {
        // Started from the activity rather than the fragment, so the request-code-1 result arrives
        // in the host activity's onActivityResult.
        getActivity().startActivityForResult(new ResultActivityIntentBuilder(file).createIntent(getActivity()), 1);
    }

    /**
     * Runs before every draw of the preview's view tree. It asks the presenter only when the frame
     * changes: frames 3, 3, 4 lead to checks for 3 and 4.
     */
    ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (scheduledFrameField != null) {
                try {
                    int frameNumber = scheduledFrameField.getInt(animatedDrawable);
                    if (frameNumber != lastFrameNumber) {
                        lastFrameNumber = frameNumber;
                        if (presenter.isInTextRange(frameNumber)) {
                            autoResizeTextView.setVisibility(View.VISIBLE);
                        } else {
                            autoResizeTextView.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Returning true lets the draw go ahead.
            return true;
        }
    };
}
