/*
 * Signs in as seed user 1 through the app's own login service, stores the ticket and a saved user,
 * and writes a blue 32x32 PNG to use as the cropped avatar. On the profile editor, a one-character
 * name is refused with a toast. Then a new intent carrying avatarPath reaches the same activity,
 * as a return from the crop screen does, and a longer name is saved. The test polls until the
 * editor finishes, then checks the OK result and that UserSp holds the new name and an uploaded
 * avatar address.
 */
package com.torbelor.psmaster.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import com.example.backend.Backend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppConfig;
import com.torbelor.model.account.User;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.UserSp;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aShortNicknameIsRefusedAndTheCroppedAvatarIsUploadedWithTheNewName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        // Initialized before the injection below, which reads the application component from it.
        ComponentManager.initialize(app);
        // Signed in as a seed user; the app's login manager puts the ticket on its requests.
        ComponentManager.getInstance().getApplicationComponent()
                .injectPSMasterApplication(new PSMasterApplication());
        new SharedPrefsWrapperFactory(app).create("LoginManager").putString("ticket",
                new ApiService(new AppConfig()).createService(LoginService.class)
                        .login(1, "wx-seed-1", "token").toBlocking().single().token());
        // Saves user 1 into UserSp before the screen opens; the checks at the end read this same
        // store.
        UserSp.getInstance(app).saveUser(User.create(1, "模板君", "", 1));
        File cropped = new File(app.getCacheDir(), "avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ActivityController<EditProfileActivity> controller =
                Robolectric.buildActivity(EditProfileActivity.class).setup();
        EditProfileActivity activity = controller.get();
        EditText name = activity.findViewById(R.id.et);
        name.setText("小");
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A single character is refused with this toast rather than saved.
        assertEquals("昵称不得少于两个汉字", ShadowToast.getTextOfLatestToast());

        // The crop screen comes back to this one with the cropped file.
        controller.newIntent(new Intent(app, EditProfileActivity.class)
                .putExtra("avatarPath", cropped.getPath()));
        // The name and save below act on the instance that received the new intent, so its
        // avatarPath is the one uploaded.
        name.setText("小P同学");
        activity.findViewById(R.id.save).performClick();
        // Polls up to 150 times, 20 ms apart (about 3 s), draining the looper until the upload and
        // save finish the screen. On timeout, the result checks below fail.
        for (int i = 0; i < 150 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        User saved = UserSp.getInstance(app).getUser();
        assertEquals("小P同学", saved.getName());
        // The address the upload host gave the cropped file.
        assertTrue(saved.getAvatar().contains("/storage/"));
    }
}
