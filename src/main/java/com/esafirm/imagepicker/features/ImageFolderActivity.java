/*
 * Shows the list of image folders and sends the user onward to a folder's image grid, the camera
 * or a history screen. onCreate builds the presenter around a FolderLoader, reads the config and
 * then checks the storage permission, which starts loading. The presenter answers through the
 * ImageFolderView methods. Sub-screens are started with request codes that onActivityResult
 * matches to decide whether to finish with a result: 25 or 26 for a folder, 27 for history or the
 * next step, and 2000 for the camera. Permission requests use codes 23 and 24.
 */
package com.esafirm.imagepicker.features;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.adapter.FolderPickerAdapter;
import com.esafirm.imagepicker.features.camera.CameraHelper;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.helper.ImagePickerPreferences;
import com.esafirm.imagepicker.helper.IntentHelper;
import com.esafirm.imagepicker.listeners.OnFolderClickListener;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;
import com.esafirm.imagepicker.view.ProgressWheel;
import com.orhanobut.logger.Logger;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.face.FaceCaptureActivityIntentBuilder;
import com.torbelor.psmaster.face.LocalFaceHistoryActivityStarter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFolderActivity extends BaseActivity
    implements OnFolderClickListener, ImageFolderView {

    @Bind(R.id.folderList) LinearLayout mainLayout;
    @Bind(R.id.rvFolder) RecyclerView recyclerView ;
    @Bind(R.id.progress_bar) ProgressWheel progressBar;
    @Bind(R.id.tv_empty_images) TextView emptyTextView;
    @Bind(R.id.btnHistoryHeads) ImageView btnHistory;

    private ImagePickerConfig config;
    private FolderPickerAdapter adapter;

    private ImageFolderPresenter presenter;

    private ImagePickerPreferences preferences;

    /**
     * This field is static, so the last opened folder outlives this activity instance. On the
     * first load of a new instance, showFolders reopens it if it is still listed.
     */
    private static Folder currentFolder;

    /**
     * Lets showFolders auto-open a folder only on the first result, not on reloads after a camera
     * capture.
     */
    private boolean firstLoad = true;

    @Override
    protected void releaseResources() {

    }

    /**
     * Order matters here. The presenter must be attached and the config and adapter created before
     * ensureStoragePermission, because a granted permission loads folders at once, and
     * setupRecyclerView reads both config and adapter.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ef_activity_image_folder);

        preferences = new ImagePickerPreferences(this);

        presenter = new ImageFolderPresenter(new FolderLoader(this));
        presenter.attachView(this);

        initConfig();

        setupRecyclerView();

        ensureStoragePermission();
    }

    private void initConfig() {
        Intent intent = getIntent();
        // getExtras returns null when the intent has no extras, so this line expects extras to be
        // present. The config is read under the class's simple name, the same key openFolder
        // writes.
        config = intent.getExtras().getParcelable(ImagePickerConfig.class.getSimpleName());
        if (config == null) {
            config = IntentHelper.makeConfigFromIntent(this, intent);
        }
        List<Image> selectedImages = config.getMode() == 2 && !config.getSelectedImages().isEmpty()
                ? config.getSelectedImages() : null;
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
        adapter = new FolderPickerAdapter(this, this);
    }

    private void setupRecyclerView() {
        btnHistory.setVisibility(config.isShowHistory() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.ivBackHeads)
    void btnBackClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.btnHistoryHeads)
    void btnHistoryClick() {
        // Without a next intent, a canceled result carrying the "history" extra tells the caller
        // to show history itself. Otherwise the history screen runs here with code 27, and a
        // RESULT_OK from it finishes this screen.
        final INextIntent nextIntent = config.getNextIntent();
        if (nextIntent == null) {
            Intent data = new Intent();
            data.putExtra("history", true);
            setResult(RESULT_CANCELED, data);
            finish();
        } else {
            startActivityForResult(
                LocalFaceHistoryActivityStarter.getIntent(this, nextIntent), 27);
        }
    }

    @OnClick(R.id.rlTakePhotoHeads)
    void btnTakePhotoClick() {
        captureWithPermission();
    }

    @Override
    public void reloadFolders() {
        ensureStoragePermission();
    }

    /**
     * The empty message is always hidden here; only showEmpty makes it visible.
     */
    @Override public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2000 && resultCode == RESULT_OK) {
            presenter.handleCameraResult(this, data, config);
        } else if (requestCode == 2000) {
            // A canceled or failed camera result discards the temporary file the camera module
            // prepared.
            presenter.clearTmpFile();
        } else if (requestCode == 25) {
            if (resultCode == RESULT_OK) {
                // A result from the folder grid (code 25): the "photo" flag asks for a capture.
                // Otherwise the selected images come back under "image" and go through
                // selectImages, which ends in finishWithImages.
                if (data.getBooleanExtra("photo", false)) {
                    captureWithPermission();
                } else {
                    List<Image> images =
                            data.getParcelableArrayListExtra("image");

                    if (images != null) {
                        presenter.selectImages(images);
                    }
                }
            } else {
                // A canceled result with data is passed on to the caller unchanged; a cancel
                // without data keeps the folder list open.
                if (data != null) {
                    setResult(RESULT_CANCELED, data);
                    finish();
                }
            }
        } else if (requestCode == 26) {
            // Codes 26 and 27 mean a later step completed, so this screen closes with RESULT_OK
            // and no data.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 27) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void loadFolders() {
        // Shuts down the previous executor first. A load that is already running still finishes
        // and posts its result.
        presenter.stopLoading();
        presenter.loadFolders(config.isFolderMode());
    }

    private void ensureStoragePermission() {
        int permissionStatus = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        } else {
            requestWriteExternalPermission();
        }
    }

    @Override
    public void onBackPressed () {
        setResult(RESULT_CANCELED);

        super.onBackPressed();
    }

    private void requestWriteExternalPermission()
    {
        Logger.t(ImageFolderActivity.class.getSimpleName())
            .d("Write External permission is not granted. Requesting permission");

        final String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };

        // If a rationale should be shown, the user denied before and asking again is allowed. If
        // not, the stored flag tells a first request apart from a refusal the system will not ask
        // about again; in that case the snackbar sends the user to settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            ActivityCompat.requestPermissions(this, perms, 23);
        }
        else if (!preferences.isPermissionRequested("writeExternalRequested"))
        {
            // The flag is stored before requesting, so the next call after a denial without
            // rationale goes to the settings snackbar.
            preferences.setPermissionRequested("writeExternalRequested");
            ActivityCompat.requestPermissions(this, perms, 23);
        }
        else
        {
            final Snackbar snackbar =
                Snackbar.make(
                    mainLayout, R.string.ef_msg_no_write_external_permission,
                    Snackbar.LENGTH_INDEFINITE);

            snackbar
                .setAction(R.string.ef_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAppSettings();
                    }
                })
                .show();
        }
    }

    private void captureWithPermission() {
        // Before Android 6.0, permissions are granted at install time, so the camera starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionStatus =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Log.w(ImageFolderActivity.class.getSimpleName(),
                        "Camera permission is not granted. Requesting permission");
                requestCameraPermission();
            }
        } else {
            startCamera();
        }
    }

    private void requestCameraPermission()
    {
        Log.w(ImageFolderActivity.class.getSimpleName(),
                "Write External permission is not granted. Requesting permission");
        final String[] perms = { Manifest.permission.CAMERA };
        // Same three-way flow as the storage request, with its own stored flag and code 24.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.CAMERA))
        {
            ActivityCompat.requestPermissions(this, perms, 24);
        }
        else if (!preferences.isPermissionRequested("cameraRequested"))
        {
            preferences.setPermissionRequested("cameraRequested");
            ActivityCompat.requestPermissions(this, perms, 24);
        }
        else
        {
            final Snackbar snackbar =
                Snackbar.make(
                    mainLayout, R.string.ef_msg_no_camera_permission,
                    Snackbar.LENGTH_INDEFINITE);

            snackbar
                .setAction(R.string.ef_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAppSettings();
                    }
                })
                .show();
        }
    }

    private void openAppSettings()
    {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        // NEW_TASK opens the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(
        final int requestCode, @NonNull final String[] perms, @NonNull final int[] results)
    {
        switch (requestCode) {
            // If storage is denied, the screen closes, since nothing can be listed without it.
            case 23:
                if (results.length != 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.t(ImageFolderActivity.class.getSimpleName())
                        .d("Write External permission granted");
                    loadFolders();
                    return;
                }
                Logger.t(ImageFolderActivity.class.getSimpleName())
                    .e(
                        "Permission not granted: results len = " + results.length +
                            " Result code = " + (results.length > 0 ? results[0] : "(empty)"));
                finish();
                break;
            // If the camera is denied, it only logs and the folder list stays usable.
            case 24:
                if (results.length != 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.t(ImageFolderActivity.class.getSimpleName())
                    .d("Camera permission granted");

                    startCamera();

                    return;
                }

                Logger.t(ImageFolderActivity.class.getSimpleName())
                    .e(
                        "Permission not granted: results len = " + results.length +
                        " Result code = " + (results.length > 0 ? results[0] : "(empty)"));
                break;
            default:
                Logger.t(ImageFolderActivity.class.getSimpleName())
                    .d("Got unexpected permission result: " + requestCode);
                super.onRequestPermissionsResult(requestCode, perms, results);

                break;
        }
    }

    private void startCamera() {
        // With no camera available, the tap does nothing.
        if (!CameraHelper.checkCameraAvailability(this)) {
            return;
        }

        // Code 2000 is the one onActivityResult sends to handleCameraResult.
        presenter.openCamera(this, config, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override public void openFolder(Folder folder) {
        // Remembered so that the next instance's first load can reopen this folder.
        currentFolder = folder;
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra(ImagePickerConfig.class.getSimpleName(), config);
        intent.putExtra("folder", folder);
        // The request code records whether a next intent exists. With code 25 the grid returns
        // images or a photo request; with 26 it only reports a finished flow.
        final INextIntent nextIntent = config.getNextIntent();
        if (nextIntent == null) {
            startActivityForResult(intent, 25);
        } else {
            startActivityForResult(intent, 26);
        }
    }

    @Override
    public void finishWithImages(List<Image> images) {
        final INextIntent nextIntent = config.getNextIntent();
        // With a next intent, only the first image's file is passed on. A next type other than
        // CAPTURE or NULL returns without finishing or setting a result. An empty list falls
        // through to the plain result below.
        if (nextIntent != null && images.size() > 0) {
            final File originImgFile = new File(images.get(0).getPath());
            switch (config.getNextType()) {
                case CAPTURE:
                    startActivityForResult(
                        new FaceCaptureActivityIntentBuilder(originImgFile).setNextIntent(nextIntent)
                        .createIntent(this), 27);
                    return;
                case NULL:
                    startActivityForResult(nextIntent.createIntent(this, originImgFile), 27);
                    return;
                default:
                    return;
            }
        }
        Intent data = new Intent();
        // The cast needs the list to be an ArrayList at runtime; otherwise it throws
        // ClassCastException.
        data.putParcelableArrayListExtra("selectedImages", (ArrayList<Image>)images);

        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        String message = "Unknown Error";
        // A NullPointerException is what FolderLoader reports for a null cursor; anything else
        // shows the generic text.
        if (throwable != null
            && throwable instanceof NullPointerException) {
            message = "Images not exist";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override public void showEmpty() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Display folder list here
     */
    @Override public void showFolders(List<Image> images, List<Folder> folders) {
        if (folders != null && folders.size() > 0) {
            // The adapter is updated on every load; the auto-opening below happens only once.
            adapter.setData(folders);

            if (firstLoad) {
                firstLoad = false;

                for (Folder folder : folders) {
                    // Reopening the remembered folder comes first and returns, skipping the
                    // handpick fallback.
                    if (currentFolder != null && folder.equals(currentFolder)) {
                        openFolder(currentFolder);

                        return;
                    }
                }

                Folder sysFolder = null;
                // The loop has no break, so when several folders match, the last match in the list
                // is opened.
                for (Folder folder : folders) {
                    if (AlbumUtil.isHandpickFolder(folder.getFolderPath())) {
                        sysFolder = folder;
                    }
                }
                if (sysFolder != null) {
                    openFolder(sysFolder);
                }
            }
        } else {
            // Also reached when folders is null, which happens when folder mode is off.
            showEmpty();
        }
    }
}
