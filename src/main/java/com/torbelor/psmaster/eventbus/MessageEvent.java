package com.torbelor.psmaster.eventbus;

/**
 * Posted when the unread message counts may have changed, so the views that show them reload.
 */
public class MessageEvent {
}
