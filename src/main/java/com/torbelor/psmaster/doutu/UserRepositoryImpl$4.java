package com.torbelor.psmaster.doutu;

import rx.functions.Func1;

class UserRepositoryImpl$4 implements Func1<RtNetworkEvent, User> {
    User.Gender gender;
    UserRepositoryImpl repository;

    @Override
    public User call(RtNetworkEvent rtNetworkEvent) {
        if (rtNetworkEvent.isSuccess()) {
            // Mutates the current user in place and stores only the userGender key. A failed event
            // throws IllegalStateException.
            repository.currentUser.setGender(gender);

            // 保存本地
            repository.preferences.edit().putInt("userGender", gender.code).apply();
        } else {
            throw new IllegalStateException(rtNetworkEvent.getMessage());
        }

        return repository.currentUser;
    }
}
