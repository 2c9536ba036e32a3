/*
 * Opens a detail screen for one chat row, chosen by the message's active flag. The clicked view is
 * searched for the row's txtCid and txtMid labels, whose text the adapter filled from the
 * message's address and note.
 */
package o;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ixvavik.adpmb.com.weareallpolice.R;

final class ChatItemClickListener implements View.OnClickListener {
    private ChatMessageAdapter adapter;
    private EmergencyContact message;

    ChatItemClickListener(ChatMessageAdapter chatMessageAdapter, EmergencyContact messageObject) {
        this.adapter = chatMessageAdapter;
        this.message = messageObject;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        TextView midText = view.findViewById(R.id.txtMid);
        // Active messages go to NotificationReplyActivity with the incident status taken from
        // extra. Other messages go to ReplyDetailsActivity with the MID label instead. Both
        // receive the cid label text, the tags as a string, and the photo value under SINFOID.
        if (message.active) {
            TextView cidText = view.findViewById(R.id.txtCid);
            Log.i("**CLIK CID**", message.extra);
            intent = new Intent(this.adapter.context, NotificationReplyActivity.class);
            intent.putExtra("SelctedCid", cidText.getText().toString());
            intent.putExtra("reqArray", message.tags.toString());
            intent.putExtra("SINFOID", message.photo);
            intent.putExtra("INCIDENTSTATUS", message.extra);
            this.adapter.context.startActivity(intent);
            return;
        }
        TextView cidText = view.findViewById(R.id.txtCid);
        Log.i("**CLIK CID**", cidText.getText().toString());
        intent = new Intent(this.adapter.context, ReplyDetailsActivity.class);
        intent.putExtra("SelctedCid", cidText.getText().toString());
        intent.putExtra("reqArray", message.tags.toString());
        intent.putExtra("SINFOID", message.photo);
        intent.putExtra("MID", midText.getText().toString());
        this.adapter.context.startActivity(intent);
    }
}
