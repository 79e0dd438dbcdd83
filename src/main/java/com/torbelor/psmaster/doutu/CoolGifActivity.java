/*
 * Shows a title bar with the title extra and hosts a CoolGifFragment in content_frame. It then
 * builds a CoolGifPresenter that ties the fragment to the repository, the templateId extra and the
 * local web file source. btnBackClick closes the screen; setTitleText replaces the title after
 * creation.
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
public class CoolGifActivity extends UmengActivity {

    private ActivityTitleFragmentBinding binding;

    @Extra String title;
    @Extra Long templateId;
    public void btnBackClick(View view) {
        finish();
    }

    public void setTitleText(String text) {
        binding.txtTitle.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CoolGifActivityIntentBuilder.injectExtras(getIntent(), this);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_title_fragment);
        binding.txtTitle.setText(title);

        CoolGifFragment coolGifFragment =
                (CoolGifFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only on first creation; the presenter is still rebuilt every time.
        if (coolGifFragment == null) {
            // Create the fragment
            coolGifFragment = new CoolGifFragment();
            ActivityUtils.addFragment(getSupportFragmentManager(), coolGifFragment, R.id.content_frame);
        }

        // Create the presenter
        CoolGifRepository coolGifRepository = CoolGifRepository.getInstance(this);
        new CoolGifPresenter(coolGifFragment,
                coolGifRepository,
                templateId,
                WebFileLocalDataSource.getInstance(this));
    }

}
