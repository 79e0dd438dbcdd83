package com.torbelor.psmaster.doutu;

import rx.functions.Func1;

class UserRepositoryImpl$5 implements Func1<RtNetworkEvent, User> {
    User.Gender gender;
    long birthday;
    UserRepositoryImpl repository;

    @Override
    public User call(RtNetworkEvent rtNetworkEvent) {
        // Both keys go through one editor, so gender and birthday are applied together. A failed
        // event throws RuntimeException, not IllegalStateException.
        if (rtNetworkEvent.isSuccess()) {
            repository.currentUser.setGender(gender);
            repository.currentUser.setBirthday(birthday);

            // 保存本地
            repository.preferences.edit().
                    putInt("userGender", gender.code).
                    putLong("userBirthday", birthday).
                    apply();
        } else {
            throw new RuntimeException(rtNetworkEvent.getMessage());
        }

        return repository.currentUser;
    }
}
