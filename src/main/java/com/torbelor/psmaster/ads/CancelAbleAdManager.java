/*
 * Declares the three ad slots that a user can cancel, along with an injectable manager that has no
 * state.
 */
package com.torbelor.psmaster.ads;

import javax.inject.Inject;

public class CancelAbleAdManager {

    public enum  CancelAbleAdType {
        // 生成页面
        GENERATE,
        // 结果页现有稿
        RESULT,
        // 模板中心banner
        TEMPLATE_BANNER
    }

    @Inject
    CancelAbleAdManager() {

    }
}
