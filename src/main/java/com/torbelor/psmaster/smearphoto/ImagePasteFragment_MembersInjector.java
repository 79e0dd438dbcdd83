/*
 * Fills ImagePasteFragment's two injected fields, taking one instance from each provider per
 * injectMembers call; create is a static factory over the same constructor.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.psmaster.smearphoto.render.IPastePicRender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePasteFragment_MembersInjector implements MembersInjector<ImagePasteFragment> {
  private final Provider<ImagePasteContract.Presenter> presenterProvider;
  private final Provider<IPastePicRender> renderProvider;

  public ImagePasteFragment_MembersInjector(
      Provider<ImagePasteContract.Presenter> presenterProvider,
      Provider<IPastePicRender> renderProvider) {
    this.presenterProvider = presenterProvider;
    this.renderProvider = renderProvider;
  }

  public static MembersInjector<ImagePasteFragment> create(
      Provider<ImagePasteContract.Presenter> presenterProvider,
      Provider<IPastePicRender> renderProvider) {
      return new ImagePasteFragment_MembersInjector(presenterProvider, renderProvider);
  }

  @Override
  public void injectMembers(ImagePasteFragment instance) {
    // A null fragment is rejected before either provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which needs them to be visible within the package.
    instance.presenter = presenterProvider.get();
    instance.pasteRender = renderProvider.get();
  }

}
