/*
 * Hosts a text-editing screen. Once the image container is laid out, a CombEditTextArea is placed
 * on it. Three child tabs (color, alignment and hot lines) are switched inside tabContainer by the
 * bound labels, and each tab feeds its picks back into that edit area. The presenter is injected
 * through setPresenter, started in onViewCreated to load hot lines, and stopped in onDestroyView.
 * After make(), the presenter reads getEmotionBitmap and then calls showExportedFile (when an
 * external directory exists), showSavedFile and showPreview, in that order.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.KeyboardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextEmotionFragment extends UmengBaseFragment implements TextEmotionContract.View,
        CombEditTextArea.ICombEditTextProcessor {
    private TextEmotionContract.Presenter presenter;

    /**
     * Created only in the posted runnable of onViewCreated, so it stays null until the image
     * container has been laid out.
     */
    private CombEditTextArea editArea;

    @Bind(R.id.img_container)
    FrameLayout mImageContainer;
    @Bind(R.id.color)
    TextView colorTv;
    @Bind(R.id.align)
    TextView alignTv;
    @Bind(R.id.hot_line)
    TextView hotLineTv;
    @Bind(R.id.tab_container)
    FrameLayout tabContainer;

    private ColorFragment colorFragment;
    private AlignFragment alignFragment;
    private HotLineFragment hotLineFragment;

    /**
     * Tab fragments in a fixed order; showTab hides every added member except the one being shown.
     */
    private List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Id returned by showSavedFile and then passed into the preview intent, so it must be set
     * before showPreview runs.
     */
    private long fileId;

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup parent,
                                     Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_text_emotion, parent);

        // 获取已经创建的 Fragment（若 Activity 因为配置更改后重建新的 Fragment）
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment f : childFragments) {
                if (f instanceof ColorFragment) {
                    colorFragment = (ColorFragment) f;
                } else if (f instanceof AlignFragment) {
                    alignFragment = (AlignFragment) f;
                } else if (f instanceof HotLineFragment) {
                    hotLineFragment = (HotLineFragment) f;
                }
            }
        }

        if (colorFragment == null) {
            colorFragment = new ColorFragment();
        }
        // Callbacks are attached whether a child was found or newly created, so a restored child
        // reports to this instance's edit area.
        colorFragment.setCallback(new ColorFragment.Callback() {
            @Override
            public void onColorPicked(int color) {
                // A solid pick first clears the shader with null, while a gradient pick sets only
                // the shader and leaves the text color unchanged.
                editArea.setShaderColor(null);
                editArea.setEditTextColor(color);
            }

            @Override
            public void onGradientPicked(int[] colors) {
                editArea.setShaderColor(colors);
            }
        });

        if (alignFragment == null) {
            alignFragment = new AlignFragment();
        }
        alignFragment.setCallback(new AlignFragment.Callback() {
            @Override
            public void onAlignmentChanged(int gravity) {
                editArea.setGravity(gravity);
            }
        });

        if (hotLineFragment == null) {
            hotLineFragment = new HotLineFragment();
        }
        hotLineFragment.setCallback(new HotLineFragment.Callback() {
            @Override
            public void onHotLineSelected(String line) {
                editArea.setText(line);
                editArea.requestLayout();

                StatisticService.sendStatistic(context, "text_template_edit_text_click");
            }
        });

        // Clearing first keeps the list at exactly three entries if initContent runs again on the
        // same instance.
        tabFragments.clear();
        tabFragments.add(colorFragment);
        tabFragments.add(alignFragment);
        tabFragments.add(hotLineFragment);
    }

    @OnClick(R.id.img_container)
    void onBgClick() {
        // Hides the soft keyboard for whichever view currently has focus when the background is
        // tapped.
        KeyboardUtil.hideKeyboard(context, getActivity().getCurrentFocus());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with presenter.start() in onViewCreated and cancels a hot-line fetch that is still
        // pending.
        presenter.stop();
    }

    @OnClick({R.id.color, R.id.align, R.id.hot_line})
    void click(View v) {
        // Exactly one label ends up selected: all three are cleared, then the tapped one is
        // marked.
        resetTabSelection();
        v.setSelected(true);

        // Color and hot-line panels are pinned to the top of their parent, and the alignment panel
        // is centered vertically.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tabContainer.getLayoutParams();
        switch (v.getId()) {
            case R.id.color:
                lp.gravity = Gravity.TOP;
                showTab(colorFragment);
                break;
            case R.id.align:
                lp.gravity = Gravity.CENTER_VERTICAL;
                showTab(alignFragment);
                break;
            case R.id.hot_line:
                lp.gravity = Gravity.TOP;
                showTab(hotLineFragment);
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        KeyboardUtil.hideKeyboard(context, getActivity().getCurrentFocus());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Posting reads the container's width and height after its layout pass instead of during
        // onViewCreated, when both can still be 0.
        mImageContainer.post(new Runnable() {
            @Override
            public void run() {
                createEditArea(0, 0, mImageContainer.getWidth(), mImageContainer.getHeight());
            }
        });

        // The hot-line tab is the starting tab, matching the selected state of its label.
        hotLineTv.setSelected(true);
        showTab(hotLineFragment);

        // Starts the hot-line fetch, whose result reaches hotLineFragment through showTexts.
        presenter.start();
    }

    /**
     * Passes the region and the container size to the edit area, then sizes its box to 255x111 dp
     * with 11 dp padding and a minimum size of 70x102 dp.
     */
    private void createEditArea(int x, int y, int videoWidth, int videoHeight) {
        editArea = new CombEditTextArea(context, this, x, y, videoWidth, videoHeight);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                DisplayUtil.dpToPx(255, context),
                DisplayUtil.dpToPx(111, context));
        editArea.setLayoutParams(lp);
        int padding = DisplayUtil.dpToPx(11, context);
        editArea.getContentWrapper().setPadding(padding, padding, padding, padding);
        editArea.setMinWidth(DisplayUtil.dpToPx(70, context));
        editArea.setMinHeight(DisplayUtil.dpToPx(102, context));
        editArea.hideDeleteButton();
        editArea.setEditBgTransparent(true);
        editArea.setSelected(true);

        mImageContainer.addView(editArea);

        editArea.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enables the host's next action only while the text is non-empty, which relies on the
            // host being a TextEmotionActivity.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ((TextEmotionActivity) getActivity()).setNextEnabled(false);
                } else {
                    ((TextEmotionActivity) getActivity()).setNextEnabled(true);
                }
            }
        });
    }

    @Override
    public void setPresenter(TextEmotionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showEmotion(FontWithImage fontWithImage) {

    }

    @Override
    public void showError(Throwable error) {
        showToast("出错了");
    }

    @Override
    public void onAreaTouched(CombEditTextArea editor) {
        // Turns the cursor back on after getEmotionBitmap hid it for rendering.
        editArea.getEditText().setCursorVisible(true);
    }

    @Override
    public void onDeleteRequested(CombEditTextArea editor) {

    }

    @Override
    public void showSavedFile(File file) {
        fileId = EmotionLocalDataSource.getInstance(context)
                .addFileToFolder(file, 1L, 2);
    }

    /**
     * Asks the media scanner to index the exported file so other apps can find it.
     */
    @Override
    public void showExportedFile(File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    @Override
    public void showTexts(List<String> hotLines) {
        hotLineFragment.addHotLines(hotLines);
    }

    private void resetTabSelection() {
        colorTv.setSelected(false);
        alignTv.setSelected(false);
        hotLineTv.setSelected(false);
    }

    /**
     * Adds the fragment to tabContainer on first use and shows it after that. All other added tabs
     * are hidden in the same transaction, so only one panel is visible.
     */
    private void showTab(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.tab_container, fragment);
        }

        for (Fragment f : tabFragments) {
            if (f != fragment && f.isAdded()) {
                transaction.hide(f);
            }
        }
        transaction.commit();
    }

    public void make() {
        presenter.make(ArchiveUtils.getCombDir(context), ArchiveUtils.getExternalDir(context));
    }

    /**
     * Renders the text onto a fixed 360x260 canvas: the text bitmap is shifted by the edit area's
     * offset in container pixels, then scaled from container size to canvas size. For example,
     * with a 720x520 container both scales are 2, so an offset of (100, 40) lands at (50, 20) at
     * half size. The cursor is hidden first so it does not appear in the output.
     */
    @Override
    public Bitmap getEmotionBitmap() {
        editArea.getEditText().setCursorVisible(false);

        Bitmap bitmap = Bitmap.createBitmap(360, 260, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bitmap b = editArea.getTextBitmap();
        if (b != null) {
            Matrix matrix = new Matrix();
            float scaleW = mImageContainer.getWidth() / 360f;
            float scaleH = mImageContainer.getHeight() / 260f;

            matrix.postTranslate(editArea.getOffsetX(), editArea.getOffsetY());
            matrix.postScale(1 / scaleW, 1 / scaleH);
            canvas.drawBitmap(b, matrix, paint);
        }

        return bitmap;
    }

    @Override
    public void showPreview(File file) {
        // Opens the result screen under request code 1, which onActivityResult checks.
        Intent intent = new CombResultActivityIntentBuilder(file, fileId, -1L,
                StatisticService.PreviewFrom.text, false)
                .buildIntent(context);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 1 finishes the host activity; any other result leaves
        // this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            getActivity().finish();
        }
    }
}
