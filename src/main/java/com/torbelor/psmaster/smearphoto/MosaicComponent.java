/*
 * Declares the scoped injector that fills MosaicActivity's injected fields.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.SubActivityScope;

/**
 * 涂抹功能类的组件
 */
@SubActivityScope
public interface MosaicComponent {
    void inject(MosaicActivity activity);
}
