/*
 * Supplies a RecyclerView with one text row per font file in the fonts array, and draws each row
 * in its own typeface loaded from the app assets. Rows are inflated from a shared layout. The row
 * at selectedPos gets the accent color and every other row is grey.
 */
package com.belrolor.editor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.editor.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

public class CustomAdapterFont extends RecyclerView.Adapter<CustomAdapterFont.MyViewHolder> {

    private Context context;
    private StickerView stickerView;
    private TextSticker sticker;
    /**
     * These are asset-relative file names. The array index is the adapter position, and the array
     * length is the item count.
     */
    private String[] fonts = {"Creator_Campotype_smcp.otf","Gangnam.ttf","GREEB___.ttf",
            "Little Snorlax.ttf", "Miss Smarty Pants Skinny.ttf","Miss Smarty Pants.ttf","POSTOFFICE.ttf","riesling.ttf","SouthernAire_Personal_Use_Only.ttf"};

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView)view.findViewById(R.id.bg_icon_btn);
        }
    }

    public CustomAdapterFont(Context context, StickerView stickerView, TextSticker sticker) {
        this.context = context;
        this.stickerView = stickerView;
        this.sticker = sticker;
    }
    /**
     * Adapter position drawn in the accent color. -1 matches no position, so every row starts
     * grey.
     */
    private int selectedPos = -1;
    @Override
    public CustomAdapterFont.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's params without adding the
        // view, because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.global_size_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomAdapterFont.MyViewHolder holder, int position) {

        if(selectedPos == position){
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }else{
            holder.textView.setTextColor(Color.GRAY);
        }

        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        // A new Typeface is loaded from the asset on every bind. The position is always a valid
        // index because getItemCount returns fonts.length.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fonts[position]);
        holder.textView.setTypeface(typeface);
    }


    @Override
    public int getItemCount() {
        return fonts.length;
    }



}
