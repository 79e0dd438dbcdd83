/*
 * Serializable contract for an emotion that has a local Uri and, given a Context, a server id and
 * a server file name; both lookups may throw FileNotFoundException, ConnectTimeoutException or
 * JSONException.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.Serializable;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public interface IPickEmotionModel extends Serializable {
    /** Get emotion's id on server. */
    long getServerId(Context context) throws FileNotFoundException, ConnectTimeoutException, JSONException;

    Uri getEmotionUri();

    String getServerFileName(Context context) throws FileNotFoundException, ConnectTimeoutException, JSONException;
}
