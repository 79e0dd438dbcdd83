/*
 * Text input that accepts only Latin letters and, when the frame asks for it, capitalises the
 * first one.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.torbelor.psmaster.R;

public class AlphabetInputModel extends TextInputModel {
    public AlphabetInputModel(Context context, Frame frame, int currentImageNum) {
        super(context, frame, currentImageNum);
    }

    @Override
    public void setBinding(ViewDataBinding binding) {
        super.setBinding(binding);
        // Runs after super.setBinding so that binding is set, and replaces any earlier filters; an
        // empty insertion such as a deletion passes through, while any insertion containing a
        // non-letter is dropped whole with a toast naming the frame.
        this.binding.editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(source.toString().equals(""))
                    return source;
                if(!source.toString().matches("[a-zA-Z]+")){
                    Toast.makeText(context,context.getResources().getString(R.string.alphabet_only,frame.getName()),Toast.LENGTH_SHORT).show();
                    return "";
                }
                return source;
            }
        }});
    }

    @Override
    protected String transformText(String content) {
        // Needs non-empty content because charAt(0) is read; "hello" becomes "Hello" and the rest
        // stays unchanged.
        if(frame.isCapital()){
            content = String.valueOf(content.charAt(0)).toUpperCase() + content.substring(1, content.length());
        }
        return content;
    }
}
