/*
 * One pager page: it plays the video file of its image or, when given a URL, shows that picture in
 * place of the player. Loading can be asked for before the view exists. loadVideoUri then records
 * a pending load, which onViewCreated replays.
 */
package com.torbelor.psmaster.preview;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.model.image.Image;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.VideoPreviewView;

import java.io.File;

@FragmentWithArgs
public class PreviewItemFragment extends BaseFragment {
  /**
   * image and url are filled from the arguments Bundle by
   * PreviewItemFragmentBuilder.injectArguments; both stay null until that runs.
   */
  Image image;
  String url;
  @Bind(R.id.root) FrameLayout root;
  @Bind(R.id.video_preview) VideoPreviewView video;

  // True while the video should load right after the view is created.
  private boolean pendingVideoLoad = false;

  @Override
  protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inflater.inflate(R.layout.fragment_preview_item, container);
  }

  public void tryLoadData() {
    // Pauses the player; the adapter calls this on the page being left.
    video.pause();
  }

  /**
   * Set the URI for the Preview View to load.
   */
  public void loadVideoUri() {
    Uri uri = null;

    if (image != null) {
      uri = Uri.fromFile(new File(image.getPath()));
    } else if (url != null) {
      uri = Uri.parse(url);
    }

    // Right after the builder creates the fragment neither field is set yet. The adapter's early
    // call lands in the else branch, and the load waits for onViewCreated.
    if (uri != null) {
      video.setVideoUri(uri);
    } else {
      pendingVideoLoad = true;
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A page given a URL shows that picture in place of the video player.
    if (url != null) {
      SimpleDraweeView picture = new SimpleDraweeView(getContext());
      picture.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
      picture.setImageURI(Uri.parse(url));
      video.setVisibility(View.GONE);
      root.addView(picture);
    }

    if (pendingVideoLoad) {
      loadVideoUri();
    }
  }
}
