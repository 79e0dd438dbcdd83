/*
 * Lays out a pull-to-refresh container: a header inflated above the content, a footer and a
 * load-more strip parked below it, and the first XML child as the scrolling content.
 * dispatchTouchEvent sends each event to the header path while the content cannot scroll up, or
 * else to the footer path once updateLoadMoreState finds the last item fully shown. Both paths
 * feed finger positions into an indicator and shift the views with offsetTopAndBottom. On release
 * they start a reset animation that moves the views back frame by frame through the same update
 * methods. onLayout derives every child's top from the indicators, so the offsets survive a layout
 * pass.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.TextView;

import com.torbelor.psmaster.R;

public class CustomPullrefreshLayout extends ViewGroup {

    // 拖动状态
    private final int statePulling = 1;

    /**
     * The four state codes are pulling 1, ready 2, refreshing 3 and settling 4. Both paths share
     * them: the header stores them through setOffset and the footer through setContentHeight, and
     * the update methods branch on them.
     */
    private final int stateReady = 2;

    private final int stateSettling = 4;

    private final int stateRefreshing = 3;

    /**
     * Both reset animations get a 500 ms duration and a DecelerateInterpolator(2) in their init
     * methods. They are started on this layout itself, since headerView's and loadMoreView's
     * parent is this view, and each frame drives the matching update method.
     */
    private final Animation headerResetAnimation;
    private final Animation footerResetAnimation;

    private final DecelerateInterpolator decelerateInterpolator;
    //判断是否滑动
    private boolean moved = false;
    /**
     * The scaled touch slop from ViewConfiguration, handed to the header indicator. Both touch
     * paths also use it to decide when a pull counts as a drag rather than a tap.
     */
    private int touchSlop;
    /**
     * The hint inside the header; updateHeaderPosition rewrites it during a pull, and it changes
     * again when a refresh triggers.
     */
    private TextView releaseHintText;
    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    /**
     * Detected from the RecyclerView's layout manager the first time positions are read, then
     * reused without re-checking.
     */
    protected LAYOUT_MANAGER_TYPE layoutManagerType;

    /**
     * Adapter positions of the first and last visible items. For a staggered grid the arrays hold
     * per-span values and are allocated once at the span count.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    private int[] firstVisiblePositions;
    private int[] lastVisiblePositions;

    //允许加载更多
    private boolean enablePullUp;
    //是否没有footer
    private boolean noFooter = true;
    //头部是否复位
    private boolean headerReset = true;

    /**
     * Invoked from a runnable posted 1000 ms after a release past the threshold. There is no null
     * check there, so it must be set before a refresh can trigger.
     */
    private OnRefreshListener refreshListener;
    /**
     * Optional; onPullStart is called on ACTION_DOWN only while the header indicator is in the
     * ready state.
     */
    @Nullable
    private Callback callback;
    // 控件
    private View headerView;
    private View footerView;
    private View loadMoreView;
    private CustomIndicator headerIndicator;
    private PullUpIndicator footerIndicator;

    /**
     * Set up in initLoadingAnimation as ten full turns (3600 degrees) over 7000 ms, linear,
     * repeating forever and pivoting on the view's centre.
     */
    private RotateAnimation loadingAnimation;

    private boolean rotateWhileLoading = true;
    private boolean refreshing;

    /**
     * Started by startLoadingAnimation when a refresh triggers, and only if it is an
     * AnimationDrawable.
     */
    private Drawable loadingDrawable;

    /**
     * Frame animations started during a header pull while not refreshing. The first runs below the
     * alter_push_length margin past the threshold, the second beyond it.
     */
    private Drawable dragFirstDrawable;
    private Drawable dragSecondDrawable;

    public void setDragFirstDrawable(Drawable drawable) {
        dragFirstDrawable = drawable;
    }

    public void setDragSecondDrawable(Drawable drawable) {
        dragSecondDrawable = drawable;
    }
    private long lastUpdateTime = -1L;
    /**
     * The scrolling child captured in onFinishInflate. Measure, layout and the header touch path
     * check it for null first.
     */
    private View contentView;

    public CustomPullrefreshLayout(Context context) {
        this(context, null);
    }

    public CustomPullrefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The reset animations are built before anything else because the init methods configure those
     * final fields. Their frames read the indicators lazily, so creating the indicators later is
     * fine. The three inflated views become children 0, 1 and 2.
     */
    public CustomPullrefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerResetAnimation = new Animation() {
            @Override
            public void applyTransformation(float time, Transformation transformation) {
                // Moves linearly in interpolated time from spanStart at time 0 to spanEnd at time
                // 1; e.g. spanStart 300, spanEnd 120 and time 0.5 give 210. With a current
                // progress of 250, the step of 40 is stored as the end value. updateHeaderPosition
                // then applies it as an upward shift of 40 in the ready and refreshing states.
                final int currentPos = (int) ((headerIndicator.getSpanStart() - headerIndicator.getSpanEnd()) * (1f - time))
                        + headerIndicator.getSpanEnd();
                final int delta = headerIndicator.getProgress() - currentPos;
                headerIndicator.setEndValue(delta);
                headerIndicator.setProgress(currentPos);

                if (1f == time) {
                    headerIndicator.setProgress(headerIndicator.getSpanEnd());
                }
                updateHeaderPosition();
                invalidate();
            }
        };

        // Same scheme for the footer, from topOffset to bottomOffset. The footer view's own
        // offset is returned to 0 on every frame.
        footerResetAnimation = new Animation() {
            @Override
            public void applyTransformation(float time, Transformation transformation) {
                // Example: after a release, topOffset is the negative scroll offset, say -200, and
                // bottomOffset is 0. At time 0.25 this gives -150; with a previous scroll offset
                // of -180 the target offset is -30. updateFooterPosition turns that into a
                // downward shift of 30.
                final int currentPos = (int) ((footerIndicator.getTopOffset() - footerIndicator.getBottomOffset()) * (1f - time))
                        + footerIndicator.getBottomOffset();
                int d = footerIndicator.getScrollOffset() - currentPos;
                footerIndicator.setScrollOffset(currentPos);
                footerIndicator.setTargetOffset(d);

                final int offset = 0 - footerIndicator.getHorizontalOffset();
                footerView.offsetTopAndBottom(offset);
                footerIndicator.setHorizontalOffset(0);
                footerIndicator.setVerticalOffset(0);

                // On the last frame the scroll offset and pull delta are cleared, so the next pull
                // starts from rest.
                if (1f == time) {
                    footerIndicator.setScrollOffset(0);
                    footerIndicator.setPullDelta(0);
                }
                updateFooterPosition();
                invalidate();
            }
        };

        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();

        // Inflated with a null parent, so the layout params come from addView: full width,
        // wrap-content height.
        headerView = LayoutInflater.from(context).inflate(R.layout.custom_pullrefresh_header, null);
        releaseHintText = (TextView) headerView.findViewById(R.id.txt_release_to_refresh);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
     
        footerView = LayoutInflater.from(context).inflate(R.layout.sleep_panda, null);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
         
        loadMoreView = LayoutInflater.from(context).inflate(R.layout.people_line, null);
        addView(loadMoreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        

        // The header indicator gets the touch slop now; both indicators receive their sizes in
        // each onMeasure.
        headerIndicator = new CustomIndicator(touchSlop);
        footerIndicator = new PullUpIndicator();

        decelerateInterpolator = new DecelerateInterpolator(2);

        initHeaderAnimation();
        initFooterAnimation();
        initLoadingAnimation();
    }

    private void initFooterAnimation() {
        footerResetAnimation.reset();
        footerResetAnimation.setDuration(500);
        footerResetAnimation.setInterpolator(decelerateInterpolator);
    }

    /**
     * Calls resetLoading when the content is a RecyclerView whose adapter is a
     * JalvitiaRecyclerViewAdapter; any other content or adapter is left alone. Runs when a header
     * release triggers a refresh.
     */
    private void notifyAdapterLoadMore() {
        if (contentView instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) contentView).getAdapter();
            if (adapter instanceof JalvitiaRecyclerViewAdapter) {
                ((JalvitiaRecyclerViewAdapter) adapter).resetLoading();
            }
        }
    }

    private void initLoadingAnimation() {
        final float fromDegree = 0f;
        final float toDegree = 360f * 10;

        loadingAnimation = new RotateAnimation(
                fromDegree,
                toDegree,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        loadingAnimation.setDuration(7000);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setRepeatCount(RotateAnimation.INFINITE);
    }

    /**
     * Starts only an AnimationDrawable that is not already running; any other drawable stays
     * static.
     */
    private void startLoadingAnimation() {
        if (loadingDrawable != null && loadingDrawable instanceof AnimationDrawable) {
            if (!((AnimationDrawable) loadingDrawable).isRunning()) {
                ((AnimationDrawable) loadingDrawable).start();
            }
        }
    }

    /**
     * Prefixes the result of StringUtils.formatTimeAgo(lastUpdateTime) with a label;
     * lastUpdateTime is -1 until setLastUpdateTime is called.
     */
    private String getLastUpdateTimeStr() {
        return "最后更新:" + StringUtils.formatTimeAgo(lastUpdateTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The path is picked anew for every event, so a gesture can switch paths midway if the
        // content's scroll position changes. The header path takes all events while the content is
        // at its top. The footer path needs the pull-up flag recomputed just below and noFooter
        // true.
        if (isEnabled() && contentView != null && headerView != null && !canChildScrollUp()) {
            return handleHeaderTouch(ev);
        } else {
            updateLoadMoreState();
            if (isPullUpEnabled() && noFooter ) {
                return handleFooterTouch(ev);
            } else {
                return dispatchTouchEventSuper(ev);
            }
        }

    }

    private void initHeaderAnimation() {
        headerResetAnimation.reset();
        headerResetAnimation.setDuration(500);
        headerResetAnimation.setInterpolator(decelerateInterpolator);
    }

    /**
     * Gives XML children MarginLayoutParams, which onMeasure relies on when it casts the content's
     * params. The margins themselves are ignored by measure and layout.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Index 3 is the first XML child because the constructor already added the header, footer
        // and load-more views at 0 to 2. Only that one XML child is measured and laid out.
        contentView = getChildAt(3);
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Tops come from the indicators rather than from the views' current positions, so a layout
        // pass reproduces what offsetTopAndBottom applied. The shared shift is the footer scroll
        // offset while pull-up is enabled, otherwise the header progress.
        final int markerValue = headerIndicator.getMarker();
        final int progressValue = headerIndicator.getProgress();
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int measuredHeight = getMeasuredHeight();

        final int offset = footerIndicator.getScrollOffset();

        final int delta = isPullUpEnabled() ? offset : progressValue;


        if (headerView != null) {
            // The header sits marker pixels (its own height) above the content. E.g. padding 0,
            // header height 200 and progress 150 put the header top at -50 and the content top at
            // 150.
            final int top = paddingTop - markerValue + delta;
            final int right = paddingLeft + headerView.getMeasuredWidth();
            final int bottom = top + headerView.getMeasuredHeight();

            headerView.layout(paddingLeft, top, right, bottom);
        }
        if (contentView != null) {
            final int top = paddingTop + delta;
            final int right = paddingLeft + contentView.getMeasuredWidth();
            final int bottom = top + contentView.getMeasuredHeight();

            contentView.layout(paddingLeft, top, right, bottom);
        }

        if (footerView != null) {
            // Footer and load-more strip start at the bottom edge, off screen at rest. They rise
            // when their offsets are negative, as the footer scroll offset is during a pull-up.
            final int top = measuredHeight + footerIndicator.getHorizontalOffset();
            final int right = paddingLeft + footerView.getMeasuredWidth();
            final int bottom = top + footerView.getMeasuredHeight();
            footerView.layout(paddingLeft, top, right, bottom);
        }

        if (loadMoreView != null) {
            final int top = measuredHeight + offset;
            final int right = paddingLeft + loadMoreView.getMeasuredWidth();
            final int bottom = top + loadMoreView.getMeasuredHeight();
            loadMoreView.layout(paddingLeft, top, right, bottom);

            // Moves the strip to the end of the child list so it draws over the content.
            // contentView was captured by index before the first layout, so this reordering does
            // not change which view it is.
            loadMoreView.bringToFront();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets this view's own size from the specs; each child is then measured inside the
        // padding using its own width and height params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (headerView != null) {
            LayoutParams lp = headerView.getLayoutParams();
            int pWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), lp.width);
            int pHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), lp.height);
            headerView.measure(pWidthSpec, pHeightSpec);

            final int height = headerView.getMeasuredHeight();

            // The full header height becomes the marker that onLayout subtracts to park the header
            // above the content.
            headerIndicator.setMarker(height);
            // 默认刷新位置为头部图片的高度
            headerIndicator.setThreshold(headerView.findViewById(R.id.header_pic).getMeasuredHeight());
        }

        if (contentView != null) {
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            int pWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), lp.width);
            int pHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), lp.height);
            contentView.measure(pWidthSpec, pHeightSpec);
        }

        if (footerView != null) {
            LayoutParams lp = footerView.getLayoutParams();
            int pWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), lp.width);
            int pHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), lp.height);
            footerView.measure(pWidthSpec, pHeightSpec);

            // The footer indicator's height comes from a fixed dimension, not from the measured
            // footer view.
            final int contentHeight = getResources().getDimensionPixelOffset(R.dimen.shit_height);

            footerIndicator.setFooterHeight(contentHeight);
        }

        if (loadMoreView != null) {
            LayoutParams lp = loadMoreView.getLayoutParams();
            int pWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), lp.width);
            int pHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), lp.height);
            loadMoreView.measure(pWidthSpec, pHeightSpec);

            // The strip's limits also come from dimensions and are reapplied on every measure
            // pass.
            footerIndicator.setTopLimit(getResources().getDimensionPixelOffset(R.dimen.line_height));
            footerIndicator.setHeaderHeight(getResources().getDimensionPixelOffset(
                    R.dimen.people_height));
        }

    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    /**
     * Stores the value as the header progress, which onLayout adds to the header and content tops
     * when pull-up is off. Only invalidate is requested, so the position takes effect on the next
     * layout pass.
     */
    public void setCurrentOffsetY(final int value) {
        headerIndicator.setProgress(value);
        invalidate();
    }

    /**
     * updateLoadMoreState overwrites this on the next touch that reaches the footer branch.
     */
    public void setEnablePullUp(boolean enable) {
        this.enablePullUp = enable;
    }

    /**
     * Footer pulls are handled only while this is true; it starts true.
     */
    public void setIsNoFooter(boolean noFooter){//是否没有footer
        this.noFooter = noFooter;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLoadingDrawable(Drawable drawable) {
        loadingDrawable = drawable;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Only false has an effect. It re-enables header gestures, puts the indicator in the
     * refreshing state and animates from the current progress back to 0. A refresh begins only
     * from a released pull.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            headerReset = true;
            this.refreshing = false;
            headerIndicator.setOffset(stateRefreshing);

            headerIndicator.setSpanStart(headerIndicator.getProgress());
            headerIndicator.setSpanEnd(0);

            ((ViewGroup) headerView.getParent()).clearAnimation();
            ((ViewGroup) headerView.getParent()).startAnimation(headerResetAnimation);

        }
    }

    public void setRotateWhileLoading(boolean rotate) {
        rotateWhileLoading = rotate;
    }

    public void setShitBackgroundColor(int color) {
        if (footerView != null) {
            footerView.setBackgroundColor(color);
        }
    }

    /**
     * Returns whatever the children's dispatch returns, except that a move shifting the header
     * before the slop is passed is consumed with true.
     */
    public boolean handleHeaderTouch(MotionEvent ev) {

        // While a triggered refresh is pending (headerReset false), every event goes straight to
        // the children until setRefreshing(false).
        if (headerReset) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    headerIndicator.setLastX(ev.getY());

                    if (headerIndicator.getOffset() == stateReady) {
                        if (callback != null) {
                            callback.onPullStart();
                        }
                    }

                    return dispatchTouchEventSuper(ev);
                case MotionEvent.ACTION_MOVE: {
                    // moved latches once the finger travels past the slop from the DOWN position.
                    // It is cleared on UP or CANCEL and is shared with the footer path.
                    if (Math.abs(ev.getY() - headerIndicator.getLastX()) > touchSlop) {
                        moved = true;
                    }

                    headerIndicator.updateCurrentX(ev.getY());
                    // Every move re-enters the pulling state, and updateHeaderPosition then clears
                    // any running reset animation.
                    headerIndicator.setOffset(statePulling);

                    final boolean update = updateHeaderPosition();

                    invalidate();
                    // While the header is displaced, the children see nothing until the slop is
                    // passed. After that each move reaches them as CANCEL, so a press or scroll
                    // they began is dropped.
                    if (update) {
                        if (moved) {
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            return dispatchTouchEventSuper(ev);
                        }
                        return true;
                    } else {
                        return dispatchTouchEventSuper(ev);
                    }
                }
                case MotionEvent.ACTION_CANCEL:
                    // Got cancel event without getting an UP before, so perform as
                    // if we have an UP event
                case MotionEvent.ACTION_UP:
                    moved = false;
                    if (headerIndicator.isOverLimit()) {
                        // A release with a zero indicator delta while a refresh is already running
                        // is passed on untouched.
                        if (refreshing && headerIndicator.getDelta() == 0) {
                            return dispatchTouchEventSuper(ev);
                        }
                        // The spring-back starts from the current progress. Past the threshold it
                        // stops at the threshold height, keeping the header shown while
                        // refreshing; otherwise it returns to 0.
                        headerIndicator.setOffset(stateReady);
                        headerIndicator.setSpanStart(headerIndicator.getProgress());

                        if (headerIndicator.isOverThreshold())
                        {
                            notifyAdapterLoadMore();
                            startLoadingAnimation();

                            releaseHintText.setText("推荐中");

                            headerIndicator.setSpanEnd(headerIndicator.getThreshold());
                            headerReset = false;

                            // 休眠一段时间
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the UI thread 1000 ms later, by which time
                                    // refreshing is already true.
                                    refreshListener.onRefresh();
                                }
                            }, 1000);
                            refreshing = true;
                        } else {
                            headerIndicator.setSpanEnd(0);
                        }

                        ((ViewGroup) headerView.getParent()).clearAnimation();
                        ((ViewGroup) headerView.getParent()).startAnimation(headerResetAnimation);
                        // The release reaches the children as CANCEL so a pull does not end in a
                        // click.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        return dispatchTouchEventSuper(ev);
                    } else {
                        return dispatchTouchEventSuper(ev);
                    }
                default:
                    return dispatchTouchEventSuper(ev);
            }
        } else {
            return dispatchTouchEventSuper(ev);
        }
    }

    /**
     * Unlike the header path, every event still reaches the children; moves that shift the footer
     * are only rewritten.
     */
    public boolean handleFooterTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ViewGroup) loadMoreView.getParent()).clearAnimation();
                // The settling state makes updateFooterPosition do nothing until the first move.
                // Any running reset animation is cleared first so a new pull starts from where the
                // views are.
                footerIndicator.setContentHeight(stateSettling);
                footerIndicator.markDown(ev.getY());
                return dispatchTouchEventSuper(ev);
            case MotionEvent.ACTION_MOVE: {
                footerIndicator.moveVertical(ev.getY());
                footerIndicator.moveHorizontal(ev.getY());
                footerIndicator.setContentHeight(statePulling);
                // moved latches once the pull passes the touch slop and is cleared on UP or
                // CANCEL.
                if (footerIndicator.getScrollOffset() < -touchSlop) {
                    moved = true;
                }

                final boolean update = updateFooterPosition();

                invalidate();
                if (update) {
                    // Each move that shifts the footer reaches the children as a fresh
                    // ACTION_DOWN, or as ACTION_CANCEL after a real pull so the release is no tap.
                    ev.setAction(moved ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_DOWN);
                }
                return dispatchTouchEventSuper(ev);
            }
            case MotionEvent.ACTION_CANCEL:
                // Got cancel event without getting an UP before, so perform as
                // if we have an UP event
            case MotionEvent.ACTION_UP:
                moved = false;
                // Only a net upward pull (negative scroll offset) is animated back, from that
                // offset to 0.
                if (isPullUpEnabled() && footerIndicator.getScrollOffset() < 0) {
                    footerIndicator.setContentHeight(stateReady);
                    footerIndicator.setBottomOffset(0);//将移动距离设置为0
                    footerIndicator.setTopOffset(
                            footerIndicator.getScrollOffset());
                    ((ViewGroup) loadMoreView.getParent()).startAnimation(footerResetAnimation);
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    return dispatchTouchEventSuper(ev);
                } else {
                    return dispatchTouchEventSuper(ev);
                }
            default:
                return dispatchTouchEventSuper(ev);
        }
    }

    /**
     * Applies the indicator's pending step to the header and content. It returns false when a pull
     * has run out of progress or the state is none of pulling, ready or refreshing;
     * handleHeaderTouch then passes the move to the children unchanged.
     */
    private boolean updateHeaderPosition() {
        final int offset = headerIndicator.getOffset();
        final int delta = headerIndicator.getDelta();
        final int endValue = headerIndicator.getEndValue();
        final int progress = headerIndicator.getProgress();

        // Extra distance past the threshold at which the hint and the drag animation switch to the
        // release stage.
        final int limit = getResources().getDimensionPixelSize(R.dimen.alter_push_length);

        if (statePulling == offset) {
            ((ViewGroup) headerView.getParent()).clearAnimation();

            if (headerIndicator.hasProgress()) {
                headerView.offsetTopAndBottom(delta);
                contentView.offsetTopAndBottom(delta);

                if (!refreshing) {
                    if (headerIndicator.isOverThresholdBy(limit)) {
                        releaseHintText.setText("该放手了，我要更新啦...");
                        if (dragSecondDrawable != null && dragSecondDrawable instanceof AnimationDrawable) { // 开始第二段动画
                            if (!((AnimationDrawable) dragSecondDrawable).isRunning()) {
                                ((AnimationDrawable) dragSecondDrawable).start();
                            }
                        }
                    } else {
                        releaseHintText.setText("下拉推荐");
                        if (dragFirstDrawable != null && dragFirstDrawable instanceof AnimationDrawable) { // 开始一段动画
                            if (!((AnimationDrawable) dragFirstDrawable).isRunning()) {
                                ((AnimationDrawable) dragFirstDrawable).start();
                            }
                        }
                    }
                }

                return true;
            } else {
                // Shifts both views by delta minus progress and zeroes progress, so onLayout would
                // now place them at rest.
                headerView.offsetTopAndBottom(0 - progress + delta);
                contentView.offsetTopAndBottom(0 - progress + delta);

                headerIndicator.setProgress(0);
                return false;
            }
        } else if (stateReady == offset) {
            // Ready and refreshing both apply the step that the reset animation stored as the end
            // value.
            headerView.offsetTopAndBottom(0 - endValue);
            contentView.offsetTopAndBottom(0 - endValue);

            return true;
        } else if (stateRefreshing == offset) {
            headerView.offsetTopAndBottom(0 - endValue);
            contentView.offsetTopAndBottom(0 - endValue);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirrors updateHeaderPosition for the bottom edge: the strip and content move together and
     * footerView moves by its own vertical offset. Settling and any other state leave the views
     * alone and return false.
     */
    private boolean updateFooterPosition() {
        final int offset = footerIndicator.getContentHeight();
        final int delta = footerIndicator.getPullDelta();
        final int d = footerIndicator.getTargetOffset();
        final int current = footerIndicator.getScrollOffset();

        final int vertical = footerIndicator.getVerticalOffset();

        if (statePulling == offset) {
            if (footerIndicator.isAtTop()) {
                footerView.offsetTopAndBottom(vertical);
                loadMoreView.offsetTopAndBottom(delta);
                contentView.offsetTopAndBottom(delta);

                return true;
            } else {
                // When the pull is no longer at the top, every accumulated offset is undone at
                // once and the four indicator values are zeroed.
                footerView.offsetTopAndBottom(0 - footerIndicator.getHorizontalOffset()
                        + footerIndicator.getVerticalOffset());
                loadMoreView.offsetTopAndBottom(0 - current + delta);
                contentView.offsetTopAndBottom(0 - current + delta);

                footerIndicator.setScrollOffset(0);
                footerIndicator.setPullDelta(0);
                footerIndicator.setHorizontalOffset(0);
                footerIndicator.setVerticalOffset(0);
                return false;
            }
        } else if (stateReady == offset) {
            loadMoreView.offsetTopAndBottom(0 - d);
            contentView.offsetTopAndBottom(0 - d);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reaches ViewGroup's own dispatch, since dispatchTouchEvent is overridden here.
     */
    public boolean dispatchTouchEventSuper(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断footer部分是否滑动到RecyclerView底部
     */
    public void updateLoadMoreState() {
        // Runs on every touch that reaches the footer branch, replacing any value from
        // setEnablePullUp.
        updateLayoutManagerPositions();
        if (contentView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) contentView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // Subtracting the first visible position turns the adapter position into a child
            // index, assuming children are attached in position order. E.g. 20 items with 15 to 19
            // visible check child 4, and pull-up is allowed when its bottom is within this
            // layout's height.
            if (visibleItemCount > 0 && lastVisiblePosition >= totalItemCount - 1) {
                enablePullUp = recyclerView.getChildAt(lastVisiblePosition - firstVisiblePosition).getBottom()
                        <= getMeasuredHeight();
            } else {
                enablePullUp = false;
            }
        } else {
            enablePullUp =false;
        }
    }

    public boolean isPullUpEnabled() {
        return enablePullUp;
    }

    /**
     * Fills the first and last visible positions from the content's layout manager, taking the
     * smallest first and largest last across spans for a staggered grid. Any other layout manager
     * throws.
     */
    public void updateLayoutManagerPositions() {
        if (contentView instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) contentView).getLayoutManager();
            if (layoutManagerType == null) {
                if (layoutManager instanceof LinearLayoutManager) {
                    layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
                } else if (layoutManager instanceof GridLayoutManager) {
                    layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                } else {
                    throw new RuntimeException(
                            "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                }
            }

            switch (layoutManagerType) {
                case LINEAR:
                    firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    break;
                case GRID:
                    firstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    break;
                case STAGGERED_GRID:
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    if (firstVisiblePositions == null)
                        firstVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    if (lastVisiblePositions == null)
                        lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                    firstVisiblePosition = findMinValue(firstVisiblePositions);
                    lastVisiblePosition = findMaxValue(lastVisiblePositions);
                    break;
            }
        }
    }

    // 判断contentView是否可以向上滑动，兼容api < 14
    public boolean canChildScrollUp() {
        // Direction -1 asks whether the view can still scroll toward its top. Before API 14, a
        // list counts as scrolled if its first visible position is above 0 or its first child sits
        // above the top padding. Other views there also count a positive scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (contentView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) contentView;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(contentView, -1)
                        || contentView.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(contentView, -1);
        }
    }

    /**
     * Both scans start from the first element, so the array must be non-empty; the staggered
     * arrays have one slot per span.
     */
    private int findMaxValue(int[] ints) {
        int value = ints[0];
        for (int i : ints) {
            if (i > value)
                value = i;
        }
        return value;
    }
    private int findMinValue(int[] ints) {
        int value = ints[0];
        for (int i : ints) {
            if (i < value)
                value = i;
        }
        return value;
    }

    /**
     * Notified when a new touch lands while the header indicator is in the ready state.
     */
    public interface Callback {
        public void onPullStart();
    }

    /**
     * onRefresh follows a release past the threshold. Call setRefreshing(false) when done to hide
     * the header and re-enable pulls.
     */
    public static interface OnRefreshListener {

        public void onRefresh();
    }
}
