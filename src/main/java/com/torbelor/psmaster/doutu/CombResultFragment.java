/*
 * Shows a finished result file in a preview sized to fit, puts a randomly chosen native ad beneath
 * it, and reports the template's use to the server. Each share button checks the file path,
 * records a statistic, and prepares a shareable copy on an IO thread. For WeChat, Moments and
 * QZone that copy is recolored first when the file is a GIF; for QQ it goes through ShareHelper.
 * The copy's path goes to a per-destination action, which calls shareFile to describe the file and
 * hand it to shareHandler. Each pending task is held in a Subscription field. Dismissing the
 * loading dialog cancels the preparation and ad tasks, and onDestroy cancels every task.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileType;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.model.share.IShare;
import com.torbelor.model.share.ShareDest;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.NativeAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * file, templateId, from and isCoolResult are read from the argument bundle by
 * CombResultFragmentBuilder.injectArguments.
 */
@FragmentWithArgs
public class CombResultFragment extends UmengBaseFragment {
    /**
     * The three view fields are set by CombResultFragment$$ViewBinder and set back to null by its
     * unbind.
     */
    @Bind(R.id.image_preview)
    SimpleDraweeView pic;
    @Bind(R.id.ad_frame)
    FrameLayout adFrame;
    @Bind(R.id.save_to_tv)
    TextView saveToTv;
    /**
     * shareHandler and fileManager are injected in onAttach, so they are not available before the
     * fragment is attached.
     */
    @Inject
    IShare shareHandler;
    @Inject
    FileManager fileManager;
    /**
     * The result being shown and shared. A GIF is detected from this file by GifHelper.isGifFile.
     */
    @Arg
    File file;
    @Arg
    long templateId;
    /**
     * Decides the text of the saved-to label and is sent with every share statistic.
     */
    @Arg
    StatisticService.PreviewFrom from;
    /**
     * Chooses which of the two layouts initContent inflates.
     */
    @Arg
    boolean isCoolResult;

    /**
     * Each destination keeps its latest preparation task here so the dismiss listener and
     * onDestroy can cancel it.
     */
    private Subscription wechatSubscription;
    private Subscription momentsSubscription;
    private Subscription qqSubscription;
    private Subscription qZoneSubscription;
    private Subscription adSubscription;
    // Describes and hands off a prepared file; cancelled only in onDestroy.
    private Subscription shareSubscription;

    /**
     * Asks for three native ads at adWidth dp for the fight-template result placement. Loading
     * runs on an IO thread, and one ad is then added to adFrame on the main thread. A failure is
     * only logged, and adFrame stays empty.
     */
    private void loadResultAd(int adWidth) {
        // Cancel any pending ad request
        SubscriptionUtil.unsubscribe(adSubscription);
        adSubscription = new NativeAdManager(getActivity().getApplication())
                .loadNativeAds(3, adWidth,
                        DiscoverTemplateContract.NativeAdEnum.FIGHT_TEMPLATE_RESULT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<View>>() {
                    @Override
                    public void call(List<View> adList) {
                        if (adList.isEmpty()) {
                            return;
                        }
                        Random random = new Random();
                        // Each loaded ad is equally likely. An empty list shows no ad.
                        View ad = adList.get(random.nextInt(adList.size()));
                        // Express ad views are rendered before they are attached. Other view types
                        // are added as they are.
                        if (ad instanceof NativeExpressADView) {
                            ((NativeExpressADView) ad).render();
                        }
                        adFrame.addView(ad);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.e(e, "结果页广告");
                    }
                });
    }

    /**
     * Closes the screen without setting a result, unlike home. The GIF statistic can still use
     * getActivity because finish() does not detach the fragment right away.
     */
    @OnClick(R.id.btn_back)
    void back() {
        getActivity().finish();
        if (GifHelper.isGifFile(file)) {
            StatisticService.sendSaveDynamicBtnBack(getActivity(), templateId);
        }
    }

