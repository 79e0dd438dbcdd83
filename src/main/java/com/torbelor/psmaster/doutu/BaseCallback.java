package com.torbelor.psmaster.doutu;

import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands the parsed body to {@link #onResult}. The body is null when the
 * server answered with an error status or the request failed.
 */
public abstract class BaseCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResult(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Logger.e(t, "Request failed.");
        onResult(null);
    }

    protected abstract void onResult(T response);
}
