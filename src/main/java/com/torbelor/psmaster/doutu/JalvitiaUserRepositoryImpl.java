/*
 * Caches a ChatUser's fields in SharedPreferences under keys made of a short prefix plus the
 * numeric id. For example, id 42 gives "name42", "avatar42", "g42", "b42" and "nick42". Saving the
 * same id again overwrites these entries.
 */
package com.torbelor.psmaster.doutu;

import android.content.SharedPreferences;

public class JalvitiaUserRepositoryImpl implements IJalvitiaUserRepository {
    private final SharedPreferences prefs;

    public JalvitiaUserRepositoryImpl(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private String nameKey(long uid) {
        return "name" + uid;
    }

    private String avatarKey(long uid) {
        return "avatar" + uid;
    }

    private String genderKey(long uid) {
        return "g" + uid;
    }

    private String birthdayKey(long uid) {
        return "b" + uid;
    }

    private String nicknameKey(long uid) {
        return "nick" + uid;
    }

    /**
     * apply() commits the batch in memory at once and writes it to disk in the background, without
     * reporting a result.
     */
    void saveUser(ChatUser user) {
        prefs.edit()
                .putString(nameKey(user.getId()), user.getName())
                .putString(avatarKey(user.getId()), user.getAvatar())
                .putInt(genderKey(user.getId()), user.getGender())
                .putLong(birthdayKey(user.getId()), user.getBirthday())
                .putString(nicknameKey(user.getId()), user.getNickname())
                .apply();
    }

    private static class NoCachedUserException extends Exception {

    }
}
