/*
 * Debug screen that, once its layout is bound, launches the activity built by
 * EditTextActivityIntentBuilder with a fixed string under request code 0. When the result comes
 * back OK, it decodes the image file from the "faceFile" extra into its image view.
 */
package com.torbelor.psmaster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.orhanobut.logger.Logger;
import com.torbelor.psmaster.face.EditTextActivityIntentBuilder;

import java.io.File;

public class DebugJumpActivity extends BaseActivity {
    @Bind(R.id.image_view)
    ImageView imageView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Any request code is accepted. data must carry a File extra, and decodeFile returns
            // null for an unreadable file, which clears the view.
            File faceFile = (File) data.getSerializableExtra("faceFile");
            Bitmap bitmap = BitmapFactory.decodeFile(faceFile.getAbsolutePath());
            imageView.setImageBitmap(bitmap);
            Logger.d((Object) faceFile.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_jump);

        Intent intent = new EditTextActivityIntentBuilder("原始字符串")
                .createIntent(this);
        startActivityForResult(intent, 0);

    }

    @Override
    protected void releaseResources() {

    }
}
