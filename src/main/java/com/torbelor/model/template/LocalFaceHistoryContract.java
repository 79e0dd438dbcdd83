/*
 * Groups the view and presenter interfaces of the local face history screen. On top of its base
 * view, loading and toast interfaces, the view shows list items, closes the screen and opens a
 * file; the presenter also has the three button view models bound to it.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.buguabase.ui.IJalvitiaListItem;

import java.io.File;
import java.util.List;

public class LocalFaceHistoryContract {
  public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
    /**
     * Takes IJalvitiaListItem so the list can hold any item view model.
     */
    void showItems(List<? extends IJalvitiaListItem> items);

    /**
     * Called when the cancel button's view id reaches the presenter.
     */
    void cancel();

    /**
     * Receives the file of an item tapped while the list is not in edit mode.
     */
    void openFile(File file);
  }

  /**
   * All three bind methods must be called before any status change, since the presenter updates
   * each bound button model on every change without null checks.
   */
  public interface Presenter extends IPresenter<View> {
    /**
     * 删除按钮绑定到视图模型
     */
    void bindDeleteButton(LocalFaceHistoryBtnDeleteViewModel btnDeleteViewModel);

    /**
     * 编辑按钮绑定到视图模型
     */
    void bindEditButton(LocalFaceHistoryBtnEditViewModel btnEditViewModel);

    /**
     * 取消按钮绑定到视图模型
     */
    void bindCancelButton(LocalFaceHistoryBtnCancelViewModel btnCancelViewModel);
  }
}
