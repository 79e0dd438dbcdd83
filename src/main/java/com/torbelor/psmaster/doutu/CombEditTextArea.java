/*
 * Provides a draggable, resizable text box on a canvas: a frame holding an inset wrapper with two
 * stacked edit fields, a delete button and a bottom-right resize handle. The lower field is a
 * disabled copy whose paint draws the outline stroke and background, and a text watcher on the
 * upper input field mirrors every edit into it. Every touch on the view first goes to a gesture
 * detector, which reports taps to the processor and moves the view by translation within the limit
 * rectangle. The resize handle's own listener changes the layout size and locks dragging while it
 * is held.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torbelor.psmaster.R;

/**
 * 自定义主题：文字编辑区域
 * <p>
 * 支持拖动
 *
 */
public class CombEditTextArea extends FrameLayout implements GestureDetector.OnGestureListener {
    /**
     * 编辑框背景颜色
     */
    private int editBgColor;

    /**
     * 编辑框文字颜色
     */
    private int editTextColor;

    /**
     * 编辑框背景是否透明。setEditBgTransparent()后，setEditBgColor()无效
     */
    private boolean transparent;

    /**
     * 当前区域是否为选中状态
     */
    private boolean selected;

    /**
     * 是否描边
     */
    private boolean stroke;

    /**
     * 编辑框最小宽度
     */
    private int minWidth;

    /**
     * 编辑框最小高度
     */
    private int minHeight;

    /**
     * 内容包裹控件。描边或纯文字的编辑框都放在内容包裹控件里
     */
    private FrameLayout contentWrapper;

    /**
     * 删除控件
     */
    private ImageView deleteButton;

    /**
     * 调整大小控件
     */
    private ImageView resizeButton;

    /**
     * 处理当前控件 Touch 事件的 GestureDector
     */
    private GestureDetector gestureDetector;

    /**
     * 限制 contentWrapper 跑出画布的 X 坐标
     */
    private float limitLeft;

    /**
     * 限制 contentWrapper 跑出画布的 Y 坐标
     */
    private float limitTop;

    /**
     * 限制 contentWrapper 跑出画布的 X 坐标
     */
    private float limitRight;

    /**
     * 限制 contentWrapper 跑出画布的 Y 坐标
     */
    private float limitBottom;

    /**
     * 接收控件点击和删除请求的处理者
     */
    private ICombEditTextProcessor processor;

    /**
     * true:resize button触摸状态
     */
    private boolean touchLocked = false;

    /**
     * 是否已经进入编辑模式。字用虚线边框编辑，边框越小字越大。
     */
    private boolean editModeEntered = false;

    /**
     * 处理当前编辑控件事件
     */
    public interface ICombEditTextProcessor {
        /**
         * 删除请求
         *
         * @param editTextArea 被删除的编辑框
         */
        void onDeleteRequested(CombEditTextArea editTextArea);

        /**
         * 用户点击了当前编辑控件。用户应当在这个时候进行当前编辑框是否选中的设置
         *
         * @param editTextArea 被点击的编辑框
         */
        void onAreaTouched(CombEditTextArea editTextArea);
    }

    /**
     * Inflation path: processor stays null and all four limits stay 0, and the drag and resize
     * math uses them as they are.
     */
    public CombEditTextArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    /**
     * The limits are edges in the parent's coordinates that the inner edit field is kept within
     * while dragging or resizing; a null processor just means taps and delete clicks are ignored.
     */
    public CombEditTextArea(Context context, ICombEditTextProcessor processor,
                            float limitLeft, float limitTop, float limitRight, float limitBottom) {
        super(context);
        this.processor = processor;
        this.limitLeft = limitLeft;
        this.limitTop = limitTop;
        this.limitRight = limitRight;
        this.limitBottom = limitBottom;
        initViews(context);
    }

    public CombEditTextArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 触摸resize button时，不执行gestureDetector事件，即：整个view不能拖动
        if (!touchLocked) {
            // The detector sees each event before the children dispatch it, so a drag that starts
            // over the text field still moves the whole area. The resize handle sets the lock only
            // during the child dispatch below, so its ACTION_DOWN still reaches the detector and
            // onDown, but its later moves do not.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public FrameLayout getContentWrapper() {
        return contentWrapper;
    }

