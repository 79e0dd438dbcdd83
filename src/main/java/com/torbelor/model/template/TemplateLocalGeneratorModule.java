package com.torbelor.model.template;

import com.torbelor.model.template.impl.TemplateLocalGeneratorImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the generator that picks the GIF or the JPEG path by the template file.
 */
@Module
public class TemplateLocalGeneratorModule {
    @Provides
    ITemplateLocalGenerator provideTemplateLocalGenerator(TemplateLocalGeneratorImpl impl) {
        return impl;
    }
}
