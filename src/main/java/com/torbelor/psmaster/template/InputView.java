/*
 * A comment input bar that holds one line of text and an optional picked image, and hands both to
 * a Callback when send is tapped. The send button is enabled only while there is text or an image,
 * and every change to either calls updateSendEnabled again. A text watcher removes newlines and
 * shows or hides the clear-text button. Image picking itself is left to the callback, which is
 * expected to report the chosen file back through setImage.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbelor.model.util.BitmapUtil;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.KeyboardUtil;

public class InputView extends LinearLayout {
    /**
     * May be null; taps on the image and send buttons are ignored until setCallback runs.
     */
    private Callback callback;
    @Bind(R.id.delete)
    View mDeleteView;
    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.delete_image)
    View mDeleteImage;
    @Bind(R.id.send)
    View mSend;
    @Bind(R.id.edit)
    EditText mEditText;
    /**
     * Null or empty means no image is attached; hasContent relies on this.
     */
    private String imagePath;

    public interface Callback {
        void onPickImage();
        void onSend(String text, String pathname);
    }

    public InputView(Context context) {
        this(context, null);
    }

    private void updateSendEnabled() {
        mSend.setEnabled(hasContent());
    }

    /**
     * Resets the image button to its icon at wrap-content size and recomputes the send state, so a
     * text-only draft stays sendable.
     */
    private void clearImage() {
        imagePath = null;
        mDeleteImage.setVisibility(GONE);
        mImage.setImageResource(R.drawable.icon_image);
        ViewGroup.MarginLayoutParams layoutParams =
                (MarginLayoutParams) mImage.getLayoutParams();
        layoutParams.width = ViewGroup
                .LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup
                .LayoutParams.WRAP_CONTENT;
        updateSendEnabled();
    }

    /**
     * True when the text is non-empty or an image path is set.
     */
    private boolean hasContent() {
        return !TextUtils.isEmpty(mEditText.getText().toString()) ||
                !TextUtils.isEmpty(imagePath);
    }

    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getContext(), mEditText);
    }

    public void focusAndShowKeyboard() {
        // Posting defers focus and keyboard to a later pass of the UI thread's message queue,
        // after the work already queued there.
        post(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                KeyboardUtil.showKeyboard(getContext(), mEditText);
            }
        });
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    @OnClick(R.id.delete)
    void onDeleteClick() {
        mEditText.setText("");
    }

    @OnClick(R.id.delete_image)
    void onDeleteImageClick() {
        clearImage();
    }

    @OnClick(R.id.image)
    void onImageClick() {
        if (callback != null) {
            callback.onPickImage();
        }
    }

    @OnClick(R.id.send)
    void onSendClick() {
        if (callback != null) {
            // imagePath is null when no image is attached.
            callback.onSend(mEditText.getText().toString(), imagePath);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * Scales the preview so its longer side is 38dp. Example: a 400x200 bitmap gets width 38dp and
     * height 19dp; a 200x400 bitmap gets height 38dp and width 19dp. The bitmap is decoded with
     * the button's current size as its sampling target.
     */
    public void setImage(String imagePath) {
        this.imagePath = imagePath;
        ViewGroup.MarginLayoutParams layoutParams =
                (MarginLayoutParams) mImage.getLayoutParams();
        final Bitmap bitmap = BitmapUtil.decodeSampledBitmap(this.imagePath, mImage.getWidth(), mImage
                .getHeight());
        float imageWidth, imageHeight;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            imageWidth = SizeUtil.dpToPx(38, getContext());
            imageHeight = imageWidth * bitmap.getHeight() / bitmap.getWidth();
        } else {
            imageHeight = SizeUtil.dpToPx(38, getContext());
            imageWidth = imageHeight * bitmap.getWidth() / bitmap.getHeight();
        }
        layoutParams.width = (int) imageWidth;
        layoutParams.height = (int) imageHeight;
        mImage.requestLayout();
        // Posted so the bitmap and the delete button appear after the queued layout with the new
        // size.
        mImage.post(new Runnable() {
            @Override
            public void run() {
                mImage.setImageBitmap(bitmap);
                mDeleteImage.setVisibility(View.VISIBLE);
            }
        });

        updateSendEnabled();
    }

    public InputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xfff5f3ee);
        inflate(context, R.layout.input, this);
        // The @Bind fields are null until this runs, so the watcher and updateSendEnabled must
        // come after it.
        ButterKnife.bind(this);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes every newline, scanning backwards so each deletion leaves the earlier
                // indices valid. The replace re-triggers this watcher, which may remove the
                // remaining newlines, so the index is kept within the current length.
                int i = s.length();
                while (i > 0) {
                    if (s.subSequence(i - 1, i).toString().equals("\n")) {
                        s.replace(i - 1, i, "");
                    }

                    i = Math.min(i - 1, s.length());
                }

                // INVISIBLE rather than GONE keeps the clear button's space, so the row does not
                // shift when text appears.
                if (s.length() == 0) {
                    mDeleteView.setVisibility(INVISIBLE);
                } else {
                    mDeleteView.setVisibility(VISIBLE);
                }

                updateSendEnabled();
            }
        });
        // The field starts empty and no image is set, so send starts disabled.
        updateSendEnabled();
    }

    public void clear() {
        clearImage();
        // Setting empty text fires the watcher, which also hides the clear button and refreshes
        // the send state.
        mEditText.setText("");
    }
}
