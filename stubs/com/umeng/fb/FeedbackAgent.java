/*
 * Stand-in for Umeng's feedback service (not rebuilt): one default conversation, kept in this
 * process; there is no server, so a sync brings no developer reply.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {

    private static final Conversation defaultConversation = new Conversation("default");

    public FeedbackAgent(Context context) {
    }

    public void sync() {
        defaultConversation.sync(null);
    }

    public Conversation getDefaultConversation() {
        return defaultConversation;
    }

    public Conversation getConversationById(String id) {
        return defaultConversation.getId().equals(id) ? defaultConversation : null;
    }
}
