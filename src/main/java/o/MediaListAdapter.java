/*
 * Binds a list of KeyValue entries to RecyclerView rows, and each row shows one image loaded with
 * Glide from the entry's value. Rows are inflated from a single layout and held by
 * MediaViewHolder, which keeps the row's image view. Non-video entries load through a request
 * built by AuthenticatedRequestFactory from the value and the context.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;

import ixvavik.adpmb.com.weareallpolice.R;

public final class MediaListAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<KeyValue> keyValues;

    private LayoutInflater inflater;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder  mediaViewHolder = (MediaViewHolder) viewHolder;
        KeyValue keyValue = keyValues.get(position);
        Uri.parse(keyValue.value);
        // Videos get a fixed placeholder icon instead of a loaded thumbnail
        if(keyValue.value.contains(".mp4")||keyValue.value.contains(".MOV")){
            // Both branches cache on disk but skip the memory cache, so a rebound row is served
            // from disk rather than memory.
            Glide.with(context).load(R.drawable.videofile).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(mediaViewHolder.userImage);
        }else {
            // Center-crops the loaded picture so it fills the row's image view.
            Glide.with(context).load((Object) AuthenticatedRequestFactory.create(keyValue.value, context)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).centerCrop().into(mediaViewHolder.userImage);
        }
    }

    public MediaListAdapter(Context context, List<KeyValue> keyValues) {
        Collections.emptyList();
        this.context = context;
        // The list is kept by reference, so later changes to it appear only after the adapter is
        // notified.
        this.keyValues = keyValues;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.keyValues.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.not_list_row, parent, false);
        return new MediaViewHolder(view);
    }


    /**
     * Inner class, so each holder is tied to the adapter that created it.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        private MediaListAdapter mediaListAdapter;

        /**
         * Looked up once per inflated row, then reused each time the row is rebound.
         */
        private final ImageView userImage;

        public MediaViewHolder(View itemView) {
            super(itemView);
            this.mediaListAdapter = MediaListAdapter.this;
            View imageView = itemView.findViewById(R.id.user_image);

            this.userImage = (ImageView) imageView;
        }
    }
}
