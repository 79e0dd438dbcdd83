/*
 * Dagger factory that builds a new MosaicPresenter on each get(). It takes the target observable
 * and the IBitmapMosaic from their providers, calls the constructor, and then lets the members
 * injector fill the instance's injectable members.
 */
package com.torbelor.model.ps.mosaic;

import com.torbelor.model.image.IBitmapMosaic;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class MosaicPresenter_Factory implements Factory<MosaicPresenter> {
	/**
	 * Injects the presenter's injectable members after construction, including any declared by its
	 * superclasses.
	 */
	private final MembersInjector<MosaicPresenter> membersInjector;
	private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider;
	private final Provider<IBitmapMosaic> bitmapMosaicProvider;

	public MosaicPresenter_Factory(MembersInjector<MosaicPresenter> membersInjector, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<IBitmapMosaic> bitmapMosaicProvider) {
		this.membersInjector = membersInjector;
		this.observableProvider = observableProvider;
		this.bitmapMosaicProvider = bitmapMosaicProvider;
	}

	public static Factory<MosaicPresenter> create(MembersInjector<MosaicPresenter> membersInjector, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<IBitmapMosaic> bitmapMosaicProvider) {
		return new MosaicPresenter_Factory(membersInjector, observableProvider, bitmapMosaicProvider);
	}

	@Override public MosaicPresenter get() {
		MosaicPresenter instance = new MosaicPresenter(observableProvider.get(), bitmapMosaicProvider.get());
		// Members injection runs after the constructor returns, so values injected this way are
		// not available inside the constructor.
		membersInjector.injectMembers(instance);
		return instance;
	}
}
