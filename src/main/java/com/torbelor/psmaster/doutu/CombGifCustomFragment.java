/*
 * Runs the screen where a user captions a GIF template and turns it into a new GIF. onCreate reads
 * the template from the arguments. onCreateView waits for the preview container to be measured,
 * then loads or downloads the template image through the download manager. When Fresco reports the
 * image size, layoutPreview scales it into the container and places two overlaid
 * AutoResizeTextViews (an outline layer under the caption) at the template's text box. A custom
 * font may be fetched, possibly after a no-Wi-Fi prompt, and applied to both views. The next
 * button or the keyboard's done action runs GenerateTask, which draws snapshots of the text views
 * onto every decoded frame off the UI thread, encodes a new GIF and opens the result screen.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvitia.fight.gif.GifUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTaskModel;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.NoResultError;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.model.file.FileManager;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.view.AutoResizeTextView;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the template, the preview geometry and the text views as fields, because UI callbacks,
 * Fresco listeners and the background render all read them; scale and the preview size must be set
 * before the text box can be placed.
 */
public class CombGifCustomFragment extends UmengFragment {

    /**
     * Progress indicator over the preview; hidden once the image is laid out or any load step
     * fails.
     */
    private View loadingView;
    private SimpleDraweeView templateImage;
    private CombTemplateDto template;
    /**
     * Measured size of the preview container, captured in a posted runnable so the values are
     * non-zero; layoutPreview fits the image inside it.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Factor from template pixel coordinates to preview pixels, set in layoutPreview; renderGif
     * works in template pixels and does not use it.
     */
    private float scale;
    private FrameLayout imageContainer;
    private AutoResizeTextView topTextView;
    private AutoResizeTextView shadowTextView;
    private EditText textEdit;
    private View cleanButton;
    private View nextButton;
    private View previewButton;
    /**
     * Local copy of the template GIF, set by loadPreviewImage and decoded again by renderGif.
     */
    private File gifFile;
    private Animatable animatable;
    /**
     * Observation of the template download only; font work goes into the composite subscriptions
     * so it can be dropped separately.
     */
    private Subscription subscription;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private FontDownloadWithNoWifiDialog noWifiDialog;
    /**
     * Attached to the next button only at the end of layoutPreview, so tapping next before the
     * text is placed does nothing.
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {
                startGenerate();
            }
        }
    };

    @Inject
    IJalvitiaDownloadManager downloadManager;
    /**
     * Row id of the template download being watched; -1 means none, and it is reset to -1 on DONE
     * so onResume does not observe a finished task again.
     */
    private long downloadId = -1;
    /**
     * Created in loadFont and reused by downloadFont, so a font download is only reachable after
     * loadFont has run.
     */
    IFontRepository fontRepository;
    DownloadFontDialogFragment downloadDialog;

    /**
     * A font id of -1 means the template uses the default typeface; otherwise the font details are
     * fetched on an io thread and fontAction either applies the font or asks to download it.
     */
    private void loadFont() {
        if (template.getFontId() == -1) {
            return;
        }

        fontRepository = FontRepositoryFactory.create(getContext());
        downloadDialog = new DownloadFontDialogFragment();
        Subscription subscription = fontRepository.getFontDetail(template.getFontId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fontAction, errorAction);
        subscriptions.add(subscription);
    }

    /**
     * A fresh task every time, because an AsyncTask instance can be executed only once.
     */
    private void startGenerate() {
        new GenerateTask().execute();
    }

