package com.torbelor.model.template.model;

/**
 * A template together with its sketch, the name shown above the editor (the "thumb" of the
 * template-center response).
 */
public abstract class TemplateWithSketch {
    public abstract String getSketch();

    public abstract Template getTemplate();

    public static TemplateWithSketch create(String sketch, Template template) {
        return new AutoValue_TemplateWithSketch(sketch, template);
    }
}
