/*
 * Checks that a Host's base URL is https on its own name, and that once the server property is
 * set, Hosts of either name use that server with a trailing slash.
 */
package com.torbelor.model.network;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class HostTest {
    @After
    public void clearSetting() {
        // The property is process-wide, so it is cleared after each test to keep later tests on
        // their own hosts.
        System.clearProperty(Host.SERVER_PROPERTY);
    }

    @Test
    public void baseUrlComesFromTheServerSettingWhenSet() {
        Host host = new Host("upload.example");
        assertEquals("https://upload.example/", host.getBaseUrl());

        System.setProperty(Host.SERVER_PROPERTY, "http://127.0.0.1:8089");
        assertEquals("http://127.0.0.1:8089/", host.getBaseUrl());
        assertEquals("http://127.0.0.1:8089/", new Host("api.example").baseUrl());
    }
}
