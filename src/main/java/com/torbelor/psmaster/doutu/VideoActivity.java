/*
 * Hosts the template video screen: it reads the template id and name from the launching Intent,
 * shows the name as the title, reuses or adds a VideoFragment in content_frame, and wires a
 * VideoPresenter to it.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ActivityTitleFragmentBinding;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class VideoActivity extends UmengActivity {
    @Extra
    Long templateId;

    @Extra
    String templateName;

    public void btnBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the fields are read; a missing templateId stays null, and unboxing it
        // into VideoPresenter's long parameter would then throw NullPointerException.
        VideoActivityIntentBuilder.bindExtras(getIntent(), this);

        ActivityTitleFragmentBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_title_fragment);
        binding.txtTitle.setText(templateName);

        VideoFragment videoFragment =
                (VideoFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // After a recreation the fragment manager already holds the old fragment, so a new one is
        // added only when none is found.
        if (videoFragment == null){
            videoFragment = new VideoFragment();
            ActivityUtils.addFragment(getSupportFragmentManager(), videoFragment, R.id.content_frame);
        }

        VideoRepository repository = VideoRepository.getInstance(this);
        // The presenter is not kept here: its constructor registers itself on the fragment through
        // setPresenter.
        new VideoPresenter(videoFragment, repository, templateId);
    }
}
