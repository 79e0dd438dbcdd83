/*
 * Lazily creates one UserRepositoryImpl with double-checked locking on IUserRepository.class. Only
 * the first caller's context is used; later arguments are ignored.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

public class UserRepositoryFactory {
    public static IUserRepository instance;

    public static IUserRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (IUserRepository.class) {
                if (instance == null) {
                    instance = new UserRepositoryImpl(context);
                }
            }
        }

        return instance;
    }
}
