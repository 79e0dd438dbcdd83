/*
 * Decodes three JSON replies with a plain Gson instance and checks what RtNetworkEvent reports for
 * each: a failure with a message, a failure without one, and a success that still sends one.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** The server envelope: rt decides success, and only a failure carries the server's message. */
public class RtNetworkEventTest {
    private final Gson gson = new Gson();

    @Test
    public void onlyAFailedReplyCarriesTheServerMessage() {
        RtNetworkEvent failed = gson.fromJson("{\"rt\":false,\"message\":\"模板不存在\"}", RtNetworkEvent.class);
        assertFalse(failed.isSuccess());
        assertEquals("模板不存在", failed.getMessage());

        RtNetworkEvent noMessage = gson.fromJson("{\"rt\":false}", RtNetworkEvent.class);
        assertFalse(noMessage.isSuccess());
        // A failure with no message field reads back as an empty string rather than null.
        assertEquals("", noMessage.getMessage());

        RtNetworkEvent ok = gson.fromJson("{\"rt\":true,\"message\":\"好\"}", RtNetworkEvent.class);
        assertTrue(ok.isSuccess());
        // On success getMessage is null even though the JSON carried a message.
        assertNull(ok.getMessage());
    }
}
