/*
 * Checks JalvitiaRecyclerViewAdapter built through its Builder with two registered type groups and
 * a load-more listener. Item is a list row whose view type is fixed at construction. The test
 * checks that view types pass through, that a load-more footer is added, that only one item stays
 * selected, and that an unregistered type is refused.
 */
package com.torbelor.buguabase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;

import com.torbelor.buguabase.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalvitiaRecyclerViewAdapterTest {

    private static class Item extends BaseJalvitiaListItem {
        private final int viewType;

        Item(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int getViewType() {
            return viewType;
        }
    }

    @Test
    public void acceptsOnlyRegisteredTypesAndKeepsOneSelected() {
        // The first group accepts type 7 and the second accepts 1002. Setting a load-more listener
        // is what adds the footer row.
        JalvitiaRecyclerViewAdapter adapter =
                new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(RuntimeEnvironment.getApplication()))
                        .addType(7, 1001, 129)
                        .addType(1002, 129)
                        .setLoadMoreListener(() -> { })
                        .build();

        Item first = new Item(7);
        Item second = new Item(1002);
        adapter.setItems(Arrays.asList(first, second));
        assertEquals(7, adapter.getItemViewType(0));
        assertEquals(1002, adapter.getItemViewType(1));
        // The load-more footer is the last row.
        assertEquals(3, adapter.getItemCount());
        // The footer row's view type is its layout resource id.
        assertEquals(R.layout.jalvitia_base_item_load_more, adapter.getItemViewType(2));

        // Selecting the second item clears the first, so at most one item in the adapter stays
        // selected.
        first.setSelected(true);
        second.setSelected(true);
        assertFalse(first.getSelected());
        assertTrue(second.getSelected());

        try {
            // An item whose view type no addType call covered makes setItems throw
            // IllegalStateException.
            adapter.setItems(Collections.singletonList(new Item(8)));
            fail("type 8 was never registered");
        } catch (IllegalStateException expected) {
        }
    }
}
