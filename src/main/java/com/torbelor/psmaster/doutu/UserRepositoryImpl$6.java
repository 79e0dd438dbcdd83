package com.torbelor.psmaster.doutu;

import rx.functions.Func1;

class UserRepositoryImpl$6 implements Func1<RtNetworkEvent, User> {
    String intro;
    UserRepositoryImpl repository;

    @Override
    public User call(RtNetworkEvent rtNetworkEvent) {
        if (rtNetworkEvent.isSuccess()) {
            // Updates whatsup in memory and the userIntro key on disk. A failed event throws with
            // the server message.
            repository.currentUser.setWhatsup(intro);

            repository.preferences.edit().putString("userIntro", intro).apply();
        } else {
            throw new IllegalStateException(rtNetworkEvent.getMessage());
        }

        return repository.currentUser;
    }
}
