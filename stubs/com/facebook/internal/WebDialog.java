/*
 * Stand-in for the Facebook SDK's web dialog (a Facebook service that can't be reached here): a
 * plain dialog with a send and a cancel button. Send completes with a result made from the params
 * (feed: a new post_id; apprequests: a new request id and the "to" ids as to[0], to[1], ...);
 * cancel or back completes with FacebookOperationCanceledException.
 */
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;

import java.util.concurrent.atomic.AtomicLong;

public class WebDialog extends Dialog {
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    /**
     * Each send takes the next value of this counter, which starts at the clock's milliseconds
     * when the class loads and rises by one per send, so ids are unique only within this process.
     * The real SDK gets post and request ids back from Facebook.
     */
    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    private final String action;
    private final Bundle params;
    WebDialog(Context context, String action, Bundle params, OnCompleteListener listener) {
        super(context);
        this.action = action;
        this.params = params;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(action);
        layout.addView(title);
        Button send = new Button(context);
        send.setId(android.R.id.button1);
        send.setText("Gửi");
        send.setOnClickListener(view -> {
            listener.onComplete(result(), null);
            dismiss();
        });
        layout.addView(send);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("Huỷ");
        cancel.setOnClickListener(view -> cancel());
        layout.addView(cancel);
        setContentView(layout);
        setOnCancelListener(dialog -> listener.onComplete(null, new FacebookOperationCanceledException("cancelled")));
    }

    private Bundle result() {
        Bundle values = new Bundle();
        String id = String.valueOf(lastId.incrementAndGet());
        if ("feed".equals(action)) {
            values.putString("post_id", id);
        } else if ("apprequests".equals(action)) {
            values.putString("request", id);
            String to = params.getString("to", "");
            String[] ids = to.isEmpty() ? new String[0] : to.split(",");
            for (int i = 0; i < ids.length; i++) {
                values.putString("to[" + i + "]", ids[i]);
            }
        }
        return values;
    }

    public static class Builder {
        private final Context context;
        private final String action;
        private final Bundle params;
        private OnCompleteListener listener;

        public Builder(Context context, String action, Bundle params) {
            this.context = context;
            this.action = action;
            this.params = params;
        }

        public Builder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, action, params, listener);
        }
    }
}
