/*
 * Turns a query response into its first ChatUser and saves that user through the repository before
 * returning it. It throws IllegalStateException with the response message on failure, and with a
 * fixed message when no user came back.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

import rx.functions.Func1;

class ChatUserQueryFunc implements Func1<UserQueryRjo, ChatUser> {
    /**
     * Must be assigned before call runs; nothing here sets it.
     */
    JalvitiaUserRepositoryImpl repository;

    @Override
    public ChatUser call(UserQueryRjo response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException(response.getMessage());
        }

        List<ChatUser> users = response.getUsers();

        if (users == null || users.size() <= 0) {
            throw new IllegalStateException("没有查询到用户信息");
        }

        ChatUser u = users.get(0);
        repository.saveUser(u);
        return u;
    }
}
