/*
 * Checks LocalFaceHistoryPresenter's face list, its edit mode and deleting faces. startWith stores
 * two empty face files in TemplateDBManager, binds the edit, delete and cancel button view models,
 * then starts the presenter and waits until both items show. The tests click items and buttons and
 * check the edit status, which files are opened and which files still exist on disk.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.squareup.sqlbrite.SqlBrite;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.db.TemplateDBHelper;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.model.LocalFaceHistoryStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalFaceHistoryPresenterTest {
    private final List<IJalvitiaListItem> shown = new ArrayList<>();
    private final List<File> opened = new ArrayList<>();
    private LocalFaceHistoryBtnEditViewModel edit;
    private LocalFaceHistoryBtnDeleteViewModel delete;

    /** Stores the two faces, older first, and starts a presenter on them with its three buttons. */
    private void startWith(File older, File newer) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TemplateDBManager db = new TemplateDBManager(new TemplateDBHelper(app), SqlBrite.create());
        // Both files must be new, so the deletion checks cannot be fooled by files left on disk.
        assertTrue(older.createNewFile() && newer.createNewFile());
        db.insertImage(older);
        // The short sleep gives the newer face a later timestamp, so the list order (newest first)
        // is fixed.
        Thread.sleep(5);
        db.insertImage(newer);

        LocalFaceHistoryPresenter presenter = new LocalFaceHistoryPresenter(db, app);
        edit = new LocalFaceHistoryBtnEditViewModel(presenter);
        delete = new LocalFaceHistoryBtnDeleteViewModel(presenter);
        // All three buttons are bound before attachView and start.
        presenter.bindEditButton(edit);
        presenter.bindDeleteButton(delete);
        presenter.bindCancelButton(new LocalFaceHistoryBtnCancelViewModel(presenter));
        presenter.attachView(new LocalFaceHistoryContract.View() {
            @Override public void showItems(List<? extends IJalvitiaListItem> items) { shown.clear(); shown.addAll(items); }
            @Override public void cancel() { }
            @Override public void openFile(File file) { opened.add(file); }
            @Override public void showLoading(boolean showCancelButton) { }
            @Override public void hideLoading() { }
            @Override public void showToast(String text) { }
            @Override public void showToast(int stringResId) { }
            @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        });
        presenter.start();
        DiscoverTemplatePresenterTest.await(() -> shown.size() == 2);
    }

    @Test
    public void tapOpensAFaceAndEditModeDeletesTheSelectedOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File kept = new File(app.getFilesDir(), "kept.png");
        File deleted = new File(app.getFilesDir(), "deleted.png");
        startWith(kept, deleted);

        // The newest face is first, so this item is the file named deleted.
        LocalFaceHistoryItemViewModel newest = (LocalFaceHistoryItemViewModel) shown.get(0);
        newest.onClick(null);
        // Outside edit mode, a click opens the face.
        assertEquals(deleted, opened.get(0));

        edit.onClick(null);
        // Entering edit mode with nothing selected gives EDITING_NONE; selecting the newest face
        // moves the status to EDITING and turns on delete.
        assertEquals(LocalFaceHistoryStatus.EDITING_NONE, edit.getStatus());
        newest.onClick(null);
        assertEquals(LocalFaceHistoryStatus.EDITING, edit.getStatus());
        assertTrue(delete.isEditing());

        delete.onClick(null);
        // The delete finishes asynchronously, so the test waits for the list to shrink to one.
        DiscoverTemplatePresenterTest.await(() -> shown.size() == 1);
        assertEquals(LocalFaceHistoryStatus.NORMAL, edit.getStatus());
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        // Only the first click opened a file; the click in edit mode selected the face without
        // opening it.
        assertEquals(1, opened.size());
    }

    @Test
    public void leavingEditModeDropsTheEarlierChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File first = new File(app.getFilesDir(), "first.png");
        File second = new File(app.getFilesDir(), "second.png");
        startWith(first, second);

        // Tick the newest face, leave edit mode with the edit button, then delete the other one.
        edit.onClick(null);
        ((LocalFaceHistoryItemViewModel) shown.get(0)).onClick(null);
        // The first click leaves edit mode and the second enters it again, so any earlier
        // selection should be gone.
        edit.onClick(null);
        edit.onClick(null);
        ((LocalFaceHistoryItemViewModel) shown.get(1)).onClick(null);
        delete.onClick(null);
        DiscoverTemplatePresenterTest.await(() -> shown.size() < 2);

        // Only the older face, selected after re-entering, is removed; the newest face, ticked
        // earlier, stays.
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, shown.size());
    }
}
