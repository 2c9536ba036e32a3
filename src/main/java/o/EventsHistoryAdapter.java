/*
 * Turns a list of EventRecord entries into RecyclerView rows, drawing a progress row for each null
 * entry and an event row for every other one. The constructor attaches a scroll listener that
 * calls onLoadMoreListener as the end of the list nears and then sets loading, so the owner must
 * clear loading before another request can fire. onBindViewHolder reads each record's json and its
 * nested event object for the text, border and badges. It then matches the event's purpose against
 * record.purposeLookup to show or hide the replay button. The inTime and purposeLookup fields are
 * overwritten on every bind rather than kept per row.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public final class EventsHistoryAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {

    /**
     * Type codes that getItemViewType returns and onCreateViewHolder switches on: 0 for event
     * rows, 1 for progress rows.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeLoading = 1;
    private final int viewTypeExtra = 2;
    /**
     * The caller's list is kept as given, not copied; a null element stands for a progress row at
     * that position.
     */
    private final List<EventRecord> events;
    /**
     * The scroll listener sets this to true after requesting more data, and no further request
     * fires while it stays true; nothing in this class sets it back to false.
     */
    boolean loading;
    /**
     * Assigned from outside the class; while it is null, the scroll listener still sets loading
     * without requesting anything.
     */
    OnLoadMoreListener onLoadMoreListener;
    private Context appContext;
    private int totalItemCount, lastVisibleItem;
    private final Activity hostActivity;
    /**
     * Replaced with the bound record's array on each bind.
     */
    private JSONArray purposeLookup;
    private String inTime;

    public EventsHistoryAdapter(RecyclerView recyclerView, List<EventRecord> eventData, Activity hostActivity2, Context appContext2) {

        this.events = eventData;
        this.hostActivity = hostActivity2;
        this.appContext = appContext2;


        // The cast needs a LinearLayoutManager already set on the RecyclerView; the same manager
        // is queried on every scroll.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fires when the last visible position is within two rows of the end: with 20
                // items, position 18 gives 20 <= 20 and triggers, while position 17 gives 20 <= 19
                // and does not.
                if (!loading && totalItemCount <= (lastVisibleItem + 2)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    loading = true;
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public int getItemViewType(int i) {
        // A null entry yields a progress row; any other entry yields an event row.
        return (events.get(i) == null) ? this.viewTypeLoading : this.viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == this.viewTypeItem) {
            return new HistoryViewHolder(LayoutInflater.from(hostActivity).inflate(R.layout.listitem_events_history, viewGroup, false));
        } else if (i == this.viewTypeLoading) {
            return new LoadingViewHolder(LayoutInflater.from(hostActivity).inflate(R.layout.item_loading, viewGroup, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final String fileName;
        JSONObject eventInfo;
        JSONObject event;
        if (viewHolder instanceof HistoryViewHolder) {
            EventRecord record = this.events.get(i);
            HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
            // Stops RecyclerView from recycling this holder, so views set for one position are not
            // reused for another.
            holder.setIsRecyclable(false);
            try {
                // Get the event data
                eventInfo = record.json;
                Log.i("@@VVVVVVEvents : ", String.valueOf(eventInfo));

                // Check if event is viewed or not
                String viewed = eventInfo.getString("viewed");
                // Only the exact text "false" gives the red bottom border and any other value
                // gives the plain one; a missing key throws to the outer catch.
                if(viewed.equals("false"))
                {
                    holder.layoutMain.setBackground(appContext.getResources().getDrawable(R.drawable.border_bottom_red));
                }
                else {
                    holder.layoutMain.setBackground(appContext.getResources().getDrawable(R.drawable.border_bottom));
                }
                // Get the actual event object
                event = eventInfo.getJSONObject("event");

                // Get the title from event object
                String title = event.getString("title");
                holder.titleText.setText(title);
                // startTime is text holding epoch milliseconds; any other text makes
                // Long.parseLong throw and ends the bind after the title is already shown.
                String startTime = event.getString("startTime");

                // Formats in the device's default time zone; for example, 0 becomes 01/01/1970
                // when that zone is UTC.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

                String newdate = sdf.format(new Date(Long.parseLong(startTime)));

                inTime = event.getString("inTime");

                // inTime is 24-hour text: "14:30" becomes "02:30 PM" in an English locale. If
                // parsing fails, the date line is left unset but the bind goes on.
                try {
                    SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
                    SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
                    Date date = parseFormat.parse(inTime);
                    String formatedTime = displayFormat.format(date);
                    holder.startDateText.setText(newdate+" "+formatedTime);
                } catch (Exception e) {
                    e.printStackTrace();

                }


                String description = event.getString("description");
                holder.descriptionText.setText(description);

                fileName = event.getString("fileName");
                Log.i("fileName", fileName);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure above ends the bind here, keeping the views already set, so fileName
                // is always assigned when the code below runs.
                return;
            }
            try {
                // The badge shows only when fileName is neither empty nor the literal text "null".
                if (!"null".equals(fileName) && !(fileName.isEmpty())) {
                    holder.noImageTag.setVisibility(View.VISIBLE);
                } else {
                    holder.noImageTag.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
            try {
                // A missing purpose skips every step below, leaving the hours, training and replay
                // views unchanged.
                String purpose = event.getString("purpose");

                try {
                    // Failures in this block, such as a missing volunteeringMins or a non-numeric
                    // purpose, are swallowed, so the purpose lookup below still runs.
                    int volunteeringMins = eventInfo.getInt("volunteeringMins");
                    // The training icon is decided only when minutes are positive and purpose is
                    // non-empty. Purpose "4" shows it and "7" hides it; in every other case it is
                    // left as it was.
                    if(volunteeringMins > 0)
                    {
                        holder.hoursIcon .setVisibility(View.VISIBLE);
                        if (!purpose.isEmpty()) {

                            if (Integer.parseInt(purpose) == 4) {
                                holder.trainingIcon.setVisibility(View.VISIBLE);
                            } else {
                                holder.trainingIcon.setVisibility(View.GONE);
                            }
                        }
                    }
                    else
                    {
                        holder.hoursIcon.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }

                purposeLookup = record.purposeLookup;
                // Each entry whose id text equals purpose sets the replay button, showing it only
                // for nameEn "Volunteering". With several matches the last one wins, and with none
                // the button is untouched.
                for (int i2 = 0; i2 < purposeLookup.length(); i2++) {
                    JSONObject object = purposeLookup.getJSONObject(i2);
                    String id = object.getString("id");
                    String nameEn = object.getString("nameEn");
                    if (purpose.equals(id)) {
                        if (nameEn.equals("Volunteering")) {
                            holder.replayButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.replayButton.setVisibility(View.GONE);
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.events == null ? 0 : this.events.size();
    }

    /**
     * Holds the event row's views, found once in listitem_events_history.
     */
    final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView startDateText;
        public TextView descriptionText;
        public Button noImageTag;
        public Button replayButton;
        public ImageView hoursIcon,trainingIcon;
        RelativeLayout layoutMain;

        public HistoryViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.textView1);
            this.startDateText = (TextView) view.findViewById(R.id.startDate);
            this.descriptionText = (TextView) view.findViewById(R.id.eventDesc);
            this.noImageTag = (Button) view.findViewById(R.id.noimgattag);
            this.replayButton = (Button) view.findViewById(R.id.btnReplay);
            this.hoursIcon = (ImageView) view.findViewById(R.id.hoursicon);
            this.layoutMain = (RelativeLayout) view.findViewById(R.id.layoutmain);
            this.trainingIcon = (ImageView) view.findViewById(R.id.icontraining);


        }
    }

    /**
     * Holds the progress row's spinner, which is set to indeterminate on bind.
     */
    final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }
}
