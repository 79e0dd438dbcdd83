/*
 * Connects the folder screen to FolderLoader and a DefaultCameraModule. Loader callbacks arrive on
 * a worker thread and are posted to the main looper through mainHandler. There the view is checked
 * again, because it may have detached in the meantime. Camera results either finish the screen
 * with the captured images or trigger a reload.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.features.camera.CameraModule;
import com.esafirm.imagepicker.features.camera.DefaultCameraModule;
import com.esafirm.imagepicker.features.camera.OnImageReadyListener;
import com.esafirm.imagepicker.features.common.BasePresenter;
import com.esafirm.imagepicker.features.common.ImageLoaderListener;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.List;

public class ImageFolderPresenter extends BasePresenter<ImageFolderView> {

    private FolderLoader imageLoader;
    private CameraModule cameraModule;
    private Handler mainHandler;

    public ImageFolderPresenter(FolderLoader imageLoader) {
        this.cameraModule = new DefaultCameraModule();
        // The handler is bound to the main looper so that posted runnables can touch views.
        this.mainHandler = new Handler(Looper.getMainLooper());

        this.imageLoader = imageLoader;
    }

    public void clearTmpFile() {
        cameraModule.cleanTmpFile();
    }

    public void loadFolders(final boolean isFolder) {
        // With no attached view, the load is not started at all.
        if (!isViewAttached()) { return; }

        getView().setLoading(true);

        imageLoader.loadFolders(isFolder, new ImageLoaderListener() {
            @Override
            public void onImageLoaded(final List<Image> images, final List<Folder> folders) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewAttached()) {
                            getView().showFolders(images, folders);
                            // In folder mode, emptiness is judged by the folder list; otherwise by
                            // the image list. showFolders is called first either way, e.g. zero
                            // folders leads to showFolders and then showEmpty.
                            if (folders != null) {
                                if (folders.isEmpty()) {
                                    getView().showEmpty();
                                    return;
                                } else {
                                    getView().setLoading(false);
                                    return;
                                }
                            }
                            if (images.isEmpty()) {
                                getView().showEmpty();
                                return;
                            } else {
                                getView().setLoading(false);
                                return;
                            }

                        }
                    }
                });
            }

            @Override
            public void onFailed(final Throwable throwable) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewAttached()) {
                            getView().showError(throwable);
                        }
                    }
                });
            }
        });
    }

    public void stopLoading() {
        imageLoader.shutdown();
    }

    public void selectImages(List<Image> images) {
        // A null or empty list does nothing, so the view is not finished.
        if (images != null && images.size() > 0) {
            // Drop images whose files no longer exist
            for (int i = 0; i < images.size(); i++) {
                Image image = images.get(i);
                // Removing at i shifts the next element into slot i, so i-- makes the loop check
                // it. E.g. with [missing, b], index 0 is removed and b is then checked at index 0.
                // The caller's list itself is modified.
                if (!new File(image.getPath()).exists()) {
                    images.remove(i);
                    i--;
                }
            }
            getView().finishWithImages(images);
        }
    }

    public void openCamera(Activity activity, ImagePickerConfig config, int requestCode) {
        Context context = activity.getApplicationContext();

        Intent cameraIntent = cameraModule.getCameraIntent(activity, config);
        // A null intent means the module could not prepare an image file.
        if (cameraIntent == null) {
            Toast.makeText(context, context.getString(R.string.ef_error_create_image_file),
                    Toast.LENGTH_LONG).show();
        } else {
            // The request code is passed through so the result reaches the caller's
            // onActivityResult.
            activity.startActivityForResult(cameraIntent, requestCode);
        }
    }

    public void handleCameraResult(Context context, Intent data, final ImagePickerConfig config) {
        cameraModule.getImage(context, data, new OnImageReadyListener() {
            @Override
            public void onImageReady(List<Image> images) {
                // Either return at once with the captured images, or run the permission check and
                // reload again so the new photo appears in the list.
                if (config.isReturnAfterCapture()) {
                    getView().finishWithImages(images);
                } else {
                    getView().reloadFolders();
                }
            }
        });
    }
}
