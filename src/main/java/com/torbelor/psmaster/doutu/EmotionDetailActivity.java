/*
 * Shows a swipeable list of emotion images, one fragment per page, and for the selected image
 * fills the origin panel and tells the presenter its online id. The list comes in as a long key
 * into LargeTransactionBoxFactory. On first load it is also saved through ImageDetailHelper on a
 * background thread, and that save's id is what onSaveInstanceState stores, so a recreated
 * activity reloads the list from the id and skips the intent. A CountDownLatch makes state saving
 * wait for the background save. Button handlers act on currentEmotion and currentImage, which
 * showEmotion sets on each page selection.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示单个表情，支持放大缩小；分享表情。
 */
public class EmotionDetailActivity extends UmengActionBarActivity implements EmotionDetailContract.View {
    @Bind(R.id.icon_star)
    ImageView mStarIcon;
    @Bind(R.id.txt_star)
    TextView mStarText;
    @Bind(R.id.btn_star)
    View mBtnStar;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.user_name)
    TextView userNameTv;
    @Bind(R.id.origin_type)
    TextView originType;
    @Bind(R.id.origin_name)
    TextView originName;
    @Bind(R.id.origin_container)
    View originContainer;
    @Bind(R.id.btn_similar)
    View mBtnSimilar;
    @Bind(R.id.big_show_with)
    TextView withTv;

    /**
     * The pages' data. A list already restored in onCreate makes initFromIntent skip reading the
     * intent's key.
     */
    private ArrayList<ImageDetail> imageDetails;
    // 记录当前选中的表情在 imageDetails 中的位置
    private int currentIndex = 0;
    private boolean destroyed;
    /**
     * Key under which ImageDetailHelper holds a copy of imageDetails. It stays 0 until the
     * background save in loadImageDetails sets it, or until it is read back from saved state.
     */
    private int emotionDetailsId;
    // Counted down once the background task in loadImageDetails has set emotionDetailsId.
    private CountDownLatch detailsSavedLatch;
    // 当前表情
    private Emotion currentEmotion;
    /**
     * The ImageDetail behind currentEmotion; its user and source fill the origin panel, and
     * toUserHomePage reads its user id.
     */
    private ImageDetail currentImage;
    private DialogFragment loadingDialog;
    // 帖子 id 与主题 id
    private long topicId = -1;
    private long themeId = -1;
    /**
     * Comment ids from the intent; delete only proceeds when there is at least one id and topicId
     * is positive.
     */
    private long[] commentIds;
    /**
     * Set twice with the same object: first by the presenter's constructor through setPresenter,
     * then by the assignment in onCreate.
     */
    private EmotionDetailContract.Presenter presenter;

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_send)
    void send() {
        // Only a remote emotion takes this branch. A new Emotion with id -1 and the same URL as
        // both URIs goes to the local data source's removeEmotion on the background thread; the
        // toast below shows either way.
        if (!currentEmotion.isLocalUri()) {
            final String url = currentEmotion.getUrl().toString();
            final Emotion emotion = new Emotion(-1, Uri.parse(url), Uri.parse(url));

            BackgroundThread.post(new Runnable() {
                @Override
                public void run() {
                    EmotionLocalDataSource.getInstance(getApplicationContext()).removeEmotion(emotion);
                }
            });

        }

        Toast.makeText(this, "???分享", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_download)
    void download() {
        Toast.makeText(this, "???保存", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_edit)
    void edit() {
        StatisticService.sendEditFromEdit(this);
        // A local file opens in the editor at once. A remote one must first be fetched to a file,
        // and that result arrives later through onFrescoOutFile.
        if (currentEmotion.isLocalUri()) {
            startActivity(CombCustomLocalActivity.createIntent(this, currentEmotion.getUrl().getPath()));
        } else {
            // One dialog is created on first use and reused on later edits; onFrescoOutFile
            // dismisses it.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogFragment.newInstance(true);
            }

            loadingDialog.show(getSupportFragmentManager(), "");
            EmotionViewUtil.postFrescoFile(this, currentEmotion.getUrl().toString(), EmotionViewUtil.FileType.edit);
        }
    }

    /**
     * A remote emotion fetched for editing: the loading dialog goes and the editor opens on the
     * local copy, or a toast tells that it could not be had.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrescoOutFile(EmotionViewUtil.FrescoOutFile outFile) {
        // Only results requested with FileType.edit are handled here; events of any other type are
        // ignored.
        if (outFile.getType() != EmotionViewUtil.FileType.edit) {
            return;
        }

        if (loadingDialog != null) {
            // dismissAllowingStateLoss avoids an exception when the event arrives after the
            // activity state has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }

        if (outFile.getLocalFile() != null) {
            startActivity(CombCustomLocalActivity.createIntent(this,
                    outFile.getLocalFile().getAbsolutePath()));
        } else {
            Toast.makeText(this, R.string.load_image_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_report)
    void report() {
        // Only an emotion from a topic, that is one with a positive topicId, reacts to report.
        if (topicId > 0) {
            Toast.makeText(this, "???举报", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_delete)
    void delete() {
        if (topicId > 0 && commentIds != null && commentIds.length > 0) {
            Toast.makeText(this, "???删除", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_similar)
    void toSimilarPage() {
        Toast.makeText(this, "相似表情", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.origin_name)
    void toOriginPage() {
        Toast.makeText(this, "toOriginPage()", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.user_name)
    void toUserHomePage() {
        // A user id of -1 means no user; any id from 0 up passes.
        if (currentImage.getUser().getId() > -1) {
            Toast.makeText(this, "toUserHomePage()", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_detail_with_origin);
        presenter = new EmotionDetailPresenter(this,
                EmotionDetailRepository.getInstance(this));

        // On recreation the list comes back from ImageDetailHelper through the saved id, so
        // initFromIntent below skips the intent key. If that load yields null, the intent is read
        // again.
        if (savedInstanceState != null) {
            emotionDetailsId = savedInstanceState.getInt("emotionDetails");
            imageDetails = ImageDetailHelper.getInstance(this).loadDetails(emotionDetailsId);
        }

        initFromIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only while the activity is resumed, so onFrescoOutFile runs only
        // between onResume and onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The latch exists only after a first load from the intent. Waiting on it blocks the main
        // thread until the background save has set emotionDetailsId, and the await also makes that
        // write visible here. On a restored activity, the id read in onCreate is stored again.
        if (detailsSavedLatch != null) {
            try {
                detailsSavedLatch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the id is then stored as it stands, possibly still
                // 0.
                Thread.currentThread().interrupt();
            }
        }
        outState.putInt("emotionDetails", emotionDetailsId);
    }

    public static Intent createIntent(Context context, ArrayList<ImageDetail> imageDetails, int position) {
        // Passes -1 for both ids, no comment ids and no delete flag, so hasTopic is false and
        // report and delete stay hidden.
        return createIntent(context, imageDetails, position, -1, -1, null, false);
    }

    /**
     * Only the long key returned by saveParcelables travels in the bundle. The list itself is never
     * put in the intent.
     */
    public static Intent createIntent(Context context,
                                      ArrayList<ImageDetail> imageDetails,
                                      int position,
                                      int topicId,
                                      int themeId,
                                      long[] comment,
                                      boolean displayDelete) {
        Intent intent = new Intent(context, EmotionDetailActivity.class);
        // The capacity of 6 matches the six entries put below.
        Bundle bundle = new Bundle(6);
        bundle.putLong("emotionDetails", LargeTransactionBoxFactory.getInstance().saveParcelables(imageDetails));
        bundle.putInt("index", position);
        bundle.putInt("topicId", topicId);
        bundle.putInt("themeId", themeId);
        bundle.putLongArray("commentId", comment);
        bundle.putBoolean("delete_image", displayDelete);
        intent.putExtra("bundle", bundle);

        return intent;
    }

    private void initFromIntent(Intent intent) {
        Bundle bundle = intent.getBundleExtra("bundle");

        // 已经加载了就不加载了
        if (imageDetails == null) {
            // getLong gives -1 when the key is absent. The result is cast without a check, so the
            // stored list must hold ImageDetail items.
            imageDetails = (ArrayList<ImageDetail>) LargeTransactionBoxFactory.getInstance().loadParcelables(bundle.getLong("emotionDetails", -1));
            // Starts the background save right after loading, so an id is being prepared for
            // onSaveInstanceState.
            loadImageDetails(imageDetails);
        }

        if (imageDetails == null || imageDetails.size() == 0) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
        } else {
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return imageDetails.size();
                }

                @Override
                public Fragment getItem(int position) {
                    // Each page's text is parsed as a URI. A local one becomes a file fragment
                    // built from its path; anything else becomes a server fragment with the full
                    // URL string.
                    Uri uri = Uri.parse(imageDetails.get(position).getText());
                    Emotion emotion = new Emotion(-1, uri, uri);

                    if (emotion.isLocalUri()) {
                        return EmotionDetailFragment.newLocalInstance(new File(emotion.getUrl().getPath()));
                    } else {
                        return EmotionDetailFragment.newServerInstance(emotion.getUrl().toString());
                    }
                }
            };

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    showEmotion(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The listener is added before the adapter and setCurrentItem, so a jump to a nonzero
            // index is reported through onPageSelected.
            mViewPager.setAdapter(adapter);

            // The position given to createIntent picks the first page shown; for example, 3 opens
            // the fourth image.
            currentIndex = bundle.getInt("index", 0);
            mViewPager.setCurrentItem(currentIndex);

            // 当前位置已是 0 时 setCurrentItem 不会回调 onPageSelected，需手动展示
            if (currentIndex == 0) {
                showEmotion(0);
            }

            // A missing key gives -1, which, like the short factory's -1, keeps hasTopic false.
            topicId = bundle.getInt("topicId", -1);
            themeId = bundle.getInt("themeId", -1);
            commentIds = bundle.getLongArray("commentId");

            // 来自帖子的表情才可举报
            if (hasTopic()) {
                findViewById(R.id.btn_report).setVisibility(View.VISIBLE);

                // Delete is offered only on topic emotions, and only when the caller asked for it.
                if (bundle.getBoolean("delete_image", false)) {
                    findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showEmotion(int position) {
        // position must lie within imageDetails; currentEmotion is rebuilt from the text with id
        // -1 on each call.
        currentImage = imageDetails.get(position);
        Uri uri = Uri.parse(currentImage.getText());
        currentEmotion = new Emotion(-1, uri, uri);

        // An UNKNOWN source hides the whole origin panel and leaves its texts from the previous
        // page untouched.
        if (currentImage.getSource().getType() == SourceType.UNKNOWN) {
            originContainer.setVisibility(View.GONE);
        } else {
            originContainer.setVisibility(View.VISIBLE);
            // If fromUser2 gives null, the user name keeps the previous page's text.
            User user = User.fromUser2(currentImage.getUser());
            if (user != null) {
                userNameTv.setText(Html.fromHtml(user.getName()));
            }

            originType.setText(currentImage.getSource().getType().toString());

            // Line breaks are removed so the name stays on one line; a null or empty name clears
            // the field.
            final String originText = getOriginName(currentImage.getSource());
            if (!TextUtils.isEmpty(originText)) {
                originName.setText(originText.replaceAll("\n", ""));
            } else {
                originName.setText("");
            }

            if (currentImage.getSource().getType() == SourceType.CHAT) {
                withTv.setVisibility(View.VISIBLE);
            } else {
                withTv.setVisibility(View.GONE);
            }
        }

        // currentIndex is updated after the panel, so it names the page whose data is shown; the
        // presenter then gets that emotion's online id.
        currentIndex = position;
        refreshStarStatus();
        presenter.selectEmotion(currentEmotion.getOnlineId());
    }

    private void refreshStarStatus() {
        Toast.makeText(this, "???setStarStatus()", Toast.LENGTH_SHORT).show();
    }

    private boolean hasTopic() {
        return topicId > 0;
    }

    private String getOriginName(Source source) {
        // FOLDER, and TOPIC or COMMENT, wrap the content in a format string. Any other type
        // returns the content as it is, which may be empty.
        switch (source.getType()) {
        case FOLDER:
            return getString(R.string.focus_folder_source, source.getContent());
        case TOPIC:
        case COMMENT:
            return getString(R.string.topic_origin_name, source.getContent());
        default:
            return source.getContent();
        }
    }

    private void loadImageDetails(final List<ImageDetail> imageDetails) {
        // A new latch is made on each call and captured locally, so the task counts down the latch
        // it was created with even if a later call replaces the field.
        final CountDownLatch latch = new CountDownLatch(1);
        detailsSavedLatch = latch;
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                try {
                    emotionDetailsId = ImageDetailHelper.getInstance(EmotionDetailActivity.this).saveDetails(imageDetails);
                } finally {
                    latch.countDown();
                }
            }
        });
    }

    @Override
    public void setPresenter(EmotionDetailContract.Presenter presenter) {
        // Called from the presenter's constructor, before onCreate assigns the same object itself.
        this.presenter = presenter;
    }
}
