/*
 * A network event built on BaseNetworkEvent that Gson fills from a server response, holding an
 * error code, a paging id, a message and an rt flag. When rt is false, isSuccess first copies the
 * server message into the base message and then defers to the base result.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.Calendar;

@NotProguard
public class RtNetworkEvent extends BaseNetworkEvent {
    @SerializedName("error_code")
    private long errorCode;

    @SerializedName("last_id")
    private long lastId;

    @SerializedName("message")
    private String rtMessage;

    /**
     * Has no SerializedName, so Gson uses the field name. Only the no-argument constructor sets
     * it, and Gson also uses that constructor when parsing.
     */
    private long updateTimestamp;

    /**
     * Serialized as "rt". The boolean constructor sets it directly and leaves updateTimestamp at
     * 0.
     */
    private boolean rt;
    @SerializedName("_privilege")
    private long privilege;

    public RtNetworkEvent(boolean rt) {
        this.rt = rt;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getJsonStr() {
        // Serializes every non-transient field, including updateTimestamp and rt.
        return new Gson().toJson(this);
    }

    public long getLastId() {
        return lastId;
    }

    String getRtMessage() {
        return rtMessage;
    }

    public RtNetworkEvent() {
        // Milliseconds since the epoch at construction.
        updateTimestamp = Calendar.getInstance().getTime().getTime();
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    boolean isRt() {
        return rt;
    }

    @Override
    public boolean isSuccess() {
        if (!rt) {
            String message = getRtMessage();

            // A missing message becomes "", so the base class never gets null from here.
            setMessage(message == null ? "" : message);
        }

        return super.isSuccess();
    }
}