    public int getEditBgColor() {
        return this.editBgColor;
    }

    public EditText getEditText() {
        return editText;
    }

    public float getOffsetX() {
        // This is the inner edit field's left edge in the parent's coordinates: translation, plus
        // the wrapper's left inside this view, plus the field's left inside the wrapper;
        // translation 120, wrapper left 10 and field left 2 give 132.
        return getTranslationX() + contentWrapper.getLeft() + editText.getLeft();
    }

    public float getOffsetY() {
        return getTranslationY() + contentWrapper.getTop() + editText.getTop();
    }

    public boolean getStroke() {
        return this.stroke;
    }

    @Nullable
    public Bitmap getTextBitmap() {
        String content = editText.getEditableText().toString();
        // Empty text gives null instead of a blank bitmap.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // Both layers share one LayoutParams object, so the outline's size fits the input layer
        // too. The outline is drawn first so the input text sits on top of its stroke and
        // background. The view must already be laid out, because Bitmap.createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(outlineText.getWidth(), outlineText.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        outlineText.draw(canvas);
        editText.draw(canvas);
        return bitmap;
    }

    public boolean getTransparent() {
        return transparent;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (null != processor) {
            processor.onAreaTouched(this);
        }

        // Every touch-down is reported to the processor first. The translation saved here is the
        // drag's starting point, and onScroll adds the finger travel to it.
        startTranslationX = getTranslationX();
        startTranslationY = getTranslationY();
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Raw screen coordinates are used because translating the view also moves its local
        // coordinate system. A drag from raw x 300 to 340, with a start translation of 100, asks
        // for 140, which the clamp may then reduce.
        setClampedTranslation(startTranslationX + e2.getRawX() - e1.getRawX(),
                startTranslationY + e2.getRawY() - e1.getRawY());

        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap without a drag enters edit mode; after the first time, enterEditMode does nothing.
        enterEditMode();
        return false;
    }

    public void setEditBgTransparent(boolean transparent) {
        // The color is kept, so calling this again with false restores the last color set.
        this.transparent = transparent;

        // 强制编辑背景色更新
        setEditBgColor(editBgColor, true);
    }

    public void setEditTextColor(int color) {
        // An unchanged color does nothing, so the outline color is only picked when the text color
        // really changes.
        if (color != editTextColor) {
            editText.setTextColor(color);

            // 白色文字用黑色描边，其他颜色用白色描边
            if (color == 0xffffffff) {
                // Only exact opaque white gets a black outline; every other color, near-white
                // included, gets a white one.
                outlineText.setTextColor(0xff000000);
            } else {
                outlineText.setTextColor(0xffffffff);
            }
            editTextColor = color;
        }
    }

    public void setGravity(int Gravity) {
        editText.setGravity(Gravity);
        outlineText.setGravity(Gravity);
    }

    /**
     * 设置编辑框最小高度。为内部调整大小提供限制
     *
     * @param minHeight 编辑框最小高度
     */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * 设置编辑框最小宽度。为内部调整大小提供限制
     *
     * @param minWidth 编辑框最小宽度
     */
    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * 设置当前编辑控件是否为选中的状态
     *
     * @param selected true 为选中，false 为非选中
     */
    @Override
    public void setSelected(boolean selected) {
        // Only the flag and the wrapper background change here; showControls reads the same flag
        // later to pick the same background.
        this.selected = selected;

        // 改变编辑背景
        if (selected) {
            contentWrapper.setBackgroundResource(
                    R.drawable.comb_custom_local_edit_bg_selected);
        } else {
            contentWrapper.setBackgroundResource(
                    R.drawable.comb_custom_local_edit_bg_disable);
        }
    }

    /**
     * 设置字体渐变颜色
     *
     * @param colors 渐变颜色
     */
    public void setShaderColor(int[] colors) {
        editText.setGradientColor(colors);
    }

