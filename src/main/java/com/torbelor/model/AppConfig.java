/*
 * Supplies an injectable configuration object whose createHost builds a Host for the fixed name
 * "api.example".
 */
package com.torbelor.model;

import com.torbelor.model.network.Host;

import javax.inject.Inject;

public class AppConfig {
    @Inject
    public AppConfig() {
    }

    public Host createHost() {
         return new Host("api.example");
    }
}
