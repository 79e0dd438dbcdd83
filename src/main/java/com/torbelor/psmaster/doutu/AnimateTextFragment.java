/*
 * Hosts a preview and two child tabs, one listing text effects and one listing GIF templates, and
 * passes each choice to the presenter. The presenter answers through showAnimation and showStatus.
 * setPresenter and setViewModel must run before initContent, because that method binds the view
 * model and calls presenter.getEnums(). initContent reuses or creates the tabs and wires their
 * callbacks, then onViewCreated starts the presenter and opens the first tab with a simulated
 * click. selectedEnum, selectedTemplate, content and currentFragment are shared by the tab
 * callbacks and onActivityResult, which reapplies the current choice when the user edits the text.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.FragmentCoolTextEmotionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 炫字 Fragment，包括文字和 gif 两个选项卡。由 hosted fragment 来承载特定炫字选择。
 */
@FragmentWithArgs
public class AnimateTextFragment extends UmengBaseFragment implements AnimateTextContract.View {
    @Bind(R.id.preview)
    AnimateTextView preview;
    /**
     * Index 0 is the text tab and index 1 is the gif tab, as bound in the view binder.
     */
    @Bind({R.id.text, R.id.gif})
    List<View> tabs;

    private AnimateTextPreviewViewModel viewModel;
    private FragmentCoolTextEmotionBinding binding;
    private AnimateTextContract.Presenter presenter;
    /**
     * 当前显示的fragment
     */
    private Fragment currentFragment;
    /**
     * Empty means the user has not entered text yet, so the preview shows the sample sentence
     * instead.
     */
    private String content = "";
    private GifTabFragment gifTab;
    private TextTab textTab;

    /**
     * 当前选择的普通炫字
     */
    private AnimateTextEnum selectedEnum;
    /**
     * 当前选择的 gif 模板
     */
    private MakeModuleRjo.Template selectedTemplate;
    /**
     * 要初始化是显示 gif 的标记
     */
    boolean initGif = false;
    /**
     * Filled by AnimateTextFragmentBuilder.injectArguments and passed to the text tab in
     * onViewCreated.
     */
    @Arg
    int animateTextId;

