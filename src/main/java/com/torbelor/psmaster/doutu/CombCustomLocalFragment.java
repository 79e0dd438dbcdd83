/*
 * Lets the user place editable text boxes over a local still image or GIF, style them, and save
 * the composite as a new image file. The path arrives through the fragment arguments. loadImage
 * shows the image with Fresco and, after layout, measures how it is letterboxed in the view. It
 * stores imageScale and the offsets, which bound new text areas and later map screen coordinates
 * back to image pixels. Toolbar taps go through onClick to add areas, open the colour panel, set
 * background, text colour or stroke on selectedArea, or start GenerateTask. GenerateTask redraws
 * each area's text bitmap onto the full-size image or onto every GIF frame off the main thread,
 * writes the file, registers it as a saved emotion and opens the result screen.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalvitia.fight.gif.GifUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.torbelor.psmaster.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the ICombEditTextProcessor for every CombEditTextArea it creates, so areas report
 * touches and delete requests back through onAreaTouched and onDeleteRequested.
 */
public class CombCustomLocalFragment extends UmengFragment implements CombEditTextArea.ICombEditTextProcessor {
    @Bind(R.id.img_container)
    FrameLayout mImageContainer;
    @Bind(R.id.img_template)
    SimpleDraweeView mLocalImageView;
    @Bind(R.id.btn_next)
    View mBtnNext;
    @Bind(R.id.color_pick_area)
    RelativeLayout mColorPickArea;
    @Bind(R.id.btn_change_bg_color)
    View mBtnChangeBgColor;
    @Bind(R.id.btn_change_txt_color)
    View mBtnChangeTxtColor;
    @Bind(R.id.txt_color_pick_area)
    RelativeLayout mTextColorPickArea;
    @Bind(R.id.txt_color_bar)
    LinearLayout mTextColorPickBar;
    @Bind(R.id.background_options)
    LinearLayout mBackgroundOptions;
    @Bind(R.id.icon_bg_color_1)
    View mIconBg1;
    @Bind(R.id.icon_bg_color_2)
    View mIconBg2;
    @Bind(R.id.icon_bg_color_3)
    View mIconBg3;
    @Bind(R.id.img_bg_color_3)
    View mImageBgColor;
    @Bind(R.id.radio_stroke)
    ImageView mRadioStroke;

    /**
     * colorPickActive and colorPickMode change together: setColorPickMode nulls the mode whenever
     * the panel closes, so a non-null mode means the panel is open on that tab.
     */
    private boolean colorPickActive;
    private ColorPickMode colorPickMode;
    /**
     * Left edge of each swatch in the colour bar, in pixels relative to the bar, keyed by child
     * index. It is filled once after the bar's first layout and used to map a touch x to a palette
     * entry.
     */
    private SparseArray<Integer> childLeftPositions = new SparseArray<>();
    /**
     * Set only by the third background button. While it is set and the background tab is open,
     * dragging over the image samples a pixel as the background colour.
     */
    private boolean bgPickEnabled;
    /**
     * Holds the last colour sampled from the image or copied from the selected area. It is shown
     * on the custom swatch and reapplied when the third background button is pressed.
     */
    private int selectedBgColor = Color.WHITE;
    /**
     * Indexed by swatch position in the colour bar, so the bar's children are expected to line up
     * one for one with these five entries.
     */
    private static final int[] colorPalette = new int[]{0xffffffff,
            0xff323232,
            0xff16b90d,
            0xffff990a,
            0xffff0000};
    private String localImagePath;
    /**
     * Holds every text area currently in mImageContainer, in creation order. Generation draws them
     * in this order, so later areas paint over earlier ones.
     */
    private List<CombEditTextArea> editAreas = new ArrayList<>();
    /**
     * These bounds of the displayed image inside the view are set in loadImage and handed to each
     * new area. They stay zero until the first layout callback has run.
     */
    private float areaLeft;
    private float areaTop;
    private float areaRight;
    private float areaBottom;

