package com.torbelor.psmaster.ads;

import com.orhanobut.logger.Logger;

import rx.functions.Action1;

class TemplateCenterAdViewModel$2 implements Action1<Throwable> {
    /**
     * Only logs the failure; no view model is updated.
     */
    @Override public void call(Throwable throwable) {
        // 读取原生广告失败
        Logger.t("模板中心广告").e(throwable, "读取原生广告");
    }
}
