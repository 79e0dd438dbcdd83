package com.torbelor.psmaster.doutu;

/**
 * Base of the server result objects. A result carries an error message exactly when the request
 * failed.
 */
public class BaseNetworkEvent {
    /**
     * Transient, so Gson neither reads nor writes it; subclasses map the server's own fields.
     */
    private transient String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return true unless an error message has been set
     */
    public boolean isSuccess() {
        return message == null;
    }
}
