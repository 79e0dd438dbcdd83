/*
 * Binds the face-paste interfaces for the sub-activity scope. IFacePasteService is built by
 * ApiService.createService, and each other method returns the injected concrete class as its
 * interface, so FacePastePresenter depends only on interfaces. Every binding carries
 * @SubActivityScope, so one instance is shared within each scoped component.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.image.BitmapBlurRs;
import com.torbelor.model.image.IBitmapBlur;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.PastePicBoard;

import dagger.Provides;

@dagger.Module
public class FacePasteModule {

    @SubActivityScope
    @Provides
    IFacePasteService provideFacePasteService(ApiService apiService) {
        // createService turns the IFacePasteService interface into the network service instance.
        return apiService.createService(IFacePasteService.class);
    }

    @SubActivityScope
    @Provides
    IBitmapBlur provideBitmapBlue(BitmapBlurRs bitmapBlurRs) {
        return bitmapBlurRs;
    }

    @SubActivityScope
    @Provides
    IPastePicBoard providePastePicBoard(PastePicBoard pastePicBoard) {
        return pastePicBoard;
    }

    @SubActivityScope
    @Provides
    FacePasteContract.Presenter providePresenter(FacePastePresenter mPresenter) {
        return mPresenter;
    }

    @SubActivityScope
    @Provides
    IRecentFacePaste provideRecentFacePaste(RecentFacePasteSPImpl recentFacePaste) {
        return recentFacePaste;
    }
}