    @Nullable
    private CombEditTextArea selectedArea;

    private GenerateTask generateTask;
    // 从原图到上部图片的缩放比
    private float imageScale;
    // 绘制原图时的offset
    private float imageOffsetX;
    private float imageOffsetY;

    /**
     * Set on every loadImage. editFace and GenerateTask read it to pick the GIF or PNG path and to
     * decode the source pixels.
     */
    private File localImageFile;
    // Rotation in degrees read from Exif
    private int imageRotation = 0;

    /**
     * New areas are 170 by 112 dp. The new area becomes the selection, and the colour panel is
     * then closed.
     */
    private void addTextArea() {
        CombEditTextArea area = new CombEditTextArea(getActivity(), this,
                areaLeft, areaTop, areaRight,
                areaBottom);
        area.setLayoutParams(new FrameLayout.LayoutParams(
                DisplayUtil.dpToPx(170, getContext()),
                DisplayUtil.dpToPx(112, getContext())));
        mImageContainer.addView(area);
        editAreas.add(area);
        selectedArea = area;
        onAreaTouched(selectedArea);
        setColorPickMode(false, null);
    }

    /**
     * A fresh task is built on each call because an AsyncTask can execute only once. onPreExecute
     * disables Next so a second task is not started while this one runs.
     */
    private void startGenerate() {
        generateTask = new GenerateTask();
        generateTask.execute();
    }

