/*
 * Shows one feedback conversation from the FeedbackAgent library, looked up by the
 * "conversation_id" extra. showReplies refills the adapter from the conversation's reply list. It
 * runs at creation and again whenever a sync reports developer replies. Sending adds the trimmed
 * text locally as a user reply, clears the field, then syncs. The refresh button only syncs.
 */
package com.cyvolio.files.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.TimeUtils;
import com.cyvolio.files.Utils.ToastManager;

import java.util.List;

/**
 * The feedback conversation ("conversation_id"): its replies, a field and a send button for the
 * user's reply, and a refresh that syncs.
 */
public class ConversationDetailActivity extends BaseActivity {

    private Conversation conversation;
    private ArrayAdapter<Conversation.Reply> adapter;
    private EditText contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        conversation = new FeedbackAgent(this).getConversationById(getIntent().getStringExtra("conversation_id"));
        // The layout resource is 0 because getView is overridden and inflates the row layouts
        // itself.
        adapter = new ArrayAdapter<Conversation.Reply>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Conversation.Reply reply = getItem(position);
                // Developer replies use the developer row layout; every other reply type uses the
                // user layout. A new view is inflated on each call, because convertView may hold
                // the other layout.
                View view = LayoutInflater.from(getContext()).inflate(Conversation.Reply.TYPE_DEV_REPLY.equals(reply.type)
                        ? R.layout.custom_fb_dev_reply : R.layout.custom_fb_user_reply, parent, false);
                ((TextView) view.findViewById(R.id.fb_reply_content)).setText(reply.content);
                ((TextView) view.findViewById(R.id.fb_reply_date)).setText(TimeUtils.formatMillis(reply.created_at, "yyyy.MM.dd HH:mm"));
                return view;
            }
        };
        ((ListView) findViewById(R.id.fb_reply_list)).setAdapter(adapter);
        contentView = (EditText) findViewById(R.id.fb_send_content);
        findViewById(R.id.fb_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentView.getText().toString().trim();
                // Empty or whitespace-only input shows a toast and adds no reply.
                if (TextUtils.isEmpty(content)) {
                    ToastManager.show(ConversationDetailActivity.this, R.string.input_not_empty);
                    return;
                }
                conversation.addUserReply(content);
                // The field is cleared before syncing, so the sent text is not sent a second time
                // by the next tap.
                contentView.setText("");
                sync();
            }
        });
        findViewById(R.id.fb_reply_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sync();
            }
        });
        showReplies();
    }

    private void sync() {
        conversation.sync(new Conversation.SyncListener() {
            @Override
            public void onReceiveDevReply(List<Conversation.Reply> replies) {
                // The list is rebuilt from the conversation rather than from the replies passed
                // in, so user replies stay in the list as well.
                showReplies();
            }
        });
    }

    private void showReplies() {
        // The adapter is cleared first so that refilling it does not duplicate replies.
        adapter.clear();
        adapter.addAll(conversation.getReplyList());
    }
}
