/*
 * Checks the HTTP backend through raw HttpURLConnection calls. Each test starts a fresh Backend
 * and stops it afterwards, so bookmarks and sign-ins do not carry over between tests. call sends a
 * request with an optional session header and form body and parses any response, error or not, as
 * a JSON object. The tests cover recommended-template paging by last_id, search by content, and
 * adding and removing a bookmark for a signed-in user.
 */
package com.example.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server's rules for paging by last_id, search by content and bookmarks. */
public class BackendTest {
    private Backend backend;

    @Before
    public void setUp() {
        // Started before every test with port argument 0. Requests are built from
        // backend.baseUrl().
        backend = Backend.start(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The form body, when given, is sent as UTF-8 url-encoded data. A status of 400 or more is
     * read from the error stream, so error replies still parse. Each reply must be a single JSON
     * object, or getAsJsonObject throws.
     */
    private JsonObject call(String method, String path, String ticket, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (ticket != null) {
            c.setRequestProperty("ticket", ticket);
        }
        // An empty form string still turns on output and sends a zero-length body. The POST calls
        // below rely on this.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Percent-encodes the search text as UTF-8, so Chinese content survives in the query string.
     */
    private static String q(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void pagesByLastIdWithoutRepeatsUntilAnEmptyPage() throws IOException {
        Set<Long> seen = new HashSet<>();
        // The first request has no last_id. After that, each page's last_id is sent as the cursor
        // for the next request.
        String cursor = "";
        int pages = 0;
        while (true) {
            JsonObject page = call("GET", "template/template_recommend" + cursor, null, null);
            JsonArray items = page.getAsJsonArray("templates");
            if (items.size() == 0) {
                // The empty page that ends the paging reports the same last_id that was sent for
                // it.
                assertEquals(cursor, "?last_id=" + page.get("last_id").getAsLong());
                break;
            }
            for (JsonElement t : items) {
                // Set.add returns false for an id already seen, so a template repeated on any page
                // fails here.
                assertTrue(seen.add(t.getAsJsonObject().get("recommend_id").getAsLong()));
            }
            cursor = "?last_id=" + page.get("last_id").getAsLong();
            pages++;
        }
        // The server's data spans exactly two non-empty pages holding 10 distinct recommend_id
        // values, with a third, empty page after them.
        assertEquals(2, pages);
        assertEquals(10, seen.size());
    }

    @Test
    public void searchReturnsOnlyTemplatesHoldingTheContent() throws IOException {
        JsonArray hits = call("GET", "template/search?content=" + q("猫咪"), null, null).getAsJsonArray("templates");
        // Two titles contain the search text, and every hit must contain it.
        assertEquals(2, hits.size());
        for (JsonElement t : hits) {
            assertTrue(t.getAsJsonObject().get("title").getAsString().contains("猫咪"));
        }
        // Content that matches nothing yields an empty templates array, not an error.
        assertEquals(0, call("GET", "template/search?content=" + q("没有这个"), null, null)
                .getAsJsonArray("templates").size());
    }

    @Test
    public void bookmarkAndUnbookmarkChangeTheBookmarkList() throws IOException {
        // Without a session header the bookmark request reports rt false.
        assertFalse(call("POST", "template/template_recommend/105/favorite", null, "").get("rt").getAsBoolean());
        // Signing in through sso with a test user returns the session value sent as the ticket
        // header from here on.
        String ticket = call("POST", "sign_in/sso", null, "pt=1&pt_id=test-user&pt_token=t").get("ticket").getAsString();

        assertTrue(call("POST", "template/template_recommend/105/favorite", ticket, "").get("rt").getAsBoolean());
        // A second bookmark of the same template returns false, and the list below still holds it
        // once.
        assertFalse(call("POST", "template/template_recommend/105/favorite", ticket, "").get("rt").getAsBoolean());
        JsonArray list = call("GET", "template/template_recommend/favorite", ticket, null).getAsJsonArray("templates");
        assertEquals(1, list.size());
        assertEquals(105, list.get(0).getAsJsonObject().get("recommend_id").getAsLong());
        JsonObject info = call("GET", "template/template_recommend/105/info", ticket, null);
        assertTrue(info.get("favorite").getAsBoolean());
        // The info call reports the bookmark flag and a bookmark_number of 1 after one user's
        // bookmark.
        assertEquals(1, info.get("bookmark_number").getAsInt());

        // Unbookmarking returns true and empties this user's bookmark list.
        assertTrue(call("POST", "template/template_recommend/105/unfavorite", ticket, "").get("rt").getAsBoolean());
        assertEquals(0, call("GET", "template/template_recommend/favorite", ticket, null)
                .getAsJsonArray("templates").size());
    }
}
