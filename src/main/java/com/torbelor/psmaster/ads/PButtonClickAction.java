/*
 * Handles the server reply to a button-click report, logging success when getRt() is true and the
 * reply's message otherwise.
 */
package com.torbelor.psmaster.ads;

import com.orhanobut.logger.Logger;
import com.torbelor.model.network.JalvitiaResponse;

import rx.functions.Action1;

/**
 * 汇报P图按钮点击的结果处理
 */
class PButtonClickAction implements Action1<JalvitiaResponse> {

    @Override
    public void call(JalvitiaResponse response) {
        if (response.getRt()) {
            Logger.t("聊几句推广").d("汇报推广点击P图按钮成功");
        } else {
            Logger.t("聊几句推广").e(response.message());
        }
    }
}
