/*
 * Hosts the template-group list screen. It reads its launch extras, shows the title, attaches a
 * TemplateGroupFragment to the content frame, and then wires a presenter to that fragment. When
 * isLocalMore is set, the templates come from JSON passed in the intent; otherwise a repository
 * pages them from ModuleApi by class id.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ActivityTitleFragmentBinding;

import java.util.ArrayList;
import java.util.Collection;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class TemplateGroupActivity extends UmengActivity{

    @Extra
    Long clsId;
    @Extra
    String title;
    @Extra
    Boolean isRecommend;
    @Extra
    Boolean isLocalMore;
    @Extra
    String templateJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras must be injected first, because every line below reads title, isLocalMore or
        // clsId.
        TemplateGroupActivityIntentBuilder.injectExtras(getIntent(), this);
        ActivityTitleFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_title_fragment);
        binding.txtTitle.setText(title);

        // After a configuration change the fragment manager hands back the existing fragment, so a
        // new one is built only when none is found; the presenter below is still created on each
        // onCreate.
        TemplateGroupFragment fragment = (TemplateGroupFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(fragment == null) {
            fragment = new TemplateGroupFragmentBuilder(isLocalMore, isRecommend, title).build();

            ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        if(isLocalMore) {
            ArrayList<MakeModuleRjo.Template> templates = new Gson().fromJson(templateJson, new TypeToken<Collection<MakeModuleRjo.Template>>() {}.getType());
            new MoreTemplateGroupPresenter(fragment, templates);
        } else {
            ModuleApi api = ApiService.getInstance(this).createService(ModuleApi.class);
            TemplateGroupRepository repository = new TemplateGroupRepository(api, clsId, isRecommend);
            // The presenter passes itself to the fragment through setPresenter in its constructor,
            // which is how the fragment keeps it; the activity holds no reference.
            new TemplateGroupPresenter(fragment, repository);
        }
    }

    public void btnBackClick(View view) {
        finish();
    }
}
