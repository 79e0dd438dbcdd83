/*
 * Gson-mapped user search result; getUsers returns the list as deserialized, which is null when
 * the key is absent.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

public class UserQueryRjo extends RtNetworkEvent {

    private List<ChatUser> users;

    public List<ChatUser> getUsers() {
        return users;
    }
}
