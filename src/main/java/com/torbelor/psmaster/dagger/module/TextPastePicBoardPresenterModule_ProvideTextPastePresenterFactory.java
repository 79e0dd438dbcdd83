/*
 * Dagger factory for TextPasteContract.Presenter that hands the Application, the observable of
 * bitmap-cache targets, an IPastePicBoard and a PastePicFactory to
 * TextPastePicBoardPresenterModule.provideTextPastePresenter. Construction only stores the module
 * and the providers. Each get resolves the four providers in that order and calls the module
 * again, keeping no presenter of its own.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.psmaster.smearphoto.TextPasteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory implements Factory<TextPasteContract.Presenter> {
  private final TextPastePicBoardPresenterModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableTargetProvider;
  /**
   * Unlike the image paste presenter factory, this one takes the paste board directly rather than
   * a counter board, data source or download manager.
   */
  private final Provider<IPastePicBoard> pastePicBoardProvider;
  private final Provider<PastePicFactory> pastePicFactoryProvider;

  public TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory(
      TextPastePicBoardPresenterModule module,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableTargetProvider,
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<PastePicFactory> pastePicFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.observableTargetProvider = observableTargetProvider;
    this.pastePicBoardProvider = pastePicBoardProvider;
    this.pastePicFactoryProvider = pastePicFactoryProvider;
  }

  @Override
  public TextPasteContract.Presenter get() {
    // Arguments are evaluated from left to right, so a failing provider stops the later ones and
    // the module call; a null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTextPastePresenter(
            applicationProvider.get(),
            observableTargetProvider.get(),
            pastePicBoardProvider.get(),
            pastePicFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the factory as a Factory, so callers depend
   * only on the interface.
   */
  public static Factory<TextPasteContract.Presenter> create(
      TextPastePicBoardPresenterModule module,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableTargetProvider,
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<PastePicFactory> pastePicFactoryProvider) {
    return new TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory(
        module,
        applicationProvider,
        observableTargetProvider,
        pastePicBoardProvider,
        pastePicFactoryProvider);
  }
}
