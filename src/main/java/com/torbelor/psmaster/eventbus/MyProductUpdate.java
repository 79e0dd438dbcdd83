package com.torbelor.psmaster.eventbus;

/**
 * Posted when the user's saved works change (one was deleted), so the works list reloads.
 */
public class MyProductUpdate {
}
