/*
 * Pairs a presenter type with a view type bound to it that also mixes in loading and toast
 * capabilities. Neither interface adds members of its own.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;

public class MyFoldersContract {
  public interface Presenter extends IPresenter {
  }

  public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
  }
}
