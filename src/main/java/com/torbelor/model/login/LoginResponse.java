/*
 * Abstract login reply, read and written through the Gson TypeAdapter that typeAdapter builds.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LoginResponse {
    /**
     * Reads a missing success as false and a missing message as "No error message."; a missing
     * ticket still makes read() throw.
     */
    public static TypeAdapter<LoginResponse> typeAdapter(Gson gson) {
        return new AutoValue_LoginResponse.GsonTypeAdapter(gson)
                                          .setSuccess(false)
                                          .setMessage("No error message.");
    }

    public abstract String getMessage();

    public abstract boolean isSuccess();

    public abstract String getTicket();
}
