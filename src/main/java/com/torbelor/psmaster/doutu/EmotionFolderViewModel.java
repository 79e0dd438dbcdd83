/*
 * Supplies one folder row of a list to its data-bound layout: the name, the count as text, four
 * thumbnail slots, a permission icon and a tips popup. Each thumbnail slot resolves to the
 * folder's thumbnail, a locally made thumbnail or a placeholder drawable. A second set of getters
 * gives the same values under the names the layout uses.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemEmotionFolderBinding;

/**
 * 表情文件夹的列表项
 */
public class EmotionFolderViewModel implements IJalvitiaListItem {
    private EmotionFolder folder;
    private Context context;
    private ItemEmotionFolderBinding binding;
    private int position;
    private ThumbnailManager thumbnailManager;

    private boolean hidden;

    /**
     * Relies on getThumbnails being non-null. A folder with neither thumbnails nor emotions makes
     * this throw a NullPointerException.
     */
    private boolean hasThumbnail(int i) {
        return folder.getThumbnails().size() > i;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        // Only stores the holder's binding; the layout reads its values through the getters.
        binding = (ItemEmotionFolderBinding) holder.getBinding();
    }

    public String getFolderName() {
        return folder.getName();
    }

    public int getHideVisibility() {
        return hidden ? View.GONE : View.VISIBLE;
    }


    /**
     * Shows the folder's stored count, not the size of its list, so a count of 12 shows "12".
     */
    public String getCountText() {
        return folder.getCount() + "";
    }

    public int getPosition() {
        return position;
    }

    public Uri getThumbnailUri0() {
        return getThumbnailUri(0);
    }

    public Uri getThumbnailUri1() {
        return getThumbnailUri(1);
    }

    public Uri getThumbnailUri2() {
        return getThumbnailUri(2);
    }

    public Uri getThumbnailUri3() {
        return getThumbnailUri(3);
    }

    /**
     * Builds res-scheme URIs whose path is the drawable's resource id, one placeholder image per
     * slot. Any index other than 0 to 3 gives null.
     */
    private Uri getEmptyThumbnailUri(int index) {
        switch (index) {
            case 0:
                return new Uri.Builder().scheme("res").path(String.valueOf(
                        R.drawable
                                .empty_emotion_1)).build();
            case 1:
                return new Uri.Builder().scheme("res").path(String.valueOf(R.drawable
                        .empty_emotion_2)).build();
            case 2:
                return new Uri.Builder().scheme("res").path(String.valueOf(R.drawable
                        .empty_emotion_3)).build();
            case 3:
                return new Uri.Builder().scheme("res").path(String.valueOf(R.drawable
                        .empty_emotion_4)).build();
            default:
                return null;
        }
    }

    /**
     * A folder with two thumbnails fills slots 0 and 1 from them, while slots 2 and 3 fall through
     * to the third and fourth placeholders.
     */
    private Uri getThumbnailUri(int index) {
        if (hasThumbnail(index)) {
            Uri thumbnailUri = folder.getThumbnails().get(index).getThumbUri();
            // When the thumbnail URI is the same as the full image's URL, no separate thumbnail
            // exists, so the thumbnail manager supplies a local one for this row's position.
            if (folder.getThumbnails().get(index).getUrl().equals(thumbnailUri)) {
                Logger.t(EmotionFolderViewModel.class.getSimpleName()).d("缩略图与原图一致，显示本地缩略图");
                return thumbnailManager.getThumbnail(thumbnailUri, position, position);
            }
            Logger.t(EmotionFolderViewModel.class.getSimpleName()).d("显示服务器缩略图");
            return thumbnailUri;
        } else {
            return getEmptyThumbnailUri(index);
        }
    }

    public Drawable getPermissionDrawable() {
        int permission = folder.getPermission();
        // Permission 1 and 2 each have an icon. Any other value, including the default -1, gives a
        // transparent drawable so the slot stays empty.
        switch (permission) {
            case 1:
                return context.getResources().getDrawable(R.drawable
                        .icon_folder_permission_self);
            case 2:
                return context.getResources().getDrawable(R.drawable
                        .icon_folder_permission_follower);
            default:
                return new ColorDrawable(Color.TRANSPARENT);
        }
    }

    public void showPermissionPopup(View button) {
        CustomPopupWindow.createPermissionTips(button, folder.getPermission())
                .show();
    }

    /*
     * The folder row layout's names for the values above: name, count as the summary, the four
     * thumbnails, and the permission icon that opens its tips.
     */
    public String getName() {
        return getFolderName();
    }

    public String getSummary() {
        return getCountText();
    }

    public Uri getThumb1() {
        return getThumbnailUri0();
    }

    public Uri getThumb2() {
        return getThumbnailUri1();
    }

    public Uri getThumb3() {
        return getThumbnailUri2();
    }

    public Uri getThumb4() {
        return getThumbnailUri3();
    }

    public int getThumbSize() {
        return context.getResources().getDimensionPixelSize(R.dimen.doutu_folder_thumb_size);
    }

    public Drawable getRightIcon() {
        return getPermissionDrawable();
    }

    /**
     * Only the permissions that have an icon (1 and 2) show it.
     */
    public int getRightIconVisibility() {
        int permission = folder.getPermission();
        return permission == 1 || permission == 2 ? View.VISIBLE : View.GONE;
    }

    public void onRightIconClick(View v) {
        showPermissionPopup(v);
    }

    @Override
    public int getViewType() {
        // The view type is a resource id, and the list uses it to pick this row's layout.
        return R.id.vm_emotion_folder;
    }

    public void onItemClick(View v) {

        Toast.makeText(context, "？？？EmotionFolderViewModel", Toast.LENGTH_SHORT).show();
    }
}
