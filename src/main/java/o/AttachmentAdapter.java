/*
 * Shows up to three attached media items in a RecyclerView, parsing each item's name as a content
 * URI, plus a trailing add tile while fewer than three are attached. Binding chooses a path per
 * row: video-like URIs are resolved to a file path through MediaStore and thumbnailed, and other
 * URIs are decoded as images and shrunk. Delete buttons get a RemoveItemListener and the add tile
 * gets an AddButtonListener, and both reach the owning activity through reportItem.
 */
package o;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import ixvavik.adpmb.com.weareallpolice.R;

public final class AttachmentAdapter extends RecyclerView.Adapter {
    private ArrayList<NameValuePair> items;
    /**
     * Owning activity; it supplies the content resolver and receives the row listeners' callbacks.
     */
    NotificationReplyActivity reportItem;
    private Bitmap thumbnail;
    private Bitmap fullBitmap;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        Button deleteButton;

        public ItemViewHolder(View itemView) {
            super(itemView);

            deleteButton = (Button) itemView.findViewById(R.id.btndelete);
            image = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }

    public AttachmentAdapter(ArrayList<NameValuePair> items, NotificationReplyActivity reportItem){
        this.items = items;
        this.reportItem = reportItem;
    }

    // One extra row for the "add" button while fewer than three items are attached
    @Override
    public final int getItemCount() {
        // Worked cases: 0 items give 0 rows, so there is no add tile; 2 items give 3 rows with the
        // add tile last; 3 or more items give exactly 3 rows, so items past the third are never
        // shown.
        if(items.size()<3 && items.size()!=0){
            return items.size()+1;
        }else if(items.size()==0){
            return 0;
        }else {
            return 3;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imageslistrow, parent, false);
        ItemViewHolder ivh = new ItemViewHolder(itemView);
        return ivh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder ivh = (ItemViewHolder) holder;

        // Positions inside the list show an attachment, and the one position past its end is the
        // add tile.
        if (position < items.size()) {
            ivh.deleteButton.setVisibility(View.VISIBLE);
            // Clears any add listener left on a recycled holder that last showed the add tile.
            ivh.image.setOnClickListener(null);
            Uri selectedUri = Uri.parse(items.get(position).name);
            try {
               {
                // Video detection only checks the URI text for these substrings; everything else
                // is decoded as an image.
                if (selectedUri.toString().contains("/video") || selectedUri.toString().contains("/Movies") || selectedUri.toString().contains(".mp4")) {
                    Log.i("VIDEO THUMB ", selectedUri.toString());
                    String videoPath;
                    Cursor returnCursor = reportItem.getContentResolver().query(selectedUri, null, null, null, null);
                    if (returnCursor == null) {
                        videoPath = selectedUri.getPath();
                        Log.d("TAG", "result******************" + videoPath);
                    } else {
                        videoPath = selectedUri.getPath();
                        try {
                            if (returnCursor.moveToFirst()) {
                                // The first column of the first row is taken as a document id and
                                // cut after its last colon, so "video:42" becomes "42". That id is
                                // looked up by _ID in external video media to read its DATA path.
                                // If either query yields no row, the URI's own path stays.
                                String docId = returnCursor.getString(0);
                                docId = docId.substring(docId.lastIndexOf(":") + 1);
                                Cursor cursor = reportItem.getContentResolver().query(
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media._ID + " = ? ", new String[]{docId}, null);
                                if (cursor != null) {
                                    try {
                                        if (cursor.moveToFirst()) {
                                            videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                }
                            }
                        } finally {
                            returnCursor.close();
                        }
                    }

                    thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    ivh.image.setImageBitmap(thumbnail);

                }else {

                    fullBitmap = MediaStore.Images.Media.getBitmap(reportItem.getContentResolver(), selectedUri);
                    // Each side is scaled to 20% and truncated, so 4000x3000 becomes 800x600 and a
                    // 1001-pixel side becomes 200.
                    thumbnail = Bitmap.createScaledBitmap(
                            fullBitmap,
                            (int) (fullBitmap.getWidth() * 0.2),
                            (int) (fullBitmap.getHeight() * 0.2),
                            true
                    );
                    ivh.image.setImageBitmap(thumbnail);
                    }


                }
            }catch (IOException e) {
                e.printStackTrace();
                // On a failed decode the row is left blank instead of keeping a bitmap from a
                // recycled holder.
                ivh.image.setImageDrawable(null);
            }

        }else {

            ivh.image.setImageResource(R.drawable.additem);
            ivh.deleteButton.setVisibility(View.GONE);
            ivh.image.setOnClickListener(new AddButtonListener(this));



        }
        // Set on every row, including the add tile whose delete button is hidden; the position is
        // fixed now, so rows must be rebound after any removal.
        ivh.deleteButton.setOnClickListener(new RemoveItemListener(this,position));
    }



}
