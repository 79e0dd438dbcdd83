/*
 * Turns the paste pictures held by a board into views that can be dragged, scaled, rotated,
 * flipped and deleted inside a frame layout. print must run first: it adds a layer for picture
 * views and a layer above it for one shared selection border, subscribes to the board's selection
 * stream, and then builds the views through refreshPics. addPic inflates or reuses one view per
 * picture, keyed in picViews, and subclasses supply the content binding, the padding and the
 * border background. Touch and click listeners change the model, then call layoutPicView,
 * updatePicPosition or updateRotation so the picture view and the border follow it.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.app.Application;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.SensitiveScaleGestureDetector;
import com.torbelor.psmaster.view.MirrorSimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 摆图 View 渲染器基类
 *
 * + 主要作用是将 Model 转换成 View
 */
public abstract class PastePicBaseRender implements IPastePicRender {
    /**
     * Used as the context for inflating views and reading dimension resources, by this class and
     * by subclasses.
     */
    protected final Application application;
    /**
     * Supplies the picture list and the selection stream, and receives select(null) when empty
     * space is tapped.
     */
    private final IPastePicBoard board;
    /**
     * Optional tap callback; when it is null, single taps on a picture are not consumed.
     */
    @Nullable
    private final IItemClick itemClick;
    /**
     * Layer that holds the picture views; it is null until print runs, and refreshPics and addPic
     * do nothing until then.
     */
    @Nullable
    private FrameLayout container;
    /**
     * IPastePic -> View
     */
    final Map<IPastePic, ViewGroup> picViews = new HashMap<>();
    /**
     * 选中边框及其子元素
     */
    private View borderView;
    /**
     * Framed area inside the border whose background is swapped to match the selected picture's
     * type.
     */
    private View contentContainer;
    /**
     * Border controls that act on whichever picture is selected: cancel deletes it, mirror flips
     * it, and dragging resize scales and rotates it.
     */
    private ImageView cancelButton;
    private ImageView mirrorButton;
    private ImageView resizeButton;
    /**
     * 当前被选中的 pic
     */
    IPastePic selectedPic;
    /**
     * Kept so that a later print call can cancel the earlier selection subscription.
     */
    private Subscription picSubscription;

