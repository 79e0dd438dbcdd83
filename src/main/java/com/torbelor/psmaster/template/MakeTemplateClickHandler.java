package com.torbelor.psmaster.template;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.psmaster.face.TemplateEditPageActivityIntentBuilder;

public class MakeTemplateClickHandler {
    /**
     * Opens the template editor keyed by template.sortOrder(). The other arguments are not read.
     */
    public static void startTemplateEdit(Fragment parent, Context context, DiscoverTemplate
            template, ApiService apiService) {
        context.startActivity(new TemplateEditPageActivityIntentBuilder((long) template.sortOrder())
                .createIntent(context));
    }
}
