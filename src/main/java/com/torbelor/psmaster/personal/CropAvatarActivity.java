/*
 * Lets the user crop a picked image into an avatar and returns the result to EditProfileActivity.
 * CropAvatarActivityStarter fills imagePath, and injection in initFeatures supplies fileManager.
 * onViewReady decodes a downsampled copy sized to the crop widget and limits how far it can zoom
 * out. ok saves the crop as a cache PNG and sends its path back.
 */
package com.torbelor.psmaster.personal;

import activitystarter.Arg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.BitmapUtil;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.view.ImageCropView2;

import javax.inject.Inject;

public class CropAvatarActivity extends BaseNoFragmentActivity {
  @Bind(R.id.crop_widget) ImageCropView2 mCropWidget;
  @Arg String imagePath;
  @Inject FileManager fileManager;

  @Override
  protected void initFeatures() {
    ComponentManager.getInstance().getApplicationComponent().injectCropAvatarActivity(this);
  }

  @Override
  protected void initBundle(Bundle savedInstanceState) {

  }

  @Override
  protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_crop_avatar, container);
  }

  @Override
  public void onViewReady() {
    // Posted so the code runs after the widget is laid out; before that its width and height are
    // 0, which would skew the sample size and the scale.
    mCropWidget.post(new Runnable() {
      @Override
      public void run() {
        // The first pass only measures: with inJustDecodeBounds set, the options receive the image
        // size without loading pixels, so calculateInSampleSize can compare it with the widget.
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        ImageFileUtil.decodeOrientedBitmap(imagePath, decodeOptions);

        // 根据控件的大小，生成适合大小的图片
        int inSampleSize = SizeUtil.calculateInSampleSize(decodeOptions,
            mCropWidget.getWidth(), mCropWidget.getHeight());
        // The second pass decodes real pixels at the chosen sample size, so a large photo is not
        // loaded at full resolution.
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = inSampleSize;
        Bitmap sampledBitmap = ImageFileUtil.decodeOrientedBitmap(imagePath, decodeOptions);
        mCropWidget.setImageBitmap(sampledBitmap);

        // This scale fits the whole bitmap inside the widget: for a 1080x1920 widget and a
        // 2000x1000 bitmap the ratios are 0.54 and 1.92, so 0.54 wins and the image shows at
        // 1080x540.
        float scaleToFill = Math.min(
            (float) mCropWidget.getWidth() / sampledBitmap.getWidth(),
            (float) mCropWidget.getHeight() / sampledBitmap.getHeight());

        float scaledWidth = sampledBitmap.getWidth() * scaleToFill;
        float scaledHeight = sampledBitmap.getHeight() * scaleToFill;

        // The minimum zoom keeps the shorter fitted side at least 254 dp; at 3x density that is
        // 762 px, and 762 / 540 gives about 1.41.
        float cropWidth = SizeUtil.dpToPx(254f, CropAvatarActivity.this);
        mCropWidget.setMinScale(cropWidth / Math.min(scaledWidth, scaledHeight));
      }
    });
  }

  @Override
  protected void releaseResources() {

  }

  @OnClick(R.id.back) void back() {
    finish();
  }

  @OnClick(R.id.ok) void ok() {
    Bitmap cropped = mCropWidget.getCroppedCover();
    JalvitiaFileDesc fileDesc = JalvitiaFileDesc.builder()
        .setFileDir(FileDir.CACHE)
        .setFileType(FileType.PNG)
        .setFileSource(FileSource.OTHERS)
        .build();
    JalvitiaFile jalvitiaFile = fileManager.createFile(fileDesc);
    BitmapUtil.saveAsPng(cropped, jalvitiaFile.getFile().getAbsolutePath());

    Intent intent = new Intent(this, EditProfileActivity.class);
    // If EditProfileActivity is already on the stack, CLEAR_TOP removes the activities above it,
    // this one included; the path is read there in onNewIntent.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("avatarPath", jalvitiaFile.getFile().getAbsolutePath());
    startActivity(intent);
  }
}
