/*
 * Hosts the static-image maker. It reads templateId and templateName from the intent, shows the
 * name in the title bar, reuses the CoolPngFragment already in content_frame or adds a new one,
 * and builds a CoolPngPresenter linking that fragment to the shared repository.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ActivityTitleFragmentBinding;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * 制作高能静态图的 Activity。
 */
@IntentBuilder
public class CoolPngActivity extends UmengActivity {
    @Extra
    Long templateId;

    @Extra
    String templateName;

    private ActivityTitleFragmentBinding binding;

    public void btnBackClick(View view) {
        finish();
    }

    public void setTitle(String title) {
        binding.txtTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the fields are read below; a missing extra leaves its field null.
        CoolPngActivityIntentBuilder.injectExtras(getIntent(), this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_title_fragment);
        binding.txtTitle.setText(templateName);

        // After recreation the old fragment is restored, so it is looked up first to avoid adding
        // a second one, but a new presenter is made every time.
        CoolPngFragment fragment = (CoolPngFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new CoolPngFragment();
            ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        CoolPngRepository repository = CoolPngRepository.getInstance(this);
        new CoolPngPresenter(fragment, templateId, repository);
    }
}
