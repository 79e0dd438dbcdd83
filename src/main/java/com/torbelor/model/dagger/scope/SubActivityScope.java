package com.torbelor.model.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Activity 下属组件（如编辑工具）的生命周期内单例
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SubActivityScope {
}
