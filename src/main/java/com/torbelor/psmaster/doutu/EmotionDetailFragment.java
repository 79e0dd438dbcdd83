/*
 * Displays one emotion, either a local file or a URL, in a zoomable Fresco view added to the
 * fragment's container. The factory methods store a source type, plus either a File or a URL
 * string, as arguments. Once the view exists, loadArguments reads them back, and showDrawee builds
 * the controller and hierarchy and adds the drawee.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.torbelor.psmaster.R;

import java.io.File;

/**
 * 用于显示单个本地或网络表情，支持放大缩小
 */
public class EmotionDetailFragment extends UmengFragment {
    @Bind(R.id.container)
    FrameLayout mContainer;

    @Nullable
    private String emotionFileName;
    private File emotionFile;
    private SourceType sourceType;

    /**
     * Only the argument that matches sourceType is read; the other field stays null.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        sourceType = (SourceType) bundle.getSerializable("sourceType");

        if (sourceType == SourceType.local) {
            emotionFile = (File) bundle.getSerializable("emotionFile");
        } else if (sourceType == SourceType.server){
            emotionFileName = bundle.getString("emotionFileName");
        }

        showDrawee();
    }

    private void showDrawee() {
        Uri uri = null;
        // Server text is parsed as given, while a local File goes through Uri.fromFile and yields
        // a file URI.
        if (sourceType == SourceType.server) {
            uri = Uri.parse(emotionFileName);
        } else if (sourceType == SourceType.local) {
            uri = Uri.fromFile(emotionFile);
        }

        // Animated images start playing as soon as they have loaded.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        Drawable loadingDrawable = getResources().getDrawable(R.drawable.loading_emotion);
        Drawable failedDrawable = getResources().getDrawable(R.drawable.loading_emotion_failed);
        // CENTER_INSIDE fits the whole image without cropping or enlarging it. The loading
        // drawable shows until the image arrives, and the failure drawable shows if it cannot be
        // loaded.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                .setPlaceholderImage(loadingDrawable)
                .setFailureImage(failedDrawable)
                .build();

        // A new drawee is made for each created view, so each freshly inflated container gets one.
        ZoomableDraweeView drawee = new ZoomableDraweeView(getActivity());
        drawee.setController(controller);
        drawee.setHierarchy(hierarchy);
        drawee.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mContainer.addView(drawee);
    }

    public static EmotionDetailFragment newLocalInstance(File emotionFile) {
        Bundle args = new Bundle();
        args.putSerializable("sourceType", SourceType.local);
        args.putSerializable("emotionFile", emotionFile);

        EmotionDetailFragment fragment = new EmotionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static EmotionDetailFragment newServerInstance(String txt) {
        Bundle args = new Bundle();
        args.putString("emotionFileName", txt);
        args.putSerializable("sourceType", SourceType.server);

        EmotionDetailFragment fragment = new EmotionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_emotion_detail, container, false);    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the view exists, because showDrawee adds to mContainer.
        loadArguments();
    }

    /**
     * Private and separate from the SourceType used by the activity; inside this class the name
     * means this two-value enum.
     */
    private enum SourceType {
        server, local,
    }
}
