/*
 * Fills the three injected fields of PasteTemplateActivity from providers given at construction.
 * Each injectMembers call asks every provider for a value, so whether instances are shared depends
 * on how those providers are scoped. A null activity throws NullPointerException before any field
 * is set.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.template.PasteTemplateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasteTemplateActivity_MembersInjector implements MembersInjector<PasteTemplateActivity> {
  private final Provider<PasteTemplateContract.Presenter> presenterProvider;
  private final Provider<com.torbelor.psmaster.smearphoto.render.IPastePicRender> renderProvider;
  private final Provider<PastePicFactory> factoryProvider;

  public PasteTemplateActivity_MembersInjector(
      Provider<PasteTemplateContract.Presenter> presenterProvider,
      Provider<com.torbelor.psmaster.smearphoto.render.IPastePicRender> renderProvider,
      Provider<PastePicFactory> factoryProvider) {
    this.presenterProvider = presenterProvider;
    this.renderProvider = renderProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PasteTemplateActivity> create(
      Provider<PasteTemplateContract.Presenter> presenterProvider,
      Provider<com.torbelor.psmaster.smearphoto.render.IPastePicRender> renderProvider,
      Provider<PastePicFactory> factoryProvider) {
    return new PasteTemplateActivity_MembersInjector(presenterProvider, renderProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PasteTemplateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in the order presenter, render, factory; the activity first uses them after
    // component.inject returns in initTemplate.
    instance.presenter = presenterProvider.get();
    instance.render = renderProvider.get();
    instance.pastePicFactory = factoryProvider.get();
  }
}
