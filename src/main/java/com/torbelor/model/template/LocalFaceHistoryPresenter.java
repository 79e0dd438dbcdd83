/*
 * Drives the local face history screen. start loads the stored face images in the background,
 * wraps each in an item view model with this presenter as its click listener, and hands the list
 * to the view on the main thread. The three bound button view models and every item follow one
 * shared status: the edit button toggles NORMAL and EDITING_NONE, item selections switch
 * EDITING_NONE and EDITING, and delete removes each selected image from the database and disk on
 * the IO scheduler. Buttons call back through onNoDataClick and items through openFile and
 * onItemSelectionChanged.
 */
package com.torbelor.model.template;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.model.LocalFaceHistoryStatus;
import com.torbelor.model.template.model.LocalFaceImage;
import com.torbelor.model.util.SizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Activity-scoped, and the module hands out this same instance as both the Presenter and the click
 * listener, so the buttons and the view reach one object.
 */
@ActivityScope
public class LocalFaceHistoryPresenter extends BasePresenter<LocalFaceHistoryContract.View>
    implements LocalFaceHistoryContract.Presenter, INoDataViewOnClickListener, LocalFaceHistoryItemViewModel.ILocalFaceHistoryItemClickListener {
  private final TemplateDBManager dbManager;
  /**
   * Set by attachView; the callbacks in start and in delete use it without checks, so attachView
   * must come first.
   */
  private LocalFaceHistoryContract.View view;
  /**
   * Set by the bind methods; all three must be bound before changeStatus runs, since it calls each
   * one.
   */
  private LocalFaceHistoryBtnDeleteViewModel deleteButtonVm;
  private LocalFaceHistoryBtnEditViewModel editButtonVm;
  private LocalFaceHistoryBtnCancelViewModel cancelButtonVm;
  /**
   * Null until the first load in start delivers; changeStatus skips the items while it is null.
   */
  private List<LocalFaceHistoryItemViewModel> items;
  /**
   * Status last pushed to the buttons and items; onNoDataClick reads it to decide which way the
   * edit button toggles.
   */
  private LocalFaceHistoryStatus status = LocalFaceHistoryStatus.NORMAL;
  /**
   * Items chosen for deletion. The set is cleared when edit mode is left via the edit button or a
   * delete run completes without error.
   */
  private Set<LocalFaceHistoryItemViewModel> selectedItems = new HashSet<>();
  /**
   * Application context, used only to convert the delete button's maximum offset from dp to
   * pixels.
   */
  private Context context;

  @Inject
  public LocalFaceHistoryPresenter(TemplateDBManager dbManager, Application application) {
    this.dbManager = dbManager;
    this.context = application.getApplicationContext();
  }

  @Override
  public void bindDeleteButton(LocalFaceHistoryBtnDeleteViewModel btnDeleteViewModel) {
    this.deleteButtonVm = btnDeleteViewModel;
  }

  @Override
  public void bindEditButton(LocalFaceHistoryBtnEditViewModel btnEditViewModel) {
    this.editButtonVm = btnEditViewModel;
  }

  @Override
  public void bindCancelButton(LocalFaceHistoryBtnCancelViewModel btnCancelViewModel) {
    this.cancelButtonVm = btnCancelViewModel;
  }

  @Override
  public void attachView(LocalFaceHistoryContract.View view) {
    this.view = view;
  }

  @Override
  public void start() {
    addSubscription(
        dbManager.getLocalFaceImages()
        .map(new Func1<List<LocalFaceImage>, List<LocalFaceHistoryItemViewModel>>() {
          @Override
          public List<LocalFaceHistoryItemViewModel> call(List<LocalFaceImage> images) {
            List<LocalFaceHistoryItemViewModel> items = new ArrayList<>();
            for (LocalFaceImage image : images) {
              items
                .add(new LocalFaceHistoryItemViewModel(image, LocalFaceHistoryPresenter.this));
            }

            return items;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<LocalFaceHistoryItemViewModel>>() {
          @Override
          public void call(List<LocalFaceHistoryItemViewModel> jalvitiaListItems) {
            // Kept so that changeStatus can push every later status to these items.
            items = jalvitiaListItems;
            view.showItems(jalvitiaListItems);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            Logger.t("LocalFaceHistoryPresenter").e(throwable, "");
            // Load errors are logged and then passed to the view; items stays as it was.
            view.showError(throwable);
          }
        }));
  }

  @Override
  public void onNoDataClick(int id) {
    // Dispatches on the view id constants that the three button view models send.
    if(id == LocalFaceHistoryBtnCancelViewModel.cancelViewId) {
      view.cancel();
    } else if(id == LocalFaceHistoryBtnEditViewModel.editViewId) {
      // Edit toggles the mode. NORMAL goes to EDITING_NONE, and either editing state goes back to
      // NORMAL. Going back this way clears selectedItems.
      if(status == LocalFaceHistoryStatus.NORMAL) {
        changeStatus(LocalFaceHistoryStatus.EDITING_NONE);
      } else {
        selectedItems.clear();
        changeStatus(LocalFaceHistoryStatus.NORMAL);
      }
    } else if(id == LocalFaceHistoryBtnDeleteViewModel.deleteViewId) {
      // Status goes back to NORMAL first, but selectedItems is kept, because the delete stream
      // below iterates it.
      changeStatus(LocalFaceHistoryStatus.NORMAL);
      for(LocalFaceHistoryItemViewModel item: selectedItems) {
        Logger.t("LocalFaceHistoryPresenter").d("删除%s" + item.getImage().toString());
      }
      // Loading stays on until the completion or error callback hides it.
      view.showLoading(false);
      // Observable.from emits each selected item; per item the database row is removed first and
      // then the file, and the null results need no handling in onNext.
      addSubscription(Observable.from(selectedItems)
          .map(new Func1<LocalFaceHistoryItemViewModel, Void>() {
            @Override
            public Void call(LocalFaceHistoryItemViewModel localFaceHistoryItemViewModel) {
              LocalFaceImage image = localFaceHistoryItemViewModel.getImage();
              dbManager.deleteImage(image);
              image.file().delete();
              return null;
            }
          }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
             //  删除了一张
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              // An error ends the stream, so remaining items are skipped and selectedItems is not
              // cleared on this path.
              view.hideLoading();
              view.showError(throwable);
              Logger.t("LocalFaceHistoryPresenter").e(throwable, "");
            }
          }, new Action0() {
            @Override
            public void call() {
              view.hideLoading();
              // The set is cleared only on completion, after every selected item has been
              // processed.
              selectedItems.clear();
            }
          }));
    }
  }

  /**
   * Pushes a status to all three buttons, animates the delete button offset when NORMAL is entered
   * or left, and then pushes the status to each loaded item; it also runs on every selection
   * change.
   */
  public void changeStatus(LocalFaceHistoryStatus status) {
    // Captured before the field is overwritten, so the check below can compare old and new.
    boolean wasNormal = this.status == LocalFaceHistoryStatus.NORMAL;
    this.status = status;
    cancelButtonVm.setStatus(status);
    editButtonVm.setStatus(status);
    deleteButtonVm.setStatus(status);

    // A new 300 ms animation starts only when entering or leaving NORMAL, not on selection
    // toggles. At density 2.0, maxOffset is 100 px and an animated value of 0.5 gives a
    // 50 px offset.
    final int maxOffset = SizeUtil.dpToPx(50.0f, context);
    ValueAnimator valueAnimator;
    // Returning to NORMAL runs 1 to 0 to bring the offset back to zero; entering an editing status
    // runs 0 to 1.
    if(status == LocalFaceHistoryStatus.NORMAL) {
      valueAnimator = ValueAnimator.ofFloat(1, 0);
    } else {
      valueAnimator = ValueAnimator.ofFloat(0, 1);
    }
    valueAnimator.setInterpolator(new DecelerateInterpolator(1.0f));
    valueAnimator.setDuration(300);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float current = (float)animation.getAnimatedValue();
        // Each frame scales the animated fraction by maxOffset and truncates; e.g. 0.25 of 100 px
        // gives 25.
        deleteButtonVm.setOffset((int)(current * maxOffset));
      }
    });
    // True only when one side is NORMAL and the other is not, e.g. NORMAL to EDITING_NONE;
    // EDITING_NONE to EDITING builds an animator but never starts it.
    if(wasNormal != (status == LocalFaceHistoryStatus.NORMAL)) {
      valueAnimator.start();
    }

    // Status can change before start delivers its list, so a null list is skipped.
    if(items == null) {
      return;
    }

    for(LocalFaceHistoryItemViewModel item: items) {
      // Each item notifies its bindings; with NORMAL this is also what lets items clear their
      // selection.
      item.setStatus(status);
    }
  }

  @Override
  public void openFile(File file) {
    // Item taps in NORMAL are forwarded to the view unchanged.
    view.openFile(file);
  }

  @Override
  public void onItemSelectionChanged(LocalFaceHistoryItemViewModel item, boolean selected) {
    // selectedItems is a HashSet, so adding an item twice or removing one it does not hold changes
    // nothing.
    if(selected) {
      selectedItems.add(item);
    } else {
      selectedItems.remove(item);
    }

    // Any selection gives EDITING and an empty set gives EDITING_NONE; e.g. select two items and
    // deselect one, and the status stays EDITING with size 1.
    if(selectedItems.size() > 0) {
      changeStatus(LocalFaceHistoryStatus.EDITING);
    } else {
      changeStatus(LocalFaceHistoryStatus.EDITING_NONE);
    }
  }
}
