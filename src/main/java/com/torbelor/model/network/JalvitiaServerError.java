/*
 * Unchecked, so methods that throw it need not declare it.
 */
package com.torbelor.model.network;

/**
 * 服务器返回失败（rt 为 false）时抛出，消息为服务器给出的 message
 */
public class JalvitiaServerError extends RuntimeException {
    public JalvitiaServerError(String message) {
        super(message);
    }
}
