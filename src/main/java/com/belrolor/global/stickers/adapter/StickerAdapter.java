/*
 * Fills a grid with sticker images from a StickerItem array. Row views are reused through a holder
 * kept in the view's tag. Each image is decoded from the item's stored bytes when present.
 * Otherwise Picasso loads it from the item's URL without its memory cache. Errors while loading
 * are printed, and the row is returned unchanged.
 */
package com.belrolor.global.stickers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belrolor.global.stickers.R;
import com.belrolor.global.stickers.model.StickerItem;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class StickerAdapter extends BaseAdapter {
    private StickerItem[] listOfStickers;
    private Context context;

    public StickerAdapter(StickerItem[] stkrItemPath, Context context) {
        this.listOfStickers = stkrItemPath;
        this.context = context;
    }

    class GridViewHolder {
        public ImageView itemView;
    }

    @Override
    public int getCount() {
        return listOfStickers.length;
    }

    @Override
    public Object getItem(int position) {
        return listOfStickers[position];
    }

    @Override
    public long getItemId(int position) {
        // The array index is the id, so ids are stable only while the array is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View row = convertView;
        GridViewHolder viewHolder;
        // A row is inflated only when there is none to reuse. The holder goes in the tag so later
        // calls skip findViewById.
        if (row == null) {
            viewHolder = new GridViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            row = inflater.inflate(R.layout.global_sticker_item, parent, false);
            viewHolder.itemView = row.findViewById(R.id.stickerItem);
            row.setTag(viewHolder);

        } else {
            viewHolder = (GridViewHolder) row.getTag();
        }

        StickerItem stcItm = listOfStickers[position];
        try {

            // Stored bytes win over the network. A null byte array sends the item to Picasso with
            // its URL.
            if (stcItm.getImageBytes() != null) {
                Bitmap image = BitmapFactory.decodeByteArray(stcItm.getImageBytes(), 0, stcItm.getImageBytes().length);
                viewHolder.itemView.setImageBitmap(image);
            } else {
                Picasso.get().load(stcItm.getActualitem_url())
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.error)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(viewHolder.itemView);

            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return row;
    }

}
