package com.torbelor.psmaster.doutu;

import rx.functions.Func1;

class UserRepositoryImpl$3 implements Func1<RtNetworkEvent, User> {
    String userName;
    UserRepositoryImpl repository;

    @Override
    public User call(RtNetworkEvent rtNetworkEvent) {
        if (rtNetworkEvent.isSuccess()) {
            // Replaces currentUser with a rebuilt copy, then persists only the userName key. A
            // failed event throws with the server message.
            repository.currentUser = repository.currentUser.toBuilder()
                    .setName(userName).build();

            repository.preferences.edit().putString("userName", userName).apply();
        } else {
            throw new IllegalStateException(rtNetworkEvent.getMessage());
        }

        return repository.currentUser;
    }
}
