package com.torbelor.psmaster.doutu;

import rx.functions.Func1;

/**
 * Maps a reply straight to its User, with no success check and no local save.
 */
class UserRepositoryImpl$1 implements Func1<UserInfoRjo, User> {
    @Override
    public User call(UserInfoRjo userInfoRjo) {
        return userInfoRjo.getUser();
    }
}
