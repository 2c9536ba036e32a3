/*
 * Turns the event details answer into screen content. A false success only closes the progress
 * dialog, and an empty content list shows a no-records message that finishes the activity.
 * Otherwise, the first content entry is used: it marks the notification viewed and lowers the
 * badge if needed, fills the text views, and picks the action controls from eventAction, purpose
 * and status. It ends by setting up the attachment preview and its tap handler. Every value is
 * written to the activity's package-visible fields, which the button handlers read later.
 */
package o;

import android.app.AlertDialog;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

final class EventDetailsResponseListener implements ApiCallbacks.SuccessListener {
    final EventDetailsActivity activity;

    EventDetailsResponseListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {

        // The body arrives as a string and is parsed here. Any JSONException below ends processing
        // at that step, and whatever was already written to the views stays.
        String response1 = (String)response;

        JSONObject jObj = null;

            try {
                jObj = new JSONObject(response1);

                Log.i("***** Eventresponse***",  jObj.toString());

                boolean success = jObj.getBoolean("success");

                // An answer with success false only closes the progress dialog, and the screen
                // keeps its layout defaults.
                if (success) {

                    JSONArray contents = jObj.getJSONObject("data").getJSONArray("content");

                    // OK and cancelling, including a touch outside the dialog, both finish the
                    // activity.
                    if (contents.length() == 0) {

                        activity.progressDialog.dismiss();

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.message);
                        builder.setMessage(R.string.norecords_Error)
                                .setCancelable(false)
                                .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new EventFinishOnClickListener(activity));
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnCancelListener(new EventFinishOnCancelListener(activity));
                        // isFinishing guards against showing a dialog for an activity that is
                        // already closing, which Android rejects.
                        if(!activity.isFinishing()) {
                            dialog.show();
                        }
                        return;
                    }

                    Log.i("***** LENGTH***", String.valueOf(contents.length()));
                    // Both arrays are kept on the activity; userReplies supplies the reply button
                    // labels and ids below.
                    activity.eventPurposes = jObj.getJSONObject("data").getJSONArray("eventPurpose");
                    Log.i("****evetPurposeArray***", activity.eventPurposes.toString());
                    activity.userReplies = jObj.getJSONObject("data").getJSONArray("userReply");
                    Log.i("eventUserReply***", activity.eventPurposes.toString());

                    // Only the first content entry is used; any further entries are ignored.
                    activity.eventObject = contents.getJSONObject(0);

                    Log.i("*****eventObject***", activity.eventObject.toString());

                    //Updating view status
                    String viewState = activity.eventObject.getString("viewed");
                    Log.i("viewState", viewState);
                    // getString yields "false" for both a JSON false and the string "false". Only
                    // that exact text marks the notification viewed on the server and lowers the
                    // badge.
                    if (viewState.equals("false")) {
                        String eaId1 = activity.eventObject.getString("id");
                        activity.updateViewStatus(eaId1);
                        String badgeCount = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("BADGECOUNT", "");
                        try {
                            // BADGECOUNT is stored as text: "5" becomes 4, which is passed to
                            // BadgeHelper and saved back. An empty or non-numeric value skips
                            // both.
                            int count = Integer.parseInt(badgeCount) - 1;
                            BadgeHelper.setBadgeCount(activity.getApplicationContext(), count);
                            SessionUtils.saveValue("BADGECOUNT", String.valueOf(count), activity.getApplicationContext());
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    JSONObject eventObject = activity.eventObject.getJSONObject("event");

                    // This id differs from the notification "id" used for the view update above;
                    // replies, the code check and the certificate all use it.
                    activity.eventId = activity.eventObject.getString("eventId");
                    activity.eventIdText.setText(activity.getResources().getString(R.string.txt_EventId) + " " + activity.eventId);

                    String title = eventObject.getString("title");
                    activity.titleText.setText(title);

                    String startDateString = eventObject.getString("startDate");
                    // Dates arrive as epoch milliseconds in text and are shown as dd/MM/yyyy with
                    // Locale.ENGLISH digits in either language. Only the label in front changes.
                    long startDateMillis = Long.parseLong(startDateString);
                    activity.startDateText.setText(PreferenceManager
                            .getDefaultSharedPreferences(activity.getApplicationContext())
                            .getString("language", "en")
                            .compareToIgnoreCase("en") == 0 ? "Start Date: " + new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            .format(new Date(startDateMillis)) : "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0628\u062f\u0627\u064a\u0629:" + new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            .format(new Date(startDateMillis)));

                    // The raw end date text is kept on the activity as well as shown.
                    activity.endDate = eventObject.getString("endDate");
                    long endDateMillis = Long.parseLong(activity.endDate);
                    activity.endDateText.setText(PreferenceManager
                            .getDefaultSharedPreferences(activity.getApplicationContext())
                            .getString("language", "en")
                            .compareToIgnoreCase("en") == 0 ? "End Date: " + new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            .format(new Date(endDateMillis)) : "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0646\u0647\u0627\u064a\u0629:" + new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            .format(new Date(endDateMillis)));

                    activity.inTime = eventObject.getString("inTime");
                    activity.outTime = eventObject.getString("outTime");

                    // Times arrive in 24-hour "HH:mm" and are shown in 12-hour form; for example,
                    // "14:30" becomes "02:30 PM" in an English default locale. A parse failure is
                    // logged and leaves the text view unchanged.
                    try {
                        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
                        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
                        Date date = parseFormat.parse(activity.inTime);
                        activity.inTimeText.setText(activity.getString(R.string.txt_event_start_Time) + " " + displayFormat.format(date));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
                        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
                        Date date = parseFormat.parse(activity.outTime);
                        activity.outTimeText.setText(activity.getString(R.string.txt_event_end_Time) + " " + displayFormat.format(date));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    activity.closed = eventObject.getBoolean("closed");

                    Log.i("statusclosed", String.valueOf(activity.closed));

                    // A closed event hides the modify button and all three reply buttons and shows
                    // a red notice. Later branches may show replyLayout again but never change
                    // these buttons' visibility. A "message" object below replaces the notice
                    // text.
                    if (activity.closed) {
                        activity.repliedLayout.setVisibility(View.VISIBLE);
                        activity.modifyButton.setVisibility(View.GONE);
                        activity.reply1Button.setVisibility(View.GONE);
                        activity.reply2Button.setVisibility(View.GONE);
                        activity.reply3Button.setVisibility(View.GONE);
                        activity.alreadyRepliedText.setText(PreferenceManager
                                .getDefaultSharedPreferences(activity.getApplicationContext())
                                .getString("language", "en")
                                .compareToIgnoreCase("en") == 0 ? "This Event has been cancelled/expired" : "\u062a\u0645 \u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0641\u0639\u0627\u0644\u064a\u0629 \u0623\u0648 \u0625\u0646\u062a\u0647\u0627\u0621 \u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0645\u062d\u062f\u062f \u0644\u0647\u0627");
                        activity.alreadyRepliedText.setTextColor(Color.parseColor("#FF0000"));
                    }

                    // The description is trimmed before display; the title and address are shown
                    // as received.
                    String description = eventObject.getString("description").trim();
                    activity.descriptionText.setText(description);

                    String address = eventObject.getString("address");
                    // org.json's getString returns a JSON null as the text "null", so that literal
                    // counts as no address. Only the label's visibility is set here.
                    if (!"null".equals(address) && !address.isEmpty()) {
                        activity.addressLabel.setVisibility(View.VISIBLE);
                        activity.addressText.setText(address);
                    }

                    String webLink = eventObject.getString("webLink");
                    String clickable = eventObject.getString("clickable");

                    // The link is shown only when it is present and "clickable" is exactly "true".
                    // It is rendered as HTML, so anchor tags become tappable through
                    // LinkMovementMethod.
                    if (!"null".equals(webLink) && !webLink.isEmpty() && clickable.equals("true")) {
                        activity.webLinkText.setVisibility(View.VISIBLE);
                        activity.webLinkText.setMovementMethod(LinkMovementMethod.getInstance());
                        activity.webLinkText.setText(Html.fromHtml(webLink));
                        activity.webLinkText.setLinkTextColor(Color.BLUE);
                    }

                    // The progress dialog closes once the main fields are shown, before the action
                    // section, which may open its own dialog.
                    activity.progressDialog.dismiss();

                    activity.purpose = eventObject.getString("purpose");
                    activity.eventAction = eventObject.getString("eventAction");

                    String userReply = activity.eventObject.getString("userReply");
                    Log.i("userReplied", userReply);

                    // Reply buttons are set up only for REPLY_OPTION events whose purpose is "3"
                    // or "4"; other purposes configure no buttons.
                    if(activity.eventAction.equals("REPLY_OPTION")) {
                        if (activity.purpose.equals("3") || activity.purpose.equals("4")) {

                            for (int i = 0; i < activity.userReplies.length(); i++) {

                                JSONObject jsonObject = activity.userReplies.getJSONObject(i);
                                String replyId = jsonObject.getString("id");

                                // This test does not depend on the loop entry, so it is decided on
                                // the first pass. userReply "0" with status "15" shows the event's
                                // message, hides the reply row and stops. It needs a "message"
                                // object, or getJSONObject throws and processing ends. An empty
                                // userReplies array skips the whole loop.
                                if(userReply.equals("0") && eventObject.getString("status").equals("15"))
                                {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setTitle(R.string.message);
                                    builder.setMessage(PreferenceManager
                                            .getDefaultSharedPreferences(activity.getApplicationContext())
                                            .getString("language", "en")
                                            .compareToIgnoreCase("en") == 0 ? eventObject.getJSONObject("message").getString("nameEn") : eventObject.getJSONObject("message").getString("nameAr"))
                                            .setCancelable(false)
                                            .setPositiveButton(PreferenceManager
                                                    .getDefaultSharedPreferences(activity.getApplicationContext())
                                                    .getString("language", "en")
                                                    .compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642", new ReplyLimitDismissListener(this));
                                    AlertDialog alert = builder.create();
                                    if(!activity.isFinishing()) {
                                        alert.show();
                                    }

                                    activity.replyLayout.setVisibility(View.GONE);
                                    break;


                                }
                                else if (replyId.equals("1")) {
                                    activity.replyLayout.setVisibility(View.VISIBLE);
                                    activity.reply1Button.setText(PreferenceManager
                                            .getDefaultSharedPreferences(activity.getApplicationContext())
                                            .getString("language", "en")
                                            .compareToIgnoreCase("en") == 0 ? jsonObject.getString("nameEn") : jsonObject.getString("nameAr"));
                                    activity.reply1Id = jsonObject.getString("id");

                                } else if (replyId.equals("2")) {
                                    activity.replyLayout.setVisibility(View.VISIBLE);
                                    activity.reply2Button.setText(PreferenceManager
                                            .getDefaultSharedPreferences(activity.getApplicationContext())
                                            .getString("language", "en")
                                            .compareToIgnoreCase("en") == 0 ? jsonObject.getString("nameEn") : jsonObject.getString("nameAr"));
                                    activity.reply2Id = jsonObject.getString("id");

                                } else if (replyId.equals("3")) {
                                    activity.replyLayout.setVisibility(View.VISIBLE);
                                    activity.reply3Button.setText(PreferenceManager
                                            .getDefaultSharedPreferences(activity.getApplicationContext())
                                            .getString("language", "en")
                                            .compareToIgnoreCase("en") == 0 ? jsonObject.getString("nameEn") : jsonObject.getString("nameAr"));
                                    activity.reply3Id = jsonObject.getString("id");

                                }

                            }

                        }
                    }
                    else if(activity.eventAction.equals("NOTHING")){
                       // NOTHING hides the replied row; ATTENDANCE_CODE shows the code entry, and
                       // SHOW_CERT shows the certificate button. Any other action changes none of
                       // these.
                       activity.repliedLayout.setVisibility(View.GONE);
                    }
                    else if(activity.eventAction.equals("ATTENDANCE_CODE")){

                        activity.validateCodeLayout.setVisibility(View.VISIBLE);
                    }
                    else if(activity.eventAction.equals("SHOW_CERT"))
                    {
                        activity.viewCertificateButton.setVisibility(View.VISIBLE);
                    }


                    // optJSONObject gives null when "message" is absent or not an object. So only
                    // a real object shows its localized text in red and hides the modify button,
                    // overriding the closed notice set above.
                    if (!(eventObject.optJSONObject("message") == null)) {
                        activity.repliedLayout.setVisibility(View.VISIBLE);
                        activity.modifyButton.setVisibility(View.GONE);
                        activity.alreadyRepliedText.setText(PreferenceManager
                                .getDefaultSharedPreferences(activity.getApplicationContext())
                                .getString("language", "en")
                                .compareToIgnoreCase("en") == 0 ? eventObject.getJSONObject("message").getString("nameEn") : eventObject.getJSONObject("message").getString("nameAr"));
                        activity.alreadyRepliedText.setTextColor(Color.parseColor("#FF0000"));
                    }

                    activity.fileName = eventObject.getString("fileName");
                    Log.i("fileName", activity.fileName);

                    // The literal "null" or an empty name means no attachment, and the container
                    // stays as laid out.
                    if (!"null".equals(activity.fileName) && !activity.fileName.isEmpty()) {
                        activity.attachmentContainer.setVisibility(View.VISIBLE);
                        // Any name containing ".pdf", case-sensitive, counts as a PDF:
                        // "notice.pdf" sets type 1, while "NOTICE.PDF" goes to the image branch.
                        if (activity.fileName.contains(".pdf")) {

                            // PDF attachments show the bundled PDF icon
                            Integer pdfIcon = R.drawable.icon_pdf;
                            Glide.with(activity).load(pdfIcon).diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.attachmentImage);
                            activity.attachmentType = 1;
                        } else {

                            // userId is fixed at 1, and the file name is appended URL-encoded.
                            activity.attachmentUrl = "https://api.service.example/v1/fileservice/ftp/download/attachment?userId=1" + "&filename=" + Uri.encode(activity.fileName);
                            Log.i("ftpFileUrl", activity.attachmentUrl);

                            // AuthenticatedRequestFactory builds a GlideUrl from the URL and the
                            // activity, and Glide loads it with disk caching. For example, "my
                            // photo.jpg" is requested as "my%20photo.jpg", and type 0 sends taps
                            // to the image viewer.
                            GlideUrl imageUrl = AuthenticatedRequestFactory.create(activity.attachmentUrl, activity);
                            Glide.with(activity).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.attachmentImage);
                            activity.attachmentType = 0;
                        }
                    }

                    // The tap handler is attached whether or not a file exists. It reads
                    // attachmentType and the file fields at tap time.
                    activity.attachmentImage.setOnClickListener(new AttachmentClickListener(this));

                } else {
                    activity.progressDialog.dismiss();
                }
            }

            catch(JSONException ignored)
            {

            }

    }
}
