/*
 * Lets the user put their own words onto a downloaded template picture and saves the result as a
 * PNG. Once the view is laid out, it makes the container square, then finds or queues a download
 * of the template image and watches it. When the file is ready, Fresco loads it, and the decoded
 * size drives layoutTemplate, which scales the template's text box into screen space and places
 * two stacked auto-resizing text views (a fill layer and an optional stroke layer). Typed text or
 * a tapped tag updates both views, and an optional font comes from a font repository. Generation
 * runs in an AsyncTask that snapshots the text views, scales them back to the template's pixel
 * box, draws them onto the full-size image and opens a result screen.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 按模板定制文字并生成图片
 */
public class CombCustomFragment extends UmengFragment {

    /**
     * Read from the arguments in onCreate; its start/end coordinates are in pixels of the original
     * template image, not of the screen.
     */
    private CombTemplateDto template;
    /**
     * Filled by injection in onCreate; used to look up, insert, reset and observe the download
     * task for the template image.
     */
    @Inject
    IJalvitiaDownloadManager downloadManager;
    /**
     * Created in loadFontFromRepository only when the template names a font; fontProgressAction
     * dismisses it when the font finishes downloading.
     */
    DownloadFontDialogFragment downloadFontDialog;
    /**
     * 图片容器的宽度
     */
    private int imageWidth;
    /**
     * 显示尺寸与原始图片尺寸之比
     */
    private float scale;
    private View loadingView;
    private SimpleDraweeView templateImage;
    private FrameLayout imageContainer;
    /**
     * templateText holds the fill text and strokeText an outline copy behind it; both always
     * receive the same text so the outline lines up with the fill.
     */
    private AutoResizeTextView templateText;
    private AutoResizeTextView strokeText;
    private EditText textInput;
    private View cleanButton;
    private View nextButton;
    /**
     * Set by showTemplateImage; generateImage decodes the full-size background from it and returns
     * null while it is unset or the file is gone.
     */
    private File imageFile;
    /**
     * -1 means no task yet; downloadTemplate only subscribes when the id is above 0, so onResume
     * before any task exists does nothing.
     */
    private long downloadTaskId = -1;
    /**
     * 下载web文件时使用
     */
    private Subscription downloadSubscription;
    /**
     * 字体相关的订阅，取消字体下载时解除
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    IFontRepository fontRepository;
    /**
     * Attached to the next button only at the end of layoutTemplate, so a click cannot start
     * generation before the text views have been sized and placed.
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {
                startGenerate();
            }
        }
    };
    /**
     * Fresco reports the decoded image's real pixel size here, and that size is what
     * layoutTemplate uses to compute the display scale.
     */
    private ControllerListener<ImageInfo> imageControllerListener = new BaseControllerListener<ImageInfo>() {

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            if (imageInfo != null) {
                layoutTemplate(imageInfo.getWidth(), imageInfo.getHeight());
            } else {
                showError(new IllegalStateException("图片信息获取失败"));
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // On a load failure the spinner is hidden and the text view is shown even though no
            // layout happened.
            showError(throwable);
            loadingView.setVisibility(View.GONE);
            templateText.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Shared error handler for the font subscriptions; it only shows a toast.
     */
    Action1<Throwable> errorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            showError(throwable);
        }
    };
    /**
     * A font that is already on disk is applied at once; any other status goes to
     * startDownloadFont.
     */
    Action1<Font> fontAction = new Action1<Font>() {
        @Override
        public void call(final Font font) {
            if (font.getStatus() == Font.Status.DOWNLOADED) {
                applyTypeface(font);
            } else {
                startDownloadFont(font);
            }
        }
    };
    /**
     * Forwards download progress to the dialog through EventBus; on DOWNLOADED it closes the
     * dialog and applies the font, and other statuses are ignored.
     */
    Action1<Font> fontProgressAction = new Action1<Font>() {
        @Override
        public void call(Font font) {
            switch (font.getStatus()) {
                case DOWNLOADING:
                    EventBus.getDefault().post(new DownloadFontDialogFragment.Progress(
                            font.getTotalSize(), font.getDownloadedSize()
                    ));
                    break;
                case DOWNLOADED:
                    downloadFontDialog.dismiss();
                    applyTypeface(font);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 尝试从字体库加载字体
     */
    private void loadFontFromRepository() {
        // A font id of -1 means the template uses the default typeface, so no repository, dialog
        // or subscription is created.
        if (template.getFontId() == -1) {
            return;
        }

        fontRepository = FontRepositoryFactory.create(getContext());
        downloadFontDialog = new DownloadFontDialogFragment();
        // The lookup runs on the io scheduler and is delivered on the main thread because
        // fontAction touches views; keeping it in the composite lets onDestroy or a
        // CancelDownloading event drop it.
        subscriptions.add(fontRepository.getFontDetail(template.getFontId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fontAction, errorAction));
    }

    /**
     * A fresh task is created on each call because an AsyncTask instance can be executed only
     * once.
     */
    private void startGenerate() {
        new GenerateTask().execute();
    }

    /**
     * 生成定制后的图片
     */
    private class GenerateTask extends AsyncTask<Void, Void, File> {

        private LoadingDialogFragment loadingDialog;

        public GenerateTask() {
            super();
            // The dialog is built in the constructor, on the calling main thread, so onPreExecute
            // can show it straight away.
            loadingDialog = LoadingDialogFragment.newInstance(true);
        }

        @Override
        protected File doInBackground(Void... args) {
            // Runs off the main thread; the task passes itself so generateImage can check
            // isCancelled before writing the file.
            return generateImage(this);
        }

        @Override
        protected void onPreExecute() {
            // Disabled so repeated taps cannot start overlapping tasks; onPostExecute or
            // dismissing the dialog turns it back on.
            nextButton.setEnabled(false);
            // Closing the dialog cancels the task, so generateImage returns null at its
            // cancellation check and AsyncTask delivers onCancelled instead of onPostExecute.
            loadingDialog.setOnDismissListener(new LoadingDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cancel(true);
                    nextButton.setEnabled(true);
                }
            });

            // show can throw IllegalStateException after the fragment's state is saved; it is
            // caught so the task still runs without the dialog.
            try {
                loadingDialog.show(getChildFragmentManager(), "Generating");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(File f) {
            FragmentActivity curActivity = getActivity();
            // The activity is captured first because it is needed for the data source and the
            // intent; if the fragment was detached meanwhile nothing more is done.
            if (curActivity == null) {
                return;
            }
            loadingDialog.dismissAllowingStateLoss();
            if (!isAdded() || getActivity() == null) {
                return;
            }
            nextButton.setEnabled(true);
            if (f != null) {
                // Records the new file under the template id; the returned id is passed to the
                // result screen.
                long emotionId = EmotionLocalDataSource.getInstance(curActivity)
                        .addFileToFolder(f, template.getId(), 0);
                // Request code 0 is the one onActivityResult checks to close this screen when the
                // result is OK.
                startActivityForResult(new CombResultActivityIntentBuilder(
                                f, emotionId, template.getId(), null, false
                        ).buildIntent(curActivity),
                        0);
            } else {
                Toast.makeText(getActivity(), "图片制作失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 监听模板的下载任务
     */
    private void downloadTemplate() {
        // onPause drops the subscription and onResume calls this again, so observation resumes for
        // the same task id after the screen comes back.
        if (downloadTaskId > 0) {
            // 先取消已存在的订阅
            cancelDownload();

            // Each task update arrives on the main thread: DONE loads the file, FAILED hides the
            // spinner and shows the task's message, and other statuses such as waiting or running
            // change nothing.
            downloadSubscription = downloadManager.observeTaskById(downloadTaskId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<JalvitiaDownloadTask>() {
                        @Override
                        public void call(JalvitiaDownloadTask jalvitiaDownloadTask) {
                            if (jalvitiaDownloadTask.getStatus() == WebFileStatus.DONE) {
                                showTemplateImage(jalvitiaDownloadTask.getFilePath());
                            } else if (jalvitiaDownloadTask.getStatus() == WebFileStatus.FAILED) {
                                loadingView.setVisibility(View.GONE);
                                showError(new IllegalStateException(jalvitiaDownloadTask.message()));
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

    private void cancelDownload() {
        // Guarded so it can be called both before any subscription exists and after one has
        // already ended.
        if (downloadSubscription != null && !downloadSubscription.isUnsubscribed()) {
            downloadSubscription.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started in onPostExecute uses code 0; an OK result from the result
        // screen finishes the whole activity.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The template must have been put in by newInstance under this key; every later step reads
        // from it.
        template = (CombTemplateDto) getArguments().getSerializable("template");
        // Injection must happen before onCreateView, whose posted runnable uses downloadManager.
        ComponentManager.getInstance().getApplicationComponent().injectCombCustomFragment(this);
        // Registered so CancelDownloading from the font dialog reaches onEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_comb_custom, container, false);

        String title = template.getTitle();
        TextView titleView = (TextView) root.findViewById(R.id.action_bar_title);
        titleView.setText(title);
        // The extra tag is shown only for titles containing that keyword; INVISIBLE keeps its
        // space in the layout otherwise.
        if (title.contains("蘑菇头")) {
            root.findViewById(R.id.tag_wenzi).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(R.id.tag_wenzi).setVisibility(View.INVISIBLE);
        }
        // 加载中
        loadingView = root.findViewById(R.id.loading);
        // 模板图
        templateImage = (SimpleDraweeView) root.findViewById(R.id.img_template);
        imageContainer = (FrameLayout) root.findViewById(R.id.img_container);
        // 布局完成后获取实际宽度
        imageContainer.post(new Runnable() {
            @Override
            public void run() {
                // 将模板限定为正方形
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
                // Runs after layout, so the width is real; using it as the height makes the box
                // square, and layoutTemplate later fits the image into this imageWidth square.
                imageWidth = imageContainer.getWidth();
                params.height = imageWidth;

                imageContainer.setLayoutParams(params);

                JalvitiaDownloadTaskModel taskModel = null;
                // getTaskByUrl throws NoResultError when the URL has no task; taskModel then stays
                // null and the last branch creates one.
                try {
                    taskModel = downloadManager.getTaskByUrl(template.getImage());
                } catch (NoResultError noResultError) {
                    noResultError.printStackTrace();
                }
                // Three cases: a finished task with its file present is shown at once; a finished
                // task whose file is gone is re-queued; anything else gets a new task.
                if (taskModel != null && taskModel.getStatus() == WebFileStatus.DONE
                        && new File(taskModel.getFilePath()).exists()) {
                    showTemplateImage(taskModel.getFilePath());
                } else if (taskModel != null && taskModel.getStatus() == WebFileStatus.DONE) {
                    // A DONE task whose file is gone is set back to WAITING to fetch it again.
                    downloadTaskId = taskModel.getRowId();
                    downloadManager.updateStatus(downloadTaskId, WebFileStatus.WAITING);
                    downloadTemplate();
                } else {
                    String name;
                    try {
                        // The local name comes from the image URL; a URL it rejects hides the
                        // spinner, shows the error and stops without creating a task.
                        name = FileManager.downloadFileName(Uri.parse(template.getImage()));
                    } catch (IllegalArgumentException e) {
                        loadingView.setVisibility(View.GONE);
                        showError(e);
                        return;
                    }
                    // 设置后台下载任务
                    downloadTaskId = downloadManager.insertTask(
                            template.getImage(),
                            WebFilePriority.HIGH,
                            ArchiveUtils.getTemplateFile(getActivity(), name),
                            null, null, null
                    );
                    // The new row id is stored first so downloadTemplate's id check passes and it
                    // subscribes to this task.
                    downloadTemplate();
                }
            }
        });

        final ListView tagsList = (ListView) root.findViewById(R.id.tags_list);
        tagsList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_comb_custom_tag, template.getTags()));
        tagsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the input first runs the text watcher, which briefly restores the
                // default text; the two setText calls that follow then replace it with the tag.
                String tagKeyword = template.getTags()[position];

                textInput.setText("");
                templateText.setText(tagKeyword);
                strokeText.setText(tagKeyword);
            }
        });
        // The list's visibility is set here in code; the layout's starting value for it is not
        // relied on.
        tagsList.setVisibility(View.VISIBLE);

        // 返回按钮
        root.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // 下一步按钮
        nextButton = root.findViewById(R.id.btn_next);

        // 清除文字按钮
        cleanButton = root.findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field makes the text watcher restore the template's default text
                // and hide this button.
                textInput.setText("");
            }
        });

        // 文字输入框
        textInput = (EditText) root.findViewById(R.id.et_text);
        textInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field is empty, a tap copies the text now shown on the image into it;
                // append leaves the cursor after the copied text so it can be edited.
                if (TextUtils.isEmpty(textInput.getText().toString())) {
                    String text = templateText.getText().toString();
                    textInput.setText("");
                    textInput.append(text);
                }
            }
        });
        // The keyboard's Done action starts generation like the next button and returns true to
        // consume the event.
        textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    startGenerate();
                    return true;
                }
                return false;
            }
        });
        // Created in code rather than in the layout; strokeText is added to the container first so
        // it draws beneath templateText.
        templateText = new AutoResizeTextView(getActivity());
        strokeText = new AutoResizeTextView(getActivity());
        // Both stay hidden until layoutTemplate has sized and placed them.
        templateText.setVisibility(View.INVISIBLE);
        strokeText.setVisibility(View.INVISIBLE);
        imageContainer.addView(strokeText);
        imageContainer.addView(templateText);
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts both views again from size 100, the same starting size
                // layoutTemplate uses, before they are resized for the new text.
                templateText.setTextSize(100);
                strokeText.setTextSize(100);
                templateText.resetTextSize();
                strokeText.resetTextSize();
                templateText.resizeText();
                strokeText.resizeText();
                // An empty field shows the template's default text instead of blank, so the image
                // always has text on it.
                if (editable.length() == 0) {
                    templateText.setText(template.getDefaultText());
                    strokeText.setText(template.getDefaultText());
                    cleanButton.setVisibility(View.GONE);
                } else {
                    templateText.setText(editable.toString());
                    strokeText.setText(editable.toString());
                    cleanButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // 从字体仓库加载字体
        loadFontFromRepository();

        return root;
    }