    /**
     * 观察模板图片的下载情况。下载成功后显示图片，否则显示错误
     */
    private void observeTemplateDownload() {
        // Only acts while a download id is set, and drops any earlier observer first so a single
        // subscription updates the UI; statuses other than DONE and FAILED are ignored while the
        // task is still running.
        if (downloadId > 0) {
            cancelTemplateDownload();
            subscription = downloadManager.observeTaskById(downloadId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<JalvitiaDownloadTask>() {
                        @Override
                        public void call(JalvitiaDownloadTask task) {
                            if (task.getStatus() == WebFileStatus.DONE) {
                                downloadId = -1;
                                loadPreviewImage(task.getFilePath());
                            } else if (task.getStatus() == WebFileStatus.FAILED) {
                                loadingView.setVisibility(View.GONE);
                                showError(new IllegalStateException(task.message()));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            loadingView.setVisibility(View.GONE);
                            showError(throwable);
                        }
                    });
        }
    }

    private void cancelTemplateDownload() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Request code 0 is the result screen started from GenerateTask; when it returns RESULT_OK the
     * hosting activity closes too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    // region Template image preview

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must run before onCreateView uses downloadManager.
        ComponentManager.getInstance().getApplicationComponent().injectCombGifCustomFragment(this);
        // The template comes from newInstance; the rest of the fragment assumes it is present.
        this.template = (CombTemplateDto) getArguments().getSerializable("template");
        StatisticService.sendEditDynamicPv(getActivity(), template.getId());
        // Registered for the font dialog's cancel event; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        final View view = inflater.inflate(R.layout.fragment_gif_comb_custom, viewGroup, false);
        previewButton = view.findViewById(R.id.btn_preview);
        // The title is shown in the action bar and also checked for a fixed substring that toggles
        // the extra tag label.
        String title = template.getTitle();
        ((TextView) view.findViewById(R.id.action_bar_title)).setText(title);
        //是否有专属文字
        if (title.contains("蘑菇头")){
            view.findViewById(R.id.tag_wenzi).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.tag_wenzi).setVisibility(View.INVISIBLE);
        }

        loadingView = view.findViewById(R.id.loading);
        templateImage = (SimpleDraweeView) view.findViewById(R.id.img_template);
        imageContainer = (FrameLayout) view.findViewById(R.id.img_container);
        // Runs after the container has been laid out so its size is known; it then takes one of
        // three paths: a finished task whose file still exists is shown directly, a finished task
        // whose file is gone is re-queued, and anything else starts a new download.
        imageContainer.post(new Runnable() {
            @Override
            public void run() {
                previewWidth = imageContainer.getWidth();
                previewHeight = imageContainer.getHeight();
                JalvitiaDownloadTaskModel task = null;
                try {
                    // A URL with no download record throws NoResultError; task then stays null and
                    // a new download is queued below.
                    task = downloadManager.getTaskByUrl(template.getImage());
                } catch (NoResultError e) {
                    e.printStackTrace();
                }

                if (task != null && task.getStatus() == WebFileStatus.DONE
                        && new File(task.getFilePath()).exists()) {
                    loadPreviewImage(task.getFilePath());
                } else if (task != null && task.getStatus() == WebFileStatus.DONE) {
                    // A DONE task whose file is gone is set back to WAITING to fetch it again.
                    downloadId = task.getRowId();
                    downloadManager.updateStatus(downloadId, WebFileStatus.WAITING);
                    observeTemplateDownload();
                } else {
                    String name;
                    try {
                        // A URL that cannot yield a file name stops the load with an error toast
                        // and queues nothing.
                        name = FileManager.downloadFileName(Uri.parse(template.getImage()));
                    } catch (IllegalArgumentException e) {
                        loadingView.setVisibility(View.GONE);
                        showError(e);
                        return;
                    }
                    // The returned row id is what observeTemplateDownload watches.
                    downloadId = downloadManager.insertTask(
                            template.getImage(),
                            WebFilePriority.HIGH,
                            ArchiveUtils.getTemplateFile(getActivity(), name),
                            null, null, null);
                    observeTemplateDownload();
                }
            }
        });

