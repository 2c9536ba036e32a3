/*
 * Adapts a list of EmergencyContact records into chat rows. getItemViewType returns 0 for active
 * records and 1 otherwise, and onCreateViewHolder inflates the mine or other message layout for
 * that type. onBindViewHolder fills the holder's views and attaches a ChatItemClickListener to the
 * bubble. The context and list are package-visible so that the listener can start activities with
 * them.
 */
package o;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ixvavik.adpmb.com.weareallpolice.R;

public final class ChatMessageAdapter extends RecyclerView.Adapter {

    private final String tag;
    final Context context;
    final List<EmergencyContact> messages;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatMessageViewHolder chatMessageViewHolder = (ChatMessageViewHolder) viewHolder;
        EmergencyContact messageObject = (EmergencyContact) this.messages.get(i);
        chatMessageViewHolder.messageText.setVisibility(View.VISIBLE);
        // The trimmed id becomes the message text. It is then read back and passed through
        // Html.fromHtml with eight &#160; entities appended, which render as non-breaking spaces
        // and pad the end of the text.
        chatMessageViewHolder.messageText.setText(messageObject.id.trim());
        // Holders are marked non-recyclable. The reply icon below is only ever switched on in this
        // method, never back off.
        chatMessageViewHolder.setIsRecyclable(false);
        chatMessageViewHolder.messageText.setText(Html.fromHtml(chatMessageViewHolder.messageText.getText().toString() + " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
        chatMessageViewHolder.cidText.setText(messageObject.address);
        chatMessageViewHolder.midText.setText(messageObject.note);
        // phone is parsed as epoch milliseconds and shown as day/month/year with a 12-hour clock
        // and an English AM/PM marker. A non-numeric value makes parseLong throw
        // NumberFormatException.
        String str = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(new Date(Long.parseLong(messageObject.phone)));
        chatMessageViewHolder.timeText.setText(str);
        Log.i("** SUBID**", messageObject.photo);
        Log.i("** mid**", messageObject.note);
        // The attachment icon follows verified both ways, shown when true and removed from layout
        // with GONE when false.
        if (messageObject.verified) {
            chatMessageViewHolder.attachImage.setVisibility(View.VISIBLE);
        } else {
            chatMessageViewHolder.attachImage.setVisibility(View.GONE);
        }
        // The reply icon appears only when email holds exactly the text "false".
        if (messageObject.email.equals("false")) {
            chatMessageViewHolder.replyImage.setVisibility(View.VISIBLE);
        }
        chatMessageViewHolder.chatBubble.setOnClickListener(new ChatItemClickListener(this, messageObject));
    }

    public ChatMessageAdapter(Context context2, List<EmergencyContact> list) {
        this.tag = "ChatMessageAdapter";
        this.context = context2;
        this.messages = list;
    }

    @Override
    public final int getItemCount() {
        List<EmergencyContact> list = this.messages;
        // A null list counts as empty, so the view shows no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final int getItemViewType(int i) {
        if (this.messages.get(i).active) {
            return 0;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0, returned for active records, gets the mine layout; every other type gets
        // the other layout.
        if (i == 0) {
            return new ChatMessageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_mine_message, viewGroup, false));
        }
        return new ChatMessageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_other_message, viewGroup, false));
    }

    final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        private ChatMessageAdapter adapter;
        View chatBubble;
        TextView messageText, timeText, cidText, midText;
        ImageView attachImage, replyImage;

        ChatMessageViewHolder(View view) {
            super(view);
            this.adapter = ChatMessageAdapter.this;
            this.chatBubble = view.findViewById(R.id.chatMessageView);
            this.messageText = (TextView) view.findViewById(R.id.tv_message);
            this.timeText = (TextView) view.findViewById(R.id.tvTime);
            this.attachImage = (ImageView) view.findViewById(R.id.reqAttach);
            this.replyImage = (ImageView) view.findViewById(R.id.iv_imageReply);
            this.cidText = (TextView) view.findViewById(R.id.txtCid);
            this.midText = (TextView) view.findViewById(R.id.txtMid);
        }
    }
}
