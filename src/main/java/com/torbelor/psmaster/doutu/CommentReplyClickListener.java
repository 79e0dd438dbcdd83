/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.torbelor.psmaster.doutu;

interface CommentReplyClickListener {
}
