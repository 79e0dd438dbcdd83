/*
 * Asks whether a font download should go ahead, showing the file size in megabytes and passing the
 * user's choice to a FontDownloadListener. Cancel calls onCancel with the activity, and continue
 * calls onContinue with the dialog itself. The dialog never dismisses itself, so the listener has
 * to.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torbelor.psmaster.R;

import java.text.DecimalFormat;

public class FontDownloadWithNoWifiDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private TextView continueButton;

    private TextView cancelButton;

    private TextView sizeText;

    private int fileSize;

    /**
     * A no-op default that the constructor's listener replaces. If null is passed there, every
     * button tap throws.
     */
    private FontDownloadListener listener = new FontDownloadListener() {
        @Override
        public void onContinue(Dialog dialog) {

        }

        @Override
        public void onCancel(Context context) {

        }
    };

    public FontDownloadWithNoWifiDialog(Activity activity, int theme, int fileSize, FontDownloadListener listener) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.fileSize = fileSize;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.font_notice_cancel:
                listener.onCancel(activity);
                break;
            case R.id.font_notice_continue:
                listener.onContinue(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.notice_font);
        continueButton = (TextView) findViewById(R.id.font_notice_continue);
        cancelButton = (TextView) findViewById(R.id.font_notice_cancel);
        sizeText = (TextView) findViewById(R.id.font_notice_size);


        // fileSize is taken as bytes, divided by 1048576 and shown with two decimals: 3145728
        // becomes 3.00 and 1572864 becomes 1.50.
        float floatSize = (float) fileSize / (1024 * 1024);
        DecimalFormat df = new DecimalFormat("0.00");

        sizeText.setText("此模板需要更新字体文件(" + df.format(floatSize) + "M),");

        continueButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public interface FontDownloadListener {
        void onContinue(Dialog dialog);

        void onCancel(Context context);
    }

}
