/*
 * Checks the comment picture preview against pictures served by the backend. previewShowing
 * creates the download service, opens the preview on a backend address and waits until the image
 * view holds a drawable. Each test then taps the download button. The first test expects a
 * non-empty copy in the template folder of external storage. The second uses an address that ends
 * in a query string after the file name, and expects the loading view to end up gone.
 */
package com.torbelor.psmaster.template;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.webfile.WebFileService;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under the real application, whose download manager the screen queues its picture in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentImagePreviewActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        SoLoader.setInTestMode();
        // Started once for the class and stopped in shutDown after both tests have run.
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    @Test
    public void aCommentPictureDownloadsShowsAndSavesACopy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommentImagePreviewActivity activity = previewShowing("media/comment_7.png");

        activity.findViewById(R.id.download_iv).performClick();
        // The folder name comes from the file_source_template string resource, and the file keeps
        // the last path segment of the address, comment_7.png.
        final File saved = new File(new File(Environment.getExternalStorageDirectory(),
                app.getString(R.string.file_source_template)), "comment_7.png");
        // The file may not exist yet when checked, and File.length returns 0 for a missing file,
        // so the wait covers both the absent and the empty case.
        DiscoverTemplatePresenterTest.await(() -> saved.length() > 0);
    }

    @Test
    public void savingAPictureWhoseAddressNamesNoTypeEndsTheSpinner() throws Exception {
        CommentImagePreviewActivity activity = previewShowing("media/comment_8.png?w=40");

        activity.findViewById(R.id.download_iv).performClick();
        final View loading = activity.findViewById(R.id.loading);
        // Only the loading view's return to GONE is checked here, not whether any file was
        // written.
        DiscoverTemplatePresenterTest.await(() -> loading.getVisibility() == View.GONE);
    }

    /** Opens the preview of the backend's picture at path, with the download service running, once the picture shows. */
    private static CommentImagePreviewActivity previewShowing(String path) throws Exception {
        Robolectric.buildService(WebFileService.class).create();
        CommentImagePreviewActivity activity = Robolectric.buildActivity(CommentImagePreviewActivity.class,
                CommentImagePreviewActivityStarter.getIntent(RuntimeEnvironment.getApplication(), backend.baseUrl() + path))
                .setup().get();
        final ImageView image = activity.findViewById(R.id.iv);
        DiscoverTemplatePresenterTest.await(() -> image.getDrawable() != null);
        return activity;
    }
}
