package com.torbelor.model.dagger.module;

import dagger.Module;

/**
 * Module of MainActivityComponent. MainActivity's bindings come from the application component and
 * from the AdsModule the component builds itself, so this module provides nothing of its own.
 */
@Module
public class MainActivityModule {
}
