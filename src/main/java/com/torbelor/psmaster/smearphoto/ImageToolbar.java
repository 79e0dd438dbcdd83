/*
 * Horizontal RecyclerView toolbar that shows one icon-and-title item per editing tool; clicking an
 * icon starts that tool's activity. Three parallel arrays of icons, titles and click listeners are
 * combined into IconItem entries for a single-type adapter. Only the two-argument constructor, the
 * one Android calls when inflating from XML, builds the list.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity;
import com.torbelor.psmaster.smearphoto.render.ImageFilterActivity;

public class ImageToolbar extends RecyclerView {
    private Context context;
    /**
     * Index i here, in TITLE_RES_IDS and in clickListeners describes one tool. The loop reads all
     * three by ICON_RES_IDS.length, so the three arrays must keep the same order and length.
     */
    private final static int[] ICON_RES_IDS = {
            R.drawable.btn_smear_text,
            R.drawable.btn_smear_face,
            R.drawable.btn_smear_paste,
            R.drawable.btn_smear_mask,
            R.drawable.btn_smear_edit,
            R.drawable.btn_filter,
            R.drawable.btn_pen,
            R.drawable.btn_inpaint,
    };

    private static final int[] TITLE_RES_IDS = {
            R.string.text,
            R.string.face,
            R.string.paste,
            R.string.mask,
            R.string.edit,
            R.string.photo_filter,
            R.string.color_pen,
            R.string.inpaint,
    };

    /**
     * Sets up no adapter, layout manager or items.
     */
    public ImageToolbar(Context context) {
        super(context);
    }

    public ImageToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Kept so the click listeners can start activities from it.
        this.context = context;

        // Registers the item_icon layout as the single view type, the same value
        // IconItem.getViewType returns, so every item binds to that layout.
        JalvitiaRecyclerViewAdapter adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
                .addType(R.layout.item_icon, 129)
                .build();

        setBackgroundColor(0xFFFFFFFF);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);

        // Each listener starts one activity from the stored context, in ICON_RES_IDS order: text
        // paste, face paste, image paste, mosaic, edit, filter, pen, inpaint.
        View.OnClickListener[] clickListeners = {
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, TextPasteActivity.class));
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, FacePasteActivity.class));
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, ImagePasteActivity.class));
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, MosaicActivity.class));
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, ImageEditActivity.class));
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, ImageFilterActivity.class));
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, PenActivity.class));
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, InpaintActivity.class));
                    }
                }
        };

        for (int i = 0; i < ICON_RES_IDS.length; i++) {
            adapter.addItem(new IconItem(ICON_RES_IDS[i], TITLE_RES_IDS[i], clickListeners[i]));
        }
    }

    /**
     * List entry tying one tool's icon and title resources to its click action. getViewType
     * returns the layout id the adapter registered, so the adapter binds the entry to item_icon.
     */
    public class IconItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private int iconRes;
        private int titleRes;
        private OnClickListener clickListener;

        IconItem(int iconRes, int titleRes, OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.clickListener = clickListener;
        }

        /**
         * Forwards the click to the listener given at construction, which starts the tool's
         * activity.
         */
        public void onIconClick(View v) {
            clickListener.onClick(v);
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        @Override
        public int getViewType() {
            return R.layout.item_icon;
        }
    }
}