        ListView tagsList = (ListView) view.findViewById(R.id.tags_list);
        // Suggested captions from the template; tapping one replaces the current caption.
        tagsList.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_comb_custom_tag, template.getTags()));
        tagsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String tag = template.getTags()[i];
                // Clearing the input first matters: afterTextChanged then sets the default text,
                // and the tag set next overwrites it; in the other order the default would replace
                // the tag.
                textEdit.setText("");
                topTextView.setText(tag);
                shadowTextView.setText(tag);
                // Starting both views from a large size and resizing lets each shrink the text
                // until it fits the box.
                topTextView.setTextSize(100);
                shadowTextView.setTextSize(100);
                topTextView.resetTextSize();
                shadowTextView.resetTextSize();
                topTextView.resizeText();
                shadowTextView.resizeText();

                StatisticService.sendEditDynamicText(getActivity(), template.getId());
            }
        });
        view.findViewById(R.id.tags_list).setVisibility(View.VISIBLE);

        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();

                StatisticService.sendEditDynamicBtnBack(getActivity(), template.getId());
            }
        });

        nextButton = view.findViewById(R.id.btn_next);
        cleanButton = view.findViewById(R.id.btn_clean);
        // Emptying the input makes afterTextChanged restore the default caption and hide this
        // button.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textEdit.setText("");
            }
        });
        textEdit = (EditText) view.findViewById(R.id.et_text);
        // The keyboard's done action starts generation just like the next button; any other action
        // is left to the default handling.
        textEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                if (action == EditorInfo.IME_ACTION_DONE) {
                    startGenerate();
                    return true;
                } else {
                    return false;
                }
            }
        });
        textEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the input is empty, the caption on screen (for example a chosen tag) is
                // copied into it for editing; setText("") then append leaves the cursor at the
                // end.
                if (TextUtils.isEmpty(textEdit.getText().toString())) {
                    String text = topTextView.getText().toString();
                    textEdit.setText("");
                    textEdit.append(text);
                }

                StatisticService.sendEditDynamicContent(getActivity(), template.getId());
            }
        });

        // Both caption views are made in code; the shadow view is added first so the FrameLayout
        // draws it beneath the top view, and both stay invisible until layoutPreview places them.
        topTextView = new AutoResizeTextView(getActivity());
        shadowTextView = new AutoResizeTextView(getActivity());
        topTextView.setVisibility(View.INVISIBLE);
        shadowTextView.setVisibility(View.INVISIBLE);
        imageContainer.addView(shadowTextView);
        imageContainer.addView(topTextView);
        // Every edit is mirrored into both views, so the outline layer always holds the same text
        // as the caption.
        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 重置 Text 大小
                topTextView.setTextSize(100);
                shadowTextView.setTextSize(100);
                topTextView.resetTextSize();
                shadowTextView.resetTextSize();
                topTextView.resizeText();
                shadowTextView.resizeText();

                // An empty input falls back to the template's default caption rather than showing
                // blank text.
                if (editable.length() == 0) {
                    topTextView.setText(template.getDefaultText());
                    shadowTextView.setText(template.getDefaultText());
                    cleanButton.setVisibility(View.GONE);
                } else {
                    topTextView.setText(editable.toString());
                    shadowTextView.setText(editable.toString());
                    cleanButton.setVisibility(View.VISIBLE);
                }


            }
        });
        // Runs after the text views exist, because applyFont sets the typeface on them.
        loadFont();

        view.findViewById(R.id.btnReward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new CombRewardActivityIntentBuilder(template.getId()).createIntent(getActivity());
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Stops pending font lookups and downloads so their callbacks no longer reach this
        // fragment's views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        subscriptions.unsubscribe();
    }

    /**
     * Posted when the user cancels the font download dialog; all font subscriptions are dropped.
     */
    @Subscribe
    public void onEvent(DownloadFontDialogFragment.CancelDownloading cancelDownloading) {
        subscriptions.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops UI updates for the template download while paused; onResume observes again if
        // downloadId is still set.
        cancelTemplateDownload();
    }

    @Override
    public void onResume() {
        super.onResume();
        observeTemplateDownload();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only templates flagged as animated get the play/stop preview button.
        if (template.isShowPlayButton()) {
            previewButton.setVisibility(View.VISIBLE);
        } else {
            previewButton.setVisibility(View.GONE);
        }
    }

    /**
     * The throwable's details are not shown; a generic toast appears only while the fragment is
     * attached to an activity.
     */
    private void showError(Throwable throwable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, "出错了", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadPreviewImage(String filePath) {
        // Remembered for renderGif, which decodes this same file rather than reusing Fresco's
        // decoded frames.
        gifFile = new File(filePath);
        ImageRequest imageRequest = ImageRequest.fromUri(Uri.fromFile(gifFile));
        // Autoplay is off so the animation only runs from the play button; controllerListener
        // receives the image size and calls layoutPreview.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(false)
                .setControllerListener(controllerListener)
                .build();

        templateImage.setController(controller);
    }

    private void requestFontDownload(final Font font) {
        // On Wi-Fi the font downloads at once; otherwise a dialog shows its size and downloads
        // only if the user continues.
        if (WifiStateManager.getInstance(getContext()).isWifiConnected()) {
            downloadFont(font);
        } else {
            noWifiDialog = new FontDownloadWithNoWifiDialog(getActivity(), R.style.wifi_notice_dialog, (int) font.getTotalSize(), new FontDownloadWithNoWifiDialog.FontDownloadListener() {
                @Override
                public void onContinue(Dialog dialog) {
                    downloadFont(font);
                    noWifiDialog.dismiss();
                }

                @Override
                public void onCancel(Context context) {
                    noWifiDialog.dismiss();
                }
            });
            noWifiDialog.show();
        }
    }

    private void downloadFont(Font font) {
        // The progress dialog is shown before subscribing; it is dismissed when the font is
        // DOWNLOADED or on error.
        downloadDialog.show(getFragmentManager(), "");
        Subscription subscription = fontRepository.getFont(font.getId())
                .subscribeOn(Schedulers.io())
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fontDownloadAction, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        downloadDialog.dismissAllowingStateLoss();
                        showError(throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Error handler for the font detail lookup started in loadFont.
     */
    Action1<Throwable> errorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            showError(throwable);
        }
    };

    Action1<Font> fontAction = new Action1<Font>() {
        @Override
        public void call(Font font) {
            // A font already on disk is applied directly; any other status goes through the Wi-Fi
            // check and download.
            if (font.getStatus() == Font.Status.DOWNLOADED) {
                applyFont(font);
            } else {
                requestFontDownload(font);
            }

        }
    };

    Action1<Font> fontDownloadAction = new Action1<Font>() {
        @Override
        public void call(Font font) {
            // DOWNLOADED closes the dialog and applies the font; DOWNLOADING sends sizes over
            // EventBus to the dialog; other statuses are ignored.
            switch (font.getStatus()) {
                case DOWNLOADED:
                    downloadDialog.dismissAllowingStateLoss();
                    applyFont(font);
                    break;
                case DOWNLOADING:
                    EventBus.getDefault().post(new DownloadFontDialogFragment.Progress(
                            font.getTotalSize(),
                            font.getDownloadedSize()
                    ));
                    break;
            }
        }
    };

    /**
     * The template is passed as a Serializable argument so onCreate can read it back under the
     * same key.
     */
    public static CombGifCustomFragment newInstance(CombTemplateDto template) {
        Bundle bundle = new Bundle(1);
        bundle.putSerializable("template", template);
        CombGifCustomFragment fragment = new CombGifCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void applyFont(Font font) {
        // Both views get the same typeface so the outline layer lines up exactly under the
        // caption.
        Typeface typeface = Typeface.createFromFile(font.getFontFile());
        topTextView.setTypeface(typeface);
        shadowTextView.setTypeface(typeface);
    }

    private ControllerListener<ImageInfo> controllerListener = new
            BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String s, @Nullable ImageInfo imageInfo, @Nullable Animatable
                        animatable) {
                    // Only an animated image provides an Animatable; without one the preview
                    // button keeps no click listener.
                    if (animatable != null) {
                        CombGifCustomFragment.this.animatable = animatable;
                        previewButton.setOnClickListener(playClickListener);
                    }

                    if (imageInfo != null) {
                        // The intrinsic image size drives the fitting and text placement in
                        // layoutPreview.
                        layoutPreview(imageInfo.getWidth(), imageInfo.getHeight());
                    } else {
                        showError(new IllegalStateException("图片信息获取失败"));
                    }
                }

                @Override
                public void onFailure(String s, Throwable throwable) {
                    // On failure the loading view is hidden and the caption is shown even though
                    // layoutPreview never positioned it.
                    showError(throwable);
                    loadingView.setVisibility(View.GONE);
                    topTextView.setVisibility(View.VISIBLE);
                }


            };

    /**
     * Play and stop each swap the button to the other listener and background, so the button
     * toggles.
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            animatable.start();
            previewButton.setBackgroundResource(R.drawable.gif_preview_stop_bg);

            previewButton.setOnClickListener(stopClickListener);

            StatisticService.sendEditDynamicPreview(getActivity(), template.getId());
        }
    };

    private View.OnClickListener stopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            animatable.stop();
            previewButton.setBackgroundResource(R.drawable.gif_preview_bg);

            previewButton.setOnClickListener(playClickListener);
        }
    };

    /**
     * 在图片预览区渲染
     */
    private void layoutPreview(int actualWidth, int actualHeight) {
        // 隐藏 loading
        loadingView.setVisibility(View.GONE);

        // 计算图片宽高
        int imageWidth = previewWidth;
        // Fits the image inside the container keeping its aspect ratio, comparing ratios by
        // cross-multiplying rather than dividing. With a 1000x800 preview and a 500x250 image,
        // 500*800 > 250*1000, so the width is fixed at 1000, scale is 2 and the height becomes
        // 500.
        int imageHeight = previewHeight;
        if (actualWidth * previewHeight > actualHeight * previewWidth) {
            //以宽度为基准
            scale = (float) previewWidth / actualWidth;
            imageHeight = (int) (((float) previewWidth / actualWidth) * actualHeight);
        } else if (actualWidth * previewHeight < actualHeight * previewWidth) {
            //以高度为基准
            scale = (float) previewHeight / actualHeight;
            imageWidth = (int) (((float) previewHeight / actualHeight) * actualWidth);

        } else {
            // Equal aspect ratios fill the container exactly, so either side gives the scale.
            scale = (float) previewWidth / actualWidth;
        }

        // 设定原图预览
        FrameLayout.LayoutParams previewLayoutParams = (FrameLayout.LayoutParams) templateImage.getLayoutParams();
        // Sizing the drawee to the fitted size makes its bounds match the visible image, which the
        // text placement below relies on.
        previewLayoutParams.width = imageWidth;
        previewLayoutParams.height = imageHeight;
        templateImage.setLayoutParams(previewLayoutParams);

        // Posted so the drawee has been laid out at its new size before its left and top are read.
        templateImage.post(new Runnable() {
            @Override
            public void run() {

                if (template.isShowPlayButton()) {
                    // The GIF badge sits in the image's top-left corner, inset by a fixed margin.
                    int viewLeft = templateImage.getLeft() + getResources().getDimensionPixelOffset(R.dimen.gif_tag_margin);
                    int viewTop = templateImage.getTop() + getResources().getDimensionPixelOffset(R.dimen.gif_tag_margin);
                    ImageView imageTag = new ImageView(getActivity());
                    imageTag.setImageResource(R.drawable.gif_tag);
                    FrameLayout.LayoutParams tagLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    tagLayoutParams.setMargins(viewLeft, viewTop, 0, 0);
                    imageTag.setLayoutParams(tagLayoutParams);
                    imageContainer.addView(imageTag);
                }

                // 预览文字
                int left = (int) (templateImage.getLeft() + template.getStartX() * scale);
                int top = (int) (templateImage.getTop() + template.getStartY() * scale);
                // The template's text box is in image pixels, so it is scaled into the preview:
                // startX 50, endX 250 and scale 2 give a 400px-wide box starting 100px right of
                // the image's left edge.
                int width = (int) ((template.getEndX() - template.getStartX()) * scale);
                int height = (int) ((template.getEndY() - template.getStartY()) * scale);
                FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(width, height);

                textViewLayoutParams.setMargins(left, top, 0, 0);
                // Both views share the same layout params, so the shadow and caption cover the
                // identical box.
                textViewLayoutParams.gravity = Gravity.FILL;
                topTextView.setLayoutParams(textViewLayoutParams);
                shadowTextView.setLayoutParams(textViewLayoutParams);
                topTextView.setGravity(Gravity.CENTER);
                shadowTextView.setGravity(Gravity.CENTER);

                topTextView.setTextSize(100);
                shadowTextView.setTextSize(100);
                Paint shadowPaint = shadowTextView.getPaint();
                // Fill plus a stroke thickens the shadow glyphs, so the shadow view shows as an
                // outline around the caption on top.
                shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                shadowPaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.comb_stroke_width));
                // Style 1 gives white text and style 0 or any unknown value black text, both
                // without outline; style 2 gives white text with a black outline and style 3 black
                // text with a white outline.
                switch (template.getStyle()) {
                    case 1:
                        topTextView.setTextColor(Color.WHITE);
                        shadowTextView.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        topTextView.setTextColor(Color.WHITE);
                        shadowTextView.setTextColor(Color.BLACK);
                        shadowTextView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        topTextView.setTextColor(Color.BLACK);
                        shadowTextView.setTextColor(Color.WHITE);
                        shadowTextView.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                    default:
                        topTextView.setTextColor(Color.BLACK);
                        shadowTextView.setVisibility(View.INVISIBLE);
                }
                topTextView.setText(template.getDefaultText());
                shadowTextView.setText(template.getDefaultText());

                // 设置旋转角度
                int angle = template.getTextAngle();
                if (angle != 0) {
                    // A zero-duration RotateAnimation with fillAfter rotates the views about their
                    // centers on screen without changing their layout box; renderGif applies the
                    // same angle with a Matrix.
                    Animation animation = new RotateAnimation(angle, angle, Animation
                            .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(0);
                    animation.setFillAfter(true);
                    topTextView.setAnimation(animation);
                    // The hidden shadow view is not rotated because nothing of it is drawn.
                    if (shadowTextView.getVisibility() == View.VISIBLE) {
                        shadowTextView.setAnimation(animation);
                    }
                }
                topTextView.setVisibility(View.VISIBLE);
                // Generation is enabled only now that the caption has been sized and placed.
                nextButton.setOnClickListener(nextClickListener);
            }
        });
    }

    // endregion

    // region Render text to template image

    /**
     * 后台线程渲染 gif
     */
    private File renderGif(GenerateTask task) {
        // Locks on the fragment so two renders cannot overlap, and returns null when the views or
        // the activity are gone or no template file exists.
        synchronized (this) {
            if(topTextView == null || shadowTextView == null || getActivity() == null){
                return null;
            }
            // gif 转成 bitmap
            if (gifFile != null && gifFile.exists()) {
                GifUtil gifUtil = new GifUtil();
                // Decodes every frame of the template so the caption can be drawn on each one.
                gifUtil.decode(gifFile.getAbsolutePath());
                int frameCount = gifUtil.getFrameCount();
                Bitmap[] frameBitmaps = new Bitmap[frameCount];

                Canvas bitmapCanvas = new Canvas();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Matrix matrix = null;
                // Rotation matches the preview angle; a rotated bitmap grows to hold the turned
                // content, which is why the layers are centered below rather than placed at
                // startX/startY.
                if (template.getTextAngle() != 0) {
                    matrix = new Matrix();
                    matrix.postRotate(template.getTextAngle());
                }

                // 将文字画到 bitmap 上
                Bitmap shadowTextBitmap = null;
                // Only styles 2 and 3 draw the outline layer, matching the views the preview
                // shows.
                boolean showShadow = template.getStyle() == 3 || template.getStyle() == 2;
                if (showShadow) {
                    // Turning the cache off and on discards any old snapshot so the current text
                    // and typeface are captured.
                    shadowTextView.setDrawingCacheEnabled(false);
                    shadowTextView.setDrawingCacheEnabled(true);
                    shadowTextView.buildDrawingCache();
                    // The snapshot is scaled from preview pixels back to the template's text box
                    // size in GIF pixels.
                    shadowTextBitmap = Bitmap.createScaledBitmap(shadowTextView.getDrawingCache(),
                            template.getEndX() - template.getStartX(),
                            template.getEndY() - template.getStartY(),
                            true);
                    if (template.getTextAngle() != 0) {
                        shadowTextBitmap = Bitmap.createBitmap(
                                shadowTextBitmap, 0, 0,
                                shadowTextBitmap.getWidth(), shadowTextBitmap.getHeight(),
                                matrix, true);
                    }
                }
                topTextView.setDrawingCacheEnabled(false);
                topTextView.setDrawingCacheEnabled(true);
                topTextView.buildDrawingCache();
                Bitmap textBitmap = Bitmap.createScaledBitmap(topTextView.getDrawingCache(),
                        template.getEndX() - template.getStartX(),
                        template.getEndY() - template.getStartY(),
                        true);
                if (template.getTextAngle() != 0) {
                    textBitmap = Bitmap.createBitmap(
                            textBitmap, 0, 0,
                            textBitmap.getWidth(), textBitmap.getHeight(),
                            matrix, true);
                }

                // A transparent ARGB bitmap sized from the first frame serves as a blank canvas;
                // each frame starts as a copy of it, then gets the GIF frame, the outline and the
                // caption drawn in that order.
                Bitmap tmp = null;
                for (int i = 0; i < frameCount; i++) {
                    Bitmap bitmap = gifUtil.getFrame(i);
                    if (tmp == null) {
                        int[] temp = new int[bitmap.getWidth() * bitmap.getHeight()];
                        Arrays.fill(temp, Color.TRANSPARENT);
                        tmp = Bitmap.createBitmap(temp, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                    frameBitmaps[i] = tmp.copy(Bitmap.Config.ARGB_8888, true);
                    bitmapCanvas.setBitmap(frameBitmaps[i]);
                    bitmapCanvas.drawBitmap(bitmap, 0, 0, paint);

                    // Layers are centered on the text box center: startX 50 and endX 250 give
                    // centerX 150, and a 200px-wide bitmap is drawn from x = 50.
                    int centerX = (template.getEndX() + template.getStartX()) / 2;
                    int centerY = (template.getEndY() + template.getStartY()) / 2;
                    if (shadowTextBitmap != null) {
                        bitmapCanvas.drawBitmap(
                                shadowTextBitmap,
                                centerX - shadowTextBitmap.getWidth() / 2,
                                centerY - shadowTextBitmap.getHeight() / 2,
                                paint);
                    }

                    bitmapCanvas.drawBitmap(
                            textBitmap
                            , centerX - textBitmap.getWidth() / 2
                            , centerY - textBitmap.getHeight() / 2
                            , paint);
                }

                // 将 bitmap 转回 gif
                String fileName = StringUtils.md5(template.getId() + topTextView.getText().toString() + template.getStyle());
                // The name is an MD5 of template id, caption and style, so the same combination
                // produces the same file and overwrites an earlier render.
                File generatedGif = new File(ArchiveUtils.getCombDir(getActivity()), fileName + ".gif");
                // Frames must be added between start and finish, in the decoded order, to produce
                // the output GIF.
                gifUtil.start(generatedGif.getAbsolutePath());
                for (int i = 0; i < frameCount; i++) {
                    gifUtil.addFrame(frameBitmaps[i]);
                }
                gifUtil.finish();

                // A cancelled task skips the external copy and returns null.
                if (task.isCancelled()) {
                    return null;
                } else {
                    // When an external directory is available, a recolored copy is written there
                    // and handed to the media scanner; the internal file is still what gets
                    // returned.
                    File file = ArchiveUtils.getExternalDir(getActivity());
                    if (file != null) {
                        file = new File(file, generatedGif.getName());
                        GifHelper.recolorGif(generatedGif.getAbsolutePath(), file.getAbsolutePath(), -1);
                        MediaScannerConnection.scanFile(getActivity(), new String[]{file.getAbsolutePath()}, null, null);
                    }
                }
                return generatedGif;
            } else {
                return null;
            }
        }
    }

    /**
     * The loading dialog is shown before work starts; dismissing it cancels the task and
     * re-enables the next button.
     */
    private class GenerateTask extends AsyncTask<Void, Void, File> {
        private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance(true);

        @Override
        protected File doInBackground(Void... params) {
            return renderGif(this);
        }

        @Override
        protected void onPreExecute() {
            // Disabled for the duration of the render so a second tap cannot queue another task.
            nextButton.setEnabled(false);

            loadingDialog.setOnDismissListener(new LoadingDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cancel(true);
                    nextButton.setEnabled(true);
                }
            });
            loadingDialog.show(getChildFragmentManager(), "Generating");
        }

        @Override
        protected void onPostExecute(File generatedImage) {
            FragmentActivity activity = getActivity();
            // Results that arrive after the fragment has left its activity only have the dialog
            // closed, or nothing at all.
            if (activity != null) {
                loadingDialog.dismissAllowingStateLoss();

                if (!isAdded()) {
                    // return when the fragment not added
                    return;
                }

                nextButton.setEnabled(true);
                if (generatedImage != null) {
                    // The new GIF is stored under the template id, and the returned row id is
                    // passed to the result screen.
                    EmotionLocalDataSource dataSource = EmotionLocalDataSource.getInstance(activity);
                    long emotionId = dataSource.addFileToFolder(generatedImage, template.getId(), 0);
                    Intent intent = new CombResultActivityIntentBuilder (
                            generatedImage,
                            emotionId,
                            template.getId(),
                            null,
                            false
                    ).buildIntent(activity);
                    // Request code 0 is what onActivityResult checks to close the activity after a
                    // successful result.
                    startActivityForResult(intent, 0);
                    EmotionLocalDataSource.getInstance(activity).addFileToFolder(generatedImage,template.getId(),0);
                } else {
                    // A null result means nothing was rendered, for example a missing template
                    // file or gone views.
                    Toast.makeText(activity, "图片制作失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // endregion
}
