/*
 * Hosts the text-emotion screen. It sets the title, adds a TextEmotionFragment to the content
 * frame if none exists yet, and connects it to a presenter built from the shared repository and
 * local web-file source. The next button starts disabled; setNextEnabled switches it, and a tap
 * asks the fragment to make the result and records a statistic.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ActivityTitleFragmentBinding;

public class TextEmotionActivity extends UmengActivity {

    private TextEmotionFragment fragment;
    private ActivityTitleFragmentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_title_fragment);
        binding.txtTitle.setText(R.string.text_emotion);
        // The click handler reads the fragment field only when tapped, so it is fine that the
        // field is assigned below.
        setupNextButton(binding);

        fragment =
            (TextEmotionFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(fragment == null) {
            fragment = new TextEmotionFragment();

            ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        TextEmotionRepository repository = TextEmotionRepository.getInstance(this);

        new TextEmotionPresenter(fragment,
            repository, WebFileLocalDataSource.getInstance(this));
    }

    private void setupNextButton(ActivityTitleFragmentBinding binding) {
        binding.rightCornerBtn.setText("下一步");
        binding.rightCornerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.make();
                StatisticService.sendStatistic(TextEmotionActivity.this, "text_template_save");
            }
        });

        binding.rightCornerBtn.setVisibility(View.VISIBLE);
        binding.rightCornerBtn.setEnabled(false);
        binding.rightCornerBtn.setTextColor(getResources().getColorStateList(R.color.menu_button_text_color));
    }

    public void btnBackClick(View view) {
        finish();
    }

    public void setNextEnabled(boolean enable) {
        binding.rightCornerBtn.setEnabled(enable);
    }
}
