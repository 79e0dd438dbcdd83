/*
 * Full-screen camera screen that shoots one JPEG and writes it to the content URI given in the
 * launching intent's EXTRA_OUTPUT extra, returning RESULT_OK when the user confirms. The camera is
 * opened in onStart and released in onStop. Once the top area has been laid out, a CameraPreview
 * sized to that area and a CameraFocusView overlay are added; later starts just bind the new
 * camera to the existing preview. A shot goes through pictureCallback, which rotates the image,
 * flips it for the front camera, crops it to the preview area's shape, saves it and then sets the
 * shared captured flag. The nested ViewModel serves the layout's click handlers and bindable icons
 * and visibilities, all read from the activity's captured, flashSwitch and cameraType state.
 */
package com.esafirm.imagepicker.features;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.esafirm.imagepicker.features.camera.CameraFocusView;
import com.esafirm.imagepicker.features.camera.CameraHelper;
import com.esafirm.imagepicker.features.camera.CameraPreview;
import com.esafirm.imagepicker.helper.OrientationManager;
import com.orhanobut.logger.Logger;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.databinding.ActivityTakePhotoBinding;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import top.youpeng.biuvideo.R;

public class TakePhotoActivity extends BaseActivity implements OrientationManager.OrientationListener {

    private ActivityTakePhotoBinding binding;

    /**
     * Set once in onCreate; when false the switch-camera control is GONE.
     */
    private boolean hasMultipleCameras;

    /**
     * Destination for the saved JPEG; pictureCallback opens it through the content resolver.
     */
    private Uri outputUri;

    private ViewModel viewModel;

    /**
     * Null until Camera.open succeeds in openCamera, and null again after releaseCamera.
     */
    @Nullable
    private Camera camera;

    /**
     * The user's flash choice, kept across camera reopens because openCamera applies it each time.
     */
    private FlashSwitch flashSwitch;

    /**
     * Decides which camera id openCamera opens; toggled by onSwitchCameraClick and read by
     * pictureCallback to flip front-camera shots.
     */
    private CameraType cameraType = CameraType.BACK;

    /**
     * True from a successful save until a retake; it decides whether the take button shoots or
     * confirms, and it drives the bindable icons and visibilities.
     */
    private boolean captured = false;

    /**
     * Created once in setupPreview and reused across stop and start; pictureCallback reads its
     * sizes to crop.
     */
    private CameraPreview cameraPreview;

    private OrientationManager orientationManager;

    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            OutputStream outputStream = null;


            // Defaults to ORIENTATION_NORMAL, so an unreadable EXIF block leaves the image
            // unrotated.
            int imgOrientation = 1;

            try {
                ExifInterface exifInterface = new ExifInterface(new ByteArrayInputStream(data));
                imgOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            } catch (IOException e) {
                Logger.t("TakePhotoActivity").e(e, "");
            }

            Bitmap originBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            Matrix matrix = new Matrix();

            if (cameraType == CameraType.FRONT) {
                //垂直翻转
                matrix.preRotate(180F);
                matrix.preScale(-1F, 1F);
            }

            int rotationAngle;
            // Mirrored and transposed EXIF values fall to the default branch and get no rotation.
            switch (imgOrientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotationAngle = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
                default:
                    rotationAngle = 0;
                    break;
            }

            // Because this is pre-concatenated, the EXIF rotation acts on the pixels before the
            // front-camera flip set up above.
            matrix.preRotate(rotationAngle);

