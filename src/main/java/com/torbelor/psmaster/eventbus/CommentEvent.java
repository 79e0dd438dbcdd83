/*
 * Carries one Comment as an event object; the constructor stores it and getComment returns it.
 */
package com.torbelor.psmaster.eventbus;

import com.torbelor.model.template.model.Comment;

public class CommentEvent {
    private Comment comment;

    public CommentEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
