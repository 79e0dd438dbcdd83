package com.torbelor.model.setting;

import dagger.Module;

/**
 * Module of AboutUsComponent. AboutUsActivity gets its AppInfo and ApiService through their own
 * injectable constructors, so this module provides nothing of its own.
 */
@Module
public class AboutUsModule {
}