    /**
     * Syncs the panel with colorPickMode and the selected area. Exactly one background icon ends
     * up visible: icon 1 with white when nothing is selected or the area is opaque white, icon 2
     * when the area is transparent, otherwise icon 3 showing selectedBgColor.
     */
    private void refreshColorPanel() {
        if (colorPickActive) {
            mColorPickArea.setVisibility(View.VISIBLE);
            mBtnChangeTxtColor.setSelected(colorPickMode == ColorPickMode.textColor);
            mBtnChangeBgColor.setSelected(colorPickMode == ColorPickMode.background);
            mBackgroundOptions.setVisibility(colorPickMode == ColorPickMode.background
                    ? View.VISIBLE
                    : View.INVISIBLE);
            mTextColorPickArea.setVisibility(colorPickMode == ColorPickMode.textColor
                    ? View.VISIBLE
                    : View.INVISIBLE);

            if (selectedArea == null) {
                mIconBg1.setVisibility(View.VISIBLE);

                mIconBg2.setVisibility(View.INVISIBLE);
                mIconBg3.setVisibility(View.INVISIBLE);

                mImageBgColor.setBackgroundColor(0xffffffff);
            } else {
                // Transparent
                if (selectedArea.getTransparent()) {
                    mIconBg2.setVisibility(View.VISIBLE);

                    mIconBg1.setVisibility(View.INVISIBLE);
                    mIconBg3.setVisibility(View.INVISIBLE);

                    mImageBgColor.setBackgroundColor(0xffffffff);
                } else if (selectedArea.getEditBgColor() == 0xffffffff) {
                    mIconBg1.setVisibility(View.VISIBLE);

                    mIconBg2.setVisibility(View.INVISIBLE);
                    mIconBg3.setVisibility(View.INVISIBLE);

                    mImageBgColor.setBackgroundColor(0xffffffff);
                } else {
                    mIconBg3.setVisibility(View.VISIBLE);

                    mIconBg1.setVisibility(View.INVISIBLE);
                    mIconBg2.setVisibility(View.INVISIBLE);

                    mImageBgColor.setBackgroundColor(selectedBgColor);
                }
            }
        } else {
            // When closed, only the panel and the two tab buttons are reset; the background icons
            // keep their state until the panel reopens.
            mColorPickArea.setVisibility(View.INVISIBLE);
            mBtnChangeBgColor.setSelected(false);
            mBtnChangeTxtColor.setSelected(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance. The
        // path itself may still be null or empty, which onViewCreated treats as no image.
        localImagePath = getArguments().getString("localImageFilePath");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_comb_custom_local, container, false);
        // A tap on the fragment's background, outside any area, hides the handles of every text
        // area.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CombEditTextArea area : editAreas) {
                    area.hideControls();
                }
            }
        });
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(localImagePath)) {
            loadImage(localImagePath);
        }

        // Swatch positions are known only after layout, so they are recorded in the first global
        // layout callback. The listener removes itself so this runs once. The touch handler is
        // attached at that point, so it never sees an empty position table.
        mTextColorPickBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTextColorPickBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int childCount = mTextColorPickBar.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    childLeftPositions.put(i, mTextColorPickBar.getChildAt(i).getLeft());
                }

                mTextColorPickBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Example with swatch lefts 0, 60, 120, 180 and 240: x = 70 fails 0 < x <=
                        // 60, passes 60 < x <= 120 and picks colorPalette[1]. x = 250 reaches the
                        // last index and picks colorPalette[4], and x <= 0 picks colorPalette[0].
                        // Every event in the gesture re-applies the colour, so dragging across the
                        // bar updates it live.
                        int touchX = (int) event.getX();
                        if (touchX > 0) {
                            int childCount = mTextColorPickBar.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                if (i == (childCount - 1)) {
                                    applyColor(colorPalette[childCount - 1]);
                                    break;
                                }
                                int left = childLeftPositions.get(i);
                                int right = childLeftPositions.get(i + 1);
                                if (touchX > left && touchX <= right) {
                                    applyColor(colorPalette[i]);
                                    break;
                                }
                            }
                        } else {
                            applyColor(colorPalette[0]);
                        }
                        return true;
                    }
                });
            }
        });

    }

    /**
     * Sends the colour to the selected area according to the open tab. With no selection, or with
     * no tab open, it does nothing.
     */
    private void applyColor(int color) {
        if (selectedArea != null) {
            if (colorPickMode == ColorPickMode.background) {
                selectedArea.setEditBgColor(color, false);
            } else if (colorPickMode == ColorPickMode.textColor) {
                selectedArea.setEditTextColor(color);
            }
        }
    }

    /**
     * All toolbar buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_new, R.id.btn_next, R.id.btn_cancel, R.id.btn_back,
            R.id.btn_change_txt_color, R.id.btn_change_bg_color,
            R.id.btn_bg_color_1, R.id.btn_bg_color_2,
            R.id.btn_bg_color_3, R.id.txt_stroke, R.id.area_stroke,
            R.id.radio_stroke})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_new:
                addTextArea();
                break;
            case R.id.btn_next:
                StatisticService.sendEditSave(getActivity());
                startGenerate();
                break;
            case R.id.btn_cancel:
                setColorPickMode(false, null);
                break;
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.btn_change_txt_color:
                // Pressing the tab that is already open closes the panel, because setColorPickMode
                // toggles when the requested mode is current.
                setColorPickMode(true, ColorPickMode.textColor);
                break;
            case R.id.btn_change_bg_color:
                setColorPickMode(true, ColorPickMode.background);
                break;
            // Each background button shows its own check icon, hides the other two and sets
            // whether image sampling is on.
            case R.id.btn_bg_color_1:
                mIconBg1.setVisibility(View.VISIBLE);

                mIconBg2.setVisibility(View.INVISIBLE);
                mIconBg3.setVisibility(View.INVISIBLE);

                // applyColor writes the background only while the background tab is open;
                // transparency is then cleared so the white shows.
                applyColor(Color.WHITE);
                bgPickEnabled = false;
                if (selectedArea != null) {
                    selectedArea.setEditBgTransparent(false);
                }
                break;
            case R.id.btn_bg_color_2:
                mIconBg2.setVisibility(View.VISIBLE);

                mIconBg1.setVisibility(View.INVISIBLE);
                mIconBg3.setVisibility(View.INVISIBLE);

                // Transparency leaves the area's stored colour unchanged, so choosing icon 1 or 3
                // later restores an opaque background.
                bgPickEnabled = false;
                if (selectedArea != null) {
                    selectedArea.setEditBgTransparent(true);
                }
                break;
            case R.id.btn_bg_color_3:
                mIconBg3.setVisibility(View.VISIBLE);

                mIconBg1.setVisibility(View.INVISIBLE);
                mIconBg2.setVisibility(View.INVISIBLE);

                bgPickEnabled = true;
                if (selectedArea != null) {
                    selectedArea.setEditBgTransparent(false);
                    // Reapplies the last sampled or copied colour. Further drags over the image
                    // then update it because sampling is now enabled.
                    selectedArea.setEditBgColor(selectedBgColor, false);
                }
                break;
            // The three stroke controls act as one toggle. The new state is taken from
            // mRadioStroke and not from the area, and the indicator flips even when no area is
            // selected.
            case R.id.area_stroke:
            case R.id.txt_stroke:
            case R.id.radio_stroke: {
                boolean isShow = !mRadioStroke.isSelected();
                if (selectedArea != null) {
                    selectedArea.setStroke(isShow);
                }
                mRadioStroke.setSelected(isShow);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Stores the path under the same key onCreate reads; creating the fragment any other way
     * leaves getArguments() null.
     */
    public static CombCustomLocalFragment newInstance(String localImagePath) {
        CombCustomLocalFragment fragment = new CombCustomLocalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("localImageFilePath", localImagePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.btn_face)
    void editFace() {
        // Request code 0 is the one onActivityResult matches to reload the edited image.
        startActivityForResult(new EditFaceActivityIntentBuilder().setImage(localImageFile).createIntent(getContext()), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned path replaces the shown image. Once layout runs, loadImage adds another
        // text area, and existing areas stay in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            loadImage(data.getStringExtra("localImageFilePath"));
        }
    }

    /**
     * Bounds and scale are computed in a one-shot layout callback because the view's size is zero
     * before layout. That callback also adds a text area inside the computed bounds.
     */
    public void loadImage(final String localPath) {
        mLocalImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLocalImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Here h and bh hold widths and w and bw hold heights, so each scale factor still
                // pairs like with like.
                float h = mLocalImageView.getWidth(); // Width of shown image region
                float w = mLocalImageView.getHeight(); // Height of shown image region
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds only the header is read: outWidth and outHeight are
                // filled and no pixel memory is allocated.
                BitmapFactory.decodeFile(localPath, options); // Update options
                float bh = options.outWidth; // Width of bitmap of image (before rotation)
                float bw = options.outHeight; // Height of bitmap of image (before rotation)

                // Rotation is read only while attached. For 90 or 270 degrees the bitmap's width
                // and height trade places, so the fit uses the displayed orientation.
                if (getActivity() != null) {
                    // Do a simplified orientation check
                    imageRotation = BitmapUtil.readExifRotation(new File(localPath));
                    if (imageRotation % 180 != 0) {
                        float temp = bw;
                        bw = bh;
                        bh = temp;
                    }
                }
                // (bh, bw): image size after rotation.
                // Since only a simplified orientation check is performed by using Exif,
                // bh/bw might not match the right size.

                float hScale = h / bh; // Scale factor of image dimensions
                // Example: a view 1000 wide and 800 high with a bitmap 2000 by 1000 gives factors
                // 0.5 and 0.8. The minimum, 0.5, fits the whole image, drawn 1000 by 500.
                float wScale = w / bw;
                // Scale factor on screen:
                // factor < 1.0 => Actual image is larger than image shown
                // factor > 1.0 => Actual image is smaller than image shown
                imageScale = Math.min(hScale, wScale);

                // Offset of the image to (0, 0) of mLocalImageView:
                imageOffsetX = (h - bh * imageScale) / 2.0f;
                // Continuing the example, imageOffsetX is (1000 - 1000) / 2 = 0 and imageOffsetY
                // is (800 - 500) / 2 = 150, the empty band above the image.
                imageOffsetY = (w - bw * imageScale) / 2.0f;

                // Init CombEditTextArea boundary
                areaLeft = imageOffsetX;
                areaTop = imageOffsetY;
                // In the example, new areas are confined to 0..1000 horizontally and 150..650
                // vertically.
                areaRight = areaLeft + bh * imageScale;
                areaBottom = areaTop + bw * imageScale;

                addTextArea();
            }
        });

        // Assigned before the asynchronous layout callback and the Fresco load, so editFace and
        // GenerateTask see the new file at once.
        localImageFile = new File(localPath);
        ImageRequest request = ImageRequest.fromUri(Uri.fromFile(localImageFile));
        // Autoplay lets an animated source play in the preview.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        mLocalImageView.setController(draweeController);
        // A press on the image first hides every area's handles. Sampling happens only with the
        // background tab open and sampling enabled; otherwise false is returned so the event is
        // not consumed.
        mLocalImageView.setOnTouchListener(new View.OnTouchListener() {
            Bitmap cachedBitmap;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    for (CombEditTextArea area : editAreas) {
                        area.hideControls();
                    }
                }

                if (!colorPickActive) {
                    return false;
                }

                if (colorPickMode == ColorPickMode.background && bgPickEnabled) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The drawing cache is a bitmap of what the view displays, so the
                            // sampled colour matches the screen and not the file's own pixels.
                            mLocalImageView.setDrawingCacheEnabled(true);
                            cachedBitmap = mLocalImageView.getDrawingCache();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mLocalImageView.setDrawingCacheEnabled(true);

                            // The cache is fetched again on each move. The bounds check keeps
                            // getPixel from throwing when the finger leaves the view.
                            cachedBitmap = mLocalImageView.getDrawingCache();
                            int x = (int) event.getX();
                            int y = (int) event.getY();
                            if (x >= 0 && x < cachedBitmap.getWidth() && y >= 0 && y < cachedBitmap.getHeight()) {
                                mIconBg1.setVisibility(View.INVISIBLE);
                                mIconBg2.setVisibility(View.INVISIBLE);
                                mIconBg3.setVisibility(View.VISIBLE);
                                selectedBgColor = cachedBitmap.getPixel(x, y);
                                mImageBgColor.setBackgroundColor(selectedBgColor);
                                if (selectedArea != null) {
                                    selectedArea.setEditBgTransparent(false);
                                }
                                applyColor(selectedBgColor);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Dropping the reference and disabling the cache on lift or cancel
                            // releases the cached bitmap.
                            cachedBitmap = null;
                            mLocalImageView.setDrawingCacheEnabled(false);
                            break;
                        default:
                            return true;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDeleteRequested(CombEditTextArea area) {
        mImageContainer.removeView(area);
        editAreas.remove(area);
        if (selectedArea == area) {
            if (editAreas.size() > 0) {
                selectedArea = editAreas.get(0);
                onAreaTouched(selectedArea);
            } else {
                selectedArea = null;
            }
        }
    }

    /**
     * Passing active true with the mode already open shuts the panel; passing active false always
     * closes it. Either way the panel is then redrawn from the new state.
     */
    private void setColorPickMode(boolean active, ColorPickMode mode) {
        if (active) {
            if (mode == colorPickMode) {
                colorPickMode = null;
                colorPickActive = false;
            } else {
                colorPickActive = true;
                colorPickMode = mode;
            }
        } else {
            colorPickActive = false;
            colorPickMode = null;
        }
        refreshColorPanel();
    }

    @Override
    public void onAreaTouched(CombEditTextArea touched) {
        for (CombEditTextArea area : editAreas) {
            area.setSelected(false);
            area.showControls();
        }
        touched.setSelected(true);
        selectedArea = touched;
        selectedBgColor = selectedArea.getEditBgColor();
        mRadioStroke.setSelected(selectedArea.getStroke());
        refreshColorPanel();
    }

    private enum ColorPickMode {
        background,
        textColor
    }

    /**
     * Runs generation off the main thread and returns null on failure or cancellation.
     * onPostExecute then chooses between opening the result screen and showing a failure toast.
     */
    private class GenerateTask extends AsyncTask<Void, Void, File> {
        /**
         * Created with the task. Its dismiss listener cancels the task and re-enables Next, so
         * closing the dialog aborts generation.
         */
        private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance(true);

        @Override
        protected File doInBackground(Void... params) {
            // Animated input takes the frame-by-frame path; anything else is treated as one still
            // image.
            if (GifHelper.isGifFile(localImageFile)) {
                return generateGif();
            } else {
                return generatePng();
            }
        }

        @Override
        protected void onPreExecute() {
            mBtnNext.setEnabled(false);
            loadingDialog.setOnDismissListener(new LoadingDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss() {
                    GenerateTask.this.cancel(true);
                    mBtnNext.setEnabled(true);
                }
            });
            loadingDialog.show(getChildFragmentManager(), "Generating");
        }

        @Override
        protected void onPostExecute(File file) {
            // The result is dropped if the fragment lost its activity while the task ran.
            // dismissAllowingStateLoss avoids an exception if instance state was already saved.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                loadingDialog.dismissAllowingStateLoss();
                if (isAdded()) {
                    mBtnNext.setEnabled(true);
                    generateTask = null;
                    if (file != null) {
                        // 制作成功后，作为以后使用的表情加入到已保存的表情中
                        long fileId = EmotionLocalDataSource.getInstance(activity).addFile(file);
                        activity.startActivityForResult(new CombResultActivityIntentBuilder(file, fileId, -1L, null, false).buildIntent(activity), 1);
                        // The Refresh event tells subscribers that the saved emotion list has
                        // changed.
                        EventBus.getDefault().post(new EmotionPickFragment.Refresh());
                    } else {
                        Toast.makeText(activity, "图片制作失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }

        /**
         * Decodes every frame and draws each onto a fresh transparent ARGB_8888 copy so frame
         * transparency survives. Every text area is then drawn at image scale on top. Cancellation
         * is checked only after all frames are composed, before the file is written.
         */
        private File generateGif() {
            synchronized (this) {
                try {
                    GifUtil gifUtil = new GifUtil();
                    gifUtil.decode(localImageFile.getAbsolutePath());
                    int frameCount = gifUtil.getFrameCount();
                    Canvas canvas = new Canvas();
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    Bitmap[] newFrames = new Bitmap[frameCount];
                    Bitmap transparent = null;
                    for (int i = 0; i < frameCount; i++) {
                        Bitmap frame = gifUtil.getFrame(i);
                        if (transparent == null) {
                            // The transparent template is sized from the first frame and copied
                            // for every frame, so all frames take the first frame's dimensions.
                            int[] pixels = new int[frame.getWidth() * frame.getHeight()];
                            Arrays.fill(pixels, Color.TRANSPARENT);
                            transparent = Bitmap.createBitmap(pixels, frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                        }

                        newFrames[i] = transparent.copy(Bitmap.Config.ARGB_8888, true);
                        canvas.setBitmap(newFrames[i]);
                        canvas.drawBitmap(frame, 0, 0, paint);
                        for (CombEditTextArea area : editAreas) {
                            Bitmap textBitmap = area.getTextBitmap();
                            if (textBitmap == null) {
                                continue;
                            }
                            // Dividing by imageScale converts the on-screen size to image pixels,
                            // and + 0.5f rounds. Example: a 170 by 112 pixel text bitmap at scale
                            // 0.5 becomes 340 by 224.
                            textBitmap = Bitmap.createScaledBitmap(
                                    textBitmap,
                                    (int) ((float) textBitmap.getWidth() / imageScale + 0.5f),
                                    (int) ((float) textBitmap.getHeight() / imageScale + 0.5f),
                                    true);

                            // Subtracting the letterbox offset and dividing by the scale maps
                            // screen position to image coordinates. An area at (100, 250), with
                            // offsets 0 and 150 and scale 0.5, is drawn at (200, 200).
                            canvas.drawBitmap(textBitmap,
                                    (area.getOffsetX() - imageOffsetX) / imageScale,
                                    (area.getOffsetY() - imageOffsetY) / imageScale,
                                    paint);
                        }
                    }

                    if (GenerateTask.this.isCancelled()) {
                        return null;
                    }

                    // The file name is the MD5 of the current date text.
                    String fileName = StringUtils.md5(new Date().toString());
                    File targetGifFile = new File(ArchiveUtils.getCombDir(getActivity()), fileName + ".gif");
                    gifUtil.start(targetGifFile.getAbsolutePath());
                    for (int i = 0; i < frameCount; i++) {
                        gifUtil.addFrame(newFrames[i]);
                    }
                    gifUtil.finish();

                    // When an external directory is available, the result is copied there and
                    // media-scanned so gallery apps see it. The internal file remains the returned
                    // result.
                    if (ArchiveUtils.getExternalDir(getActivity()) != null) {
                        File extraSaveFile = new File(ArchiveUtils.getExternalDir(getActivity()), targetGifFile.getName());
                        ArchiveUtils.copyFile(targetGifFile, extraSaveFile);
                        MediaScannerConnection.scanFile(getActivity(), new String[]{extraSaveFile.getAbsolutePath()}, null, null);
                    }

                    return targetGifFile;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }

        /**
         * Draws the source onto a blank ARGB_4444 bitmap of the source's size, rotating both by
         * the Exif angle first. It then layers each area's text with the same scale and offset
         * mapping as the GIF path and writes a PNG. The Exif rotation is re-read here and
         * overwrites imageRotation.
         */
        private File generatePng() {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(localImageFile.getAbsolutePath());
                Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
                imageRotation = BitmapUtil.readExifRotation(localImageFile);
                if (imageRotation > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(imageRotation);
                    newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                Canvas canvas = new Canvas(newBitmap);
                Paint paint = new Paint();
                canvas.drawBitmap(bitmap, 0, 0, paint);
                for (CombEditTextArea area : editAreas) {
                    Bitmap textBitmap = area.getTextBitmap();
                    if (textBitmap == null) {
                        continue;
                    }
                    textBitmap = Bitmap.createScaledBitmap(
                            textBitmap,
                            (int) ((float) textBitmap.getWidth() / imageScale + 0.5f),
                            (int) ((float) textBitmap.getHeight() / imageScale + 0.5f),
                            true);

                    canvas.drawBitmap(textBitmap,
                            (area.getOffsetX() - imageOffsetX) / imageScale,
                            (area.getOffsetY() - imageOffsetY) / imageScale,
                            paint);
                }
                if (GenerateTask.this.isCancelled()) {
                    return null;
                }
                String fileName = StringUtils.md5(new Date().toString());
                File targetPngFile = new File(ArchiveUtils.getCombDir(getActivity()), fileName + ".png");
                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(targetPngFile);
                    // A failed compress yields null. PNG is lossless, so the quality argument has
                    // no effect.
                    if (!newBitmap.compress(Bitmap.CompressFormat.PNG, 1, os)) {
                        return null;
                    }

                    if (ArchiveUtils.getExternalDir(getActivity()) != null) {
                        File extraSaveFile = new File(ArchiveUtils.getExternalDir(getActivity()), targetPngFile.getName());
                        ArchiveUtils.copyFile(targetPngFile, extraSaveFile);

                        MediaScannerConnection.scanFile(getActivity(), new String[]{extraSaveFile.getAbsolutePath()}, null, null);
                    }

                } catch (FileNotFoundException e) {
                    // The output file could not be opened, so there is nothing to return.
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    // Any other IOException, such as from the external copy, is only logged, and
                    // the internal PNG path is still returned.
                    e.printStackTrace();
                } finally {
                    // Closing here covers every path, including the early return after a failed
                    // compress.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return targetPngFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
