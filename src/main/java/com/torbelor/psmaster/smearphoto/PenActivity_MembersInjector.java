/*
 * Fills PenActivity's presenter field from a provider, getting a fresh value from the provider on
 * each injectMembers call and rejecting a null activity.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.pen.PenContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PenActivity_MembersInjector implements MembersInjector<PenActivity> {
	private final Provider<PenContract.Presenter> presenterProvider;

	public PenActivity_MembersInjector(Provider<PenContract.Presenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<PenActivity> create(Provider<PenContract.Presenter> presenterProvider) {
		return new PenActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(PenActivity activity) {
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The presenter field is package-private, which is what lets this class in the same
		// package assign it.
		activity.presenter = presenterProvider.get();
	}
}
