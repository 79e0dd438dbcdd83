/*
 * Model for one editable text field of a template. bindViewHolder captures the row's EditText and
 * routes its focus changes to the callback, so getEditText, setText and insertText need the item
 * to have been bound first. Typed text reaches the model through onTextChanged, while setText and
 * insertText write into the EditText itself.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemTemplateTextBinding;

public class TemplateEditPageTextItem extends BaseJalvitiaListItem {
    private int position;
    /**
     * Index of this text among all the template's items, the key of its text in setItemTexts.
     */
    private int textIndex;
    private Callback callback;
    private String text;
    private Context context;
    private EditText editText;
    public interface Callback{
        void onFocusChanged(TemplateEditPageTextItem item, boolean hasFocus);
    }

    public TemplateEditPageTextItem(int position,
                                    int textIndex,
                                    Context context,
                                    Callback callback){
        this.position = position;
        this.textIndex = textIndex;
        this.context = context;
        this.callback = callback;
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, and null text counts as
     * empty.
     */
    @Bindable
    public int getClearButtonVisibility() {
        return TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE;
    }

    @Bindable
    public String getText() {
        return text;
    }

    public EditText getEditText(){
        return editText;
    }

    public int getMaxLength() {
        return context.getResources().getInteger(R.integer.template_text_max_length);
    }

    public int getTextIndex() {
        return textIndex;
    }

    /**
     * Numbers from one: position 2 gives text_name formatted with 3.
     */
    public String getLabel() {
        return context.getString(R.string.text_name, position + 1);
    }

    /**
     * Matches the TextWatcher onTextChanged signature and uses only s; just the clear-button
     * visibility is notified, not the text property.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s.toString();
        // data-binding property id
        notifyPropertyChanged(BR.clearButtonVisibility);
    }

    @Override
    public void bindViewHolder(JalvitiaViewHolder holder) {
        super.bindViewHolder(holder);
        ItemTemplateTextBinding binding = (ItemTemplateTextBinding) holder.getBinding();
        editText = binding.editText;
        editText.setOnFocusChangeListener(focusListener);
    }

    /**
     * Built once per item, so every binding reuses it and each focus change is reported with this
     * item.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            callback.onFocusChanged(TemplateEditPageTextItem.this, hasFocus);
        }
    };

    /**
     * Clearing goes through setText so both the EditText and the clear button update.
     */
    public void onClick(View view){
        setText("");
    }

    /**
     * Moves the cursor to the end, so "abc" leaves the selection at 3; text must not be null
     * because its length is read.
     */
    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.clearButtonVisibility);
        editText.setText(text);
        editText.setSelection(text.length());
    }

    /**
     * Replaces the selection of the bound EditText with text, or inserts it at the cursor. The
     * EditText's watcher then stores the new text.
     */
    public void insertText(String text) {
        // Selection ends can come reversed or as -1; ends 5 and 2 give start 2 and end 5, and -1
        // clamps to 0.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        editText.getText().replace(start, end, text);
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_edit_page_text_item;
    }
}
