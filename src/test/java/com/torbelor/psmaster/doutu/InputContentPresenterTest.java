/*
 * Checks InputContentPresenter's 16-character limit through RecordingView, which keeps the last
 * text shown, the last string toast and the confirm state. The other view methods do nothing.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputContentPresenterTest {
    private static class RecordingView implements InputContentContract.View {
        String shown;
        String toast;
        boolean confirmEnabled;

        @Override public void showText(String text) {
            shown = text;
        }
        @Override public void setConfirmEnabled(boolean enabled) {
            confirmEnabled = enabled;
        }
        @Override public void setPresenter(InputContentContract.Presenter presenter) {
        }
        @Override public void showToast(String error) {
            toast = error;
        }
        @Override public void showToast(int resId) {
        }
        @Override public void showError(Throwable throwable) {
        }
    }

    @Test
    public void cutsTextBackToSixteenCharactersCountingAnEmojiAsOne() {
        RecordingView view = new RecordingView();
        InputContentPresenter presenter = new InputContentPresenter(view);

        // Fifteen CJK characters plus one surrogate-pair emoji come to 16 characters, so nothing
        // is cut, shown stays null and confirm is enabled.
        presenter.onTextChanged("一二三四五六七八九十一二三四五\uD83D\uDE00");
        assertNull(view.shown);
        assertTrue(view.confirmEnabled);

        // A 17th character is cut, the first 16 with the emoji still whole are shown, and the
        // limit toast appears.
        presenter.onTextChanged("一二三四五六七八九十一二三四五\uD83D\uDE00多");
        assertEquals("一二三四五六七八九十一二三四五\uD83D\uDE00", view.shown);
        assertEquals("暂时只支持16个字以内", view.toast);

        // Empty text disables confirm.
        presenter.onTextChanged("");
        assertFalse(view.confirmEnabled);
    }
}
