/*
 * Shows a finished video. The intent's videoPath extra is read into the field and passed to a
 * VideoResultFragment placed in content_frame, and the title bar gets a complete button that ends
 * the screen.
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
public class VideoResultActivity extends UmengActivity {
    @Extra
    String videoPath;

    private void setupCompleteButton(ActivityTitleFragmentBinding binding) {
        binding.rightCornerBtn.setText(R.string.complete);
        binding.rightCornerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A caller that started this screen for a result sees RESULT_OK only through this
                // button; leaving by back gives the default canceled result.
                setResult(RESULT_OK);
                finish();
            }
        });
        binding.rightCornerBtn.setVisibility(View.VISIBLE);
    }

    public void btnBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before videoPath is used below, because the field is filled from the
        // intent only here.
        VideoResultActivityIntentBuilder.injectExtras(getIntent(), this);

        ActivityTitleFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_title_fragment);
        binding.txtTitle.setText(R.string.comb_result_title);
        setupCompleteButton(binding);
        VideoResultFragment videoResultFragment =
                (VideoResultFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is found, which avoids two copies.
        if (videoResultFragment == null) {
            videoResultFragment = new VideoResultFragmentBuilder(videoPath).build();
            ActivityUtils.addFragment(getSupportFragmentManager(), videoResultFragment, R.id.content_frame);
        }
    }
}
