/*
 * Extends RtNetworkEvent with an empty nested FollowedFolder type that holds no fields.
 */
package com.torbelor.psmaster.doutu;

public class FollowedFolderRjo extends RtNetworkEvent {
    public static class FollowedFolder {

    }
}
