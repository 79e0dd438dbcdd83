/*
 * Restricts a text input to digits, checks its value against the frame's range and formats it for
 * output. setBinding installs an input filter that accepts only insertions made wholly of digits,
 * plus deletions. validate adds a range check on top of the parent's own check. transformText
 * groups the digits by threes when the frame asks for it, then wraps them in the frame's prefix
 * and suffix pieces. The frame given to the constructor supplies every rule, and user messages go
 * out as short toasts.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.torbelor.psmaster.R;

public class NumberInputModel extends TextInputModel {

    public NumberInputModel(Context context, Frame frame, int index) {
        super(context, frame, index);
    }

    @Override
    public void setBinding(ViewDataBinding binding) {
        super.setBinding(binding);

        // setFilters replaces any filters already on the field with this single one.
        this.binding.editText.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence charSequence, int i, int i1,
                                               Spanned spanned, int i2, int i3) {
                        // The source is empty on a deletion, and a deletion must pass unchanged.
                        if (charSequence.toString().equals("")){
                            return charSequence;
                        }

                        // The whole inserted text is tested, so a paste such as "12a" is dropped
                        // entirely rather than trimmed to "12".
                        if (charSequence.toString().matches("[0-9]+")) { // 编辑的正则
                            return charSequence;
                        } else {
                            // 删除
                            Toast.makeText(
                                    context,
                                    context.getResources()
                                            .getString(R.string.number_only, frame.getName()),
                                    Toast.LENGTH_SHORT).show();
                            // Returning an empty string discards the insertion and leaves the
                            // field as it was.
                            return "";
                        }
                    }
                }
        });
    }

    /** 输入框内的数字是否在设定范围之内 */
    @Override
    public boolean validate() {
        if (super.validate()) {
            // The range check runs only when the range holds exactly two non-null bounds;
            // otherwise any text the parent accepts passes.
            if (null != frame.getRange() && frame.getRange().size() == 2
                    && null != frame.getRange().get(0) && null != frame.getRange().get(1)) {
                try {
                    // The filter admits only digits, so a digit string beyond the long range, such
                    // as twenty nines, makes this throw and lands in the too-big branch below.
                    long value = Long.valueOf(binding.editText.getText().toString());

                    // Both bounds are inclusive: with range [1, 100], 100 passes and 101 fails.
                    if (value < frame.getRange().get(0) || value > frame.getRange().get(1)) {
                        Toast.makeText(
                                context,
                                context.getResources().getString(R.string.number_range_is,
                                        frame.getName(), frame.getRange().get(0),
                                        frame.getRange().get(1)), Toast.LENGTH_SHORT).show();

                        return false;
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(
                            context,
                            context.getResources()
                                    .getString(R.string.number_too_big, frame.getName()),
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * 使用 "," 为数字分隔组， 格式化如 "123,456"
      */
    @Override
    protected String transformText(String text) {
        String result = text;
        if (frame.isGroupSeparator()) {
            StringBuilder builder = new StringBuilder();
            int length = text.length();

            // A comma needs at least four digits, so "123" is left as it is.
            if (length > 3) {
                // For "1234567": length 7, sectionCount (7-1)/3 = 2 groups after the head, mod 1,
                // so the head is "1", the loop adds "234" and the tail is "567", giving
                // "1,234,567".
                int sectionCount = (length - 1) / 3; // 几个完整的section
                int mod = length % 3;
                // When the length is a multiple of three the head is a full group: "123456" gives
                // mod 3, head "123" and tail "456".
                if (mod == 0) {
                    mod = 3;
                }
                builder.append(text.substring(0, mod)).append(",");

                for (int i = 1; i < sectionCount; i++) {
                    builder.append(text.substring((i - 1) * 3 + mod, i * 3 + mod)).append(",");
                }

                builder.append(text.substring((sectionCount - 1) * 3 + mod));
                result = builder.toString();
            }
        }

        // prefix
        if (frame.getPrefix() != null) {
            StringBuilder builder = new StringBuilder();
            // The prefix pieces are joined in list order with no separator and placed before the
            // grouped number.
            for (String prefix : frame.getPrefix()) {
                builder.append(prefix);
            }

            result = builder.toString() + result;
        }

        // suffix
        if (frame.getSuffix() != null) {
            StringBuilder builder = new StringBuilder();
            // The suffix pieces are joined the same way and appended after the number and prefix.
            for (String suffix : frame.getSuffix()) {
                builder.append(suffix);
            }

            result = result + builder.toString();
        }

        return result;
    }
}
