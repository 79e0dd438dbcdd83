/*
 * Shows a pager of stored templates opened on the passed one, optionally covered by a countdown
 * screen ad. onCreate parses the list from shared preferences, finds the template's index and
 * calls initViewPager, which builds the pages and either starts the countdown or calls
 * incrementShowTimes at once. Skipping or reaching zero hides the overlay; ids collected through
 * addUnBookmarkId and removeUnBookmarkId go back to the caller when the activity finishes.
 */
package com.torbelor.psmaster.template;

import activitystarter.Arg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ads.TemplateScreenAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 模板详情页
 */
public class TemplateActivity extends BaseActivity {
    @Bind(R.id.view_pager)
    ViewPager mViewPager; // 模板内容

    @Bind(R.id.screen_ad)
    View screenAd; // 开屏广告
    @Bind(R.id.txt_count_down)
    TextView txtCountDown; // 开屏广告倒计时
    @Bind(R.id.dot_ad_loading_1)
    ImageView dot1;
    @Bind(R.id.dot_ad_loading_2)
    ImageView dot2;
    @Bind(R.id.dot_ad_loading_3)
    ImageView dot3;

    @Bind(R.id.ad_container)
    FrameLayout adContainer; // 开屏广告容器
    private NativeExpressADView nativeAdView; // 开屏广告

    @Arg
    DiscoverTemplate template; // 要显示的模板

    private List<DiscoverTemplate> templates; // 所有的模板

    @Inject
    ApiService apiService;

    private Subscription adLoadSubscription;
    private Subscription countDownSubscription;

    /**
     * Ids collected while paging; duplicates are kept, and finish returns the whole list to the
     * caller under unBookmarkIds.
     */
    private ArrayList<Long> unBookmarkIds = new ArrayList<>();

    private int selectedIndex = -1;

    private void startCountDown() {
        screenAd.setVisibility(View.VISIBLE);
        // Ticks every 500 ms, 12 times (counts 0 to 11), about six seconds in all.
        countDownSubscription = Observable
                .interval(500, TimeUnit.MILLISECONDS)
                .take(12)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (count == null) return;

                    int index = (int) (long) count;
                    // The offsets 0, 2 and 1 keep the three dots on different frames; at count 1
                    // they show frames 1, 0 and 2.
                    updateDot(dot1, index);
                    updateDot(dot2, index + 2);
                    updateDot(dot3, index + 1);

                    if (count % 2 != 0) return;

                    // Even counts map to seconds left: count 0 shows 5, 2 shows 4, up to 8 showing
                    // 1; count 10 gives 0, which hides the ad and records a showing, and count 11
                    // only moves the dots.
                    int time = (int) (5 - count / 2);
                    if (time > 0) {
                        setCountDownText(time);
                    } else {
                        hideScreenAd();
                        new TemplateScreenAdManager(getApplicationContext()).incrementShowTimes();
                    }
                }, throwable -> hideScreenAd());
    }

    private void setCountDownText(int time) {
        txtCountDown.setText(time + "");
    }

    private void hideScreenAd() {
        screenAd.setVisibility(View.GONE);
    }

    private void destroyAd() {
        if (adLoadSubscription != null && !adLoadSubscription.isUnsubscribed())
            adLoadSubscription.unsubscribe();
        if (nativeAdView != null) nativeAdView.destroy();
    }

    private void cancelCountDown() {
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed())
            countDownSubscription.unsubscribe();
    }

    /**
     * Pages through every stored template, starting on the selected one.
     */
    private void initViewPager() {
        // The adapter builds each page from templates on demand, so templates must be set before
        // the adapter is attached.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                DiscoverTemplate template = templates.get(position);
                return new TemplateFragmentBuilder(template).build();
            }

            @Override
            public int getCount() {
                return templates.size();
            }
        };

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(selectedIndex);

        // incrementShowTimes runs right away when no ad is due, and otherwise only when the
        // countdown reaches zero or the user skips.
        TemplateScreenAdManager adManager = new TemplateScreenAdManager(getApplicationContext());
        if (adManager.canShowAd()) {
            startCountDown();
        } else {
            adManager.incrementShowTimes();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("unBookmarkIds", unBookmarkIds);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void releaseResources() {
        // Stops the countdown subscription, then unsubscribes any ad load and destroys the ad view
        // if one exists.
        cancelCountDown();
        destroyAd();
    }

    @OnClick({
            R.id.screen_ad,
            R.id.btn_skip})
    public void onClickListener(View view) {
        // Taps on screen_ad reach this method too but do nothing; only btn_skip hides the ad,
        // records a showing and stops the countdown so it cannot later hide the overlay or count a
        // showing again.
        if (view.getId() == R.id.btn_skip) {
            hideScreenAd();
            new TemplateScreenAdManager(getApplicationContext()).incrementShowTimes();
            cancelCountDown();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_template);
        ComponentManager.getInstance().getApplicationComponent().injectTemplateActivity(this);

        SharedPreferences preferences = getSharedPreferences("discover_template", MODE_PRIVATE);
        String data = preferences.getString("data", "");
        Gson gson = ApiService.createGson();
        // The list is stored as JSON under the key data and parsed with the same Gson setup
        // ApiService provides.
        templates = gson.fromJson(data, new TypeToken<ArrayList<DiscoverTemplate>>() {
        }.getType());
        // template must equal an entry by equals(). Otherwise indexOf gives -1 and the pager
        // starts on the first template.
        selectedIndex = templates.indexOf(template);

        // Must come after templates and selectedIndex are set, because the adapter and
        // setCurrentItem read them.
        initViewPager();
    }

    public void addUnBookmarkId(long id) {
        unBookmarkIds.add(id);
    }

    public void removeUnBookmarkId(long id) {
        // Long.valueOf makes this remove(Object), deleting the first matching id; a plain long
        // would call remove(int) and treat the id as an index.
        unBookmarkIds.remove(Long.valueOf(id));
    }

    private void updateDot(ImageView imageView, int count) {
        switch (count % 3) {
            case 0:
                imageView.setImageResource(R.drawable.loading_dot_0);
                break;
            case 1:
                imageView.setImageResource(R.drawable.loading_dot_1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.loading_dot_2);
                break;
        }
    }
}
