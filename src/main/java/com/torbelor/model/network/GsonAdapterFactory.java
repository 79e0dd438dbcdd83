/*
 * Registering create() with a Gson builder lets Gson find the generated adapters of the AutoValue
 * model types.
 */
package com.torbelor.model.network;

import com.google.gson.TypeAdapterFactory;

/**
 * 为所有 AutoValue 模型提供 Gson 适配器的工厂
 */
public abstract class GsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AutoValueGson_GsonAdapterFactory();
    }
}
