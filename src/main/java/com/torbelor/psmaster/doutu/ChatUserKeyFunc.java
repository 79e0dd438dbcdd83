/*
 * Maps a ChatUser to an MD5 key built from its parsed numeric id, name, avatar, gender, birthday
 * and display name, so the key changes when any of these changes.
 */
package com.torbelor.psmaster.doutu;

import com.qq.e.comm.util.Md5Util;

import rx.functions.Func1;

class ChatUserKeyFunc implements Func1<ChatUser, String> {
    @Override
    public String call(ChatUser user) {
        return Md5Util.encode(user.getId() + user.getName() + user.getAvatar() + user.getGender()
                + user.getBirthday() + user.getDisplayName());
    }
}
