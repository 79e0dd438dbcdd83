/*
 * Shows the detail screen for one template: the author header, the use count and a TemplateView
 * list, plus the bookmark, share, make, back and avatar actions. The template comes in as a
 * fragment argument. onCreate injects dependencies and creates a TemplatePresenter keyed by the
 * template's recommendId and attaches this view to it. onActivityCreated fills the header,
 * registers a keyboard layout listener and calls presenter.start. The presenter's callbacks then
 * drive setButtonEnabled, showTemplateInfo and the bookmark result methods. onDestroyView removes
 * the listener and clears the presenter's info request.
 */
package com.torbelor.psmaster.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.orhanobut.logger.Logger;
import com.torbelor.model.AppConfig;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateContentResponse;
import com.torbelor.model.template.model.TemplateInfoResponse;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.util.FileUtil;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.model.util.TextUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.NativeAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.payment.RewardActivityStarter;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.share.ShareActivityStarter;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.util.FrescoUtil;
import com.torbelor.psmaster.view.ClickAnimationImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 模板的详情页
 */
@FragmentWithArgs
public class TemplateFragment extends BaseFragment implements TemplateContract.View {
    /**
     * Filled from the "template" argument by TemplateFragmentBuilder.injectArguments. onCreate
     * reads recommendId from it at once, so it must be set before onCreate.
     */
    @Arg DiscoverTemplate template;
    @Bind(R.id.avatar) SimpleDraweeView mAvatar;
    @Bind(R.id.authorName) TextView mName;
    @Bind(R.id.usedTimes) TextView mUsedTimes;
    @Bind(R.id.template_view) TemplateView mTemplateView;
    @Bind(R.id.bookmark) ClickAnimationImageView mBookmarkView;
    @Bind(R.id.toolbar) ViewGroup mToolbar;
    @Bind(R.id.root) ViewGroup mRootView;
    @Inject ApiService apiService;
    @Inject AppConfig appConfig;
    @Inject KeyboardHeightCache keyboardHeightCache;
    @Inject FileManager fileManager;
    @Inject NativeAdManager nativeAdManager;
    /**
     * Filled by the injector from the same provider as apiService. Only onMakeClick uses it, for
     * the content and use-report calls.
     */
    @Inject ApiService useApiService;

    /**
     * Created in onCreate. Bookmark clicks read login state from it.
     */
    private LoginSp loginSp;
    private SizeUtil.KeyboardResizeListener keyboardResizeListener;
    /**
     * Created and attached in onCreate, started in onActivityCreated, and unsubscribed in
     * onDestroyView.
     */
    private TemplateContract.Presenter presenter;

    @OnClick(R.id.bookmark)
    void onBookmarkClick() {
        // Bookmarking needs a logged-in user who also has a mobile number. Otherwise LoginActivity
        // opens and the icon and count stay as they were.
        if (loginSp.isLoggedIn() && loginSp.hasMobile()) {
            // The change is shown before the request is sent. For example, if the icon is
            // unselected with a count of 5, it becomes selected with 6. If the request then fails,
            // the presenter calls setAdVisible(false), which deselects the icon and puts the count
            // back to 5.
            boolean bookmark = !mBookmarkView.isSelected();
            mBookmarkView.setSelected(bookmark, true);
            presenter.setAdEnabled(bookmark);
            mTemplateView.setBookmarked(bookmark);
        } else {
            goToLogin();
        }
    }

    private void goToLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * The author's avatar opens the reward screen for this template's author.
     */
    @OnClick(R.id.avatar)
    void onAvatarClick() {
        RewardActivityStarter.start(getContext(), template.sortOrder(), template.authorAvatar(), template.authorName());
    }

