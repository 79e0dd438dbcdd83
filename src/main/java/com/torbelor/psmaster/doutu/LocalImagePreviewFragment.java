/*
 * Shows one local image file in a Fresco drawee view. newInstance stores the path in the arguments
 * under the key "imageUrl", and onCreate reads it back into imagePath. onActivityCreated, which
 * runs after onCreate, turns the path into a file URI request and hands it to the view. By then
 * the view must already be bound.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.torbelor.psmaster.R;

public class LocalImagePreviewFragment extends UmengBaseFragment{

  private String imagePath;

  public static LocalImagePreviewFragment newInstance(String imagePath){
    LocalImagePreviewFragment fragment = new LocalImagePreviewFragment();
    Bundle args = new Bundle();
    // The key "imageUrl" must match the one read in onCreate, although the value is a file path
    // and not a URL.
    args.putString("imageUrl", imagePath);
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inflater.inflate(R.layout.fragment_local_image_preview, container);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder().scheme("file").path(imagePath).build()).build();
    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setAutoPlayAnimations(true).build();
    mSimpleDraweeView.setController(controller);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    imagePath = this.getArguments().getString("imageUrl");
  }

  @Bind(R.id.local_preview)
  SimpleDraweeView mSimpleDraweeView;


}
