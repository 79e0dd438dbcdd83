/*
 * Hosts the template editing screen. The presenter supplies a sketch header and the template's
 * image and text slots, which appear as one RecyclerView list that ends in an apply item. Tapping
 * an image slot starts a picker, followed by a face-capture or crop screen, and the returned file
 * is decoded and handed to the presenter. The apply item gathers all texts and asks the presenter
 * to generate. While that runs, a result overlay shows animated loading dots and a native ad; the
 * finished file is then copied to external storage, previewed and offered for sharing. The inner
 * ViewModel shifts the content above the keyboard and hot-text bar and back again.
 */
package com.torbelor.psmaster.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.textpaste.HotTextResponse;
import com.torbelor.model.ps.textpaste.ITextService;
import com.torbelor.model.share.IShare;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.TemplateEditPageContract;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.InterstitialAdManager;
import com.torbelor.psmaster.ad.NativeAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityTemplateEditPageBinding;
import com.torbelor.psmaster.image.ImageCropActivityIntentBuilder;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.share.ChooseMusicActivityStarter;
import com.torbelor.psmaster.smearphoto.HotTextViewModel;
import com.torbelor.psmaster.util.KeyboardUtil;
import com.torbelor.psmaster.util.ShareUtil;
import com.torbelor.psmaster.view.VideoPreviewView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class TemplateEditPageActivity extends BaseNoFragmentActivity implements
        TemplateEditPageContract.View, TemplateEditPageItem.OnItemClick,
        SizeUtil.OnKeyboardChangeListener, HotTextViewModel.HotTextClickListener, UnifiedBannerADListener {
    /**
     * Filled from the launching intent by initBundle. initFeatures passes it to the dependency
     * component, so it must be injected before initFeatures runs.
     */
    @Extra
    Long templateId;

    @Inject
    TemplateEditPageContract.Presenter presenter;

    @Bind(R.id.txt_ad_generating)
    TextView generatingAdTxt;

    @Bind(R.id.generating_ad_bg)
    View generatingAdBg;

    @Bind(R.id.dot_ad_loading_1)
    ImageView generatingDot1;

    @Bind(R.id.dot_ad_loading_2)
    ImageView generatingDot2;

    @Bind(R.id.dot_ad_loading_3)
    ImageView generatingDot3;

    @Inject
    TemplateDBManager templateDbManager;

    /**
     * Must be injected before the ViewModel is constructed, because the ViewModel's field
     * initializer reads the cached height from it.
     */
    @Inject
    KeyboardHeightCache keyboardHeightCache;

    @Bind(R.id.result_view)
    FrameLayout resultView;

    @Bind(R.id.hint_saved)
    View hintSaved;

    @Bind(R.id.video_preview)
    VideoPreviewView videoPreviewView;

    @Inject
    ApiService apiService;

    /**
     * onCreate replaces the injected instance with a new one. showLoading prepares that instance
     * and hideLoading releases it.
     */
    @Inject
    InterstitialAdManager interstitialAdManager;

    private JalvitiaFile savedFile;

    /**
     * Null from showGenerating until the copy in showResultFile completes. Share and choose-music
     * check it and show a wait toast while it is null.
     */
    private File videoFile;

    /**
     * Ticker that animates the three loading dots. At most one runs, because setGeneratingVisible
     * unsubscribes the old one before starting another; onDestroy also stops it.
     */
    private Subscription hintSubscription;

    @Bind(R.id.generating_ad_container)
    FrameLayout generatingAdContainer;

    private JalvitiaRecyclerViewAdapter editAdapter;

    /**
     * Backing list for the edit adapter. It holds the sketch item at index 0, then one item per
     * template item in template order, and finally the apply item. ViewModel.scrollToSketch casts
     * index 0 to the sketch item.
     */
    private List<IJalvitiaListItem> listItems;

    private JalvitiaRecyclerViewAdapter hotTextAdapter;

    /**
     * Registered on the root layout in onViewReady and removed in onDestroy. It reports keyboard
     * shown and hidden events back to this activity.
     */
    private SizeUtil.KeyboardListener keyboardListener;

    /**
     * The last text item that gained focus. Losing focus does not clear it, so it can point at a
     * field that is no longer focused.
     */
    @Nullable
    private TemplateEditPageTextItem focusedTextItem;

    private ActivityTemplateEditPageBinding binding;

    /**
     * selectedIndex and selectedItem are set by onItemClick before a picker starts. applyImage
     * reads them when the picked or cropped file comes back, so both must still describe the same
     * slot.
     */
    private int selectedIndex;

    private TemplateEditPageItem selectedItem;

    private TemplateEditPageApplyItem applyItem;

    /**
     * The padding fields are pixel offsets read in onCreate and applied by the edit list's item
     * decoration.
     */
    private int paddingTop;

    private int paddingTopSecond;

    private int paddingBottom;

    private int paddingLeftRight;

    private int paddingSpace;

    private UnifiedBannerView bannerView;

    private LinearLayoutManager layoutManager;

    private Animation resultShowAnimation;

    private Animation resultHideAnimation;

    private ViewModel viewModel;

    private TemplateEditPageTextItem.Callback textItemCallback = new TemplateEditPageTextItem.Callback() {
        @Override
        public void onFocusChanged(TemplateEditPageTextItem item, boolean hasFocus) {
            if (hasFocus) {
                focusedTextItem = item;
            }
        }
    };

    @Inject
    IShare shareService;

    @Inject
    FileManager fileManager;

    /**
     * Brings the remembered text field into view and opens the keyboard on it. Does nothing if no
     * text field has had focus yet.
     */
    private void showTextInput() {
        if (focusedTextItem != null) {
            int focusItemPosition = editAdapter.getItems().indexOf(focusedTextItem);
            // Scrolls only when the field lies below the last visible row, for example a field at
            // position 4 while rows 0 to 3 are visible. A field above the viewport is not scrolled
            // to.
            if (layoutManager.findLastVisibleItemPosition() < focusItemPosition) {
                binding.recyclerTemplateItems.scrollToPosition(focusItemPosition);
            }
            // Deferred to a later main-thread message, so the focus request and keyboard call run
            // after the scroll request has been queued.
            binding.recyclerTemplateItems.post(new Runnable() {
                @Override
                public void run() {
                    focusedTextItem.getEditText().requestFocus();
                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focusedTextItem.getEditText(), 0);
                }
            });
        }
    }

    /**
     * Single click entry point for every button the view binder wires up. The branch is chosen by
     * the clicked view's id.
     */
    @OnClick({R.id.btnBack, R.id.result_view, R.id.btnBack2, R.id.btnHome, R.id.btn_share, R.id.btn_choose_music})
    public void backClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Leaves the editor entirely, unlike btnBack2, which only closes the result
                // overlay.
                finish();
                break;
            case R.id.btnBack2:
                hideResult();
                break;
            case R.id.btnHome:
                Intent toMainActivity = new Intent(this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task,
                // this editor included, instead of stacking a new MainActivity on top.
                toMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(toMainActivity);
                break;
            case R.id.btn_choose_music:
                // A tap in the window before showResultFile's copy finishes only shows the wait
                // toast.
                if (videoFile == null) {
                    Toast.makeText(this, "视频生成中，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    ChooseMusicActivityStarter.start(this, videoFile);
                }
                break;
            case R.id.btn_share:
                if (videoFile == null) {
                    Toast.makeText(this, "视频生成中，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    ShareUtil.shareVideo(this, videoFile, null);
                }
                break;
        }
    }

    /**
     * Hides the overlay, starts its slide-out animation and resets the preview player. Both
     * onBackPressed and btnBack2 come through here.
     */
    private void hideResult() {
        resultView.setVisibility(View.INVISIBLE);
        resultView.startAnimation(resultHideAnimation);
        videoPreviewView.reset();
    }

    private void showResult() {
        resultView.setVisibility(View.VISIBLE);
        resultView.startAnimation(resultShowAnimation);
    }

    /**
     * The banner callbacks only log under one tag and change no state.
     */
    @Override
    public void onADClicked() {
        Logger.t("制作页面Banner").d("onADClicked");
    }

    @Override
    public void onADCloseOverlay() {
        Logger.t("制作页面Banner").d("onADCloseOverlay");
    }

    @Override
    public void onADClosed() {
        Logger.t("制作页面Banner").d("onADClosed");
    }

    @Override
    public void onADExposure() {
        Logger.t("制作页面Banner").d("onADExposure");
    }

    @Override
    public void onADLeftApplication() {
        Logger.t("制作页面Banner").d("onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        Logger.t("制作页面Banner").d("onADOpenOverlay");
    }

    @Override
    public void onADReceive() {
        Logger.t("制作页面Banner").d("onADReceive");
    }

    /**
     * Drives the image-slot flow. For type-2 slots, code 1 (gallery) leads to code 3 (face
     * capture); a cancelled gallery that carries the history flag leads to code 2 (face history)
     * instead. For type-3 slots, code 5 (gallery) leads to code 6 (crop). Each chain ends in
     * applyImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // 从图库选择图片
                if (resultCode == Activity.RESULT_OK) {
                    List<Image> images = ImagePicker.getImages(data);
                    // Only the first picked image is used, since the picker was started in single
                    // mode.
                    if (images != null && images.size() > 0) {
                        Image image = images.get(0);
                        File imageFile = new File(image.getPath());

                        Intent toFaceCapture = new FaceCaptureActivityIntentBuilder(imageFile).createIntent(this);
                        startActivityForResult(toFaceCapture, 3);
                    }
                } else {
                    // 显示历史人脸
                    if (data != null && data.getBooleanExtra("history", false)) {
                        Intent toFaceHistory = new Intent(this, LocalFaceHistoryActivity.class);
                        startActivityForResult(toFaceHistory, 2);
                    }
                }
                break;
            case 2:
                // 从人脸历史 Activity 返回,使用该人脸
                if (resultCode == Activity.RESULT_OK) {
                    File historyFaceFile = (File) data.getSerializableExtra("historyFace");
                    applyImage(historyFaceFile);
                }
                break;
            case 3:
                // 从人脸获取页面返回
                if (resultCode == Activity.RESULT_OK) {
                    File faceFile = (File) data.getSerializableExtra("faceFile");
                    applyImage(faceFile);
                }
                break;
            case 5:
                // 从图库选择图片
                if (resultCode == Activity.RESULT_OK) {
                    List<Image> images = ImagePicker.getImages(data);
                    if (images != null && images.size() > 0) {
                        Image image = images.get(0);
                        File imageFile = new File(image.getPath());

                        // The crop screen is given the selected slot's width and height, which
                        // come from the presenter.
                        JalvitiaSize size = presenter.getItemSize(selectedIndex);
                        Intent toImageCrop = new ImageCropActivityIntentBuilder(imageFile,
                                size.getWidth(), size.getHeight()).createIntent(this);
                        startActivityForResult(toImageCrop, 6);
                    }
                }
                break;
            case 6:
                // 从图片裁剪页面返回
                if (resultCode == Activity.RESULT_OK) {
                    File imageFile = (File) data.getSerializableExtra("file");
                    applyImage(imageFile);
                }
                break;
            case 7:
                // Passes a successful result up to this activity's caller and closes the editor.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open result overlay. Only when the overlay is not visible does back
        // leave the screen.
        if (resultView.getVisibility() == View.VISIBLE) {
            hideResult();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAdManager = new InterstitialAdManager();

        Resources resources = getResources();
        paddingTop = resources.getDimensionPixelOffset(
            R.dimen.template_edit_page_padding_top);
        paddingTopSecond = resources.getDimensionPixelOffset(
            R.dimen.template_edit_page_padding_top2);
        paddingBottom = resources.getDimensionPixelOffset(
            R.dimen.template_edit_page_padding_bottom);
        paddingLeftRight = resources.getDimensionPixelOffset(
            R.dimen.template_edit_page_padding_left_right);
        paddingSpace = resources.getDimensionPixelOffset(
                R.dimen.template_edit_page_padding_space);

        // The sketch header uses the layout-only form of addType. The image, text and apply items
        // each pair a view-model id with a layout.
        editAdapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(this))
                .addType(R.layout.item_template_sketch, 129)
                .addType(R.id.vm_template_edit_page_item, R.layout.item_template_image, 129)
                .addType(R.id.vm_template_edit_page_text_item, R.layout.item_template_text, 129)
                .addType(R.id.vm_template_edit_page_apply_item, R.layout.item_template_apply, 129)
                .build();

        hotTextAdapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(this))
                .addType(R.layout.item_smear_hot_text, 129)
                .build();

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerTemplateItems.setLayoutManager(layoutManager);
        binding.recyclerTemplateItems.setAdapter(editAdapter);
        // Sketch rows get no offsets. Every other row gets left and right padding plus a top gap:
        // paddingTop at position 0, paddingTopSecond on the last row and paddingSpace elsewhere.
        // The last row also gets paddingBottom. For a list of sketch, image, text and apply, the
        // image and text rows get paddingSpace, and the apply row gets paddingTopSecond plus
        // paddingBottom.
        binding.recyclerTemplateItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                if (editAdapter.getItemViewType(position) == R.layout.item_template_sketch) {
                    return;
                }

                if (position == 0) {
                    outRect.top = paddingTop;
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.top = paddingTopSecond;
                } else {
                    outRect.top = paddingSpace;
                }

                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = paddingBottom;
                }
                outRect.left = paddingLeftRight;
                outRect.right = paddingLeftRight;
            }
        });

        // Any vertical scroll, even by one pixel, runs the toggle.
        binding.recyclerTemplateItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滚动时收起键盘并恢复布局
                if (dy != 0) {
                    viewModel.onToggleClick(null);
                }
            }
        });

        binding.recyclerHotTexts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerHotTexts.setAdapter(hotTextAdapter);
        binding.recyclerHotTexts.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                // Only the last hot-text row gets extra bottom space, taken from the
                // hot_text_margin_top dimension.
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.hot_text_margin_top);
                }
            }
        });

        presenter.start();

        resultShowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_all_bottom_in);
        resultHideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_all_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener added in onViewReady, so the root view's observer stops
        // calling back into this destroyed activity.
        binding.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        presenter.unsubscribe();
        if (hintSubscription != null && !hintSubscription.isUnsubscribed()) {
            hintSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.t("制作页面Banner").e(adError.getErrorMsg());
    }

    @Override
    public void showGenerating() {
        // Clears the previous result so that share and choose-music wait for the new video. Then
        // hides the saved hint and opens the overlay with the loading views.
        savedFile = null;
        videoFile = null;
        hintSaved.setVisibility(View.INVISIBLE);

        showResult();
        setGeneratingVisible(true);
    }

    private void setGeneratingVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden loading views take no space in the
        // overlay.
        int v = visible ? View.VISIBLE : View.GONE;
        generatingAdBg.setVisibility(v);
        generatingAdTxt.setVisibility(v);
        generatingDot1.setVisibility(v);
        generatingDot2.setVisibility(v);
        generatingDot3.setVisibility(v);
        generatingAdContainer.setVisibility(v);

        // Any running ticker is stopped first, whether the views are being shown or hidden, so two
        // tickers never update the dots at once.
        if (hintSubscription != null && !hintSubscription.isUnsubscribed()) {
            hintSubscription.unsubscribe();
        }

        if (visible) {
            // Ticks every 500 ms with the counts 0, 1, 2 and so on, delivered on the main thread
            // because the dots are views. The offsets 0, +2 and +1 give each dot a different
            // frame: tick 0 shows frames 0, 2, 1, and tick 1 shows 1, 0, 2, so the pattern
            // rotates.
            hintSubscription = Observable.interval(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            int n = aLong.intValue();
                            setLoadingDot(generatingDot1, n);
                            setLoadingDot(generatingDot2, n + 2);
                            setLoadingDot(generatingDot3, n + 1);
                        }
                    });
        }
    }

    @Override
    public void showTemplateTitle(String thumbnailUri) {
        // Starts a fresh item list with the sketch header at index 0. showTemplateItems appends to
        // this list, so this method must be called first or listItems is null.
        listItems = new ArrayList<>();
        TemplateEditPageSketchItem item
                = new TemplateEditPageSketchItem(Uri.parse(thumbnailUri));
        listItems.add(item);
    }

    @Override
    public void onKeyboardHidden(int index) {
        // The index argument is not used. Only the shown flag changes, which scrolls the content
        // back if a restore is pending.
        viewModel.setKeyboardShown(false);
    }

    @Override
    public void showTemplateItems(List<TemplateItem> items) {
        // Image and text slots are numbered separately, while totalIndex keeps the template order.
        // For types [2, 1, 3, 1], the image items get indexes 0 and 1 at totals 0 and 2, and the
        // text items get indexes 0 and 1 at totals 1 and 3.
        int imageItemIndex = 0;
        int textItemIndex = 0;
        for (int totalIndex=0; totalIndex<items.size(); totalIndex++) {
            TemplateItem templateItem = items.get(totalIndex);
            // 类型 1 为文字项，其余为图片项
            if (templateItem.type() == 1) {
                TemplateEditPageTextItem item = new TemplateEditPageTextItem(textItemIndex, totalIndex, this, textItemCallback);
                listItems.add(item);
                textItemIndex++;
            } else {
                TemplateEditPageItem item = new TemplateEditPageItem(imageItemIndex, totalIndex,
                        templateItem, this, this);
                listItems.add(item);
                imageItemIndex++;
            }
        }
        // The apply item calls back with a valid flag. True collects the texts and starts
        // generation; false shows a toast asking for an image.
        applyItem = new TemplateEditPageApplyItem(new TemplateEditPageApplyItem.Callback() {
            @Override
            public void onChanged(boolean valid) {
                if (valid) {
                    // 收起键盘
                    KeyboardUtil.hideKeyboard(TemplateEditPageActivity.this, binding.rootLayout);

                    // Texts are keyed by each item's text index, not its list position, so the
                    // presenter receives text slot 0, 1 and so on however the image slots are
                    // interleaved.
                    Map<Integer, String> paddingTexts = new HashMap<>();

                    for (IJalvitiaListItem listItem : listItems) {
                        if (listItem instanceof TemplateEditPageTextItem) {
                            TemplateEditPageTextItem textItem = (TemplateEditPageTextItem) listItem;
                            paddingTexts.put(textItem.getTextIndex(), textItem.getText());
                        }
                    }

                    // The texts are handed to the presenter before generate is requested.
                    presenter.setItemTexts(paddingTexts);
                    presenter.generate();

                    // 闭合 hotText
                    viewModel.onToggleClick(null);
                } else {
                    showToast(R.string.please_upload_image);
                }
            }
        });
        listItems.add(applyItem);
        // The whole list is set at once after the apply item is appended, then every row is
        // refreshed.
        editAdapter.setItems(listItems);
        editAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEditEnabled(boolean enabled) {
        // applyItem is created in showTemplateItems, so this method must not be called before the
        // items are shown.
        applyItem.setValid(enabled);
    }

    @Override
    public void onKeyboardShown(int height0, int height) {
        // The height is stored before the shown flag, so the shift done in setKeyboardShown uses
        // the new keyboard height. height0 is ignored.
        viewModel.setKeyboardHeight(height);
        viewModel.setKeyboardShown(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Releases the interstitial prepared in showLoading and clears the generating text.
        interstitialAdManager.release();
        viewModel.setGenerating(false);
    }

    @Override
    protected void initFeatures() {
        // Builds the screen's dependency component for this templateId and injects the @Inject
        // fields, then attaches this view to the injected presenter. releaseResources clears the
        // component again.
        ComponentManager.getInstance().createTemplateEditPageComponent(
            templateId, new ShareModule(this)).inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        keyboardListener = new SizeUtil.KeyboardListener(keyboardHeightCache, binding.rootLayout, this);
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        // Waits for the first layout so the container has a real width. That width is converted to
        // dp, and one native ad of that width is requested for the result page.
        generatingAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = generatingAdContainer.getWidth();

                    NativeAdManager nativeAdManager = new NativeAdManager(getApplication());
                    nativeAdManager.loadNativeAds(1, SizeUtil.pxToDp(width,
                        getApplicationContext()), DiscoverTemplateContract.NativeAdEnum.RESULT_PAGE)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<View>>() {
                        @Override
                        public void call(List<View> views) {

                            if (views != null && views.size() > 0) {
                                ((NativeExpressADView)views.get(0)).render();
                                // Only the first returned view is rendered and added. A null or
                                // empty list leaves the container empty.
                                generatingAdContainer.addView(views.get(0));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger.e(throwable, "结果页面广告");

                        }
                    });

                    // The listener removes itself after the first layout, so the ad is requested
                    // only once even though layout passes repeat.
                    generatingAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(
                            this);
                }
            });
    }

    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearTemplateEditPageComponent();
    }

    @Override
    protected void initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The ViewModel must exist before the binding receives it. Its constructor takes the bar
        // height, and its field initializer reads keyboardHeightCache.
        viewModel = new ViewModel(getResources().getDimensionPixelOffset(R.dimen.hot_text_bar_height));
        binding = ActivityTemplateEditPageBinding.inflate(layoutInflater, viewGroup, true);
        binding.setViewModel(viewModel);
        // Runs once, on the first layout. The scroll offset is the root height minus the top
        // margin and the sketch height; for example, 1800 - 100 - 400 = 1300, after which
        // getSketchHeight reports 1300 + 400 = 1700.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int rootContainerHeight = binding.rootLayout.getHeight();
                Resources resources = getResources();
                int topMargin = resources.getDimensionPixelOffset(R.dimen.template_edit_top_margin);
                int sketchHeight = resources.getDimensionPixelOffset(R.dimen.template_edit_sketch_height);
                int rootViewHeight = rootContainerHeight - topMargin - sketchHeight;
                viewModel.setScrollOffset(rootViewHeight);
            }
        });

        loadHotTexts();
        // A banner left from an earlier call is removed and destroyed before a new one is made, so
        // only one banner sits in the container.
        if (bannerView != null) {
            binding.adContainer.removeAllViews();
            bannerView.destroy();
        }

        bannerView = new UnifiedBannerView(this, "YOUR_GDT_APP_ID",
                "YOUR_GDT_BANNER_POS_ID", this);
        bannerView.setRefresh(0);
        binding.adContainer.removeAllViews();
        binding.adContainer.addView(bannerView);
        bannerView.loadAD();
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Copies intent extras such as templateId into the @Extra fields.
        TemplateEditPageActivityIntentBuilder.injectExtras(getIntent(), this);
    }

    @Override
    public void showLoading(boolean show) {
        super.showLoading(show);
        interstitialAdManager.prepare(this);
        viewModel.setGenerating(true);
    }

    @Override
    public void showResultFile(JalvitiaFile jalvitiaFile) {
        // The saved hint appears and the loading animation stops at once. The preview and share
        // target become available only after the copy below.
        hintSaved.setVisibility(View.VISIBLE);

        savedFile = jalvitiaFile;
        setGeneratingVisible(false);

        // Copies the result to external storage on an I/O thread and asks the media scanner to
        // index it. Then, on the main thread, stores it as videoFile and plays it in the preview.
        Observable.just(jalvitiaFile)
                .map(new Func1<JalvitiaFile, File>() {
                    @Override
                    public File call(JalvitiaFile file) {
                        return fileManager.copyToSdCard(file);
                    }
                })
                .doOnNext(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        MediaScannerConnection.scanFile(TemplateEditPageActivity.this,
                                new String[]{file.getAbsolutePath()}, null, null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        videoFile = file;
                        Uri videoUri = Uri.fromFile(file);
                        videoPreviewView.setVideoUri(videoUri);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed copy or scan ends the loading state and shows the error.
                        // videoFile stays null, so share and music keep showing the wait toast.
                        hideLoading();
                        showError(throwable);
                        Logger.e(throwable, "");
                    }
                });
    }

    private void setLoadingDot(ImageView dot, int position) {
        Logger.t("结果页广告").d("index = " + position);
        // Picks one of three dot frames by position modulo 3. Positions come from the tick count
        // plus 0, 1 or 2.
        switch (position % 3) {
            case 0:
                dot.setImageResource(R.drawable.loading_dot_0);
                break;
            case 1:
                dot.setImageResource(R.drawable.loading_dot_1);
                break;
            case 2:
                dot.setImageResource(R.drawable.loading_dot_2);
                break;
        }
    }

    @Override
    public void onHotTextClick(String text) {
        // Inserts only when the remembered text field is the view that currently has focus, so a
        // tap does nothing once focus has moved elsewhere.
        if (focusedTextItem != null && focusedTextItem.getEditText() == getCurrentFocus()) {
            focusedTextItem.insertText(text);
        }
    }

    private void loadHotTexts() {
        // Fetches the hot texts on an I/O thread and shows them on the main thread, one
        // HotTextViewModel per string. Each of these view models calls back onHotTextClick.
        addSubscription(apiService.createService(ITextService.class)
                .getHotTextResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HotTextResponse>() {
                    @Override
                    public void call(HotTextResponse hotTextResponse) {
                        if (hotTextResponse.getRt()) {
                            List hotTexts = new ArrayList<>();
                            for (String hotText : hotTextResponse.getTexts()) {
                                hotTexts.add(new HotTextViewModel(hotText, TemplateEditPageActivity.this));
                            }
                            hotTextAdapter.setItems(hotTexts);
                            hotTextAdapter.notifyDataSetChanged();
                        } else {
                            // A response whose rt flag is false is thrown here. RxJava routes an
                            // exception from the success action to the error action, which only
                            // logs it, so the list keeps its previous items.
                            throw new IllegalStateException(hotTextResponse.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("TemplateActivity").e(throwable, "Get hot text.");
                    }
                }));
    }

    @Override
    public void onItemClick(TemplateEditPageItem item, int position) {
        // The slot's type picks the flow: 3 opens the gallery and then the crop screen, and 2
        // opens the gallery with an optional face-history entry. Other types do nothing here.
        selectedIndex = position;
        selectedItem = item;
        switch (item.getTemplateItem().type()) {
            case 3:
                ImagePicker.create(TemplateEditPageActivity.this)
                        .folderMode(true)
                        .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
                        .showHistory(false)
                        .single()
                        .start(5);
                break;
            case 2:
                // The history entry is shown only if the database already holds images. If that
                // lookup fails, the picker still opens, with history shown.
                templateDbManager.hasImages()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean hasImages) {
                                ImagePicker.create(TemplateEditPageActivity.this)
                                        .folderMode(true)
                                        .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
                                        .showHistory(hasImages.booleanValue())
                                        .single().start(1);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ImagePicker.create(TemplateEditPageActivity.this)
                                        .folderMode(true)
                                        .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
                                        .showHistory(true)
                                        .single().start(1);
                            }
                        });
                break;
        }
    }

    private void hideKeyboard() {
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                binding.rootLayout.getWindowToken(), 0);
    }

    private void applyImage(File imageFile) {
        // Decodes the file at full size and hands the bitmap to the presenter for the slot
        // recorded by onItemClick; the item receives the file as well. If the file cannot be
        // decoded, decodeFile returns null, and that null is what gets passed on.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        presenter.setItemBitmap(selectedIndex, bitmap);
        selectedItem.setFile(imageFile);
    }

    /**
     * Bindable state for the layout. The keyboard flag selects colours and backgrounds,
     * scrollOffset sizes the sketch area, and the keyboard and bar heights decide how far the
     * content is shifted.
     */
    public class ViewModel extends BaseObservable {
        private boolean keyboardShown;
        /**
         * This value of 500 is used only until the first layout replaces it through
         * setScrollOffset.
         */
        private int scrollOffset = 500;
        /**
         * Starts from the cached height, so the shift has a size before the first keyboard report
         * arrives.
         */
        private int keyboardHeight = keyboardHeightCache.getHeight();
        /**
         * Set when a toggle hides the keyboard; the next keyboard-hidden report then scrolls the
         * content back. Only a scroll-up clears it.
         */
        private boolean pendingRestore;
        private boolean sketchScrolledUp = true;
        private boolean generating = false;

        private final int hotTextBarHeight;

        public ViewModel(int hotTextBarHeight) {
            this.hotTextBarHeight = hotTextBarHeight;
        }

        public void setKeyboardHeight(int keyboardHeight) {
            this.keyboardHeight = keyboardHeight;
            // The bar lies below the fold, where the content's height leaves it none of its own:
            // its row and the hot-text list that the binding sizes to the keyboard.
            DataBindingAdapters.setLayoutHeight(binding.hotTextBar, hotTextBarHeight + keyboardHeight);
            notifyPropertyChanged(BR.keyboardHeightValue);
        }

        public void setScrollOffset(int scrollOffset) {
            this.scrollOffset = scrollOffset;
            notifyPropertyChanged(BR.sketchHeight);
        }

        public void setGenerating(boolean generating) {
            this.generating = generating;
            notifyPropertyChanged(BR.generatingText);
        }

        /**
         * Showing the keyboard always shifts the content up. Hiding it shifts the content back
         * only when onToggleClick has set pendingRestore; a keyboard closed any other way leaves
         * the content shifted.
         */
        public void setKeyboardShown(boolean keyboardShown) {
            this.keyboardShown = keyboardShown;
            if (keyboardShown) {
                scrollToSketch(true);
            } else if (pendingRestore){
                scrollToSketch(false);
            }
            notifyPropertyChanged(153);
            notifyPropertyChanged(BR.backgroundDrawable);
            notifyPropertyChanged(BR.hintTextColor);
            notifyPropertyChanged(BR.transparentBackgroundDrawable);
        }

        @Bindable
        public int getBackgroundDrawable() {
            // This getter and getTransparentBackgroundDrawable return opposite drawables, so the
            // two buttons swap backgrounds whenever the keyboard state changes.
            return keyboardShown ? R.drawable.btn_image_paste_transparent_bg : R.drawable.btn_image_paste_bg;
        }

        @Bindable
        public int getTextColor() {
            return keyboardShown ? R.color.colorTextNormal : android.R.color.white;
        }

        @Bindable
        public int getTransparentBackgroundDrawable() {
            return keyboardShown ? R.drawable.btn_image_paste_bg : R.drawable.btn_image_paste_transparent_bg;
        }

        @Bindable
        public int getHintTextColor() {
            return keyboardShown ? android.R.color.white : R.color.colorTextNormal;
        }

        @Bindable
        public int getKeyboardHeightValue() {
            return keyboardHeight;
        }

        @Bindable
        public int getSketchHeight() {
            // Before the first layout, this is 500 plus the sketch height.
            return scrollOffset + getResources().getDimensionPixelSize(R.dimen.template_edit_sketch_height);
        }

        @Bindable
        public String getGeneratingText() {
            if (generating) {
                return "正在生成图片...";
            } else {
                return "";
            }
        }

        /**
         * Hides the keyboard without setting pendingRestore, so the content stays shifted up.
         */
        public void onBackClick(View view) {
            hideKeyboard();
        }

        /**
         * Shifts the content up by the hot text bar plus the keyboard, e.g. 120 + 800 = 920 px,
         * and sets the sketch header's top padding to the same amount. Item 0 of editAdapter must
         * be the sketch item, which showTemplateTitle provides.
         */
        public void scrollToSketch(boolean scrollUp) {
            sketchScrolledUp = scrollUp;
            if (scrollUp) {
                binding.contentView.scrollTo(0, hotTextBarHeight + keyboardHeight);
                ((TemplateEditPageSketchItem)editAdapter.getItem(0)).setPaddingTop(hotTextBarHeight + keyboardHeight);
                pendingRestore = false;
            } else {
                // Undoes both the scroll and the header padding, which returns the list to its
                // unshifted layout.
                binding.contentView.scrollTo(0, 0);
                ((TemplateEditPageSketchItem)editAdapter.getItem(0)).setPaddingTop(0);
            }
            notifyPropertyChanged(58);
            notifyPropertyChanged(27);
        }

        public void onFocusClick(View view) {
            showTextInput();
        }

        /**
         * With the keyboard up, hiding it completes later, so the restore waits for
         * setKeyboardShown(false). With the keyboard down, the content scrolls back at once.
         */
        public void onToggleClick(View view) {
            if (keyboardShown) {
                pendingRestore = true;
                hideKeyboard();
            } else {
                scrollToSketch(false);
            }
        }
    }
}