    @Override
    public void onDestroy() {
        // Unregistering and dropping the font subscriptions here stops callbacks from reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(DownloadFontDialogFragment.CancelDownloading cancel) {
        // Sent by the font dialog when the user cancels; dropping the subscriptions stops further
        // font updates.
        subscriptions.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the template-download subscription is dropped while paused; the task itself stays
        // with the download manager.
        cancelDownload();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resubscribes to the same task id so a download that finished while paused is still
        // picked up.
        downloadTemplate();
    }

    private void showError(Throwable error) {
        FragmentActivity curActivity = getActivity();
        if (curActivity != null) {
            // Appending an empty string turns a null message into the text "null".
            Toast.makeText(curActivity, error.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示图片
     *
     * @param imagePath 图片的路径
     */
    private void showTemplateImage(String imagePath) {
        // Stored before loading so generateImage later decodes the same file that is shown.
        imageFile = new File(imagePath);

        Uri uri = Uri.fromFile(imageFile);
        ImageRequest request = ImageRequest.fromUri(uri);
        // Autoplay is off so an animated template shows as a still image, and the listener
        // triggers layoutTemplate once the final image is set.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(false)
                .setControllerListener(imageControllerListener)
                .build();
        templateImage.setController(controller);
    }

    private void startDownloadFont(Font font) {
        Toast.makeText(getContext(), "???toStartDownloadFont", Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts the template into the arguments under the key onCreate reads, so it survives when the
     * fragment is recreated.
     */
    public static CombCustomFragment newInstance(CombTemplateDto template) {
        Bundle args = new Bundle(1);
        args.putSerializable("template", template);
        CombCustomFragment fragment = new CombCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 应用可用字体
     *
     * @param font 字体
     */
    private void applyTypeface(Font font) {
        // The font file is loaded directly from disk, and the same typeface goes to both views so
        // fill and outline match.
        Typeface typeface = Typeface.createFromFile(font.getFontFile());
        templateText.setTypeface(typeface);
        strokeText.setTypeface(typeface);
    }

    /**
     * 套版，使用模板信息，决定文字大小、颜色、角度
     *
     * @param width  图片的真实宽度
     * @param height 图片的真实高度
     */
    private void layoutTemplate(int width, int height) {
        int templateImageWidth, templateImageHeight;
        loadingView.setVisibility(View.GONE);
        // 求出显示出来的模板的实际宽度
        if (width > height) {
            // The longer side is fitted to imageWidth; for example imageWidth 600 and an 800x400
            // image give scale 0.75 and a 600x300 view, while 300x600 gives scale 1.0 and a
            // 300x600 view.
            scale = (float) imageWidth / width;
            templateImageWidth = imageWidth;
            templateImageHeight = (int) (height * scale);
        } else if (width < height) {
            scale = (float) imageWidth / height;
            templateImageHeight = imageWidth;
            templateImageWidth = (int) (width * scale);
        } else {
            scale = (float) imageWidth / width;
            templateImageWidth = templateImageHeight = imageWidth;
        }
        FrameLayout.LayoutParams templateImageParams =
                (FrameLayout.LayoutParams) templateImage.getLayoutParams();
        templateImageParams.width = templateImageWidth;
        templateImageParams.height = templateImageHeight;
        templateImage.setLayoutParams(templateImageParams);
        // 将 textView 设置到正确的位置
        templateImage.post(new Runnable() {
            @Override
            public void run() {
                // 界面已经消失时直接返回
                if (getActivity() == null) {
                    return;
                }
                // The template box is mapped to screen space by scale and offset by the image
                // view's position; for example startX 100, endX 500 and scale 0.75 give width 300
                // and left = image left + 75.
                int left = (int) (templateImage.getLeft() + template.getStartX() * scale),
                        top = (int) (templateImage.getTop() + template.getStartY() * scale),
                        width = (int) ((template.getEndX() - template.getStartX()) * scale),
                        height = (int) ((template.getEndY() - template.getStartY()) * scale);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.setMargins(left, top, 0, 0);
                params.gravity = Gravity.FILL;
                templateText.setLayoutParams(params);
                strokeText.setLayoutParams(params);
                templateText.setGravity(Gravity.CENTER);
                strokeText.setGravity(Gravity.CENTER);
                templateText.setTextSize(100);
                strokeText.setTextSize(100);
                // The stroke view's paint both fills and strokes its glyphs at the dimension's
                // width, so it draws a thicker outline behind the fill text.
                Paint p = strokeText.getPaint();
                p.setStyle(Paint.Style.FILL_AND_STROKE);
                p.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.comb_stroke_width));
                // Style 0 is black text alone, 1 white alone, 2 white over a black outline, 3
                // black over a white outline; unknown styles fall back to style 0.
                switch (template.getStyle()) {
                    case 0:
                        templateText.setTextColor(Color.BLACK);
                        strokeText.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        templateText.setTextColor(Color.WHITE);
                        strokeText.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        templateText.setTextColor(Color.WHITE);
                        strokeText.setTextColor(Color.BLACK);
                        strokeText.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        templateText.setTextColor(Color.BLACK);
                        strokeText.setTextColor(Color.WHITE);
                        strokeText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        templateText.setTextColor(Color.BLACK);
                        strokeText.setVisibility(View.INVISIBLE);
                        break;
                }
                templateText.setText(template.getDefaultText());
                strokeText.setText(template.getDefaultText());
                // A zero-duration RotateAnimation with fillAfter keeps the text turned about its
                // own center without changing its layout box; the stroke copy rotates only when it
                // is visible.
                if (template.getTextAngle() != 0) {
                    Animation a = new RotateAnimation(
                            template.getTextAngle(),
                            template.getTextAngle(),
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f);
                    a.setDuration(0);
                    a.setFillAfter(true);
                    templateText.setAnimation(a);
                    if (strokeText.getVisibility() == View.VISIBLE) {
                        strokeText.setAnimation(a);
                    }
                }
                // Only the fill view is made visible here; the stroke view's visibility was
                // already set by the style switch.
                templateText.setVisibility(View.VISIBLE);
                nextButton.setOnClickListener(nextClickListener);
            }
        });
    }

    /**
     * 生成图片，存到本地文件系统
     *
     * @param task 可以取消的异步任务
     * @return 图片文件
     */
    private File generateImage(GenerateTask task) {
        // Any missing view, activity or template file gives null, which onPostExecute reports as a
        // failure toast.
        if (templateText == null || strokeText == null || getActivity() == null || imageFile == null || !imageFile.exists()) {
            return null;
        }
        // The background is decoded at the template's full pixel size, so the text is drawn in
        // original-image coordinates rather than screen ones.
        Bitmap bgBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        Bitmap newBitmap = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bgBitmap, 0, 0, paint);

        Matrix rotateMatrix = null;
        if (template.getTextAngle() != 0) {
            rotateMatrix = new Matrix();
            rotateMatrix.postRotate(template.getTextAngle());
        }
        // Matches the styles for which layoutTemplate made the outline visible.
        boolean needDrawStroke = template.getStyle() == 3 || template.getStyle() == 2;

        if (needDrawStroke) {
            // Turning the cache off and on discards the old snapshot so the capture shows the
            // current text, typeface and size.
            strokeText.setDrawingCacheEnabled(false);
            strokeText.setDrawingCacheEnabled(true);
            strokeText.buildDrawingCache();
            Bitmap rawCache = strokeText.getDrawingCache();
            // The on-screen snapshot is scaled back to the template box in image pixels; a 300 px
            // wide box at scale 0.75 becomes 400 px.
            Bitmap strokeBitmap = Bitmap.createScaledBitmap(
                    rawCache, template.getEndX() - template.getStartX(),
                    template.getEndY() - template.getStartY(), true);
            if (template.getTextAngle() != 0) {
                // Rotating enlarges the bitmap to fit the turned content, so it is drawn centered
                // on the box center instead of at startX and startY.
                strokeBitmap = Bitmap.createBitmap(strokeBitmap, 0, 0, strokeBitmap.getWidth(),
                        strokeBitmap.getHeight(), rotateMatrix, true);
            }
            // For example startX 100 and endX 500 give centerX 300; a rotated bitmap 450 px wide
            // is then drawn from x 75.
            int centerX = (template.getEndX() + template.getStartX()) / 2,
                    centerY = (template.getEndY() + template.getStartY()) / 2;
            canvas.drawBitmap(strokeBitmap,
                    centerX - strokeBitmap.getWidth() / 2,
                    centerY - strokeBitmap.getHeight() / 2,
                    paint);
        }
        // The same capture, scale, rotate and center steps as for the outline, drawn afterwards so
        // the fill lands on top.
        templateText.setDrawingCacheEnabled(false);
        templateText.setDrawingCacheEnabled(true);
        templateText.buildDrawingCache();
        Bitmap rawCache = templateText.getDrawingCache();
        // 将 rawCache 缩放到 template 需要的大小
        Bitmap textBitmap = Bitmap.createScaledBitmap(
                rawCache, template.getEndX() - template.getStartX(),
                template.getEndY() - template.getStartY(), true);
        if (template.getTextAngle() != 0) {
            textBitmap = Bitmap.createBitmap(textBitmap, 0, 0, textBitmap.getWidth(),
                    textBitmap.getHeight(), rotateMatrix, true);
        }
        int centerX = (template.getEndX() + template.getStartX()) / 2,
                centerY = (template.getEndY() + template.getStartY()) / 2;
        canvas.drawBitmap(textBitmap,
                centerX - textBitmap.getWidth() / 2,
                centerY - textBitmap.getHeight() / 2,
                paint);
        // Cancellation is checked only once both layers are drawn, just before anything is written
        // to disk.
        if (task.isCancelled()) {
            return null;
        } else {
            // 将位图输出到文件
            String outFileName = StringUtils.md5(template.getId() + templateText.getText().toString() + template.getStyle());
            File outputFile = new File(ArchiveUtils.getCombDir(getActivity()), outFileName + ".png");
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(outputFile);
                // PNG is lossless and ignores the quality argument; a false return from compress
                // makes the method return null.
                if (!newBitmap.compress(Bitmap.CompressFormat.PNG, 1, out)) {
                    return null;
                }
                // When an external directory is available, a copy is placed there and the media
                // scanner is told about it so gallery apps can list it.
                if (ArchiveUtils.getExternalDir(getActivity()) != null) {
                    File externalFile = new File(ArchiveUtils.getExternalDir(getActivity()), outputFile.getName());
                    ArchiveUtils.copyFile(outputFile, externalFile);
                    MediaScannerConnection.scanFile(getActivity(), new String[]{externalFile.getAbsolutePath()}, null, null);
                }
                return outputFile;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // 图片已写入本地，仅复制到外部目录失败
                return outputFile;
            } finally {
                // The stream is closed whether compressing or copying succeeded or threw.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
    }
}
