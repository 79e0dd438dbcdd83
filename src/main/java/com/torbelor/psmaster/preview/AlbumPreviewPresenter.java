/*
 * Loads the album's videos from the media store off the main thread and hands the list to the
 * view. It then tracks which item is current and deletes that item on request. The list passed to
 * showImages is this same field, so the adapter sees removals from deleteCurrent once the view
 * refreshes. index holds only what the view last passed to setIndex.
 */
package com.torbelor.psmaster.preview;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.features.ImageLoader;
import com.torbelor.model.image.Image;
import com.torbelor.psmaster.eventbus.MyProductUpdate;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AlbumPreviewPresenter implements AlbumPreviewContract.Presenter {
  private ContentResolver resolver;
  private List<Image> images = new ArrayList<>();
  private AlbumPreviewContract.View view;
  private int index;
  private Subscription subscription;

  public AlbumPreviewPresenter(ContentResolver resolver) {
    this.resolver = resolver;
  }

  @Override public Image getCurrentImage() {
    // Needs the list loaded; with an empty list any index throws.
    return images.get(index);
  }

  @Override public int getCount() {
    return images.size();
  }

  @Override public void deleteCurrent() {
    Image image = images.get(index);
    // The image's row id, appended to the external video content URI, names the row to remove.
    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, image.getId());
    resolver.delete(uri, null, null);

    EventBus.getDefault().post(new MyProductUpdate());

    // The list shrinks only after the media store delete and the event are done. The view then
    // exits if that was the last item, or rebuilds its pages.
    images.remove(index);
    if (images.isEmpty()) {
      view.exit();
    } else {
      view.refreshPages();
    }
  }

  @Override public void setIndex(int index) {
    this.index = index;
  }

  private void queryImages() {
    subscription = Single.fromCallable(new Callable<Cursor>() {
      @Override public Cursor call() throws Exception {
        return ImageLoader.queryVideosByPath(resolver, "Biu视频制作");
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Cursor>() {
          @Override public void call(Cursor data) {
            // Rows are appended to the existing list on the main thread, and the cursor is closed
            // before the view gets the list.
            while (data.moveToNext()) {
              images.add(Image.fromCursor(data));
            }
            data.close();
            view.showImages(images);
          }
        }, new Action1<Throwable>() {
          // A failed query closes the preview.
          @Override public void call(Throwable throwable) {
            view.exit();
          }
        });
  }

  @Override
  public void attachView(AlbumPreviewContract.View view) {
    this.view = view;
  }

  @Override
  public void start() {
    queryImages();
  }

  /**
   * Stops a query still running; its rows no longer reach the view.
   */
  @Override
  public void unsubscribe() {
    SubscriptionUtil.unsubscribe(subscription);
  }
}