    @OnClick(R.id.btnBack)
    void back() {
        // Finishes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.share)
    void onShareClick() {
        // Finds a local file for the cover's effectPic off the main thread. It uses Fresco's
        // cached file if one exists, and otherwise downloads the image with downloadImage.
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String coverImageUrl = template.cover().effectPic();
                File file = FrescoUtil.getCachedFile(coverImageUrl);
                return file == null ? downloadImage(coverImageUrl) : file.getAbsolutePath();
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<String>() {
                @Override
                public void call(String coverImagePath) {
                    // A null path means the download failed, so the share screen is not opened.
                    if (coverImagePath == null) {
                        throw new RuntimeException("图片下载失败");
                    } else {
                        // The share link is the host's base URL plus "share/template_recommend/"
                        // plus recommendId. For example, a recommendId of 42 gives baseUrl +
                        // "share/template_recommend/42".
                        String url = appConfig.createHost().baseUrl() + "share/template_recommend/" + template.recommendId();
                        ShareActivityStarter.start(getContext(), coverImagePath, url);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Any error from the lookup or download shows the share-failed toast.
                    showToast("分享失败");
                }
            });
    }

    /**
     * Runs on the io thread from onShareClick. It opens an HTTP connection, copies the response
     * body into a new cache file that fileManager creates with a type taken from the URL, and
     * returns that file's absolute path. An IOException makes it return null; other exceptions
     * propagate to the share error handler.
     */
    @Nullable
    private String downloadImage(String imageUrl) {
        // 下载图片并保存到缓存目录
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream input = conn.getInputStream();

            JalvitiaFileDesc desc = JalvitiaFileDesc.builder()
                .setFileType(ImageFileUtil.getFileType(imageUrl))
                .setFileSource(FileSource.SMEAR_PHOTO)
                .setFileDir(FileDir.CACHE)
                .build();
            JalvitiaFile file = fileManager.createFile(desc);
            FileUtil.writeStreamToFile(input, file.getFile().getAbsolutePath());

            return file.getFile().getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the presenter is built, because the presenter is given the
        // injected apiService.
        ComponentManager.getInstance().getApplicationComponent().injectTemplateFragment(this);

        // The presenter uses recommendId for its info and bookmark calls, while onMakeClick and
        // the avatar click use sortOrder.
        presenter = new TemplatePresenter(apiService, template.recommendId());
        // The view is attached here, before start runs in onActivityCreated, because the
        // presenter's callbacks dereference it.
        presenter.attachView(this);

        loginSp = new LoginSp(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The header shows the values carried in the argument. Like, bookmark and comment counts
        // arrive later through showTemplateInfo.
        mAvatar.setImageURI(template.authorAvatar());
        mName.setText(template.authorName());
        // useTimes is formatted by TextUtil.formatCount and put into the used_times string.
        mUsedTimes.setText(getString(R.string.used_times, TextUtil.formatCount(template.useTimes())));
        mTemplateView.setTemplate(template);

        // Only the hide event does anything: it shows the toolbar again and removes any touch
        // listener on the template list.
        keyboardResizeListener = new SizeUtil.KeyboardResizeListener(mRootView, new SizeUtil.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight, int screenHeight) {

            }

            @Override
            public void onKeyboardHidden(int screenHeight) {
                mToolbar.setVisibility(View.VISIBLE);
                mTemplateView.setOnTouchListener(null);
            }
        });
        // Registered once here. It is removed in onDestroyView, and onActivityResult removes and
        // re-adds it.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardResizeListener);

        // Requests the template info. The response comes back through setButtonEnabled and
        // showTemplateInfo.
        presenter.start();
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_template, parent);
    }

    @Override
    public void onDestroyView() {
        // Removes the layout listener while mRootView is still set, before the base class tears
        // the view down. The presenter's info request is cleared after that.
        mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardResizeListener);
        super.onDestroyView();

        presenter.unsubscribe();
    }

    /**
     * Meant for a failed like request, through TemplatePresenter.ShowContentOnError, which nothing
     * creates. It clears the liked state, so the like count drops by one, and shows the like-failed
     * toast.
     */
    @Override
    public void showContent() {
        setLoadingVisible(false);
        mTemplateView.setLiked(false);
        showToast("喜欢模板失败");
    }

    /**
     * Called after a successful bookmark. Only a TemplateActivity host keeps the un-bookmark set;
     * inside SingleTemplateActivity there is none to update.
     */
    @Override
    public void showEmpty() {
        if (getActivity() instanceof TemplateActivity) {
            ((TemplateActivity) getActivity()).removeUnBookmarkId(template.recommendId());
        }
        showToast("收藏成功");
    }

    /**
     * Called after a successful unbookmark. A TemplateActivity host records the id in its
     * un-bookmark set.
     */
    @Override
    public void showError() {
        if (getActivity() instanceof TemplateActivity) {
            ((TemplateActivity) getActivity()).addUnBookmarkId(template.recommendId());
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {

    }

    @Override
    public void setAdVisible(boolean bookmarked) {
        // bookmarked is the state before the failed tap. The icon and count go back to it, and the
        // toast names the action that failed: un-bookmark if it was bookmarked, bookmark if it was
        // not.
        setButtonEnabled(bookmarked);
        mTemplateView.setBookmarked(bookmarked);
        if (bookmarked) {
            showToast("取消收藏失败");
        } else {
            showToast("收藏失败");
        }
    }

    @Override
    public void showTemplateInfo(TemplateInfoResponse templateInfoResponse) {
        setLoadingVisible(templateInfoResponse.liked());
        // The presenter has already called setButtonEnabled with the same value before calling
        // this method, so the icon is set twice from the one response.
        setButtonEnabled(templateInfoResponse.bookmarked());
        mTemplateView.updateCounts(templateInfoResponse.likeNumber(),
            templateInfoResponse.bookmarkNumber(),
            templateInfoResponse.commentNumber());
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // Sets the selection without the animation flag that the click path passes.
        mBookmarkView.setSelected(enabled);
    }

    /**
     * Asks the server for the template content by sortOrder. A response that arrives after the
     * fragment is detached is dropped.
     */
    @OnClick(R.id.make)
    void onMakeClick() {
        long sortOrder = template.sortOrder();
        // The content request runs on io and its result is handled on the main thread.
        useApiService.createService(ITemplateService.class).getTemplateContent(sortOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<TemplateContentResponse>() {
                @Override
                public void call(TemplateContentResponse response) {
                    // Both callbacks check isAdded first because they use getActivity and
                    // startActivity.
                    if (!isAdded()) {
                        return;
                    }
                    // On success, editing starts and the template's use is reported separately. An
                    // error code of 1001 opens UpgradeToUseTemplateActivity instead.
                    if (response.getRt()) {
                        MakeTemplateClickHandler.startTemplateEdit(TemplateFragment.this, getActivity(), template, apiService);

                        // The use report has no observeOn, so its callbacks run off the main
                        // thread. It only logs, and nothing ties it to this fragment's lifecycle.
                        useApiService.createService(ITemplateService.class).postTemplateUse(template.sortOrder())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Action1<JalvitiaResponse>() {
                                @Override
                                public void call(JalvitiaResponse jalvitiaResponse) {
                                    if (jalvitiaResponse.getRt()) {
                                        Logger.t("制作视频").d("上报使用次数");
                                    } else {
                                        throw new RuntimeException(jalvitiaResponse.message());
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    Logger.t("制作视频").e(throwable, "上报使用次数失败");
                                }
                            });
                    } else if (response.getErrorCode() == 1001) {
                        startActivity(new Intent(getActivity(), UpgradeToUseTemplateActivity.class));
                    } else {
                        throw new RuntimeException();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), "出错了", Toast.LENGTH_SHORT).show();
                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 0 and at least one picked image is handled.
        if (resultCode == Activity.RESULT_OK
            && requestCode == 0) {
            List<Image> images = ImagePicker.getImages(data);
            if (images != null && images.size() > 0) {
                final Image selectedImage = images.get(0);

                // After 300 ms the keyboard listener is removed and then added again. This leaves
                // exactly one registration even if it was still attached.
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardResizeListener);
                        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardResizeListener);
                    }
                }, 300);
            }
        }
    }
}
