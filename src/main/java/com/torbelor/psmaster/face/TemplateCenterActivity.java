/*
 * Host activity for the template center. It adds the template-center fragment once, passing an
 * optional tab id, and after its first layout sets the item width to one third of the content
 * width minus side padding. Through IItemSize it reports that width and a height scaled to keep
 * each item's aspect ratio.
 */
package com.torbelor.psmaster.face;

import activitystarter.Arg;
import activitystarter.Optional;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;

/**
 * 模板中心
 *
 */
public class TemplateCenterActivity extends BaseActivity implements TemplateCenterTemplateViewModel.IItemSize {
    private int viewWidth = 0;

    @Arg @Optional Integer tabId;
    private int itemSize = 0;
    private int itemPadding;


    @Override
    protected void releaseResources() {

    }

    @Override
    public int getWidth(int originWidth, int originHeight) {
        return itemSize;
    }

    @Override
    public int getHeight(int originWidth, int originHeight) {
        // The aspect ratio is kept: itemSize 340 with a 600x900 original gives 340 * 900 / 600 =
        // 510.
        return (int) ((float) itemSize * originHeight / originWidth);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.template_center_item_horizontal_padding);
        super.onCreate(savedInstanceState);

        initRootLayout();
        View rootView = findViewById(android.R.id.content);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewWidth = rootView.getWidth();
                // Example: 1080px of content with 30px padding gives (1080 - 60) / 3 = 340.
                itemSize = (viewWidth - itemPadding * 2) / 3;
            }
        });

        // After recreation the fragment manager has already restored the fragment in R.id.root, so
        // a new one is added only on a fresh start, and tabId is passed only when set.
        if (getSupportFragmentManager().findFragmentById(R.id.root) == null) {
            TemplateCenterFragmentBuilder builder = new TemplateCenterFragmentBuilder();
            if (tabId != null) {
                builder.tabId(tabId);
            }
            addFragment(builder.build(), R.id.root);
        }
    }

}
