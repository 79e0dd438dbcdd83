/*
 * Backs the header row that names a template group. Once it is enabled and has templates, a tap
 * opens the group screen and passes the templates along as one JSON string. setEnabled and
 * setTemplates must both be called before a tap does anything, and enabled also decides whether
 * the row is shown at all.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.google.gson.Gson;
import com.torbelor.psmaster.R;

import java.util.List;

public class FightGroupNameViewModel extends BaseObservable implements IJalvitiaListItem {
    private final Context context;
    private boolean enabled;
    private final String groupName;
    private List<MakeModuleRjo.Template> templates;

    public FightGroupNameViewModel(Context context, String groupName) {
        this.context = context;
        this.groupName = groupName;
    }

    public void onClick(View v) {
        // Does nothing while disabled or while templates is null or empty, so an empty group never
        // opens a screen.
        if (enabled && templates != null && templates.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(templates);
            context.startActivity(new TemplateGroupActivityIntentBuilder(groupName,
                    -1L, false, true, json)
            .createIntent(context));
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getGroupName() {
        return groupName;
    }

    @Bindable
    public int getVisibility() {
        return enabled ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getViewType() {
        return R.id.vm_fight_group_name;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {

    }

    public void setTemplates(List<MakeModuleRjo.Template> templates) {
        this.templates = templates;
    }
}
