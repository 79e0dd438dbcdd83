/*
 * Loads the user's saved videos from the media store and keeps the list of images chosen for
 * deletion. start registers for update events and runs the first load; each load queries off the
 * main thread and hands the view the selection list and then the cursor. Taps from the grid either
 * toggle selection, which enables the delete button when the list becomes non-empty, or open a
 * preview. deleteSelected removes each chosen video through the content resolver, then leaves edit
 * mode and reloads.
 */
package com.torbelor.psmaster.myproduct;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.features.ImageLoader;
import com.torbelor.model.image.Image;
import com.torbelor.psmaster.eventbus.MyProductUpdate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyProductPresenter implements MyProductContract.Presenter {
    private ContentResolver resolver;
    /**
     * This same list object is given to the view on every load, so the grid reads the selection
     * directly from it.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();
    private MyProductContract.View view;

    MyProductPresenter(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void clearSelection() {
        selectedImages.clear();
        // The view must be attached before this runs.
        view.setDeleteEnabled(false);
    }

    @Subscribe
    public void onMessageEvent(MyProductUpdate productUpdate) {
        // Any posted update reloads the grid; this handler runs only while registered, between
        // start and unsubscribe.
        loadImages();
    }

    private void loadImages() {
        // The query is given Schedulers.io(). The result handler gets AndroidSchedulers.mainThread(),
        // because it touches views.
        Single.fromCallable(new Callable<Cursor>() {
            @Override
            public Cursor call() throws Exception {
                return ImageLoader.queryVideosByPath(resolver, "Biu视频制作");
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Cursor>() {
                    @Override
                    public void call(Cursor cursor) {
                        // Passed before the cursor, because showing the cursor builds a new
                        // adapter with whatever list the grid holds at that moment.
                        view.showSelectedImages(selectedImages);
                        view.showCursor(cursor);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void deleteSelected() {
        // Iterates a copy, so selection changes made while the deletes run do not disturb the
        // iteration.
        Observable.from(new ArrayList<>(selectedImages))
                .map(new Func1<Image, Boolean>() {
                    @Override
                    public Boolean call(Image image) {
                        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                image.getId());
                        try {
                            // Deletes by id under the external video content URI.
                            resolver.delete(uri, null, null);
                        } catch (RuntimeException e) {
                            // A failed delete yields false instead of ending the stream, so the
                            // remaining images are still tried.
                            return false;
                        }
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // Runs once every delete has been attempted. Leaving edit mode clears the
                        // selection through the activity's callback, and the reload then shows the
                        // remaining videos.
                        view.setEditMode(false);
                        loadImages();
                    }
                });
    }

    @Override
    public void attachView(MyProductContract.View view) {
        this.view = view;
    }

    @Override
    public boolean toggleSelection(Image image) {
        // Emptiness is recorded before and after the change, so the delete button is toggled only
        // when the list crosses empty.
        boolean wasListEmpty = selectedImages.isEmpty();

        boolean wasSelected = selectedImages.contains(image);
        if (wasSelected) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }

        boolean isListEmpty = selectedImages.isEmpty();
        // Example: starting empty, selecting A enables the button, selecting B makes no call, and
        // deselecting both disables it on the second deselect.
        if (wasListEmpty != isListEmpty) {
            view.setDeleteEnabled(!isListEmpty);
        }

        // Returns the new selected state, which the grid applies to the tapped view.
        return !wasSelected;
    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
        loadImages();
    }

    @Override
    public void openPreview(Image image) {
        view.openPreview(image);
    }
}
