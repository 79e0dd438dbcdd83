/*
 * Checks SearchHistoryManager's history rules: at most ten entries, newest first, a repeated
 * keyword leaving the order alone, and clearHistory emptying the list.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryManagerTest {

    @Test
    public void keepsTenNewestFirstAndIgnoresRepeats() {
        SearchHistoryManager manager = new SearchHistoryManager(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 11; i++) {
            manager.addHistory("k" + i);
        }
        // k5 is already stored, so adding it again neither duplicates it nor moves it to the
        // front; k1, the oldest, was dropped when k11 made eleven entries.
        manager.addHistory("k5");
        assertEquals(Arrays.asList("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2"),
                manager.getHistory());
        manager.clearHistory();
        assertEquals(0, manager.getHistory().size());
    }
}