    /**
     * One instance is shared by every picture view; it tells the views apart through the tag that
     * addPic sets.
     */
    private final View.OnTouchListener moveScaleTouchListener;
    /**
     * Derives both scale and rotation from one drag of the resize button, measured around the
     * selected picture's centre.
     */
    private final View.OnTouchListener resizeTouchListener = new RotateTouchListener(this);
    /**
     * Removes the selected picture's view from the container and from the map before removing the
     * model from the board.
     */
    private final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            View picView = picViews.get(selectedPic);
            container.removeView(picView);
            picViews.remove(selectedPic);
            selectedPic.removeFromBoard();
        }
    };
    /**
     * Flips the model, then runs addPic on the existing view so the mirror flag is bound again.
     */
    private final View.OnClickListener mirrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedPic.toggleFlip();
            addPic(selectedPic);
        }
    };

    @Override
    public void refreshPics() {
        if (container == null) return;

        // Rebuilds from scratch: every view and map entry is dropped, then each picture is added
        // in board order, so later pictures draw above earlier ones.
        container.removeAllViews();
        picViews.clear();
        for(int i = 0; i < board.getPastePics().size(); ++i) {
            IPastePic pic = board.getPastePics().get(i);
            addPic(pic);
        }
    }

    @Nullable
    private ViewGroup getPicView(IPastePic pic) {
        return picViews.get(pic);
    }

    /**
     * 得到 View 大小
     */
    private int[] computeBounds(IPastePic pic) {
        // Returns {content width, content height, view width, view height}; the view adds the
        // fixed margin and the subclass padding on both sides. For example, a 200x100 picture with
        // margin 10, horizontal padding 8 and vertical padding 4 gives {200, 100, 236, 128}.
        JalvitiaSize size = pic.getSize();
        int padding = application.getResources().getDimensionPixelOffset(R.dimen.paste_pic_bitmap_content_margin);

        //View 的 contentContainer 的 paddingHorizontal
        int contentContainerPaddingHorizontal = getHorizontalPadding(pic);
        //View 的 contentContainer 的 paddingVertical
        int contentContainerPaddingVertical = getVerticalPadding(pic);

        // View 总宽度
        int measuredWidth = size.getWidth() + padding * 2 + contentContainerPaddingHorizontal * 2;
        // View 总高度
        int measuredHeight = size.getHeight() + padding * 2 + contentContainerPaddingVertical * 2;

        return new int[] { size.getWidth(), size.getHeight(), measuredWidth, measuredHeight };
    }

    /**
     * Copies the selected view's current width and height onto the border; it returns early when
     * nothing is selected or the selected picture has no view yet.
     */
    private void syncBorderSize() {
        if(selectedPic == null) return;

        View picView = picViews.get(selectedPic);
        if(picView == null) return;

        setBorderSize(picView.getWidth(), picView.getHeight());
    }

    /**
     * Hides the border when nothing is selected. Otherwise it hides cancel for locked pictures and
     * mirror for text pictures, using INVISIBLE so their space is kept, then matches the border's
     * size and rotation.
     */
    private void updateBorder() {
        if(selectedPic == null) {
            borderView.setVisibility(View.GONE);
        } else {
            borderView.setVisibility(View.VISIBLE);

            contentContainer.setBackgroundResource(getBackgroundRes(selectedPic));

            cancelButton.setVisibility(!selectedPic.isLocked() ? View.VISIBLE : View.INVISIBLE);
            mirrorButton.setVisibility(!(selectedPic instanceof ITextPastePic) ? View.VISIBLE : View.INVISIBLE);

            syncBorderSize();
            updateBorderRotation();
        }
    }

    /**
     * computeBounds and addPic both call the padding hooks, so the view size and the content
     * padding only agree if a hook gives the same value for a picture on every call.
     */
    protected abstract int getBackgroundRes(IPastePic pic);

    protected abstract int getHorizontalPadding(IPastePic pic);

    protected abstract int getVerticalPadding(IPastePic pic);

    /**
     * Does nothing for a null frame. It adds two full-size layers in this order, pictures first
     * and border second, so the border draws above the pictures.
     */
    @Override
    public void print(@Nullable FrameLayout frameLayout) {
        if(frameLayout == null) return;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout container = new FrameLayout(application);
        frameLayout.addView(container, params);
        this.container = container;
        // Taps that no picture view consumes reach this layer and clear the selection.
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                board.select(null);
            }
        });

        FrameLayout selectedContainer = new FrameLayout(application);
        frameLayout.addView(selectedContainer, params);
        // Inflated with the layer as parent but not attached, so the border gets FrameLayout
        // params that setBorderSize can resize later.
        borderView = LayoutInflater.from(application).inflate(R.layout.view_paste_border, selectedContainer, false);
        contentContainer = borderView.findViewById(R.id.contentContainer);
        cancelButton = (ImageView) borderView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(deleteClickListener);
        mirrorButton = (ImageView) borderView.findViewById(R.id.btnMirror);
        mirrorButton.setOnClickListener(mirrorClickListener);
        resizeButton = (ImageView) borderView.findViewById(R.id.btnResize);
        resizeButton.setOnTouchListener(resizeTouchListener);
        selectedContainer.addView(borderView);

        // Cancels the subscription from any earlier print, so only the newest subscription updates
        // selectedPic.
        if(picSubscription != null && !picSubscription.isUnsubscribed()) {
            picSubscription.unsubscribe();
        }
        picSubscription = board.observeSelection().subscribe(new Action1<IPastePic>() {
            @Override
            public void call(IPastePic pic) {
                selectedPic = pic;

                // Removing and re-adding the selected view moves it to the end of the container's
                // children, which puts it on top of the drawing order.
                View picView = picViews.get(selectedPic);
                if(picView != null) {
                    container.removeView(picView);
                    container.addView(picView);
                }

                updateBorder();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Selection errors are only logged; the border keeps its last state.
                Logger.t(PastePicBaseRender.class.getSimpleName()).e(throwable, "");
            }
        });

        // Runs last so that the views built here can already use the border views and the current
        // selectedPic.
        refreshPics();
    }

    /**
     * 更新 View 旋转角度
     */
    final void updateRotation(View picView, IPastePic pic) {
        // The border is rotated as well when this picture is the selected one, so the two stay
        // aligned.
        ViewCompat.setRotation(picView, pic.getDegree());

        if(pic == selectedPic) {
            updateBorderRotation();
        }
    }

    /**
     * 布局 View 大小
     *
     * @param view 图层装饰 View
     * @param pic 图层 Model
     */
    final void layoutPicView(View view, IPastePic pic) {
        // A content area of zero or less skips the whole layout, leaving the view's size, scale
        // and position unchanged.
        int[] bounds = computeBounds(pic);
        if(bounds[0] * bounds[1] <= 0) return;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = bounds[2];
        layoutParams.height = bounds[3];
        view.setLayoutParams(layoutParams);

        View contentContainer = view.findViewById(R.id.content);
        // The scale is applied as a transform on the content view only, so the outer view keeps
        // its unscaled layout size.
        ViewCompat.setScaleX(contentContainer, pic.getScale());
        ViewCompat.setScaleY(contentContainer, pic.getScale());

        if(pic == selectedPic) {
            setBorderSize(bounds[2], bounds[3]);
        }

        // The translation is recomputed because it depends on the view size that was just set.
        updatePicPosition(view, pic);
    }

    private void updateBorderRotation() {
        if(selectedPic == null) return;
        ViewCompat.setRotation(borderView, selectedPic.getDegree());
    }

    private void setBorderSize(int width, int height) {
        ViewGroup.LayoutParams lp = borderView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        borderView.setLayoutParams(lp);
    }

    /**
     * Ignored before print and for pictures the board no longer lists. The first call for a
     * picture inflates its view, registers it, pads it and positions it. Every call rebinds the
     * content, lays the view out and rotates it.
     */
    @Override
    public void addPic(IPastePic pic) {
        if(container == null) return;

        //找不到 Model 则不显示
        if(board.getPastePics().indexOf(pic) < 0) {
            return;
        }

        ViewGroup picViewContainer = getPicView(pic);
        if(picViewContainer == null) {
            picViewContainer = (ViewGroup) LayoutInflater.from(application).inflate(R.layout.view_paste_pic, container, false);
            container.addView(picViewContainer);
            // The tag is how the shared move/scale listener finds the model behind a touched view.
            picViewContainer.setTag(pic);
            picViews.put(pic, picViewContainer);

            picViewContainer.setOnTouchListener(moveScaleTouchListener);

            final View contentContainer = picViewContainer.findViewById(R.id.contentContainer);
            int horizontalPadding = getHorizontalPadding(pic);
            int verticalPadding = getVerticalPadding(pic);
            contentContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            updatePicPosition(picViewContainer, pic);

            // A picture that was selected before its view existed gets its border here.
            if(pic == selectedPic) {
                updateBorder();
            }
        }

        MirrorSimpleDraweeView imageView = (MirrorSimpleDraweeView) picViewContainer.findViewById(R.id.content);
        // Bound again on every call, including for existing views, so addPic also refreshes a view
        // after the model changes, for example after a flip.
        bindPicView(pic, imageView);

        layoutPicView(picViewContainer, pic);
        updateRotation(picViewContainer, pic);
    }

    /**
     * 绑定 pic 到 View
     */
    protected abstract void bindPicView(IPastePic pic, MirrorSimpleDraweeView imageView);

    /**
     * 根据坐标点调整图片 view 的 translate 属性
     */
    private void updatePicPosition(View view, IPastePic pic) {
        // Translates the view so that its centre sits on the model's centre point. For example,
        // centre (300, 200) with view size 236x128 gives translation (182, 136); integer division
        // drops the half pixel of odd sizes.
        JalvitiaPoint center = pic.getCenter();
        int[] bounds = computeBounds(pic);
        int expectLeft = center.getX() - bounds[2] / 2;
        int expectTop = center.getY() - bounds[3] / 2;
        ViewCompat.setTranslationX(view, expectLeft);
        ViewCompat.setTranslationY(view, expectTop);

        // The border follows the same translation while this picture is selected.
        if (pic == selectedPic) {
            ViewCompat.setTranslationX(borderView, expectLeft);
            ViewCompat.setTranslationY(borderView, expectTop);
        }
    }

    /**
     * Receives the model of a picture that was single-tapped.
     */
    public interface IItemClick {
        void onItemClick(IPastePic pic);
    }

    /**
     * One instance handles all picture views; touchedView and pic record which view and model the
     * current gesture belongs to.
     */
    private class MoveScaleTouchListener implements View.OnTouchListener {
        private View touchedView;
        private IPastePic pic;

        private final GestureDetector gestureDetector;
        private final SensitiveScaleGestureDetector scaleDetector;

        public MoveScaleTouchListener(Application application) {
            gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
                private Integer lastRawX;
                private Integer lastRawY;

                @Override
                public boolean onDown(MotionEvent e) {
                    // Marks the model selected and repositions its view before any movement.
                    pic.setSelected(true);
                    getOuter().updatePicPosition(touchedView, pic);

                    // Cleared so that the first scroll of a new gesture measures from the press
                    // point.
                    lastRawX = null;
                    lastRawY = null;
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // The first scroll starts from the down event's raw position and later scrolls
                    // start from the previous event, so moveTo receives only the step. For
                    // example, a press at x=100 followed by scrolls at 110 and 125 moves by 10,
                    // then 15.
                    if (lastRawX == null) {
                        lastRawX = (int) e1.getRawX();
                    }

                    if (lastRawY == null) {
                        lastRawY = (int) e1.getRawY();
                    }

                    int x = (int) (e2.getRawX() - lastRawX);
                    int y = (int) (e2.getRawY() - lastRawY);
                    pic.moveTo(x, y);
                    lastRawX = (int) e2.getRawX();
                    lastRawY = (int) e2.getRawY();
                    getOuter().updatePicPosition(touchedView, pic);
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (itemClick != null) {
                        itemClick.onItemClick(pic);
                        return true;
                    }
                    return false;
                }
            });
            // Each scale step multiplies the model's scale by the step factor and lays the view
            // out again.
            scaleDetector = new SensitiveScaleGestureDetector(application, new SensitiveScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(SensitiveScaleGestureDetector SensitiveScaleGestureDetector) {
                    return true;
                }

                @Override
                public boolean onScale(SensitiveScaleGestureDetector SensitiveScaleGestureDetector) {
                    pic.scaleBy(SensitiveScaleGestureDetector.getScaleFactor());
                    getOuter().layoutPicView(touchedView, pic);
                    return true;
                }

                @Override
                public void onScaleEnd(SensitiveScaleGestureDetector SensitiveScaleGestureDetector) {

                }
            });
        }

        /**
         * Highest number of fingers seen in the current gesture; it resets to 0 on up or cancel.
         */
        private int pointerCount = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only a single-finger down starts a new gesture on a view; events for any other view
            // are refused until that happens.
            if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
                // 一个点按下，说明要选中新的pic
                touchedView = v;
            } else if (touchedView != v) {
                // 如果已经选中了pic，且现在接收的不是当前选中的pic的事件，拒绝.
                return false;
            }

            pic = (IPastePic) v.getTag();
            // Because the maximum is kept, once a second finger has touched, the rest of the
            // gesture stays with the scale detector even after that finger lifts. The final up or
            // cancel goes to the gesture detector, because the count is reset before the check.
            pointerCount = Math.max(pointerCount, event.getPointerCount());
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pointerCount = 0;
            }

            if (pointerCount > 1) {
                return scaleDetector.onTouchEvent(event);
            } else {
                return gestureDetector.onTouchEvent(event);
            }
        }

        final PastePicBaseRender getOuter() {
            return PastePicBaseRender.this;
        }
    }

    /**
     * The move/scale listener needs the application, so it is built here after the fields are
     * assigned.
     */
    PastePicBaseRender(Application application, IPastePicBoard board, @Nullable IItemClick itemClick) {
        this.application = application;
        this.board = board;
        this.itemClick = itemClick;

        moveScaleTouchListener = new MoveScaleTouchListener(application);
    }
}
