/*
 * Opens the single-template screen for template 101 under a plain Application. Because of that,
 * setUp itself starts a backend, initializes Fresco with buffer memory chunks and the Java
 * transcoder, and initializes ComponentManager. The test waits until a TemplateFragment sits in
 * the content container, then checks that it holds template 101 and shows an author name. It then
 * signs in over HTTP, puts the ticket on the fragment's own ApiService and marks the login in
 * LoginSp. Last, it taps bookmark and waits for the expected toast.
 */
package com.torbelor.psmaster.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.google.gson.JsonParser;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.LoginSp;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleTemplateActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
        ComponentManager.initialize(app);
    }

    @After
    public void tearDown() {
        // Fresco is shut down after every test, so the next setUp initializes it again from
        // scratch.
        Fresco.shutDown();
        backend.stop();
    }

    /**
     * A pushed template opens on its own; bookmarking it there must not need a TemplateActivity.
     */
    @Test
    public void pushedTemplateShowsAndCanBeBookmarked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final SingleTemplateActivity activity = Robolectric.buildActivity(SingleTemplateActivity.class,
                SingleTemplateActivityStarter.getIntent(app, 101L)).setup().get();
        DiscoverTemplatePresenterTest.await(
                () -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        TemplateFragment fragment = (TemplateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(101L, fragment.template.recommendId());
        // A non-empty author name shows that the template's details reached the fragment's view.
        assertTrue(((TextView) fragment.getView().findViewById(R.id.authorName)).getText().length() > 0);

        final String ticket = new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "sign_in")
                .post(new FormBody.Builder().add("device_id", "test-device").build())
                .build()).execute().body().string()).getAsJsonObject().get("ticket").getAsString();
        // Set on the fragment's own ApiService, so its requests from here on carry a ticket from a
        // sign-in made by the test.
        fragment.apiService.setInterceptor(
                chain -> chain.proceed(chain.request().newBuilder().header("ticket", ticket).build()));
        LoginSp loginSp = new LoginSp(app);
        loginSp.setLoggedIn(true);
        loginSp.setMobile("13800000000");

        fragment.getView().findViewById(R.id.bookmark).performClick();
        // ShadowToast gives the text of the newest toast, and the wait ends once it matches.
        DiscoverTemplatePresenterTest.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
