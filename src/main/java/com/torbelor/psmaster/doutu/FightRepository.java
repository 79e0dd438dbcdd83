/*
 * Passes each module-home page request straight to the remote data source, with the refresh flag
 * and last id unchanged.
 */
package com.torbelor.psmaster.doutu;

import rx.Observable;

class FightRepository {
    private final RemoteDataSource dataSource;

    public FightRepository(RemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Observable<ModuleHomeRjo> fetchModuleHome(boolean refresh, Long lastId) {
        return dataSource.fetchModuleHomeList(refresh, lastId);
    }
}
