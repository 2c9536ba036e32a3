/*
 * Opens the full-screen reply dialog when the reply button is tapped and wires its views into the
 * activity. The inflated layout's message field, attachment list, counter and add button are
 * stored on the activity, where the attachment, compression and sending code read them. Each tap
 * builds a new dialog and new views. The listeners created here reach the activity through this
 * object. Any dismissal, including the close icon, clears the pending attachments.
 */
package o;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvavik.adpmb.com.weareallpolice.R;

final class OpenReplyDialogListener implements View.OnClickListener {

    /**
     * Shared with every listener built here, which read the activity through this field.
     */
    final NotificationReplyActivity activity;

    OpenReplyDialogListener(NotificationReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new Dialog is created on each tap, replacing the activity's reference to any earlier
        // one.
        activity.replyDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        RelativeLayout dialogParentLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_notificationreply, null);

        // The root is offered focus before its children and can take focus in touch mode.
        dialogParentLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        dialogParentLayout.setFocusableInTouchMode(true);

        // The dialog is shown first and its content set right after, before any child views are
        // looked up.
        activity.replyDialog.show();
        // Taps on the root go to ReplyDialogTapListener.
        dialogParentLayout.setOnClickListener(new ReplyDialogTapListener(this));


        activity.replyDialog.setContentView(dialogParentLayout);

        RelativeLayout mainContainer = (RelativeLayout) dialogParentLayout.findViewById(R.id.mainContainer);

        final BitmapFactory.Options options1 = new BitmapFactory.Options();
        // down sizing the background image
        options1.inSampleSize = 8;
        // Decodes the background again at sample size 8, which is 1/64 of the pixels, and replaces
        // the activity's bitmap and drawable with it.
        activity.backgroundBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.registerbg, options1);
        activity.backgroundDrawable = new BitmapDrawable(activity.getResources(), activity.backgroundBitmap);
        mainContainer.setBackground(activity.backgroundDrawable);

        ImageView dialogCloseButton = (ImageView) dialogParentLayout.findViewById(R.id.securitypopclose);
        dialogCloseButton.setOnClickListener(new ReplyDialogCloseListener(this));

        // Every dismissal, however caused, clears attachments through ReplyDialogDismissListener.
        activity.replyDialog.setOnDismissListener(new ReplyDialogDismissListener(this));

        //INITIALIZE REPLY DIALOG VIEW
        activity.msgDescEdit = (EditText) dialogParentLayout.findViewById(R.id.msgDesc);
        activity.imagesRecycler = (RecyclerView) dialogParentLayout.findViewById(R.id.imagesRecycler);

        LinearLayoutManager sHorizontalLayoutManagaer
            = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // Attachments scroll horizontally in a single row.
        activity.imagesRecycler.setLayoutManager(sHorizontalLayoutManagaer);

        //Text Character Counter
        activity.charCountText = (TextView) dialogParentLayout.findViewById(R.id.ntextlimitcounttext);
        // The counter updates on every edit of the message field.
        activity.msgDescEdit.addTextChangedListener(new CharacterCountWatcher(this));

        // The activity's null checks on addAttachmentButton guard only the time before this first
        // assignment.
        activity.addAttachmentButton = (Button) dialogParentLayout.findViewById(R.id.addPic);
        activity.galleryIcon = dialogParentLayout.findViewById(R.id.galleryicon);
        //Attach Pictures
        activity.addAttachmentButton.setOnClickListener(new AddAttachmentClickListener(this));

        //SEND MESSAGE
        Button sendMsgButton = (Button) dialogParentLayout.findViewById(R.id.btn_Send);
        // Sending validates the text and posts it through SendReplyClickListener.
        sendMsgButton.setOnClickListener(new SendReplyClickListener(this));

    }
}
