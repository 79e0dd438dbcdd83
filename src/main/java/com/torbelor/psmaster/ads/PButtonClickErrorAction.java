/*
 * Logs only the message of a failed button-click report, without the stack trace.
 */
package com.torbelor.psmaster.ads;

import com.orhanobut.logger.Logger;

import rx.functions.Action1;

/**
 * 汇报P图按钮点击的错误处理
 */
class PButtonClickErrorAction implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {
        Logger.t("聊几句推广").e(throwable.getMessage());
    }
}
