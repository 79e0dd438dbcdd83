/*
 * Shows a swipeable pager of discover templates, with the author avatar, name and use count of the
 * current template above it, and opens the matching editor when go is tapped. When the view is
 * ready it reads the template list cached as JSON in shared preferences, hands it to
 * DiscoverTemplateViewPager and jumps to the template passed in as the starter argument. It then
 * re-binds the header on every page change. The field template tracks the selected page and drives
 * both the header and the go action. A successful result from either editor is passed back to this
 * activity's caller.
 */
package com.torbelor.psmaster.main;

import activitystarter.ActivityStarter;
import activitystarter.Arg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateType;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.util.TextUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.face.TemplateEditPageActivityIntentBuilder;
import com.torbelor.psmaster.smearphoto.PasteTemplateActivityIntentBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DiscoverTemplateActivity extends BaseNoFragmentActivity {
    @Bind(R.id.avatar)
    SimpleDraweeView sdvAvatar;
    @Bind(R.id.authorName)
    TextView tvAuthorName;
    @Bind(R.id.usedTimes)
    TextView tvUsedTimes;
    @Bind(R.id.view_pager)
    DiscoverTemplateViewPager mViewPager;
    @Bind(R.id.btnCompare)
    TextView btnCompare;

    /**
     * Filled from the launching intent or saved state in onCreate; replaced by the selected page's
     * entry on every swipe.
     */
    @Arg
    DiscoverTemplate template;

    @Inject
    ApiService apiService;

    /**
     * List that backs the pager, so pager positions index straight into it.
     */
    private ArrayList<DiscoverTemplate> templates;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The argument and the injected ApiService are set before super.onCreate, so they are
        // already in place for any setup the base class runs.
        ActivityStarter.fill(this);
        ComponentManager.getInstance().getApplicationComponent().injectDiscoverTemplateActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initFeatures() {
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_discover_template, container, true);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // The header is bound from the argument first, before the cached list is read.
        bindTemplateInfo();

        String json = getSharedPreferences("discover_template", MODE_PRIVATE).getString("data", "");
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds DiscoverTemplate items rather than generic maps.
        templates = ApiService.createGson().fromJson(json, new TypeToken<ArrayList<DiscoverTemplate>>(){}.getType());

        mViewPager.setData(templates);

        // indexOf compares with equals, so the passed template must equal one cached entry for the
        // pager to open on its page.
        mViewPager.setCurrentItem(templates.indexOf(template));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position comes from the pager, whose page count is the size of this same
                // list, so it is within range.
                template = templates.get(position);

                bindTemplateInfo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindTemplateInfo() {
        sdvAvatar.setImageURI(Uri.parse(template.authorAvatar()));
        tvAuthorName.setText(template.authorName());
        tvUsedTimes.setText(getString(R.string.used_times, TextUtil.formatCount(template.useTimes())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is used by both editor launches in onClick. Either editor finishing with
        // RESULT_OK closes this screen and reports success to the caller; any other result leaves
        // the screen open.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @OnClick({R.id.btnGo, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGo:
                try {
                    // sortOrder is widened to long for the editor intent builders and passed as-is
                    // to the click events. A kind that matches neither case does nothing. A null
                    // parse result makes the enum switch throw, and the catch below handles that.
                    switch (TemplateType.parse(template.kind())) {
                        case PICTURE:
                            startActivityForResult(new TemplateEditPageActivityIntentBuilder((long) template.sortOrder())
                                            .createIntent(this),
                                    1);
                            // The click report is fire-and-forget on the io scheduler. The
                            // response is ignored and failures are only logged, so a network error
                            // does not affect the editor launch that was just started.
                            this.apiService.createService(ITemplateService.class)
                                           .sendImageTemplateClickEvent(template.sortOrder())
                                           .subscribeOn(Schedulers.io())
                                           .observeOn(Schedulers.io())
                                           .subscribe(new Action1<JalvitiaResponse>() {
                                               @Override
                                               public void call(JalvitiaResponse jalvitiaResponse) {

                                               }
                                           }, new Action1<Throwable>() {
                                               @Override
                                               public void call(Throwable throwable) {
                                                   Logger.e(throwable, "");
                                               }
                                           });
                            break;
                        case PASTE:
                            startActivityForResult(new PasteTemplateActivityIntentBuilder((long) template.sortOrder())
                                            .createIntent(this),
                                    1);
                            this.apiService.createService(ITemplateService.class)
                                           .sendPasteTemplateClickEvent(template.sortOrder())
                                           .subscribeOn(Schedulers.io())
                                           .observeOn(Schedulers.io())
                                           .subscribe(new Action1<JalvitiaResponse>() {
                                               @Override
                                               public void call(JalvitiaResponse jalvitiaResponse) {

                                               }
                                           }, new Action1<Throwable>() {
                                               @Override
                                               public void call(Throwable throwable) {
                                                   Logger.e(throwable, "");
                                               }
                                           });
                            break;
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing the kind or starting an editor shows the
                    // error and closes the screen, rather than leaving it on a template that
                    // cannot be opened.
                    showError(e);
                    finish();
                }
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

}
