// Stand-in for the image picker library's com.esafirm.imagepicker.features.ImagePickerActivity
// (not served; the in-tree ImageFolderActivity opens it for a folder). Working replacement: shows
// the folder's images from MediaStore in a grid (read by the in-tree ImageLoader) and returns the
// chosen ones to ImageFolderActivity, which hands them on:
// - without a next intent: RESULT_OK with the images in "image"; RESULT_OK with "photo" true asks
//   for the camera; RESULT_CANCELED with "history" true asks for the history screen; a plain
//   RESULT_CANCELED goes back to the folder list;
// - with a next intent: the first chosen image goes on to the next screen, and RESULT_OK follows
//   when that screen ends with RESULT_OK.
package com.esafirm.imagepicker.features;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.adapter.ImagePickerAdapter;
import com.esafirm.imagepicker.features.common.ImageLoadListener;
import com.esafirm.imagepicker.listeners.OnImageClickListener;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.psmaster.face.FaceCaptureActivityIntentBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the config and folder from the intent and fills a three-column grid from the cursor that
 * ImageLoader hands to its listener; the images are shown through runOnUiThread, and a failure
 * shows the empty view. In single mode a tap finishes at once with that image; in multiple mode
 * taps toggle selection and the done button collects the ticked images. With no next intent,
 * finishWithImages returns the picked images to the caller. With a next intent it ignores an empty
 * pick, starts the next screen (face capture first when the next type is CAPTURE) and finishes
 * with RESULT_OK only after that screen returns RESULT_OK.
 */
public class ImagePickerActivity extends AppCompatActivity {
    private static final int REQUEST_NEXT = 27;

    private ImagePickerConfig config;
    private final ArrayList<Image> images = new ArrayList<>();
    private ImagePickerAdapter adapter;
    private RecyclerView recyclerView;
    private View progressWheel;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ef_activity_image_picker);

        config = getIntent().getParcelableExtra(ImagePickerConfig.class.getSimpleName());
        Folder folder = getIntent().getParcelableExtra("folder");

        ((TextView) findViewById(R.id.ef_picker_title)).setText(folder.getFolderName());
        recyclerView = findViewById(R.id.ef_picker_images);
        progressWheel = findViewById(R.id.ef_picker_progress);
        emptyView = findViewById(R.id.ef_picker_empty);

        findViewById(R.id.ef_picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        boolean returnsToCaller = config.getNextIntent() == null;
        bindButton(R.id.ef_picker_camera, returnsToCaller, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("photo", true));
                finish();
            }
        });
        bindButton(R.id.ef_picker_history, returnsToCaller && config.isShowHistory(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_CANCELED, new Intent().putExtra("history", true));
                        finish();
                    }
                });
        bindButton(R.id.ef_picker_done, config.getMode() == ImagePicker.MODE_MULTIPLE,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishWithImages(getSelectedImages());
                    }
                });

        adapter = new ImagePickerAdapter(this, images, new OnImageClickListener() {
            @Override
            public void onImageClick(View view, int position) {
                onImageTapped(position);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        loadImages(folder);
    }

    private void bindButton(int id, boolean shown, View.OnClickListener listener) {
        View button = findViewById(id);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }

    private void loadImages(Folder folder) {
        new ImageLoader(this).loadImages(folder.getBucketId(), new ImageLoadListener() {
            @Override
            public void onImageLoaded(Cursor cursor) {
                final List<Image> loaded = readImages(cursor);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showImages(loaded);
                    }
                });
            }

            @Override
            public void onFailed(Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showImages(new ArrayList<Image>());
                    }
                });
            }
        });
    }

    /**
     * Rows whose file is gone or empty are left out; images ticked before stay ticked.
     */
    private List<Image> readImages(Cursor cursor) {
        List<Image> loaded = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                File file = path == null ? null : new File(path);
                if (file == null || !file.exists() || file.length() == 0) {
                    continue;
                }
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String name = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                Image image = new Image(id, name, path, false);
                image.setSelected(config.getSelectedImages().contains(image));
                loaded.add(image);
            }
        } finally {
            cursor.close();
        }
        return loaded;
    }

    private void showImages(List<Image> loaded) {
        images.clear();
        images.addAll(loaded);
        adapter.notifyDataSetChanged();
        progressWheel.setVisibility(View.GONE);
        recyclerView.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onImageTapped(int position) {
        if (position < 0 || position >= images.size()) {
            return;
        }
        Image image = images.get(position);
        if (config.getMode() == ImagePicker.MODE_SINGLE) {
            ArrayList<Image> picked = new ArrayList<>();
            picked.add(image);
            finishWithImages(picked);
        } else {
            image.setSelected(!image.isSelected());
            adapter.notifyItemChanged(position);
        }
    }

    private ArrayList<Image> getSelectedImages() {
        ArrayList<Image> selected = new ArrayList<>();
        for (Image image : images) {
            if (image.isSelected()) {
                selected.add(image);
            }
        }
        return selected;
    }

    private void finishWithImages(ArrayList<Image> picked) {
        INextIntent nextIntent = config.getNextIntent();
        if (nextIntent == null) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("image", picked));
            finish();
            return;
        }
        if (picked.isEmpty()) {
            return;
        }
        File file = new File(picked.get(0).getPath());
        Intent next = config.getNextType() == ImagePickerConfig.ImageProcess.CAPTURE
                ? new FaceCaptureActivityIntentBuilder(file).setNextIntent(nextIntent)
                        .createIntent(this)
                : nextIntent.createIntent(this, file);
        startActivityForResult(next, REQUEST_NEXT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEXT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
