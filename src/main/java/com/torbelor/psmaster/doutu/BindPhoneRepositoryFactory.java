package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the one store of the phone number bound to the signed-in account.
 */
public class BindPhoneRepositoryFactory {
    private static PhoneRepository instance;

    /**
     * Only the first caller's context is used, as its application context.
     */
    public static PhoneRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (BindPhoneRepositoryFactory.class) {
                if (instance == null) {
                    instance = new PhoneRepository(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Keeps the account's phone number, as the server reports it, in its own preferences.
     */
    public static class PhoneRepository {
        private final SharedPreferences preferences;

        PhoneRepository(Context context) {
            preferences = context.getSharedPreferences("bindPhone", Context.MODE_PRIVATE);
        }

        /**
         * @param countryNumber 国家码
         * @param phoneNumber   手机号
         */
        public void savePhone(String countryNumber, String phoneNumber) {
            preferences.edit()
                    .putString("country_number", countryNumber)
                    .putString("phone", phoneNumber)
                    .apply();
        }
    }
}