    /**
     * showFragment hides every other added fragment in this list; initContent fills it with the
     * text tab first, then the gif tab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String getDisplayText() {
        // With content "" the presenter receives the sample sentence, so the preview is never
        // blank.
        return TextUtils.isEmpty(content) ? "这是示例，点击修改文字" : content;
    }

    private void clearTabSelection() {
        for (View tab : tabs) {
            tab.setSelected(false);
        }
    }

    @OnClick({R.id.gif, R.id.text})
    void click(View v) {
        // Clearing first keeps exactly one tab in the selected state, namely the tapped view.
        clearTabSelection();
        v.setSelected(true);

        switch (v.getId()) {
            case R.id.gif:
                showFragment(gifTab);
                break;
            case R.id.text:
                showFragment(textTab);
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used by previewContainerClick, so only results from the text
        // input screen are handled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            this.content = data.getStringExtra("extraContent");

            // Falling back to EMPTY keeps applyEnum from receiving null when text is edited before
            // any effect was chosen.
            if (selectedEnum == null) {
                selectedEnum = AnimateTextEnum.EMPTY;
            }

            // 根据当前显示的选项卡应用当前选择的效果
            if (currentFragment == textTab) {
                presenter.applyEnum(selectedEnum, getDisplayText());
                StatisticService.reportAnimateText(context, textTab.getCurrent().name);
            } else if (selectedTemplate != null) {
                presenter.applyTemplate(selectedTemplate, getDisplayText());
            } else {
                presenter.applyEnum(selectedEnum, getDisplayText());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with presenter.start() in onViewCreated, so the presenter runs only while the view
        // exists.
        presenter.stop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.start();

        if (initGif) {
            // performClick goes through the bound click listener, so tab selection and
            // showFragment happen just as for a real tap.
            tabs.get(1).performClick();
        } else {
            tabs.get(0).performClick();
        }

        // Set after the first tab has been shown, so the text tab receives its initial id after it
        // has been added.
        textTab.setInitialId(animateTextId);
    }

    @OnClick(R.id.preview_container)
    public void previewContainerClick() {
        // Passes the current text to the input screen; its result returns through onActivityResult
        // with request code 1.
        Intent i = new InputContentActivityIntentBuilder(content).build(getActivity());
        startActivityForResult(i, 1);
    }

    @Override
    public void showError(Throwable e) {
        // Skips the toast when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            showToast("出错了");
        }
    }

    @Override
    protected void initContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cool_text_emotion, viewGroup, true);
        binding.setViewModel(viewModel);

        // Reuses child fragments that are already attached, for example after recreation, so new
        // copies are not added on top; the list may be null.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof TextTab) {
                    textTab = (TextTab) fragment;
                } else if (fragment instanceof GifTabFragment) {
                    gifTab = (GifTabFragment) fragment;
                }
            }
        }

        if (textTab == null) {
            textTab = new TextTab();
        }
        // Callbacks are set on both reused and new tabs, so the wiring does not depend on which
        // path produced them.
        textTab.setCallback(new TextTab.Callback() {
            @Override
            public void onSelected(AnimateTextEnum e) {
                // Choosing a text effect clears the template, so onActivityResult falls back to
                // the enum. notifySelectedPosition(-1) is what the gif tab is sent when a text
                // effect is chosen; gifTab is assigned further down, before this callback can run.
                selectedEnum = e;
                selectedTemplate = null;
                presenter.applyEnum(e, getDisplayText());
                StatisticService.reportAnimateText(context, e.name);
                gifTab.notifySelectedPosition(-1);
            }
        });
        // Requires the presenter to have been set through setPresenter beforehand.
        textTab.setEnums(presenter.getEnums());

        if (gifTab == null) {
            gifTab = new GifTabFragment();
        }
        gifTab.setListener(new GifTabFragment.Listener() {
            @Override
            public void onTemplateChosen(MakeModuleRjo.Template template) {
                // The enum choice is kept, but the text tab is sent null, so its list is no longer
                // shown as the source of the preview.
                selectedTemplate = template;
                presenter.applyTemplate(template, getDisplayText());
                textTab.applyAnimateText(null);
            }
        });

        // A new GifTabPresenter is attached each time initContent runs, even to a reused tab.
        gifTab.setPresenter(new GifTabPresenter(gifTab, GifTabRepository.getInstance(context)));

        // Cleared first so repeated initContent calls do not list a tab twice.
        this.fragments.clear();
        this.fragments.add(textTab);
        this.fragments.add(gifTab);

    }

    @Override
    public void setPresenter(AnimateTextContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setViewModel(AnimateTextPreviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void showAnimation(IAnimateText animateText, AnimateTextInfo info) {
        preview.setContent(animateText, info);
    }

    @Override
    public void showStatus(AnimateTextPreviewViewModel.Status status) {
        // The current text goes with the status, so the view model can show it alongside.
        viewModel.setStatus(status, content);
    }

    /**
     * Adds the target into R.id.fragment_container on first use and only shows it afterwards, then
     * hides each other added tab. commit() is asynchronous, but currentFragment is updated at
     * once, so onActivityResult sees the new tab immediately.
     */
    private void showFragment(Fragment visibleFragment) {
        FragmentManager m = getChildFragmentManager();
        FragmentTransaction t = m.beginTransaction();
        if (visibleFragment.isAdded()) {
            t.show(visibleFragment);
        } else {
            t.add(R.id.fragment_container, visibleFragment);
        }

        for (Fragment fragment : fragments) {
            // Fragments not yet added are skipped because hide applies only to fragments already
            // in the manager.
            if (fragment == visibleFragment || !fragment.isAdded()) {
                continue;
            }

            t.hide(fragment);
        }

        t.commit();

        currentFragment = visibleFragment;
    }
}
