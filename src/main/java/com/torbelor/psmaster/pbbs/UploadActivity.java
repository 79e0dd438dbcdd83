/*
 * Lets the user pick up to three pre-paint and three after-paint images, enter text and submit
 * them. A tap on a slot records its position in selectedIndex and launches a single-image picker
 * with request code 0 or 1. onActivityResult then stores the chosen file in preImages or
 * afterImages at that position, and refreshViews redraws every slot, delete button and the next
 * button from those lists. The next button opens BeMasterActivity (code 2), optionally followed by
 * PsMasterInfo (code 3). Both paths end in submitUpload, which uploads each file, joins the
 * results and posts them with the text.
 */
package com.torbelor.psmaster.pbbs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.util.FileUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.util.KeyboardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class UploadActivity extends BaseNoFragmentActivity {
    /**
     * Filled by initFeatures through the application component; used both to upload each image and
     * to create the service that receives the post.
     */
    @Inject ApiService apiService;

    @Bind(R.id.edit) EditText editText;
    // pre-paint image ..
    @Bind(R.id.pre_pic_1) SimpleDraweeView prePic1;
    @Bind(R.id.pre_pic_2) SimpleDraweeView prePic2;
    @Bind(R.id.pre_pic_3) SimpleDraweeView prePic3;
    // after-paint image, result image
    @Bind(R.id.after_pic_1) SimpleDraweeView afterPic1;
    @Bind(R.id.after_pic_2) SimpleDraweeView afterPic2;
    @Bind(R.id.after_pic_3) SimpleDraweeView afterPic3;
    // the pre-paint pictures' delete buttons
    @Bind(R.id.btn_delete_pre_1) ImageView btnDeletePre1;
    @Bind(R.id.btn_delete_pre_2) ImageView btnDeletePre2;
    @Bind(R.id.btn_delete_pre_3) ImageView btnDeletePre3;
    // the result-picture's delete buttons
    @Bind(R.id.btn_delete_after_1) ImageView btnDeleteAfter1;
    @Bind(R.id.btn_delete_after_2) ImageView btnDeleteAfter2;
    @Bind(R.id.btn_delete_after_3) ImageView btnDeleteAfter3;
    @Bind(R.id.btnNext) View btnNext;


    /**
     * Filled in onViewReady in slot order, so element i of each array pairs with index i of
     * preImages or afterImages.
     */
    private SimpleDraweeView[] afterPicViews, prePicViews;
    private ImageView[] prePicDeleteButtons, afterDeleteButtons;
    // Which image is clicked to change ?
    private int selectedIndex = 0;

    // a list of original image files.
    private List<File> preImages = new ArrayList<>();
    // a list of after-paint image files.
    private List<File> afterImages = new ArrayList<>();

    /**
     * Shows a slot when the list holds at least index files, so slot 0 is always visible and slot
     * index appears once every earlier slot is filled. For example, with two files slots 0, 1 and
     * 2 are visible; with one file slot 2 becomes INVISIBLE and keeps its space in the layout.
     */
    private void setVisibilityByCount(View view, List<File> images, int index) {
        if (images.size() >= index)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.INVISIBLE);
    }

    /**
     * Produces one comma-joined string of upload results for the given files, in list order; for
     * example, three files whose uploads return a, b and c give "a,b,c".
     */
    private Observable<String> encodeImages(final List<File> images) {
        List<Observable<String>> observableList = new ArrayList<>();

        for (final File file : images) {
            // defer postpones each FileUtil.uploadImage call until zip subscribes, so uploads run
            // on the thread chosen by the caller's subscribeOn rather than while the list is being
            // built.
            Observable<String> observable = Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    return Observable.just(
                            FileUtil.uploadImage(apiService, file.getAbsolutePath()));
                }
            });
            observableList.add(observable);
        }

        // zip emits once, after every per-file observable has emitted, passing the results in the
        // order the observables were added.
        return Observable.zip(observableList, new FuncN<String>() {
            @Override
            public String call(Object... args) {
                StringBuilder encodedImages = new StringBuilder();

                int index = 0;

                for (Object arg : args) {
                    // The post-increment puts a comma before every element except the first.
                    if (index++ != 0) {
                        encodedImages.append(",");
                    }
                    encodedImages.append(arg);
                }

                return encodedImages.toString();
            }
        });
    }

    /**
     * Called from refreshViews and on every text change, so the button follows both the typed text
     * and the two image lists.
     */
    private void updateNextButtonState() {
        if (!TextUtils.isEmpty(editText.getText().toString())
                && preImages.size() > 0 && afterImages.size() > 0) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * The delete loops must match the image loops. A slot with a file shows its preview and its
     * delete button, the slot just past the last file shows the add image with no delete button,
     * and later slots are hidden.
     */
    private void refreshViews() {
        // pre-paint images
        for (int i = 0; i < prePicViews.length; i++) {
            setVisibilityByCount(prePicViews[i], preImages, i);
            loadImagePreview(prePicViews[i], preImages, i);
        }
        // # after-paint images
        for (int i = 0; i < afterPicViews.length; i++) {
            setVisibilityByCount(afterPicViews[i], afterImages, i);
            loadImagePreview(afterPicViews[i], afterImages, i);
        }

        // # delete buttons for pre-paint images
        for (int i = 0; i < prePicDeleteButtons.length; i++)
            setDeleteButtonVisibility(prePicDeleteButtons[i], preImages, i);

        for (int i = 0; i < afterDeleteButtons.length; i++)
            setDeleteButtonVisibility(afterDeleteButtons[i], afterImages, i);

        // Runs last so the button reflects the lists after any add, replace or delete.
        updateNextButtonState();
    }

    @Override
    protected void initFeatures() {
        // Sets apiService; this must happen before submitUpload uses it.
        ComponentManager.getInstance().getApplicationComponent().injectUploadActivity(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_upload_p, parent, true);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // The arrays are built here rather than at field declaration because the bound fields are
        // still null when the activity is constructed; refreshViews below depends on them.
        prePicViews = new SimpleDraweeView[] {prePic1, prePic2, prePic3};
        prePicDeleteButtons = new ImageView[]{btnDeletePre1, btnDeletePre2, btnDeletePre3};

        afterPicViews = new SimpleDraweeView[]{afterPic1, afterPic2, afterPic3};
        afterDeleteButtons = new ImageView[]{btnDeleteAfter1, btnDeleteAfter2, btnDeleteAfter3};

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        // On the initial draw both lists are empty, so only slot 0 of each row is visible, showing
        // the add image, no delete button shows and the next button is disabled.
        refreshViews();
    }

    /**
     * Receive the choosen images ..
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 0 and 1 come from the image picker started in onImageClick, 2 from
        // BeMasterActivity and 3 from PsMasterInfo.
        switch (requestCode) {
            // user changes a pre-paint image
            case 0:
            // user changes a after-paint image
            case 1:
                if (resultCode == RESULT_OK) {
                    List<Image> images = ImagePicker.getImages(data);
                    if (images != null && images.size() > 0) {
                        // The picker is started in single mode, so only the first image is used.
                        Image image = images.get(0);

                        File file = new File(image.getPath());

                        if (requestCode == 0) {
                            // selectedIndex was set by the tap that opened the picker. An index
                            // inside the list replaces that file; otherwise the file is appended.
                            // Since selectedIndex is at most 2, appending happens only while a
                            // list holds fewer than three files, so neither list exceeds three.
                            if (selectedIndex < preImages.size()) {
                                preImages.set(selectedIndex, file);
                            } else {
                                preImages.add(file);
                            }
                        } else if (requestCode == 1) {
                            if (selectedIndex < afterImages.size()) {
                                afterImages.set(selectedIndex, file);
                            } else {
                                afterImages.add(file);
                            }
                        }

                        refreshViews();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // When the user chose to be a master, PsMasterInfo collects payment details
                    // first; otherwise the upload goes out with no charge, money "0" and qq "0".
                    boolean beMaster = data.getBooleanExtra("beMaster", false);
                    if (beMaster) {
                        startActivityForResult(new Intent(UploadActivity.this, PsMasterInfo.class),
                                3);
                    } else {
                        submitUpload(false, "0", "0");
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    boolean needMoney = data.getBooleanExtra("needMoney", false);
                    String money = data.getStringExtra("money");
                    String qq = data.getStringExtra("qq");
                    // money and qq are passed on as the strings found in the result intent.
                    submitUpload(needMoney, money, qq);
                }
                break;
        }
    }

    @OnClick(R.id.bg_click)
    public void onBgClick(View v) {
        KeyboardUtil.hideKeyboard(this, editText);
    }

    @OnClick(R.id.btnBack)
    public void onBtnBackClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    @OnClick({R.id.btn_delete_pre_1, R.id.btn_delete_pre_2, R.id.btn_delete_pre_3,
            R.id.btn_delete_after_1, R.id.btn_delete_after_2, R.id.btn_delete_after_3})
    public void onBtnDeleteClick(View v) {
        // The removed index matches the button's slot, and the button for slot i is only visible
        // when the list holds more than i files. Removing shifts later files down one place; for
        // example, deleting slot 0 of [a, b] leaves [b], and refreshViews redraws the slots.
        switch (v.getId()) {
            case R.id.btn_delete_pre_1:
                preImages.remove(0);
                break;
            case R.id.btn_delete_pre_2:
                preImages.remove(1);
                break;
            case R.id.btn_delete_pre_3:
                preImages.remove(2);
                break;
            case R.id.btn_delete_after_1:
                afterImages.remove(0);
                break;
            case R.id.btn_delete_after_2:
                afterImages.remove(1);
                break;
            case R.id.btn_delete_after_3:
                afterImages.remove(2);
                break;
        }

        refreshViews();
    }

    @OnClick(R.id.btnNext)
    public void onBtnNextClick(View v) {
        Intent intent = new Intent(this, BeMasterActivity.class);

        startActivityForResult(intent, 2);
    }

    @OnClick({R.id.pre_pic_1, R.id.pre_pic_2, R.id.pre_pic_3, R.id.after_pic_1, R.id.after_pic_2,
            R.id.after_pic_3})
    public void onImageClick(View v) {
        // The first switch records the slot position for onActivityResult. The second picks
        // request code 0 for pre-paint slots and 1 for after-paint slots, which decides which list
        // receives the chosen file.
        switch (v.getId()) {
            case R.id.pre_pic_1:
                selectedIndex = 0;
                break;
            case R.id.pre_pic_2:
                selectedIndex = 1;
                break;
            case R.id.pre_pic_3:
                selectedIndex = 2;
                break;
            case R.id.after_pic_1:
                selectedIndex = 0;
                break;
            case R.id.after_pic_2:
                selectedIndex = 1;
                break;
            case R.id.after_pic_3:
                selectedIndex = 2;
                break;
        }

        switch (v.getId()) {
            case R.id.pre_pic_1:
            case R.id.pre_pic_2:
            case R.id.pre_pic_3:
                // Single-selection picker opened in folder mode on the album directory, without
                // history.
                ImagePicker
                        .create(UploadActivity.this)
                        .folderMode(true)
                        .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
                        .showHistory(false)
                        .single()
                        .start(0);
                break;
            case R.id.after_pic_1:
            case R.id.after_pic_2:
            case R.id.after_pic_3:
                ImagePicker
                        .create(UploadActivity.this)
                        .folderMode(true)
                        .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
                        .showHistory(false)
                        .single()
                        .start(1);
                break;
        }
    }

    /**
     *
     * set preview image for imageView
     * 1. preview pic
     * 2. add picture button
     * 3. no pic
     */
    private void loadImagePreview(SimpleDraweeView view, List<File> images, int index) {
        // A slot inside the list shows that file, and the slot equal to the list size shows the
        // add-image drawable. Slots beyond it keep their current image but are hidden by
        // setVisibilityByCount.
        if (images.size() > index) {
            view.setImageURI(Uri.fromFile(images.get(index)));
        } else if (images.size() == index) {
            view.setImageURI(UriUtil.getUriForResourceId(R.drawable.btn_add_image_2));
        }
    }

    private void setDeleteButtonVisibility(View view, List<File> images, int i) {
        // Unlike the image slots, a slot with no file uses GONE, so its delete button takes no
        // layout space.
        if (images.size() > i) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void submitUpload(boolean needMoney, final String money, final String qq) {
        // showLoading is paired with a hideLoading on every outcome below: success, failed
        // response and error.
        showLoading(false);

        final Observable<String> preImagesObservable = encodeImages(preImages);
        final Observable<String> afterImagesObservable = encodeImages(afterImages);

        // zip waits for both joined strings, then makes the single post with index 0 holding the
        // pre-paint list and index 1 the after-paint list.
        Observable.zip(preImagesObservable, afterImagesObservable, new Func2<String, String, String[]>() {
            @Override
            public String[] call(String pre, String after) {
                return new String[]{pre, after};
            }
        }).flatMap(new Func1<String[], Observable<JalvitiaResponse>>() {
            @Override
            public Observable<JalvitiaResponse> call(String[] preAndAfterImages) {
                // needMoney is sent as 1 or 0, alongside the current text of the edit field.
                return apiService.createService(ITemplateService.class).postPaymentContent(
                        editText.getText().toString(),
                        preAndAfterImages[0],
                        preAndAfterImages[1],
                        qq,
                        needMoney ? 1 : 0,
                        money);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<JalvitiaResponse>() {
            // Runs on the main thread because of observeOn, so toasts and finish can be called
            // here.
            @Override
            public void call(JalvitiaResponse response) {
                // rt true counts as success: the activity returns RESULT_OK to its caller and
                // closes. Otherwise it stays open with text and lists intact, showing the response
                // message.
                if (response.getRt()) {
                    hideLoading();
                    Toast.makeText(UploadActivity.this, "已成功上传", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(UploadActivity.this, "出错了：" + response.message(), Toast.LENGTH_SHORT)
                            .show();
                    hideLoading();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any failure in an upload or in the post ends here; the entered text and images
                // stay in place.
                hideLoading();
                Toast.makeText(UploadActivity.this, "出错了：" + throwable.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    protected void releaseResources() {

    }
}
