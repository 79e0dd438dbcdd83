/*
 * Dagger members injector for FacePasteActivity: it keeps one provider per injected field and, on
 * injectMembers, takes a value from each provider and writes it into the activity's presenter,
 * render and pastePicFactory fields.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.facepaste.FacePastePresenter;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacePasteActivity_MembersInjector
    implements MembersInjector<FacePasteActivity> {
  private final Provider<FacePastePresenter> presenterProvider;

  private final Provider<IPastePicRender> renderProvider;

  private final Provider<PastePicFactory> factoryProvider;

  public FacePasteActivity_MembersInjector(
      Provider<FacePastePresenter> presenterProvider,
      Provider<IPastePicRender> renderProvider,
      Provider<PastePicFactory> factoryProvider) {
    this.presenterProvider = presenterProvider;
    this.renderProvider = renderProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<FacePasteActivity> create(
      Provider<FacePastePresenter> presenterProvider,
      Provider<IPastePicRender> renderProvider,
      Provider<PastePicFactory> factoryProvider) {
      // Static entry point used by generated component code; it only wraps the three providers.
      return new FacePasteActivity_MembersInjector(presenterProvider, renderProvider, factoryProvider);
  }

  @Override
  public void injectMembers(FacePasteActivity instance) {
    // Rejects null before any field is touched, so a failed call leaves nothing half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked on every injection; whether the same instance comes back depends on how
    // each is scoped.
    instance.presenter = presenterProvider.get();
    instance.render = renderProvider.get();
    instance.pastePicFactory = factoryProvider.get();
  }

}
