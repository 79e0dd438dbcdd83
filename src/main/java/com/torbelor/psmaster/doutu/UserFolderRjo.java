/*
 * Gson-mapped page of a user's folders with a total count. PermissionFolder adds nothing to
 * EmotionFetchRjo.Folder and only gives this list its own element type.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class UserFolderRjo extends RtNetworkEvent {
    public int total;
    public List<PermissionFolder> folders;

    public static class PermissionFolder extends EmotionFetchRjo.Folder {
    }
}
