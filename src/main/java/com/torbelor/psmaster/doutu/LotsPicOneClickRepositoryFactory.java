package com.torbelor.psmaster.doutu;

import android.content.Context;

public class LotsPicOneClickRepositoryFactory {
    /**
     * 创建一个一键斗图 repository 实例
     * @param context 上下文
     * @return 实例
     */
    public static ILotsPicOneClickRepository create(Context context) {
        // Always returns a new MockLotsPicOneClickRepository; nothing is shared between calls.
        return new MockLotsPicOneClickRepository(context);
    }
}
