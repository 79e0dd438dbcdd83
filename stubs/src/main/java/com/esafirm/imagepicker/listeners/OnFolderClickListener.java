// Stand-in for the image picker library's com.esafirm.imagepicker.listeners.OnFolderClickListener
// (not served; the in-tree ImageFolderActivity implements it): a tap on a folder of the list.
package com.esafirm.imagepicker.listeners;

import com.esafirm.imagepicker.model.Folder;

public interface OnFolderClickListener {
    void openFolder(Folder folder);
}