            Bitmap rotateBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(),
                    matrix, true);

            // This is the height the preview area's shape allows at this bitmap width, in integer
            // math. Example: bitmap width 1440, area 1080x1200, previewWidth 1080: 1440*1200/1080
            // = 1600, then *1080/1080 = 1600 rows. The middle factors cancel, leaving
            // width*areaHeight/areaWidth up to rounding.
            int removedHeight = rotateBitmap.getWidth() * cameraPreview.getPreviewAreaHeight() /
                    cameraPreview.getPreviewWidth() * cameraPreview.getPreviewWidth() / cameraPreview
                    .getPreviewAreaWidth();

            //只保留预览区域范围内的内容
            if (removedHeight < rotateBitmap.getHeight()) {
                // Rows are kept from the top down; a bitmap no taller than the limit is saved
                // whole.
                rotateBitmap = Bitmap.createBitmap(rotateBitmap, 0, 0, rotateBitmap.getWidth(),
                        removedHeight);
            }

            try {
                // captured is set only when the stream opened and compress reported success. Any
                // other outcome leaves it false, so the preview restarts below.
                outputStream = getContentResolver().openOutputStream(outputUri);
                if (outputStream != null
                        && rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    captured = true;
                    refreshBindings();
                }
            } catch (FileNotFoundException e) {
                Logger.e(e, "Save capture.");
                Toast.makeText(TakePhotoActivity.this, getString(R.string.take_photo_failed),
                        Toast.LENGTH_SHORT).show();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Stops the camera passed to the callback, leaving the captured frame on screen for
            // confirm or retake; onRetakeClick restarts it. If nothing was saved, the preview
            // restarts so the user can shoot again.
            if (captured) {
                camera.stopPreview();
            } else {
                camera.startPreview();
            }
        }
    };

    /**
     * Needs topPart laid out, since its size sizes both views; hence it runs from the
     * layout listener in onStart.
     */
    private void setupPreview() {
        if (camera != null) {
            if (cameraPreview == null) {
                // On the first run the focus overlay shares the preview's focus handler, so a tap
                // on the overlay starts autofocus on this camera.
                cameraPreview = new CameraPreview(this, camera, binding.topPart.getWidth(),
                        binding.topPart.getHeight());

                CameraFocusView cameraFocusView = new CameraFocusView(this, binding.topPart
                        .getWidth(), binding.topPart.getHeight());
                cameraFocusView.setDoFocusHandler(cameraPreview.getFocusHandler());

                // Both views are inserted at index 0, so the preview ends up before the focus
                // overlay in child order.
                binding.previewContainer.addView(cameraFocusView, 0);
                binding.previewContainer.addView(cameraPreview, 0);
            } else {
                // On later starts the old view is kept. setCamera recomputes sizes for the new
                // camera, and the surface callback removed in onStop is re-added before the
                // preview starts.
                cameraPreview.setCamera(camera);
                cameraPreview.getHolder().addCallback(cameraPreview);
                cameraPreview.showPreview();
            }
        } else {
            // With no open camera, only an error report is sent and no preview is built.
            MobclickAgent.reportError(this, "拍照预览界面camera == null");
        }
    }

    private boolean checkCameraFeature() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Notifies the three bindables that depend on captured; the flash icon depends only on
     * flashSwitch, so it is left out.
     */
    private void refreshBindings() {
        // 数据绑定生成的 BR 属性 id
        viewModel.notifyPropertyChanged(BR.captureIcon);
        viewModel.notifyPropertyChanged(BR.switchVisibility);
        viewModel.notifyPropertyChanged(BR.flashVisibility);
    }

    /**
     * The field is nulled after release so that later null checks skip the released camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Detaches the preview from surface events while the camera is released; setupPreview re-adds
     * it on the next start.
     */
    private void removePreviewCallback() {
        if (cameraPreview != null) {
            cameraPreview.getHolder().removeCallback(cameraPreview);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hasMultipleCameras = Camera.getNumberOfCameras() > 1;
        flashSwitch = FlashSwitch.AUTO;

        viewModel = new ViewModel();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_photo);
        binding.setViewModel(viewModel);

        Intent intent = getIntent();
        // Null when the caller passed no EXTRA_OUTPUT extra.
        outputUri = (Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        if (!checkCameraFeature()) {
            Toast.makeText(this, "未检测到相机", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Enabled here and disabled in onDestroy; onOrientationChanged ignores the updates.
        orientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_NORMAL,
                this);
        orientationManager.enable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orientationManager.disable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens on every start with the saved flash mode. The preview is wired only
        // after the next layout pass, once topPart has its size.
        openCamera(flashSwitch);

        binding.topPart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that it fires once per onStart.
                binding.topPart.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                setupPreview();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The preview's callback is dropped before releaseCamera nulls the field that setupPreview
        // checks on the next start.
        removePreviewCallback();
        releaseCamera();
    }

    /**
     * The choice is stored even with no camera open, so the next openCamera applies it. A mode
     * this camera does not list is skipped, but the icon still updates.
     */
    private void setFlashSwitch(FlashSwitch flashSwitch) {
        this.flashSwitch = flashSwitch;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(flashSwitch.mode)) {
                parameters.setFlashMode(flashSwitch.mode);
            }
            camera.setParameters(parameters);
        }
        viewModel.notifyPropertyChanged(BR.flashIcon);
    }

    /**
     * Builds fresh parameters in which each optional mode is set only if the camera lists it.
     * Exposure 0, JPEG format and quality 100 are set unconditionally. Any exception, including
     * Camera.open failing, is logged and shown as a toast.
     */
    private void openCamera(FlashSwitch flashSwitch) {
        try {
            camera = Camera.open(cameraType.index);
            Camera.Parameters parameters = camera.getParameters();

            if (parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(flashSwitch.mode)) {
                parameters.setFlashMode(flashSwitch.mode);
            }
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters
                    .FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            if (parameters.getSupportedSceneModes() != null
                    && parameters.getSupportedSceneModes().contains(Camera.Parameters.SCENE_MODE_AUTO)) {
                parameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
            }
            if (parameters.getSupportedWhiteBalance() != null
                    && parameters.getSupportedWhiteBalance()
                    .contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
                parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            }
            parameters.setExposureCompensation(0);
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setJpegQuality(100);

            camera.setParameters(parameters);
            CameraHelper.setCameraDisplayOrientation(this, cameraType.index, camera);
        } catch (Exception e) {
            Logger.t("TakePhotoActivity").e(e, "");
            Toast.makeText(this, getString(R.string.get_camera_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOrientationChanged(OrientationManager.ScreenOrientation screenOrientation) {
    }

    enum CameraType {
        /**
         * index is passed to Camera.open as the camera id.
         */
        BACK(0), FRONT(1);

        public final int index;

        CameraType(int index) {
            this.index = index;
        }
    }

    public class ViewModel extends BaseObservable {
        /**
         * Cycles the flash from AUTO to OFF to ON, and from ON back to AUTO.
         */
        public void onFlashClick(View view) {
            switch (flashSwitch) {
                case AUTO:
                    setFlashSwitch(FlashSwitch.OFF);
                    break;
                case ON:
                    setFlashSwitch(FlashSwitch.AUTO);
                    break;
                case OFF:
                    setFlashSwitch(FlashSwitch.ON);
                    break;
            }
        }

        public void onSwitchCameraClick(View view) {
            // Ignored when no camera is open. The existing preview view is reused: setCamera picks
            // sizes for the new camera and requests a new layout.
            if (camera != null) {
                camera.stopPreview();
                releaseCamera();
                cameraType = cameraType == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
                openCamera(flashSwitch);
                cameraPreview.setCamera(camera);
                cameraPreview.showPreview();
            }
        }

        public void onRetakeClick(View view) {
            // With nothing captured, this button leaves the screen. After a capture it restarts
            // the preview stopped in pictureCallback and restores the shooting controls.
            if (captured && camera != null) {
                camera.startPreview();
                captured = false;
                viewModel.notifyPropertyChanged(BR.captureIcon);
                viewModel.notifyPropertyChanged(BR.switchVisibility);
                viewModel.notifyPropertyChanged(BR.flashVisibility);
            } else {
                finish();
            }
        }

        public void onTakeClick(View view) {
            // The photo is already written to outputUri, so confirming only reports RESULT_OK.
            if (captured) {
                setResult(RESULT_OK);
                finish();
            } else {
                try {
                    if (camera != null) {
                        // Only the JPEG callback is supplied; the shutter and raw callbacks are
                        // null.
                        camera.takePicture(null, null, pictureCallback);
                    }
                } catch (Exception e) {
                    Logger.t("TakePhotoActivity").e(e, "");
                    Toast.makeText(TakePhotoActivity.this, getString(R.string.take_photo_failed),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Bindable
        public int getSwitchVisibility() {
            if (!hasMultipleCameras) {
                return View.GONE;
            }
            // Hidden along with the flash control once a shot is captured.
            return getFlashVisibility();
        }

        @Bindable
        public int getFlashIcon() {
            switch (flashSwitch) {
                case AUTO:
                    return com.esafirm.imagepicker.R.drawable.btn_flash_auto;
                case ON:
                    return com.esafirm.imagepicker.R.drawable.btn_flash_on;
                case OFF:
                    return com.esafirm.imagepicker.R.drawable.btn_flash_off;
            }
            return R.drawable.transparent;
        }

        @Bindable
        public int getFlashVisibility() {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            if (captured) {
                return View.INVISIBLE;
            }
            return View.VISIBLE;
        }

        @Bindable
        public int getCaptureIcon() {
            // The same button shoots or confirms, matching the captured check in onTakeClick.
            if (captured) {
                return com.esafirm.imagepicker.R.drawable.btn_apply_capture;
            } else
                return com.esafirm.imagepicker.R.drawable.btn_take_photo;
        }
    }

    enum FlashSwitch {
        /**
         * The mode strings are the Camera.Parameters flash values and are checked against the
         * supported list before use.
         */
        OFF("off"),
        ON("on"),
        AUTO("auto");

        public final String mode;

        FlashSwitch(String mode) {
            this.mode = mode;
        }
    }
}
