/*
 * Lets the user pick one photo, lays a template's paste pieces over it on a board, and hands the
 * result on to the smear editor. On a fresh start it opens a single-image picker. Once a path
 * exists, from the picker or from saved state, initTemplate builds the dependency scope around
 * that path and injects the presenter and renderer. It then attaches this activity as the
 * presenter's view and starts the presenter; the View methods below update the board, the preview
 * and the horizontal item list. The preview's measured size goes to the presenter, either straight
 * from initTemplate or from a one-shot layout listener, whichever runs when both the size and the
 * presenter exist. Progress and file updates find their list row through itemViewModels, by
 * preview URL.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.dagger.module.SmearTargetModule;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.TextPastePic;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.template.PasteTemplateContract;
import com.torbelor.model.template.PasteTemplateModule;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class PasteTemplateActivity extends BaseNoFragmentActivity implements
        PasteTemplateContract.View, PasteItemViewModel.IPasteItemCallback, PastePicBaseRender.IItemClick {
    /**
     * Built in initTemplate, so it is null until an image path is known and again after
     * releaseResources; onItemClick hands it to the text editor scope.
     */
    private PasteTemplateComponent component;
    @Inject IPastePicRender render;
    private JalvitiaRecyclerViewAdapter adapter;

    @Bind(R.id.board) FrameLayout board;
    @Bind(R.id.imagePreview) ImageView imagePreview;
    @Bind(R.id.btnCancel) ImageView btnCancel;
    @Bind(R.id.btnApply) ImageView btnApply;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Inject PastePicFactory pastePicFactory;
    /**
     * Read from the launch intent by injectExtras in initBundle and passed to PasteTemplateModule;
     * null when the extra is absent.
     */
    @Extra Long templateId;
    /**
     * Saved under "initImagePath" so that a recreated activity skips the picker and rebuilds the
     * template straight away.
     */
    private String imagePath;
    /**
     * Kept so showNoTemplate can build the editor's scope around the same picked image.
     */
    private SmearTargetModule smearTargetModule;
    @Inject PasteTemplateContract.Presenter presenter;
    /**
     * Keyed by preview URL; when two items share a URL, only the model put last is kept and
     * receives updates.
     */
    private Map<String, PasteItemViewModel> itemViewModels = new HashMap<>();

    /**
     * inject fills presenter and render, so it must run before any call on them below.
     */
    private void initTemplate(String imagePath) {
        smearTargetModule = new SmearTargetModule(imagePath);

        component = ComponentManager.getInstance().getApplicationComponent()
                .plus(
                        new PasteTemplateModule(templateId),
                        smearTargetModule,
                        new PasteTemplateViewModule(this));
        component.inject(this);
        presenter.attachView(this);
        presenter.start();
        render.print(board);
        // Covers the case where layout finished while the picker was open: the listener then found
        // presenter null and sent nothing, so the size is sent here instead.
        if (imagePreview.getWidth() > 0) {
            updatePreviewSize();
        }
    }

    private void updatePreviewSize() {
        // presenter is null until initTemplate injects it, e.g. during the first layout pass while
        // the picker is still showing.
        if (presenter != null) {
            presenter.setSize(new JalvitiaSize(imagePreview.getWidth(), imagePreview.getHeight()));
        }
    }

    @Override
    protected void initContentView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_paste_template, container, true);
        // Created here so it exists before onViewReady attaches it to the list.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.layout.item_paste_image_item,
                        R.layout.item_paste_image_template_item, 129)
                .build();

    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Extras are read on every creation; only imagePath comes from the saved bundle, which is
        // null on a fresh start.
        PasteTemplateActivityIntentBuilder.injectExtras(getIntent(), this);

        if (bundle != null) {
            imagePath = bundle.getString("initImagePath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("initImagePath", imagePath);
    }

    @Override
    protected void initFeatures() {

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing example with three items: position 0 gets 14dp left and 12dp right,
                // position 1 gets 12dp right, and position 2, the last, gets 14dp right. A single
                // item takes the first branch, so it gets 12dp on the right, not 14.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = SizeUtil.dpToPx(14, PasteTemplateActivity.this);
                    outRect.right = SizeUtil.dpToPx(12, PasteTemplateActivity.this);
                } else if (position < adapter.getItems().size() - 1) {
                    outRect.right = SizeUtil.dpToPx(12, PasteTemplateActivity.this);
                } else {
                    outRect.right = SizeUtil.dpToPx(14, PasteTemplateActivity.this);
                }
            }
        });

        // A restored path skips the picker; otherwise the picked image returns in onActivityResult
        // under request code 1.
        if (imagePath != null) {
            initTemplate(imagePath);
        } else {
            ImagePicker.create(this)
                    .folderMode(true)
                    .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
                    .showHistory(false)
                    .single()
                    .start(1);
        }

        // Handles the case where the preview is measured after initTemplate has run, when the
        // check in initTemplate saw a width of zero.
        imagePreview.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        //remove setOnGlobalLayout to prevent multi call.
                        imagePreview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        updatePreviewSize();
                    }
                });
    }

    @Override
    protected void releaseResources() {
        // Only the scope reference is dropped here; the presenter and render fields are left as
        // they are.
        component = null;
    }

    @OnClick({R.id.btnApply, R.id.btnCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // onSave only closes the screen; loadItems draws the board onto the image and goes
            // on to the editor through showNoTemplate.
            case R.id.btnCancel:
                presenter.onSave();
                break;
            case R.id.btnApply:
                presenter.loadItems();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes match the starts in this class: 1 is the picker, 2 is SmearPhotoActivity
        // from showNoTemplate, 3 is TextEditActivity from onItemClick.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    List<Image> images = ImagePicker.getImages(data);
                    // A cancelled or empty pick leaves no image to work on, so the screen closes.
                    if (images != null && images.size() > 0) {
                        imagePath = images.get(0).getPath();

                        initTemplate(imagePath);
                    } else {
                        finish();
                    }

                } else {
                    finish();
                }
                break;
            case 2:
                // Editor success is passed up as RESULT_OK and this screen closes; any other
                // result keeps it open and calls presenter.onPaste.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    presenter.onPaste();
                }
                break;
            case 3:
                // Any result from the text editor, including cancel, redraws the board's pieces.
                hideEmpty();
                break;
            default:
                break;
        }
    }

    @Override
    public void setSize(JalvitiaSize size) {
        // The existing layout params are changed and set again, which makes the board lay itself
        // out at the new width and height.
        ViewGroup.LayoutParams params = board.getLayoutParams();
        params.width = size.getWidth();
        params.height = size.getHeight();
        board.setLayoutParams(params);
    }

    @Override
    public void showBitmap(BitmapCacheFileTarget.BitmapCache cache) {

        cache.display(imagePreview);
    }

    @Override
    public void showItems(List<PasteItem> items) {
        List<IJalvitiaListItem> models = new ArrayList<>();
        for (PasteItem item : items) {
            // Each row gets this activity as its callback, so selection and download completion
            // reach the presenter through onItemSelected and onItemDownloaded.
            PasteItemViewModel model = new PasteItemViewModel(item, this);
            itemViewModels.put(item.getPreviewUrl(), model);
            models.add(model);
        }
        adapter.setItems(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(String url, float progress) {
        // Updates for a URL with no row are dropped.
        if (itemViewModels.containsKey(url)) {
            itemViewModels.get(url).setProgress(progress);
        }
    }

    @Override
    public void showFile(String url, File file) {
        if (itemViewModels.containsKey(url)) {
            itemViewModels.get(url).setDownloadedFile(file);
        }
    }

    @Override
    public void onItemSelected(PasteItem pasteItem) {
        presenter.onItemClick(pasteItem);
    }

    @Override
    public void onItemDownloaded(PasteItem pasteItem, File file) {
        presenter.onItemSaved(pasteItem, file);
    }

    @Override
    public void hideEmpty() {
        render.refreshPics();
    }

    @Override
    public void onItemClick(IPastePic pastePic) {
        // Only text pieces open an editor; its scope is built from this screen's component, and
        // its result comes back as request 3.
        if (pastePic instanceof TextPastePic) {
            ComponentManager.getInstance().createTextEditComponent(component);
            startActivityForResult(new Intent(this, TextEditActivity.class), 3);
        }
    }

    @Override
    public void showNoTemplate() {
        // The editor scope is built around the same smearTargetModule, so it works on the picked
        // image; its result comes back as request 2.
        ComponentManager.getInstance().setSmearTargetComponent(
                ComponentManager.getInstance().getApplicationComponent().plus(smearTargetModule));
        startActivityForResult(new Intent(this, SmearPhotoActivity.class), 2);

    }

    @Override
    public void close() {
        finish();
    }
}
