/*
 * Fills SmearPhotoActivity's package-private target observable and file manager fields from two
 * providers, asking each provider for a value on every injectMembers call. A null activity is
 * rejected with a NullPointerException before either field is touched.
 * SmearPhotoActivity.loadTarget depends on this assignment happening before it reads
 * targetObservable.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class SmearPhotoActivity_MembersInjector implements MembersInjector<SmearPhotoActivity> {
	private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider;
	private final Provider<FileManager> fileManagerProvider;

	public SmearPhotoActivity_MembersInjector(Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<FileManager> fileManagerProvider) {
		this.observableProvider = observableProvider;
		this.fileManagerProvider = fileManagerProvider;
	}

	public static MembersInjector<SmearPhotoActivity> create(Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<FileManager> fileManagerProvider) {
		return new SmearPhotoActivity_MembersInjector(observableProvider, fileManagerProvider);
	}

	@Override
	public void injectMembers(SmearPhotoActivity activity) {
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		activity.targetObservable = observableProvider.get();
		activity.fileManager = fileManagerProvider.get();
	}
}
