/*
 * Sets InpaintActivity's cacheTargetSource field from a provider. create and the constructor only
 * keep the provider; each injectMembers call rejects a null activity with a NullPointerException,
 * then asks the provider for a value and assigns it.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class InpaintActivity_MembersInjector implements MembersInjector<InpaintActivity> {
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider;

  public InpaintActivity_MembersInjector(Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider) {  
    this.observableProvider = observableProvider;
  }

  public static MembersInjector<InpaintActivity> create(Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider) {  
      return new InpaintActivity_MembersInjector(observableProvider);
  }

  @Override
  public void injectMembers(InpaintActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private in InpaintActivity, so this class in the same package can
    // assign it directly.
    instance.cacheTargetSource = observableProvider.get();
  }
}
