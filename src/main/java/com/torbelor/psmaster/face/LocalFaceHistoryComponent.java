package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

/**
 * 历史头像列表 Fragment 视图的 Dagger 2 注入器
 */
@ActivityScope
public interface LocalFaceHistoryComponent {
    /**
     * Created and cleared by LocalFaceHistoryActivity through ComponentManager.
     */
    void inject(LocalFaceHistoryFragment historyFragment);
}