    public void setStroke(boolean stroke) {
        this.stroke = stroke;

        // 所有处理都针对描边层
        Paint paint = outlineText.getPaint();
        // Only the outline layer's paint changes, so the stroke widens the glyphs behind the input
        // text while the input layer keeps a plain fill.
        if (stroke) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.comb_stroke_width));
        } else {
            paint.setStyle(Paint.Style.FILL);
        }

        // invalidate outline layer
        int color = outlineText.getCurrentTextColor();
        // Changing the paint style does not redraw the view by itself. Setting the text color to 0
        // and then back makes the color really change, so the view redraws with the new paint.
        outlineText.setTextColor(0);
        outlineText.setTextColor(color);
    }

    /**
     * 设置当前编辑控件的文字
     *
     * @param text 需要设置的文字
     */
    public void setText(String text) {
        // 先进入编辑模式
        enterEditMode();
        // enterEditMode runs first, so the box keeps its current size instead of fitting the new
        // text. The outline also gets the text through the watcher.
        editText.setText(text);
        outlineText.setText(text);
    }

    /**
     * 设置字体类型
     *
     * @param typeface 字体类型
     */
    public void setTypeface(Typeface typeface) {
        editText.setTypeface(typeface);
        outlineText.setTypeface(typeface);
    }

    /**
     * 进入编辑模式：去掉提示文字，固定当前尺寸，并设置很大的字号。
     */
    private void enterEditMode() {
        // The flag makes the hint clearing, the size freeze and the text size change happen once
        // per instance.
        if (!editModeEntered) {
            editModeEntered = true;
            editText.setHint("");

            // The current measured size is copied into the layout params as fixed pixels, and
            // after that only the resize handle changes it. The cast needs a FrameLayout parent.
            // Before the first layout, getWidth and getHeight are still 0.
            LayoutParams lp = (LayoutParams) getLayoutParams();
            lp.width = getWidth();
            lp.height = getHeight();
            setLayoutParams(lp);
            editText.requestFocus();
            // The size change is posted, so it runs in a later pass of the main thread's message
            // queue rather than inside this call.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    // Both layers get the same size so the outline stays lined up with the input
                    // glyphs.
                    outlineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 500);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 500);
                }
            });
        }
    }

    /**
     * 隐藏当前编辑控件的操作区域
     */
    public void hideControls() {
        // Clearing the wrapper background removes the selection border; showControls restores it
        // from the selected flag.
        deleteButton.setVisibility(INVISIBLE);
        resizeButton.setVisibility(INVISIBLE);
        contentWrapper.setBackgroundColor(0);
    }

    public void showControls() {
        deleteButton.setVisibility(VISIBLE);
        resizeButton.setVisibility(VISIBLE);

        // 改变编辑背景
        if (selected) {
            contentWrapper.setBackgroundResource(
                    R.drawable.comb_custom_local_edit_bg_selected);
        } else {
            contentWrapper.setBackgroundResource(
                    R.drawable.comb_custom_local_edit_bg_disable);
        }
    }

    /**
     * 设置当前编辑控件背景色
     *
     * @param color 需要设置的背景色
     */
    public void setEditBgColor(int color, boolean force) {
        // 加入force，是为了强制更新颜色设置。因为setEditBgTransparent方法修改transparent变量后，
        // 编辑背景没有改变状态
        if (force || color != editBgColor) {

            // Transparent mode clears the outline layer's background. That layer carries the fill
            // because the input layer's background is set to 0 in initViews.
            if (transparent) {
                outlineText.setBackgroundColor(0);
            } else {
                outlineText.setBackgroundColor(color);
            }

            editBgColor = color;
        }
    }

    /**
     * 拖动开始时的 X 平移量
     */
    private float startTranslationX;

    /**
     * 同上
     */
    private float startTranslationY;

    /**
     * contentWrapper 与 editText 的顶部偏移之和，用于限制拖动和调整大小的范围
     */
    private float contentOffset;

    /**
     * 初始化编辑框的属性和版面
     */
    private void initViews(final Context context) {
        // The detector calls this class's own OnGestureListener methods.
        this.gestureDetector = new GestureDetector(context, this);

        final Resources res = context.getResources();
        final int marginSize = res.getDimensionPixelOffset(R.dimen.comb_custom_local_content_margin);
        final int edit_text_area_stroke_width = res.getDimensionPixelOffset(R.dimen.edit_text_area_stroke_width);
        // Both minimums default to four margins, so a 10 px margin means the box can't be resized
        // below 40 by 40 px.
        minHeight = minWidth = marginSize * 4;
        // 设置该view，为缩放参考点。
        setPivotX(0);
        setPivotY(0);

        // Init views
        // 1. contentWrapper --> 2. editText, outlineText, deleteButton, resizeButton
        // contentWrapper的背景为虚线，负责描边或纯文字的编辑。
        contentWrapper = new FrameLayout(context);
        contentWrapper.setBackgroundResource(R.drawable.comb_custom_local_edit_bg_disable);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The wrapper fills the view minus marginSize on each side, which leaves a band where the
        // delete and resize buttons sit at the corners.
        lp.setMargins(marginSize, marginSize, marginSize, marginSize);
        contentWrapper.setLayoutParams(lp);

        editBgColor = 0xffffffff;
        editTextColor = 0xff000000;

        // 描边层边界补丁直接就是线框本身宽度
        int outlinePatch = edit_text_area_stroke_width;
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Both text layers reuse one LayoutParams object, so their margins and bounds are the
        // same; the inset equals the wrapper's dashed border width.
        lp.setMargins(outlinePatch, outlinePatch, outlinePatch, outlinePatch);
        outlineText = new AutoResizeEditText(context);
        outlineText.setBackgroundColor(editBgColor);
        outlineText.setTextColor(0xffffffff);
        outlineText.setHint("");
        outlineText.setGravity(Gravity.CENTER);
        outlineText.setLayoutParams(lp);
        // outline layer不接受点击事件
        outlineText.setFocusable(false);
        // Disabled and not focusable, so focus and touches go to the input layer added above it.
        outlineText.setEnabled(false);
        // outline layer不接受长按事件
        outlineText.setLongClickable(false);
        // outline layer不使用字号缓存
        outlineText.setEnableSizeCache(false);
        contentWrapper.addView(outlineText);

        // This layer is added after the outline layer, so it draws on top and gets touches first.
        editText = new AutoResizeEditText(context);
        editText.setBackgroundColor(0x00000000);
        editText.setTextColor(editTextColor);
        editText.setHint("点击输入文字");
        editText.setGravity(Gravity.CENTER);
        editText.setLayoutParams(lp);
        // 获得键盘焦点，可以接受位于活动触摸模式下的点击事件
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);

        editText.setEnabled(true);
        // editText不接受长按事件
        editText.setLongClickable(false);
        // editText不使用字号缓存
        editText.setEnableSizeCache(false);
        // 隐藏光标
        editText.setCursorVisible(false);

        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs once after the first layout. contentOffset uses only the top offsets
                // but serves both axes, since the margins are equal on every side; until then it
                // is 0.
                editText.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // 用于拖动和调整大小时的边界计算
                contentOffset = contentWrapper.getTop() + editText.getTop();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied to the outline layer so both layers show the same text.
                outlineText.setText(s.toString());
            }
        });
        contentWrapper.addView(editText);
        addView(contentWrapper);

        deleteButton = new ImageView(context);
        LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        deleteButton.setLayoutParams(lp3);
        deleteButton.setImageResource(R.drawable.btn_delete_text_area);
        addView(deleteButton);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除当前编辑框
                if (null != processor) {
                    // The click only asks the processor, which does any removal; with a null
                    // processor the click does nothing.
                    processor.onDeleteRequested(CombEditTextArea.this);
                }
            }
        });

        resizeButton = new ImageView(context);
        resizeButton.setImageResource(R.drawable.btn_resize);
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        resizeButton.setLayoutParams(lp2);
        addView(resizeButton);
        resizeButton.setOnTouchListener(new OnTouchListener() {
            /**
             * 用于处理调整大小控件移动的原始数据
             */
            private float downX, downY;
            /**
             * 用于处理调整大小控件移动的原始数据
             */
            private int imageWidth, imageHeight;
            private int maxHeight;
            private int maxWidth;
            private final int minSize = marginSize * 4;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // This locks dragging for the rest of the gesture; dispatchTouchEvent
                        // stops feeding the detector until UP or CANCEL clears the lock.
                        touchLocked = true;
                        // This is the largest size that keeps the inner field's far edge at
                        // limitRight or limitBottom; limitRight 700, translation 400 and
                        // contentOffset 20 give (int) 320.5 = 320 px.
                        maxWidth = (int) (limitRight + 0.5F - getTranslationX() + contentOffset);
                        maxHeight = (int) (limitBottom + 0.5F - getTranslationY() + contentOffset);

                        // The press point and starting size are kept, so each move is computed
                        // from the original press and not from the previous move.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        imageWidth = getWidth();
                        imageHeight = getHeight();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (processor != null) {
                            // Each move reports the touch again, so the processor can keep this
                            // area selected while it is being resized.
                            processor.onAreaTouched(CombEditTextArea.this);
                        }

                        float moveX = event.getRawX();
                        float moveY = event.getRawY();

                        // 手指相对按下时的位移
                        float offsetX = moveX - downX;
                        float offsetY = moveY - downY;

                        // Width is the starting width plus finger travel, raised to minWidth and
                        // then cut to maxWidth, so maxWidth wins if the two conflict. Start 200
                        // with travel -180 and minWidth 40 gives 40; travel +200 with maxWidth 320
                        // gives 320.
                        int nearlyImageWidth = (int) Math.max(minWidth, imageWidth + offsetX);
                        int nearlyImageHeight = (int) Math.max(minHeight, imageHeight + offsetY);

                        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) getLayoutParams();

                        // 不超出画布范围
                        nearlyImageWidth = Math.min(nearlyImageWidth, maxWidth);
                        nearlyImageHeight = Math.min(nearlyImageHeight, maxHeight);

                        lp1.width = nearlyImageWidth;
                        lp1.height = nearlyImageHeight;
                        setLayoutParams(lp1);

                        return true;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Releasing or cancelling unlocks dragging for the next gesture.
                        touchLocked = false;
                        break;
                }

                return true;
            }
        });

        // 等view完成布局后取得正确的view尺寸，并在父控件中居中
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // 只需执行一次
                getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // The cast needs a FrameLayout parent.
                int parentWidth = ((FrameLayout) getParent()).getWidth();
                int parentHeight = ((FrameLayout) getParent()).getHeight();
                int width = getWidth();
                int height = getHeight();

                // The box is centered with integer division: parent 720 and width 300 give 210,
                // and an odd difference drops the half pixel. This position is not clamped to the
                // limits.
                setTranslationX((parentWidth - width) / 2);
                setTranslationY((parentHeight - height) / 2);
            }
        });
    }

    private void setClampedTranslation(float xTranslation, float yTranslation) {
        // This keeps the inner field, which starts contentOffset pixels inside this view, at or
        // right of limitLeft; limitLeft 100 with contentOffset 20 gives a smallest translation of
        // 80.
        if (xTranslation < limitLeft - contentOffset)
            xTranslation = limitLeft - contentOffset;
        if (yTranslation < limitTop - contentOffset)
            yTranslation = limitTop - contentOffset;
        int width = getWidth();
        int height = getHeight();
        // The far bound lets the view pass limitRight by contentOffset, so only the inner field's
        // edge stops there; limitRight 700, width 300 and contentOffset 20 give at most 420.5. It
        // is checked after the near bound, so it wins if the two conflict.
        if (xTranslation > limitRight + 0.5F - width + contentOffset)
            xTranslation = limitRight + 0.5F - width + contentOffset;
        if (yTranslation > limitBottom + 0.5F - height + contentOffset)
            yTranslation = limitBottom + 0.5F - height + contentOffset;
        setTranslationX(xTranslation);
        setTranslationY(yTranslation);
    }

    public void hideDeleteButton() {
        // GONE here, not INVISIBLE as in hideControls; showControls sets it back to VISIBLE.
        deleteButton.setVisibility(GONE);
    }

    /**
     * This is the lower, disabled layer that draws the background and outline stroke;
     * getTextBitmap sizes its bitmap from it.
     */
    private AutoResizeEditText outlineText;

    /**
     * This is the upper layer that takes input, with a transparent background, and it forwards
     * every text change to outlineText.
     */
    private AutoResizeEditText editText;
}
