/*
 * Pager adapter that shows one bitmap per page and makes each image open a link described by the
 * JSON item at the same position. The page count comes from bitmaps while clicks read items, so
 * the two are matched by index. instantiateItem inflates and attaches a page view and returns that
 * view as the page key. isViewFromObject matches that key by identity, and destroyItem removes it.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public final class ImageSliderAdapter extends BasePagerAdapter {
    private Activity activity;
    private ArrayList<Bitmap> bitmaps;
    private final Context context;
    private View itemView;
    private LayoutInflater inflater;
    /**
     * inflater, itemView and imageView are overwritten on every instantiateItem call and hold only
     * the most recently built page.
     */
    private ImageView imageView;
    private final JSONArray items;

    public ImageSliderAdapter(Activity activity, ArrayList<Bitmap> bitmaps, Context context, JSONArray items) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.bitmaps.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, final int position) {
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemView = this.inflater.inflate(R.layout.layout_slider, viewGroup, false);
        this.imageView = (ImageView) this.itemView.findViewById(R.id.im_slider);
        this.imageView.setImageBitmap(this.bitmaps.get(position));
        viewGroup.addView(this.itemView);
        final ImageSliderAdapter self = this;
        // position is captured per page, so each listener reads its own item even though the
        // imageView field keeps changing.
        this.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.i("@@@@clickItem", String.valueOf(position));
                try {
                    JSONObject item = self.items.getJSONObject(position);
                    Log.i("@@@@JOBJ", String.valueOf(item));
                    String action = item.getString("onClickAction");
                    String link = item.getString("clickItem");
                    // A page opens its link only when onClickAction holds the string "true" and
                    // clickItem is non-empty. The link is sent as an ACTION_VIEW intent started
                    // from context.
                    if (link != null && !link.isEmpty() && action.equals("true")) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(link));
                        self.context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    // A missing key, or a position beyond the end of items, throws JSONException.
                    // It is printed here and the click does nothing.
                    e.printStackTrace();
                }
            }
        });
        return this.itemView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
