/*
 * Fragment base that inflates one shared layout holding the content container, an error view and a
 * loading overlay, then hands the content container to the subclass through initContent. It puts
 * ILoadingView and IShowToastView into effect on that layout. showLoading and hideLoading toggle
 * the overlay and its spinning icon, showErrorWithRetry swaps the content for the error view until
 * retry is tapped, and showError turns exceptions into toast text. The view fields are assigned
 * only in onCreateView, so the methods that touch them need that call to have run first.
 */
package com.torbelor.buguabase.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torbelor.buguabase.R;
import com.torbelor.buguabase.fragmework.JalvitiaException;
import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IShowToastView;

import java.io.IOException;

/**
 * 一个用于显示加载中、加载成功以及加载失败视图的 Fragment
 */
public abstract class JalvitiaFragment extends Fragment implements ILoadingView, IShowToastView {
    /**
     * Set true in onResume and false in onPause.
     */
    private boolean resumed = false;
    private View contentView;
    private View progressBar;
    private TextView emptyText;
    private ImageView emptyImage;
    private View networkErrorView;
    private View networkRetryView;
    /**
     * A view inside the fragment's own layout, shown and hidden through its visibility rather than
     * as a separate window.
     */
    private View loadingDialog;
    // loadingDialog的图标
    private View loadingDialogCircle;

    /**
     * 显示Toast
     * @param text 要显示的文字
     * @param duration 显示多长时间，与Toast.LENGTH_SHORT、Toast.LENGTH_LONG常量一致
     */
    public void showToast(final String text, final int duration) {
        // getActivity is null while the fragment is detached, and then the toast is dropped with
        // no error.
        FragmentActivity activity = getActivity();

        if (activity != null) {
            Toast.makeText(activity, text, duration).show();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_loading, container, false);
        // Both contentView and the content variable below refer to the R.id.content view. One is
        // kept for visibility toggling, and the other is cast to FrameLayout for initContent.
        contentView = root.findViewById(R.id.content);
        progressBar = root.findViewById(R.id.progressBar);
        emptyText = (TextView) root.findViewById(R.id.emptyText);
        emptyImage = (ImageView) root.findViewById(R.id.emptyImg);
        networkErrorView = root.findViewById(R.id.network_error_container);
        networkRetryView = root.findViewById(R.id.tv_network_retry);
        loadingDialog = root.findViewById(R.id.loadingDialog);
        loadingDialogCircle = root.findViewById(R.id.loadingDialogCircle);

        FrameLayout content = (FrameLayout) root.findViewById(R.id.content);
        // Every field is assigned before initContent, so subclass code running inside it can
        // already use showLoading or showErrorWithRetry.
        initContent(inflater, content, savedInstanceState);
        return root;
    }

    /**
     * 初始化内容视图，子类必须重写
     * @param content 内容视图容器
     */
    protected abstract void initContent(LayoutInflater inflater, ViewGroup content, Bundle savedInstanceState);

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * 显示 Toast
     * @param text 显示的文字
     */
    @Override
    public void showToast(String text) {
        // Uses the short duration.
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示 Toast
     * @param stringResId 显示的文字资源
     */
    @Override
    public void showToast(int stringResId) {
        // Resolves the resource through the fragment, so the id must be a string resource.
        showToast(getString(stringResId));
    }

    /**
     * 显示网络错误视图，点击重试后隐藏它并回调 retryListener
     * @param retryListener 重试回调
     */
    public void showErrorWithRetry(final View.OnClickListener retryListener) {
        // The content is hidden rather than covered, so it takes no space while the error view is
        // visible.
        contentView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        // Each call replaces the previous listener, so only the most recent retryListener is
        // called.
        networkRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding comes first, so the retry listener starts with the content visible and
                // may call showErrorWithRetry again.
                hideErrorWithRetry();
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
    }

    /**
     * 隐藏网络错误视图，重新显示内容
     */
    protected void hideErrorWithRetry() {
        networkErrorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误提示
     * @param throwable 错误异常
     */
    @Override
    public void showError(Throwable throwable) {
        // JalvitiaException shows its string resource and IOException the no-network text. Anything
        // else shows its raw message, which may be null.
        if (throwable instanceof JalvitiaException) {
            // The exception carries a string resource id, and its message is never read.
            showToast(getString(((JalvitiaException) throwable).getMessageRes()));
        } else if (throwable instanceof IOException) {
            showToast(getString(R.string.no_network));
        } else {
            showToast(throwable.getMessage());
        }

    }

    /**
     * 显示读取中视图
     * 若showCancelButton为true，点击loadingDialog时自动调用hideLoading()，即取消读取中视图的显示
     * @param showCancelButton 是否允许点击取消
     */
    @Override
    public void showLoading(final boolean showCancelButton) {
        // Does nothing when the fragment is not added. In that state getActivity, needed to load
        // the animation, may be null.
        if (isAdded()) {
            loadingDialog.setVisibility(View.VISIBLE);

            Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_rotate);
            // The animation is attached to the icon and then started. hideLoading later finds it
            // again through getAnimation.
            loadingDialogCircle.setAnimation(rotateAnimation);
            rotateAnimation.start();
            // The listener is set even when showCancelButton is false. Setting it makes the
            // overlay clickable, so taps are swallowed instead of reaching the content underneath.
            loadingDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showCancelButton) {
                        hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 隐藏读取中视图
     */
    @Override
    public void hideLoading() {
        // Has no isAdded check, so it needs onCreateView to have set loadingDialog.
        loadingDialog.setVisibility(View.GONE);

        Animation animation = loadingDialogCircle.getAnimation();

        if (animation != null) {
            animation.cancel();
        }

        // The running animation is cancelled first. clearAnimation then detaches it so the icon
        // stops drawing it.
        loadingDialogCircle.clearAnimation();
    }

    /**
     * Host activities implement this; JalvitiaLoadingDialogFragment calls it when it is dismissed.
     */
    public interface OnDialogDismissListener {
        void onDismiss();
    }
}