    /**
     * Dismissing the loading dialog drops any preparation still running, so its share action never
     * fires. It also stops a pending ad load.
     */
    @Override
    protected LoadingDialogFragment.OnDismissListener createDismissListener() {
        return new LoadingDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                SubscriptionUtil.unsubscribe(qqSubscription);
                SubscriptionUtil.unsubscribe(qZoneSubscription);
                SubscriptionUtil.unsubscribe(wechatSubscription);
                SubscriptionUtil.unsubscribe(momentsSubscription);
                SubscriptionUtil.unsubscribe(adSubscription);
            }
        };
    }

    /**
     * RESULT_OK lets the caller tell this exit apart from back, which finishes the screen with no
     * result.
     */
    @OnClick(R.id.btn_finish)
    void home() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        if (GifHelper.isGifFile(file)) {
            StatisticService.sendSaveDynamicHome(getActivity(), templateId);
        }
    }

    /**
     * Share flow for Moments. The preparation runs on an IO thread, the loading dialog appears on
     * the clicking thread when the subscription starts, and momentsShareAction receives the copied
     * path. Any failure goes to shareErrorAction.
     */
    @OnClick(R.id.share_to_moments)
    void moments() {
        if (TextUtils.isEmpty(file.getAbsolutePath())) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        StatisticService
                .sendShareStatistic(getActivity(), from, StatisticService.SendTo.moments,
                        templateId);
        onBeforeShare();
        momentsSubscription = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // A GIF is recolored into a new GIF file with argument -1, and that new file is
                // copied. Any other file is copied directly. Inside this block the local file
                // hides the field, so CombResultFragment.this.file names the source.
                if (GifHelper.isGifFile(file)) {
                    File file = ArchiveUtils.newGifFile();
                    GifHelper.recolorGif(CombResultFragment.this.file.getAbsolutePath(),
                            file.getAbsolutePath(), -1);
                    return LocalEmotFileProcessor
                            .copyEmotFile(file.getAbsolutePath(), context)
                            .getAbsolutePath();
                } else {
                    return LocalEmotFileProcessor
                            .copyEmotFile(file.getAbsolutePath(), context)
                            .getAbsolutePath();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(true);
                    }
                })
                .subscribe(momentsShareAction, shareErrorAction);
    }

    /**
     * Injection must happen before any share button is used, because shareFile needs both injected
     * fields. The result component is created per attach and cleared in onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ComponentManager.getInstance()
                .createResultComponent(ComponentManager.getInstance()
                        .getApplicationComponent(), new ShareModule(getActivity()))
                .inject(this);
    }

    /**
     * Cancels all six tasks, including shareSubscription, which the dialog dismiss leaves running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SubscriptionUtil.unsubscribe(qZoneSubscription);
        SubscriptionUtil.unsubscribe(qqSubscription);
        SubscriptionUtil.unsubscribe(wechatSubscription);
        SubscriptionUtil.unsubscribe(momentsSubscription);
        SubscriptionUtil.unsubscribe(adSubscription);
        SubscriptionUtil.unsubscribe(shareSubscription);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ComponentManager.getInstance().clearResultComponent();
    }

    /**
     * Sizing the preview waits for the first layout pass, because pic has no height before then.
     * The listener removes itself so the sizing runs only once.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (from == StatisticService.PreviewFrom.animateText) {
            saveToTv.setText(R.string.comb_saved_to_make);
        }

        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The preview's height is used as a square box, and the image is scaled so
                        // its longer side fills it. For example, a height of 600 and an image 400
                        // wide by 800 high give s = 600 / 800 = 0.75, so the preview becomes 300
                        // by 600.
                        int w = pic.getHeight();

                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, decodeFile fills in only outWidth and
                        // outHeight and does not load the pixels.
                        opt.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), opt);

                        float s = ((float) w) / Math
                                .max(opt.outHeight, opt.outWidth);

                        w = (int) (opt.outWidth * s);
                        int h = (int) (opt.outHeight * s);

                        LinearLayout.LayoutParams
                                layoutParams = (LinearLayout.LayoutParams) pic
                                .getLayoutParams();
                        layoutParams.width = w;
                        layoutParams.height = h;
                        pic.setLayoutParams(layoutParams);

                        // Loads the file through a file: URI. Autoplay makes an animated GIF start
                        // moving as soon as it is shown.
                        ImageRequest request = ImageRequest
                                .fromUri(new Uri.Builder()
                                        .scheme("file")
                                        .path(file.getAbsolutePath())
                                        .build());

                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setImageRequest(request)
                                .setAutoPlayAnimations(true)
                                .build();
                        pic.setController(controller);
                        // adFrame is measured by this point. Its pixel width is converted to dp
                        // because loadResultAd takes dp.
                        loadResultAd(SizeUtil.pxToDp(adFrame.getWidth(), getContext()));
                    }
                });

        // 汇报斗图使用
        ApiService.getInstance(getContext())
                .createService(ITemplateService.class)
                .postTemplateUse(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse response) {
                        // An exception thrown in this success action is passed to the error action
                        // below, so a rejected report only ends up in the log.
                        if (!response.getRt()) {
                            throw new JalvitiaServerError(response.message());
                        }

                        Logger.t("做表情模板汇报")
                                .d("汇报成功：" + templateId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("做表情模板汇报")
                                .e(throwable, "");
                    }
                });
    }

    /**
     * Same preparation as moments(), with GIFs recolored using -1. The resulting path is handed to
     * qZoneShareAction.
     */
    @OnClick(R.id.share_to_qzone)
    void qZone() {
        if (TextUtils.isEmpty(file.getAbsolutePath())) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        StatisticService
                .sendShareStatistic(getActivity(), from, StatisticService.SendTo.qzone,
                        templateId);
        onBeforeShare();

        qZoneSubscription = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {

                if (GifHelper.isGifFile(file)) {
                    File file = ArchiveUtils.newGifFile();
                    GifHelper.recolorGif(CombResultFragment.this.file.getAbsolutePath(),
                            file.getAbsolutePath(), -1);
                    return LocalEmotFileProcessor
                            .copyEmotFile(file.getAbsolutePath(), context)
                            .getAbsolutePath();
                } else {
                    return LocalEmotFileProcessor
                            .copyEmotFile(file.getAbsolutePath(), context)
                            .getAbsolutePath();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(true);
                    }
                })
                .subscribe(qZoneShareAction, shareErrorAction);
    }

    @OnClick(R.id.share_to_qq)
    void qq() {
        boolean hasInstall;

        PackageManager pm = context.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        List<ResolveInfo> resInfo = pm
                .queryIntentActivities(shareIntent, PackageManager.GET_RESOLVED_FILTER);

        hasInstall = false;
        // The loop does not stop at the first match, but the outcome is the same either way.
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (packageName.equals("com.tencent.mobileqq")) {
                hasInstall = true;
            }
        }

        if (TextUtils.isEmpty(file.getAbsolutePath())) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        if (hasInstall) {
            qqSubscription = Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // QQ does not use the GIF recoloring branch. Every file goes through
                    // ShareHelper.prepareShareFile for QQ and is then copied.
                    return LocalEmotFileProcessor
                            .copyEmotFile(ShareHelper
                                            .prepareShareFile(ShareHelper.SendToEnum.QQ,
                                                    file.getAbsolutePath(), true),
                                    context)
                            .getAbsolutePath();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showLoading(true);
                        }
                    }).subscribe(qqShareAction, shareErrorAction);
        } else {
            Toast.makeText(context, "没有安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by all four preparation tasks. It closes the loading dialog and shows a generic error
     * toast, whatever the cause.
     */
    private Action1<Throwable> shareErrorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {

            hideLoading();

            Toast.makeText(context, "未知错误", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Opens the reward screen for the current templateId.
     */
    @OnClick(R.id.btnReward)
    void reward() {
        startActivity(
                new CombRewardActivityIntentBuilder(templateId).createIntent(getActivity()));
    }

    /**
     * An empty path gives a file-not-found toast. The catch handles only exceptions that shareFile
     * throws synchronously, because errors on its own IO thread reach its own error action.
     */
    private Action1<String> qqShareAction = new Action1<String>() {
        @Override
        public void call(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    shareFile(s, ShareDest.QQ);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Same handling as qqShareAction, also sending to ShareDest.QQ.
     */
    private Action1<String> qqShareFallbackAction = new Action1<String>() {
        @Override
        public void call(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    shareFile(s, ShareDest.QQ);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Same preparation as moments(), except that GIFs are recolored with argument 0. The resulting
     * path goes to wechatShareAction.
     */
    @OnClick(R.id.share_to_wechat)
    void weChat() {
        if (TextUtils.isEmpty(file.getAbsolutePath())) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        StatisticService.sendShareStatistic(getActivity(), from,
                StatisticService.SendTo.wx, templateId);

        onBeforeShare();
        wechatSubscription = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if (GifHelper.isGifFile(file)) {
                    File file = ArchiveUtils.newGifFile();
                    GifHelper.recolorGif(CombResultFragment.this.file.getAbsolutePath(),
                            file.getAbsolutePath(), 0);
                    return LocalEmotFileProcessor
                            .copyEmotFile(file.getAbsolutePath(), context)
                            .getAbsolutePath();
                } else {
                    return LocalEmotFileProcessor
                            .copyEmotFile(file.getAbsolutePath(), context)
                            .getAbsolutePath();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(true);
                    }
                })
                .subscribe(wechatShareAction, shareErrorAction);
    }

    private void onBeforeShare() {
    }

    /**
     * Same handling as qqShareAction, with ShareDest.WECHAT.
     */
    private Action1<String> wechatShareAction = new Action1<String>() {
        @Override
        public void call(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    shareFile(s, ShareDest.WECHAT);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Same handling as qqShareAction, with ShareDest.MOMENTS. shareFile then adds an extra toast
     * for GIFs.
     */
    private Action1<String> momentsShareAction = new Action1<String>() {
        @Override
        public void call(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    shareFile(s, ShareDest.MOMENTS);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Same handling as qqShareAction, with ShareDest.QZONE.
     */
    private Action1<String> qZoneShareAction = new Action1<String>() {
        @Override
        public void call(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    shareFile(s, ShareDest.QZONE);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.file_not_exist, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Describes the file and passes it to shareHandler. This subscription is cancelled by
     * onDestroy but not by the dialog dismiss.
     */
    private void shareFile(final String path, final ShareDest dest) {
        showLoading(false);
        // defer delays creating the File and describing it until the subscription runs on the IO
        // thread, not when shareFile is called.
        shareSubscription = Observable.defer(new Func0<Observable<JalvitiaFile>>() {
            @Override
            public Observable<JalvitiaFile> call() {
                File file = new File(path);
                return Observable
                        .just(JalvitiaFile
                                .builder()
                                .setFile(file)
                                .setFileDesc(fileManager.describeFile(file))
                                .build());
            }
        }).map(new Func1<JalvitiaFile, JalvitiaFile>() {
            @Override
            public JalvitiaFile call(JalvitiaFile jalvitiaFile) {
                // The share call runs on the IO thread inside map. An exception from it skips the
                // success action and goes to the error action.
                shareHandler.share(jalvitiaFile, dest);
                return jalvitiaFile;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaFile>() {
                    @Override
                    public void call(JalvitiaFile jalvitiaFile) {
                        hideLoading();

                        // After a GIF is shared to Moments, a toast shows the send_mp4_moments
                        // message.
                        if (jalvitiaFile.getFileDesc().getFileType()
                                == FileType.GIF && dest == ShareDest.MOMENTS) {
                            showToast(R.string.send_mp4_moments);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        showToast(R.string.share_failed);
                        Logger.e(throwable, "");
                    }
                });
    }

    /**
     * Both layouts must contain every id that CombResultFragment$$ViewBinder treats as required.
     * Each layout is inflated straight into container.
     */
    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        if (isCoolResult) {
            inflater.inflate(R.layout.fragment_comb_cool_result, container);
        } else {
            inflater.inflate(R.layout.fragment_comb_result, container);
        }
    }

    /**
     * fragment has no constructor and must be assigned before a click. Otherwise onClick
     * dereferences null.
     */
    static class HideAdFrameClick implements View.OnClickListener {
        CombResultFragment fragment;

        @Override
        public void onClick(View v) {
            fragment.adFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the click to the ad item's own handler. adInfo must be set before a click.
     */
    static class AdItemClick implements View.OnClickListener {
        NativeAdInfo adInfo;

        @Override
        public void onClick(View view) {
            adInfo.getIadItem().handleClick(view);
        }
    }
}
