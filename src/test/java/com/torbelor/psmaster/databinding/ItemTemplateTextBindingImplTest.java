/*
 * Inflates the item layout with a plain Application and wraps it in the generated binding. It
 * binds a text item, then checks the label text and that the clear button is hidden. It then types
 * into the edit text and checks that the item takes the text and the clear button shows.
 */
package com.torbelor.psmaster.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.TemplateEditPageTextItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemTemplateTextBindingImplTest {

    @Test
    public void bindsTaggedViewsAndRebindsOnPropertyChange() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup root = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_template_text, null, false);
        // No data binding component is passed; the binding works on the inflated root.
        ItemTemplateTextBindingImpl binding = new ItemTemplateTextBindingImpl(null, root);
        TemplateEditPageTextItem item = new TemplateEditPageTextItem(0, 12, context,
                (textItem, hasFocus) -> { });

        // 129 is the item variable; the views are bound on the main thread.
        binding.setVariable(129, item);
        // Idling the main looper runs the pending bind before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = (TextView) root.getChildAt(0);
        // The label is the root's first child and the clear button its third.
        ImageView clearButton = (ImageView) root.getChildAt(2);
        assertEquals(item.getLabel(), label.getText().toString());
        // The clear button stays invisible while the item's text is empty.
        assertEquals(View.INVISIBLE, clearButton.getVisibility());

        // Typing reaches the item through the bound watcher; its notifyPropertyChanged(86) shows
        // the clear button on the next pass.
        binding.editText.setText("abc");
        // The text change only schedules a rebind; idling runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abc", item.getText());
        assertEquals(View.VISIBLE, clearButton.getVisibility());
    }
}
