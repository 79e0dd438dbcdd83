package com.torbelor.psmaster.personal;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's members injector for EditProfileActivity sets its apiService field from the given
 * provider. The activity's initFeatures triggers it, and the upload and changeProfile calls in
 * onSaveClick then use that service.
 */
public final class EditProfileActivity_MembersInjector
    implements MembersInjector<EditProfileActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public EditProfileActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EditProfileActivity> create(Provider<ApiService> apiServiceProvider) {
    return new EditProfileActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on each injection.
    instance.apiService = apiServiceProvider.get();
  }
}
