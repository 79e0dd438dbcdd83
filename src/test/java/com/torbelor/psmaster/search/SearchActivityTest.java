/*
 * Runs a keyword search on the search screen against a local backend started for each test. It
 * waits for the result list and checks that a card's cover spans its column. It then taps the
 * first card, expecting TemplateActivity to open and the discover_template preferences to hold
 * text starting with "[".
 */
package com.torbelor.psmaster.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.backend.Backend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.template.TemplateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchActivityTest {
    /**
     * A fresh backend for each test: started in setUp, stopped in tearDown.
     */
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
    public void aKeywordSearchListsTemplatesAndATapOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        ComponentManager.initialize(app);
        // visible() lays the views out, so the widths compared below are real.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        EditText edit = activity.findViewById(R.id.edit);
        edit.setText("猫");
        // Acts as the keyboard's search key on the typed word.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        // Results arrive asynchronously; await polls until the list has a child. In the width
        // check, a two-column cover is about half the list, above the third-of-width bound; for
        // example, in a 1080 px list, about 540 passes the 360 bound.
        DiscoverTemplatePresenterTest.await(() -> results.getChildCount() > 0);
        // Each card's cover fills its column of the two.
        assertTrue(results.getChildAt(0).findViewById(R.id.discover_cover).getWidth() > results.getWidth() / 3);

        results.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), opened.getComponent().getClassName());
        // The default "" makes a missing entry fail the startsWith check.
        assertTrue(app.getSharedPreferences("discover_template", 0).getString("data", "").startsWith("["));
    }
}
