/*
 * Runs the app's main screen: onCreate injects its managers, inflates the data-bound layout, fills
 * a five-page ViewPager with fragments built on demand, and measures the root once to derive a
 * three-column template item width. The bottom buttons go through onClick, which sets the page,
 * the selected tab and the status bar color together. Between onStart and onStop the activity is
 * the money-package manager's listener, so the manager's show, hide, onAdLoaded and onDismissed
 * calls drive that button's slide animation, image and click target. A popup ad is requested once
 * per creation, and two static BaseNextIntent types route a picked file to the flash or face-morph
 * screens.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.ad.IMoneyPackageListener;
import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.imagepicker.BaseNextIntent;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ads.AdDialog;
import com.torbelor.psmaster.ads.ChatAd;
import com.torbelor.psmaster.ads.ChatAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityMainBinding;
import com.torbelor.psmaster.doutu.FightFragment;
import com.torbelor.psmaster.face.TemplateCenterFragmentBuilder;
import com.torbelor.psmaster.face.TemplateCenterTemplateViewModel;
import com.torbelor.psmaster.facemorph.FaceMorphActivityStarter;
import com.torbelor.psmaster.flash.FlashActivityStarter;
import com.torbelor.psmaster.personal.PersonalFragment;
import com.torbelor.psmaster.webfile.WebFileService;
import com.torbelor.psmaster.webview.WebViewActivityIntentBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Hosts the five-page ViewPager (Discover, template center, personal, meme maker, picture board). It drives the
 * money-package button animations as that button's listener and supplies template item sizes
 * through IItemSize.
 */
