/*
 * List item whose view type is an id resource and whose binding does nothing.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.psmaster.R;

public class NewEmotionFolderViewModel implements IJalvitiaListItem {

  @Override
  public int getViewType() {
    return R.id.vm_new_emotion_folder;
  }

  @Override
  public void bind(JalvitiaViewHolder holder) {

  }

  public interface OnClickListener {

  }
}
