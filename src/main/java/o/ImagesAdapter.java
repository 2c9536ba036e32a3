/*
 * Shows the report's attachments as thumbnails in a RecyclerView of up to three slots. Each item's
 * name is parsed as a content URI. Video-like URIs get a thumbnail through a MediaStore file-path
 * lookup, and anything else is decoded as an image and scaled down. The add slot gets an
 * AddClickListener, and every slot gets a DeleteClickListener for its position; both call back
 * into reportActivity.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import ixvavik.adpmb.com.weareallpolice.R;

public final class ImagesAdapter
        extends RecyclerView.Adapter {
    /**
     * Package-visible so the click listeners can reach the activity's attachments, placeholder
     * views and addItem.
     */
    ReportActivity reportActivity;
    private ArrayList<NameValuePair> items;
    /**
     * Both bitmaps are overwritten on each bind, so they only hold the most recently bound row's
     * images.
     */
    private Bitmap fullBitmap;
    private Bitmap thumbnail;
    private SharedPreferences preferences;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = ((LayoutInflater) LayoutInflater.from(parent.getContext())).inflate(R.layout.imageslistrow, parent, false);
        return (RecyclerView.ViewHolder) (new ImageViewHolder(view));
    }


    @Override
    public final void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;



        // Positions past the last item are the add slot, which getItemCount allows only while
        // fewer than three items exist.
        if (position < items.size()) {
            Uri uri = Uri.parse(items.get(position).name);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // Clears the add listener that a recycled add slot may still carry.
            holder.imageView.setOnClickListener(null);
            try {
                // Videos are detected only by substrings in the URI text.
                if(uri.toString().contains("/video")||uri.toString().contains("/Movies")||uri.toString().contains(".mp4"))
                {
                    Log.i("VIDEO THUMB ", uri.toString());
                    String path = "";
                    Cursor mediaCursor = reportActivity.getContentResolver().query(uri, null, null, null, null);

                    // Without a cursor, the URI's own path is used as the file path.
                    if(mediaCursor == null) {
                        path = uri.getPath();
                        Log.d("TAG", "result******************" + path);
                    } else {
                        String document_id = null;
                        try {
                            if (mediaCursor.moveToFirst()) {
                                // Column 0 of the first row is taken as a document id, keeping
                                // only the part after its last colon, so "video:42" becomes "42".
                                // That id is then matched against the MediaStore video _ID to read
                                // the DATA file path.
                                document_id = mediaCursor.getString(0);
                            }
                        } finally {
                            mediaCursor.close();
                        }

                        if (document_id != null) {
                            document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
                            mediaCursor = reportActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media._ID + " = ? ", new String[] { document_id }, null);
                            if (mediaCursor != null) {
                                try {
                                    int dataColumn = mediaCursor.getColumnIndex(MediaStore.Video.Media.DATA);
                                    if (mediaCursor.moveToFirst() && dataColumn >= 0) {
                                        path = mediaCursor.getString(dataColumn);
                                    }
                                } finally {
                                    mediaCursor.close();
                                }
                            }
                        }
                    }
                    // An empty path, from a missing row or column, leaves the thumbnail null and
                    // the image view blank.
                    thumbnail = (path == null || path.isEmpty()) ? null : ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);

                    holder.imageView.setImageBitmap(thumbnail);

                }else {
                    fullBitmap = MediaStore.Images.Media.getBitmap(this.reportActivity.getContentResolver(), uri);
                    // Scales each side to 20 percent, truncated, so 4000×3000 becomes 800×600.
                    thumbnail = Bitmap.createScaledBitmap(this.fullBitmap, (int) ((double) this.fullBitmap.getWidth() * 0.2D), (int) ((double) this.fullBitmap.getHeight() * 0.2D), true);
                    holder.imageView.setImageBitmap(thumbnail);
                }

            } catch (IOException e) {
                // An unreadable image leaves the row without a picture. Other exception types are
                // not caught here.
                e.printStackTrace();
                holder.imageView.setImageDrawable(null);
            }
        } else {
            // Shows the add drawable and hides the delete button. Tapping the image adds an item.
            holder.imageView.setImageResource(R.drawable.additem);
            holder.deleteButton.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new AddClickListener(this));
        }


        // Set on every slot, including the add slot, where the button is hidden.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    }



    public ImagesAdapter(ArrayList<NameValuePair> list, ReportActivity activity) {
        super();
        this.items = list;
        this.reportActivity = activity;
        this.preferences = PreferenceManager.getDefaultSharedPreferences((Context)activity);
    }

    // At most three slots; while fewer than three items exist, one extra slot holds the add button.
    @Override
    public final int getItemCount() {
        // Zero items give zero slots, so there is no add button. With three or more items, only
        // the first three show and there is no add slot. Example: 2 items give 3 slots, with
        // position 2 as the add slot.
        int count;
        if (this.items.size() < 3 && this.items.size() != 0) {
            count = this.items.size() + 1;
        } else if (this.items.size() == 0) {
            count = 0;
        } else {
            count = 3;
        }

        return count;
    }


    public final class ImageViewHolder
            extends RecyclerView.ViewHolder {
        Button deleteButton;
        ImageView imageView;
        private ImagesAdapter outerAdapter;

        public ImageViewHolder(View view) {
            super(view);
            this.outerAdapter = ImagesAdapter.this;
            this.deleteButton = (Button)view.findViewById(R.id.btndelete);
            this.imageView = (ImageView)view.findViewById(R.id.imageView);
        }
    }
}
