/*
 * Send-button handler of the reply dialog. It checks the message text and, if it passes, posts it
 * with the submit-info and conversation ids as a ConversationReplyRequest. Success goes to
 * SubmitReplyCallback, which starts any attachment upload. Errors go to ReplyErrorListener, which
 * holds the same text for a token-refresh retry.
 */
package o;

import core.VolleySingleton;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

final class SendReplyClickListener implements View.OnClickListener {
    private OpenReplyDialogListener listener;

    SendReplyClickListener(OpenReplyDialogListener openReplyDialogListener) {
        listener = openReplyDialogListener;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only text shows an error alert and sends nothing.
        if (listener.activity.msgDescEdit.getText().toString().trim().equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity.context);
            builder.setTitle(R.string.dialog_Error);
            builder.setMessage(R.string.alert_messageFill)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_Ok, new EmptyClickListener(listener.activity));
            AlertDialog alert = builder.create();
            alert.show();
        } else if (listener.activity.msgDescEdit.getText().toString().trim().contains("`") || listener.activity.msgDescEdit.getText().toString().trim().contains("|") || listener.activity.msgDescEdit.getText().toString().trim().contains("~") ||
            listener.activity.msgDescEdit.getText().toString().trim().contains(";") || listener.activity.msgDescEdit.getText().toString().trim().contains("<") || listener.activity.msgDescEdit.getText().toString().trim().contains(">")) {
            // Text containing any of backtick, bar, tilde, semicolon, less-than or greater-than is
            // refused with a long toast and nothing is sent.
            Toast.makeText(listener.activity.context, listener.activity.context.getString(R.string.txt_splcharterters_notallowed), Toast.LENGTH_LONG).show();

        } else if (!listener.activity.msgDescEdit.getText().toString().trim().equals("")) {
            // The untrimmed text is sent, so leading and trailing spaces are kept.
            String replyText = listener.activity.msgDescEdit.getText().toString();
            // The address is stored on the activity; refreshTokenAndRetry also writes it before
            // resending.
            listener.activity.conversationUrl = "https://api.example/v1/registerservice/conversation/user";

            JSONObject Body = new JSONObject();
            try {
                Body.put("submitInfoId", listener.activity.submitInfoId);
                Body.put("description", replyText);
                Body.put("conversationId", listener.activity.conversationId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The error listener gets the same text, so a 401 retry resends this exact reply.
            ConversationReplyRequest jsObjRequest = new ConversationReplyRequest(listener.activity, listener.activity.conversationUrl, Body, new SubmitReplyCallback(listener.activity), new ReplyErrorListener(listener.activity, replyText));

            VolleySingleton.getInstance(listener.activity).add(jsObjRequest);
        }
    }
}
