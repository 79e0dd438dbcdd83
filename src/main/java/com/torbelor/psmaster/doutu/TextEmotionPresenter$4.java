package com.torbelor.psmaster.doutu;

import rx.functions.Action1;

class TextEmotionPresenter$4 implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        // The error is only logged and the user sees nothing.
        throwable.printStackTrace();
    }
}
