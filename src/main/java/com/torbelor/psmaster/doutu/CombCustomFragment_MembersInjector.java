/*
 * Injects CombCustomFragment's downloadManager field from a Provider of IJalvitiaDownloadManager;
 * create builds an injector around the provider, and injectMembers sets the field.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombCustomFragment_MembersInjector implements MembersInjector<CombCustomFragment> {

    private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;

    public CombCustomFragment_MembersInjector(
            Provider<IJalvitiaDownloadManager> downloadManagerProvider) {
        this.downloadManagerProvider = downloadManagerProvider;
    }

    public static MembersInjector<CombCustomFragment> create(
            Provider<IJalvitiaDownloadManager> downloadManagerProvider) {
        return new CombCustomFragment_MembersInjector(downloadManagerProvider);
    }

    @Override
    public void injectMembers(CombCustomFragment instance) {
        if (instance == null) {
            // A null instance is rejected with NullPointerException before any field is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A value is fetched from the provider each time injectMembers runs.
        instance.downloadManager = downloadManagerProvider.get();
    }
}
