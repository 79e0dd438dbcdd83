/*
 * An AppCompatEditText that reports to an optional OnKeyboardHideListener each back-key release
 * seen before the input method and each touch release, without changing how either event is
 * handled.
 */
package com.torbelor.psmaster.doutu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class HideKeyboardEventEditText extends AppCompatEditText {
    /**
     * 监听键盘隐藏事件
     */
    public interface OnKeyboardHideListener {
        void onBack();
        void onTouch();
    }

    private OnKeyboardHideListener listener;

    public HideKeyboardEventEditText(Context context) {
        super(context);
    }

    public HideKeyboardEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideKeyboardEventEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The event still goes through the normal pre-IME handling and that result is returned
        // unchanged, so the input method can still act on the back key.
        boolean result = super.onKeyPreIme(keyCode, event);
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            if (listener != null) {
                listener.onBack();
            }
        }
        return result;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP notifies, so a tap reports once; without a listener nothing is called.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onTouch();
            }
        }
        return super.onTouchEvent(event);
    }

    public void setListener(OnKeyboardHideListener listener) {
        this.listener = listener;
    }
}
