/*
 * A list item whose handlers each take the clicked View and start a tool screen from the stored
 * context. getViewType returns a resource id as the item's type, and bind does nothing.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torbelor.psmaster.R;

public class PicToolsViewModel implements IJalvitiaListItem {

    private final Context context;

    public PicToolsViewModel(Context context) {
        this.context = context;
    }

    @Override
    public int getViewType() {
        return R.id.vm_pic_tools;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {

    }

    public void openCombCustom(View view) {
        context.startActivity(new Intent(context, CombCustomLocalActivity.class));
    }

    public void openEditFace(View view) {
        context.startActivity(new EditFaceActivityIntentBuilder().createIntent(context));
    }

    public void openLotsPicOneClick(View view) {
        context.startActivity(new Intent(context, LotsPicOneClickEntryActivity.class));
    }

    public void openMarket(View view) {
        try {
            // Opens the store page through a market URI; NEW_TASK is set so the start also works
            // from a context that is not an Activity.
            Uri uri = Uri.parse("market://details?id=example.stickers.app");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "您没有安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    public void openAnimateText(View view) {
        context.startActivity(new AnimateTextActivityIntentBuilder(AnimateTextEnum.EMPTY.getId()).build(context));
    }

    public void openTextEmotion(View view) {
        context.startActivity(new Intent(context, TextEmotionActivity.class));
    }
}
