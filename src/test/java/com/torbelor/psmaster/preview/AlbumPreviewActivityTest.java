/*
 * Checks the album preview screen on videos served by a fake MediaStore provider. The screen opens
 * on the tapped video, deletes it, and then shares the video that is left. The Videos provider
 * holds the album as a static list of ids. The test instance subscribes to EventBus only around
 * the delete, collecting each MyProductUpdate in updates.
 */
package com.torbelor.psmaster.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.torbelor.model.image.Image;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.eventbus.MyProductUpdate;
import com.torbelor.psmaster.myproduct.MyProductActivityTest.Videos;
import com.torbelor.psmaster.share.ShareActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumPreviewActivityTest {
    /**
     * Filled by onUpdate only while this instance is registered with the default bus.
     */
    private final List<MyProductUpdate> updates = new ArrayList<>();

    @Subscribe
    public void onUpdate(MyProductUpdate update) {
        updates.add(update);
    }

    @Test
    public void opensOnTheTappedVideoDeletesItAndSharesTheNext() throws Exception {
        // Registers Videos under MediaStore's authority, so the activity's media queries reach it.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        // IDS is static, so it is cleared before the album 6, 5 is put in.
        Videos.IDS.clear();
        Videos.IDS.addAll(Arrays.asList(6L, 5L));
        // A one-row cursor for video 5, the second of the two ids, with the columns handed to
        // Image.fromCursor.
        MatrixCursor row = new MatrixCursor(new String[] {"_id", "_data", "mime_type"});
        row.addRow(new Object[] {5L, "/sdcard/Biu视频制作/5.mp4", "video/mp4"});
        // The cursor must sit on its row before it is read.
        row.moveToFirst();
        Intent intent = AlbumPreviewActivityStarter.getIntent(RuntimeEnvironment.getApplication(),
                Image.fromCursor(row));
        AlbumPreviewActivity activity =
                Robolectric.buildActivity(AlbumPreviewActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title_tv);
        // The title is filled asynchronously; await polls until it has text.
        DiscoverTemplatePresenterTest.await(() -> title.length() > 0);
        // "2/2": the tapped video 5 is second of the two.
        assertEquals("2/2", title.getText().toString());

        // Registered only around the delete, so only the update from that step is counted.
        EventBus.getDefault().register(this);
        activity.findViewById(R.id.delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        // The delete removes 5 from the provider, leaving 6; one update is posted and the title
        // drops to 1/1.
        assertEquals(Arrays.asList(6L), Videos.IDS);
        assertEquals(1, updates.size());
        assertEquals("1/1", title.getText().toString());

        activity.findViewById(R.id.share_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share request carries the path of the remaining video, 6.
        assertTrue(share.getExtras().toString().contains("/sdcard/Biu视频制作/6.mp4"));
    }
}
