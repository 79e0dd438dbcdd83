/*
 * Describes the HTTP GET that fetches the money package ad, returned as an Observable.
 */
package com.torbelor.model.ad;

import retrofit2.http.GET;

import rx.Observable;

public interface MoneyPackageService {
    @GET("money_package_ad")
    Observable<MoneyPackageAdResponse> getMoneyPackageAd();
}
