/*
 * Loads the picture board's payment content from the local backend and picks the entry with id 1.
 * The test binds that entry into an inflated list row through the generated binding class. It then
 * checks the description and price text, which photo slots show, where the like count sits after a
 * real 720 px layout, and that taps reach the listener in order. Fresco is initialized for each
 * test and shut down afterwards.
 */
package com.torbelor.psmaster.pbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.example.backend.Backend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.IPBBSService;
import com.torbelor.model.ps.PBBSContent;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemPBbsListBindingImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PBBSListItemTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        // The Java transcoder, test mode and buffer memory chunks keep Fresco off native image
        // code.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
    }

    @After
    public void tearDown() {
        // Shutting Fresco down lets the next test call initialize again.
        Fresco.shutDown();
        backend.stop();
    }

    @Test
    public void aRequestFromTheServerShowsItsPicturesPriceAndTaps() {
        // content stays null if no entry has id 1; if ids repeat, the last match wins.
        PBBSContent content = null;
        for (PBBSContent c : new ApiService(new AppConfig()).createService(IPBBSService.class)
                .getPaymentContent(null).toBlocking().first().getContents()) {
            if (c.getId() == 1) {
                content = c;
            }
        }
        final List<String> events = new ArrayList<>();
        // Each callback appends a string, so the final list shows both which callbacks ran and in
        // what order.
        PBBSListItem item = new PBBSListItem(content, new PBBSListItem.EventListener() {
            @Override public void onItemClick(PBBSContent c) { events.add("contact " + c.getQq()); }
            @Override public void onOptionClick(PBBSContent c, int position) { events.add("picture " + position); }
            @Override public void onLikeClick(PBBSContent c) { events.add("like"); }
        });
        Application app = RuntimeEnvironment.getApplication();
        // The binding wraps an inflated row directly, with no data binding component.
        ItemPBbsListBindingImpl binding = new ItemPBbsListBindingImpl(null,
                LayoutInflater.from(app).inflate(R.layout.item_p_bbs_list, null));
        binding.setVariable(129, item);
        binding.executePendingBindings();

        assertEquals("帮我把背景换成海边", binding.descriptionView.getText().toString());
        assertEquals("¥5.0  我要P", binding.priceView.getText().toString());
        assertEquals(View.VISIBLE, binding.photoView2.getVisibility());
        assertEquals(View.GONE, binding.photoView3.getVisibility());

        // The like sits at the row's right end, past the space after the price.
        View row = binding.getRoot();
        // Measures the row at exactly 720 px wide with unbounded height and lays it out, so child
        // positions are real.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 720, row.getMeasuredHeight());
        // getRight is relative to the parent, so adding the left edge of each ancestor up to the
        // row gives the right edge in row coordinates. For example, right 60 inside a parent at
        // left 600 gives 660.
        int countRight = binding.countView.getRight();
        for (View v = (View) binding.countView.getParent(); v != row; v = (View) v.getParent()) {
            countRight += v.getLeft();
        }
        // More than 600 of the 720 px puts the count in the row's last 120 px.
        assertTrue(countRight > 600);

        binding.photoView2.performClick();
        binding.priceView.performClick();
        // The second photo's tap reports position 2, and the price tap reports the item click with
        // the poster's QQ.
        assertEquals("[picture 2, contact 10002]", events.toString());
    }
}
