/*
 * Callback for a topic click, given the row's view type and the topic's id.
 */
package com.torbelor.psmaster.doutu;

public interface TopicListener {
    void onTopicClick(TopicViewType viewType, long id);
}
