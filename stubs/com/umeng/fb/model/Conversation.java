/*
 * Stand-in for Umeng feedback's conversation (not rebuilt): the replies that the user writes, kept
 * in memory; sync has no server to reach and reports no new reply.
 */
package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    public static class Reply {
        public static final String TYPE_USER_REPLY = "user_reply";
        public static final String TYPE_DEV_REPLY = "dev_reply";

        public final String content;
        public final String type;
        public final long created_at;

        Reply(String content, String type) {
            this.content = content;
            this.type = type;
            this.created_at = System.currentTimeMillis();
        }
    }

    public interface SyncListener {
        void onReceiveDevReply(List<Reply> replies);
    }

    private final String id;
    private final List<Reply> replies = new ArrayList<Reply>();

    public Conversation(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public synchronized List<Reply> getReplyList() {
        return new ArrayList<Reply>(replies);
    }

    public synchronized void addUserReply(String content) {
        replies.add(new Reply(content, Reply.TYPE_USER_REPLY));
    }

    public void sync(SyncListener listener) {
        if (listener != null) {
            listener.onReceiveDevReply(new ArrayList<Reply>());
        }
    }
}
