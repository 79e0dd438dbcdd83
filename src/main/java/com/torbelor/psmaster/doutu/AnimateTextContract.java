/*
 * Pairs the animated-text screen's view, which shows previews, status, loading and toasts, with
 * its presenter, which applies a template or effect to text and produces the GIF file.
 */
package com.torbelor.psmaster.doutu;

import java.io.File;

import rx.Observable;

public interface AnimateTextContract {
  interface View extends IView<Presenter>, IShowToastView, ILoadingView {
    void showAnimation(IAnimateText animateText, AnimateTextInfo animateTextInfo);
    void showStatus(AnimateTextPreviewViewModel.Status status);
  }

  interface Presenter extends IPresenter {
    Observable<File> generate();
    long getDuration(File gif);
    void applyTemplate(MakeModuleRjo.Template template, String text);
    void applyEnum(AnimateTextEnum animateTextEnum, String text);
    AnimateTextEnum[] getEnums();
    AnimateTextEnum getCurrentEnum();
  }
}
