/*
 * Each bitmap load or apply subscribes to the target observable afresh, does its work on the io
 * scheduler and delivers the result to the view on the main thread. start() loads the bitmap for
 * display and follows the board's selection into currentPic. setSize loads the bitmap again,
 * scales the board to fit, and adds one centred text pic. apply writes the board into the target
 * and tells the view to finish. unsubscribe() ends only the two subscriptions that start() keeps.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the target bitmap, sizes the board to fit it, and tracks the board's current pic for the
 * view. attachView and then start() must run before use.
 */
public class TextPastePresenter implements TextPasteContract.Presenter {
    /**
     * Each flatMap over this observable calls load() or apply() on the emitted target, so start,
     * setSize and apply each do their own work.
     */
    private final Observable<ITarget<BitmapCache>> targetObservable;
    private final IPastePicBoard board;
    private final PastePicFactory picFactory;
    private TextPasteContract.View<BitmapCache> view;
    /**
     * Created by start() and set to null by unsubscribe().
     */
    private CompositeSubscription subscriptions;
    private Application application;
    /**
     * Written only by the selection subscription from start(); it stays null until the board first
     * emits a selection.
     */
    @Nullable
    private ITextPastePic currentPic;
    /**
     * Stays null until setSize's bitmap load finishes; addPic centres the new pic only once it is
     * set.
     */
    @Nullable
    private JalvitiaSize targetSize;

    public TextPastePresenter(Application application, Observable<ITarget<BitmapCache>> targetObservable,
                              IPastePicBoard board, PastePicFactory picFactory) {
        this.application = application;
        this.targetObservable = targetObservable;
        this.board = board;
        this.picFactory = picFactory;
    }

    @Override
    public void apply() {
        // Loading is shown before the work starts and hidden on both the success path and the
        // error path.
        view.showLoading(false);

        targetObservable.flatMap(new Func1<ITarget<BitmapCache>, Observable<Void>>() {
            @Override
            public Observable<Void> call(ITarget<BitmapCache> bitmapCacheTarget) {
                return bitmapCacheTarget.apply(board);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        view.hideLoading();
                        // The fragment's hideProgress finishes its activity, so a successful apply
                        // closes the screen.
                        view.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        view.showError(throwable);
                        // On failure the screen stays open and the view shows the error.
                        Logger.t("TextPastePresenter").e(throwable, "Apply paste board");
                    }
                });
    }

    @Nullable
    @Override
    public ITextPastePic getPic() {
        return currentPic;
    }

    @Override
    public void unsubscribe() {
        // Ends both subscriptions from start(); if the presenter is started again, start() builds
        // a new composite.
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    public void addPic() {
        Resources res = application.getResources();
        ITextPastePic pastePic = picFactory.createTextPastePic(board, res.getDimensionPixelSize(R.dimen.text_paste_size),
                res.getDimensionPixelSize(R.dimen.text_stroke_width), false);

        if (targetSize != null) {
            // Centres the pic using integer division: a 601x400 target gives moveTo(300, 200).
            pastePic.moveTo(targetSize.getWidth() / 2, targetSize.getHeight() / 2);
        }

        pastePic.setSelected(true);
        board.add(pastePic);
        // The view responds by redrawing the renderer's pics and rebinding, so the new pic
        // appears.
        view.showEmpty();
    }

    @Override
    public void attachView(TextPasteContract.View<BitmapCache> view) {
        this.view = view;
    }

    @Override
    public void start() {
        // attachView must have run first; start() cannot deliver results without a view.
        if (null == this.view) {
            throw new IllegalStateException("View cannot be null.");
        }

        subscriptions = new CompositeSubscription();

        Subscription subscription = targetObservable.flatMap(new Func1<ITarget<BitmapCache>, Observable<BitmapCache>>() {
            @Override
            public Observable<BitmapCache> call(ITarget<BitmapCache> bitmapCacheTarget) {
                return bitmapCacheTarget.load();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BitmapCache>() {
                    @Override
                    public void call(BitmapCache bitmap) {
                        view.showTargetBitmap(bitmap);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "Load target bitmap.");
                    }
                });
        subscriptions.add(subscription);

        Subscription currentPicSubscription = board.observeSelection()
                .subscribe(new Action1<IPastePic>() {
                    @Override
                    public void call(IPastePic pastePic) {
                        // The cast requires every pic the board selects to be an ITextPastePic. No
                        // scheduler is set here, so this runs on whatever thread the board emits
                        // on.
                        currentPic = (ITextPastePic) pastePic;
                        view.refreshBindings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "Get current TextPastePic.");
                    }
                });
        subscriptions.add(currentPicSubscription);
    }

    @Override
    public void setSize(@NonNull final JalvitiaSize maxSize) {
        // Loads the target bitmap again instead of reusing start()'s result, because it needs the
        // bitmap's own dimensions.
        targetObservable.flatMap(new Func1<ITarget<BitmapCache>, Observable<BitmapCache>>() {
            @Override
            public Observable<BitmapCache> call(ITarget<BitmapCache> bitmapCacheTarget) {
                return bitmapCacheTarget.load();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BitmapCache>() {
                    @Override
                    public void call(BitmapCache bitmapCache) {
                        // The first bitmap's width and height are the size that gets scaled into
                        // maxSize.
                        Bitmap bitmap = bitmapCache.getFirstBitmap();
                        JalvitiaSize origin = new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
                        targetSize = SizeUtil.scaleSize(origin, maxSize);

                        // The board and the view are sized before addPic, so the new pic is
                        // centred on the scaled size.
                        board.setSize(targetSize);
                        view.showSize(targetSize);

                        // Each completed call adds one more pic, which is why the fragment calls
                        // setSize only once.
                        addPic();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "Get target size.");
                    }
                });
    }
}
