package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** The server envelope: rt decides success, and a failure carries the server's message. */
public class RtNetworkEventTest {
    private final Gson gson = new Gson();

    @Test
    public void aFailedReplyCarriesTheServerMessage() {
        VideoRjo failed = gson.fromJson("{\"rt\":false,\"message\":\"模板不存在\"}", VideoRjo.class);
        assertFalse(failed.isSuccess());
        assertEquals("模板不存在", failed.getMessage());

        RtNetworkEvent noMessage = gson.fromJson("{\"rt\":false}", RtNetworkEvent.class);
        assertFalse(noMessage.isSuccess());
        assertEquals("", noMessage.getMessage());
    }

    @Test
    public void aSuccessfulReplyKeepsItsFieldsAndNoMessage() {
        VideoRjo ok = gson.fromJson("{\"rt\":true,\"message\":\"\",\"last_id\":7,"
                + "\"pic\":\"http://h/c.png\",\"url\":\"http://h/v.avi\",\"frames\":[{\"type\":1}]}", VideoRjo.class);
        assertTrue(ok.isSuccess());
        assertNull(ok.getMessage());
        assertEquals(7, ok.getLastId());
        assertEquals("http://h/v.avi", ok.getUrl());
        assertEquals(1, ok.getFrames().get(0).getType());
    }
}
