/*
 * Connects a TemplateFragment to its inflated layout. bind stores seven views in the fragment's
 * fields and gives the avatar, bookmark, back, share and make views debounced listeners that call
 * back into the fragment. unbind clears those fields again. bind has to run after the layout
 * exists, because every lookup here is required.
 */
package com.torbelor.psmaster.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.ClickAnimationImageView;

/**
 * Looks up each view by id and wires the five click handlers. findRequiredView fails when the
 * layout lacks an id, so layout ids and these fields must change together.
 */
public class TemplateFragment$$ViewBinder<T extends TemplateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar lookup supplies both the mAvatar field and a click listener, so it reports both
    // uses if the id is missing.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'onAvatarClick'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    // Each listener is an anonymous class that holds the final target, so a click always goes to
    // the fragment this bind call received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.authorName, "field 'mName'");
    target.mName = finder.castView(view, R.id.authorName, "field 'mName'");
    view = finder.findRequiredView(source, R.id.usedTimes, "field 'mUsedTimes'");
    target.mUsedTimes = finder.castView(view, R.id.usedTimes, "field 'mUsedTimes'");
    view = finder.findRequiredView(source, R.id.template_view, "field 'mTemplateView'");
    target.mTemplateView = finder.castView(view, R.id.template_view, "field 'mTemplateView'");
    view = finder.findRequiredView(source, R.id.bookmark, "field 'mBookmarkView' and method 'onBookmarkClick'");
    target.mBookmarkView = finder.castView(view, R.id.bookmark, "field 'mBookmarkView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root, "field 'mRootView'");
    // The back, share and make views get a listener but no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.make, "method 'onMakeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are nulled here. The listeners stay on their views and keep their
    // reference to target.
    target.mAvatar = null;
    target.mName = null;
    target.mUsedTimes = null;
    target.mTemplateView = null;
    target.mBookmarkView = null;
    target.mToolbar = null;
    target.mRootView = null;
  }
}
