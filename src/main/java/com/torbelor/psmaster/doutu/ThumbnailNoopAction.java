/*
 * Rx subscriber action that receives an emitted cache file and does nothing with it.
 */
package com.torbelor.psmaster.doutu;

import rx.functions.Action1;

class ThumbnailNoopAction implements Action1<FrescoCacheFileManager.FrescoCacheFile> {
    @Override
    public void call(FrescoCacheFileManager.FrescoCacheFile fresCacheFile) {

    }
}
