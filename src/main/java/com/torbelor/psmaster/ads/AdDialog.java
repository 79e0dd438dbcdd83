/*
 * Shows a popup ad as a borderless dialog: newInstance stores a ChatAd in the arguments, onCreate
 * reads it back, and onCreateDialog wires the image and the cancel button to ChatAdManager before
 * dismissing. setChatAdManager must be called before any tap, because the manager is not kept in
 * the arguments and is not restored when the fragment is recreated.
 */
package com.torbelor.psmaster.ads;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

/**
 * 弹窗广告
 */
public class AdDialog extends DialogFragment {
    private ChatAdManager chatAdManager;
    private ChatAd chatAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatAd = getArguments().getParcelable("data");
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  new Dialog(getContext());
        // A transparent background removes the default window frame, so only the layout itself is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.ad_dialog);

        SimpleDraweeView image = (SimpleDraweeView) dialog.findViewById(R.id.image);
        image.setImageURI(chatAd.getImageUri());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatAdManager.handleClick(chatAd.getImageUri(), ChatAdManager.ChatAdType.POPUP);
                dismiss();
            }
        });

        View cancelBtn = dialog.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cancelling records the time, which suppresses the popup for a day; tapping
                // the image does not record it.
                chatAdManager.recordShowTime(ChatAdManager.ChatAdType.POPUP);
                dismiss();
            }
        });

        return dialog;

    }

    public static AdDialog newInstance(ChatAd chatAd) {
        AdDialog dialog = new AdDialog();
        Bundle args = new Bundle();
        args.putParcelable("data", chatAd);
        dialog.setArguments(args);
        return dialog;
    }

    public void setChatAdManager(ChatAdManager chatAdManager) {
        this.chatAdManager = chatAdManager;
    }
}