public class MainActivity extends BaseActivity
    implements IMoneyPackageListener, TemplateCenterTemplateViewModel.IItemSize {
    // Animates the money package
    AnimationSet showAnimation, hideAnimation;
    /**
     * Assigned by the generated view binder, which throws if the layout lacks this id; these
     * fields stay package-visible so that binder can set them.
     */
    @Bind(R.id.btnMoneyPackage)
    SimpleDraweeView btnMoneyPackage;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.btnHome)
    View btnHome;
    @Bind(R.id.btnTemplate)
    View btnTemplate;
    @Bind(R.id.btnProfile)
    View btnProfile;
    @Bind(R.id.btnFight)
    View btnFight;
    @Bind(R.id.btnBbs)
    View btnBbs;
    /**
     * Filled by MainActivity_MembersInjector when onCreate calls inject, so none of the four
     * injected fields may be read before that call.
     */
    @Inject
    TemplateDBManager templateDBManager;
    @Inject
    MoneyPackageManager moneyPackageManager;
    @Inject
    DiscoverTemplateContract.ILoadNativeAd nativeAdLoader;
    @Inject
    ChatAdManager chatAdManager;
    /**
     * True for two seconds after a first back press; a second press inside that window leaves the
     * activity.
     */
    private boolean backPressedOnce;
    private ViewModel viewModel;
    /**
     * Pixel offset read from resources in onCreate and subtracted twice, once per side, when
     * itemWidth is derived.
     */
    private int itemHorizontalPadding;
    private int viewWidth = 0;
    /**
     * Stays 0 until the first global layout, so getWidth and getHeight return 0 for any size
     * requested before then.
     */
    private int itemWidth = 0;
    private ActivityMainBinding binding;
    /**
     * Page and title of the current money-package ad, written by onAdLoaded and read by
     * webClickListener only at tap time, so a later ad replaces what a tap opens.
     */
    private String webUrl = "";
    private String webTitle = "";
    /**
     * Attached to the money-package button only while an ad is loaded; onDismissed removes it
     * again.
     */
    private View.OnClickListener webClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent =
                new WebViewActivityIntentBuilder(webUrl, webTitle).createIntent(MainActivity.this);
            startActivity(intent);
        }
    };

    /**
     * Pages 0 and 1 get the 0xFFFED443 color and every other index gets opaque white; onCreate,
     * onClick and onResume all go through here, so the bar color always follows the page index.
     */
    private void setStatusBarColorByPosition(int position) {
        if (position != 0 && position != 1) {
            setStatusBarColor(0xFFFFFFFF);
        } else {
            setStatusBarColor(0xFFFED443);
        }
    }

    private void loadPopupAd() {
        // Fetches on the io scheduler and delivers on the main thread, because showing the dialog
        // uses the fragment manager.
        chatAdManager.getChatAd(ChatAdManager.ChatAdType.POPUP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ChatAd>() {
                @Override
                public void call(ChatAd ad) {
                    // An ad whose getShowAd is false is dropped without a dialog, and the empty
                    // error handler means a failed request shows nothing at all.
                    if (ad.getShowAd()) {
                        AdDialog dialog = AdDialog.newInstance(ad);
                        dialog.setChatAdManager(chatAdManager);
                        dialog.show(getSupportFragmentManager(), "");
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
    }

    @Override
    public void onDismissed() {
        // Removing the listener first means a tap on the now blank button opens nothing.
        btnMoneyPackage.setOnClickListener(null);

        // A res-scheme URI whose path is the drawable's resource id is the form Fresco's
        // SimpleDraweeView takes for local resources, here the transparent image.
        btnMoneyPackage.setImageURI(new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.transparent))
            .build());
    }

    /**
     * Shows the ad's icon on the button and keeps its page, which a tap then opens.
     */
    @Override
    public void onAdLoaded(String title, String adUrl, String icon) {
        webTitle = title;
        webUrl = adUrl;
        btnMoneyPackage.setImageURI(Uri.parse(icon));
        // webClickListener reads webUrl and webTitle when tapped, so a tap always opens the most
        // recently loaded ad.
        btnMoneyPackage.setOnClickListener(webClickListener);
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            // Example: a first press sets the flag and shows the toast; a second press 1.5 s later
            // calls super.onBackPressed, while one at 2.5 s finds the flag cleared and only shows
            // the toast again.
            backPressedOnce = true;

            Toast.makeText(MainActivity.this, R.string.press_again_to_exit, Toast.LENGTH_SHORT)
                .show();

            // 2000ms后关闭backPressedOnce
            Handler handler = new Handler();
            // The Handler is created here on the main thread, so the reset also runs on the main
            // thread and cannot interleave with onBackPressed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    // 按下首页/模版中心/我的中的按钮
    @OnClick({ R.id.btnHome, R.id.btnProfile, R.id.btnTemplate, R.id.btnFight, R.id.btnBbs })
    public void onClick(View view) {
        // Each case pairs a button with the page index the adapter's getItem uses (0 for
        // DiscoverFragment through 4 for PBbsFragment), and passing false makes the pager jump
        // without a scroll animation.
        switch (view.getId()) {
            case R.id.btnHome: {
                viewPager.setCurrentItem(0, false);
                btnHome.setSelected(true);
                btnTemplate.setSelected(false);
                btnProfile.setSelected(false);
                setStatusBarColorByPosition(0);
                break;
            }
            case R.id.btnTemplate: {
                viewPager.setCurrentItem(1, false);
                btnHome.setSelected(false);
                btnTemplate.setSelected(true);
                btnProfile.setSelected(false);
                setStatusBarColorByPosition(1);
                break;
            }
            case R.id.btnProfile: {
                viewPager.setCurrentItem(2, false);
                btnHome.setSelected(false);
                btnTemplate.setSelected(false);
                btnProfile.setSelected(true);
                setStatusBarColorByPosition(2);
                break;
            }
            case R.id.btnFight: {
                viewPager.setCurrentItem(3, false);
                btnHome.setSelected(false);
                btnTemplate.setSelected(false);
                btnProfile.setSelected(false);
                setStatusBarColorByPosition(3);
                break;
            }
            case R.id.btnBbs: {
                viewPager.setCurrentItem(4, false);
                btnHome.setSelected(false);
                btnTemplate.setSelected(false);
                btnProfile.setSelected(false);
                setStatusBarColorByPosition(4);
                break;
            }
        }
        // The cases above set the first three tabs; these two follow the tapped button.
        btnFight.setSelected(view.getId() == R.id.btnFight);
        btnBbs.setSelected(view.getId() == R.id.btnBbs);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorByPosition(0);

        // Must come before any use of the injected managers; loadPopupAd below needs
        // chatAdManager, and onStart, which runs after onCreate, needs moneyPackageManager.
        ComponentManager.getInstance().getMainActivityComponent().inject(this);

        startService(new Intent(this, WebFileService.class));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        viewModel = new ViewModel();
        // The layout reads getVisibility from this model, and since hidden starts false the bound
        // views begin visible.
        binding.setViewModel(viewModel);

        // A limit of 4 covers the other four pages, so every fragment stays alive once created.
        viewPager.setOffscreenPageLimit(4);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position, so each page is built once and then reused.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new DiscoverFragment();
                    case 1:
                        return new TemplateCenterFragmentBuilder().hideTopBar(true).build();
                    case 2:
                        return new PersonalFragment();
                    case 3:
                        return new FightFragment();
                    case 4:
                        return new PBbsFragment();
                    default:
                        // getCount returns 5, so positions beyond 4 are never requested; adding a
                        // page means updating both.
                        throw new IllegalStateException();
                }
            }

            @Override public int getCount() {
                return 5;
            }
        });

        itemHorizontalPadding =
            getResources().getDimensionPixelOffset(R.dimen.template_center_item_horizontal_padding);
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this run once, on the first layout pass, so later
                // relayouts never recompute itemWidth.
                binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewWidth = binding.getRoot().getWidth();
                // Example: a root 1080 px wide with 24 px padding gives (1080 - 48) / 3 = 344 px
                // per item; integer division drops any remainder.
                itemWidth = (viewWidth - itemHorizontalPadding * 2) / 3;
            }
        });

        // Starts the button in its hidden, shifted state so that the first show slides it in.
        hide();

        // Marks the tab for page 0, which the pager shows first.
        btnHome.setSelected(true);

        loadPopupAd();
    }

    @Override protected void onResume() {
        super.onResume();

        // 300ms后在主线程中按当前页面更新状态栏颜色
        Observable.timer(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Long>() {
                @Override
                public void call(Long l) {
                    // The timer emits once, so this runs a single time per resume, with the page
                    // current when it fires.
                    setStatusBarColorByPosition(viewPager.getCurrentItem());
                }
            });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The manager calls back into this activity only while it is started; onStop clears the
        // listener so no callback reaches a stopped activity.
        moneyPackageManager.setListener(this);

        // Called on every start, so each return to this screen schedules the button again.
        moneyPackageManager.scheduleShow();
    }

    @Override
    protected void onStop() {
        super.onStop();

        moneyPackageManager.setListener(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied every time the window regains focus, for example after a dialog closes.
            setFullscreenUi();
        }
    }

    @Override
    public void show() {
        // Built once and reused: it slides the button in from 30 dp to the right while fading it
        // from half to full opacity over 200 ms.
        if (showAnimation == null) {
            Animation translateAnimation =
                new TranslateAnimation(SizeUtil.dpToPx(30, MainActivity.this), 0, 0, 0);
            translateAnimation.setDuration(200);

            Animation alphaAnimation = new AlphaAnimation(0.5f, 1);
            alphaAnimation.setDuration(200);

            showAnimation = new AnimationSet(true);
            showAnimation.addAnimation(translateAnimation);
            showAnimation.addAnimation(alphaAnimation);
            showAnimation.setInterpolator(new DecelerateInterpolator());
            // Both fill flags hold the set's end frame after the 200 ms, so the button stays in
            // place at full opacity until hide replaces the animation.
            showAnimation.setFillBefore(true);
            showAnimation.setFillAfter(true);
        }

        // fillAfter keeps the finished animation attached to the view, so a repeated show finds it
        // still current and does not replay the slide.
        if (showAnimation != btnMoneyPackage.getAnimation()) {
            btnMoneyPackage.startAnimation(showAnimation);
        }
    }

    @Override
    public int getWidth(int w, int h) {
        // Every item gets the same width whatever its source size; w and h matter only for the
        // height.
        return itemWidth;
    }

    @Override
    public int getHeight(int w, int h) {
        // Keeps the source aspect ratio, so w must be non-zero: itemWidth 344 with w 600 and h 400
        // gives 344 * 400 / 600 = 229.33, truncated to 229.
        return (int) (((float) itemWidth * h) / w);
    }

    @Override
    public void hide() {
        // Mirror of show: it slides the button 30 dp to the right and fades it to half opacity,
        // accelerating over 200 ms.
        if (hideAnimation == null) {
            Animation translateAnimation =
                new TranslateAnimation(0, SizeUtil.dpToPx(30, MainActivity.this), 0, 0);
            translateAnimation.setDuration(200);

            Animation alphaAnimation = new AlphaAnimation(1, 0.5f);
            alphaAnimation.setDuration(200);

            hideAnimation = new AnimationSet(true);
            hideAnimation.addAnimation(translateAnimation);
            hideAnimation.addAnimation(alphaAnimation);
            hideAnimation.setInterpolator(new AccelerateInterpolator());
            hideAnimation.setFillBefore(true);
            hideAnimation.setFillAfter(true);
        }

        // The same identity check makes repeated hide calls do nothing while the hide animation is
        // still attached.
        if (hideAnimation != btnMoneyPackage.getAnimation()) {
            btnMoneyPackage.startAnimation(hideAnimation);
        }
    }

    public class ViewModel extends BaseObservable {
        private boolean hidden = false;

        @Bindable
        public int getVisibility() {
            // INVISIBLE, unlike GONE, keeps the bound views' layout space while hiding them.
            return hidden ? View.INVISIBLE : View.VISIBLE;
        }
    }

    /**
     * Carries no state, so nothing goes into or comes out of the parcel; the picked file's
     * absolute path opens the flash screen.
     */
    public static class FlashNextIntent extends BaseNextIntent {
        @Override
        public Intent createIntent(Context context, File file) {
            return FlashActivityStarter.getIntent(context, file.getAbsolutePath());
        }

        /**
         * Parcelable unmarshalling looks up this static CREATOR; createFromParcel ignores source
         * and returns a fresh instance.
         */
        public static final Parcelable.Creator<FlashNextIntent> CREATOR =
            new Parcelable.Creator<FlashNextIntent>() {
                @Override public FlashNextIntent createFromParcel(Parcel source) {
                    return new FlashNextIntent();
                }

                @Override public FlashNextIntent[] newArray(int size) {
                    // Clamps a negative size to 0, so newArray(-1) returns an empty array instead
                    // of throwing NegativeArraySizeException.
                    return new FlashNextIntent[Math.max(size, 0)];
                }
            };
    }

    /**
     * Same stateless pattern as FlashNextIntent, but it routes the file's absolute path to the
     * face-morph screen.
     */
    public static class FaceMorphNextIntent extends BaseNextIntent {
        @Override
        public Intent createIntent(Context context, File file) {
            return FaceMorphActivityStarter.getIntent(context, file.getAbsolutePath());
        }

        public static final Parcelable.Creator<FaceMorphNextIntent> CREATOR =
            new Parcelable.Creator<FaceMorphNextIntent>() {
                @Override public FaceMorphNextIntent createFromParcel(Parcel source) {
                    return new FaceMorphNextIntent();
                }

                @Override public FaceMorphNextIntent[] newArray(int size) {
                    return new FaceMorphNextIntent[Math.max(size, 0)];
                }
            };
    }
}
