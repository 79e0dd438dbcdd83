/*
 * ViewPager that shows one cover image per discover template. setData stores the list and installs
 * a fresh adapter whose page count and pages read that stored list. Each page is an inflated
 * SimpleDraweeView whose image is loaded through Fresco. The page view itself serves as the page
 * key, which is why isViewFromObject compares by identity.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.psmaster.R;

import java.util.List;

public class DiscoverTemplateViewPager extends ViewPager {
  private List<DiscoverTemplate> templates;

  public DiscoverTemplateViewPager(Context context) {
    this(context, null);
  }

  public DiscoverTemplateViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setData(List<DiscoverTemplate> templates) {
    this.templates = templates;

    setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        // Reads the field at call time, so the count follows whatever list setData last stored.
        return DiscoverTemplateViewPager.this.templates.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so it is added to the container by hand below and removed again
        // in destroyItem.
        SimpleDraweeView view = (SimpleDraweeView) LayoutInflater.from(getContext()).inflate(R.layout.discover_template, null);

        DiscoverTemplate template = DiscoverTemplateViewPager.this.templates.get(position);

        loadImage(view, template.cover().effectPic());

        // The tag records the page position on the view.
        view.setTag(position);

        container.addView(view);

        return view;
      }
    });
  }

  private void loadImage(SimpleDraweeView view, String uri) {
    // Auto-play starts animated images as soon as they finish loading.
    DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                                               .setAutoPlayAnimations(true)
                                               .setUri(uri)
                                               .build();
    view.setController(draweeController);
  }
}
