/*
 * Shows a row of category icons from a MasterCategory array and marks one as selected. Each icon
 * is first looked up as bytes in a local database keyed by its image URL. When nothing is stored,
 * Picasso loads it from that URL. A tap passes the adapter position to the listener, moves the
 * indicator to that row and rebinds every row.
 */
package com.belrolor.global.stickers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.global.stickers.R;
import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.model.MasterCategory;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class CatagoryIconsAdapter extends RecyclerView.Adapter<CatagoryIconsAdapter.MyViewHolder> {
    private int indicatorPosition = 0;
    private Context context;
    private MasterCategory[] categoryArrayList;
    private CatagoryIconsClickListner catagoryClickListner;


    private DbDataSource dataSource;

    public interface CatagoryIconsClickListner {
        void catagoryIconClicked(int position);
    }

    public CatagoryIconsAdapter(MasterCategory[] catgoryArrayList, Context context) {
        this.categoryArrayList = catgoryArrayList;
        this.context = context;
        dataSource = new DbDataSource(context);

        // The database is opened here because onBindViewHolder queries it for each row it binds.
        dataSource.openDatabase();

    }

    /**
     * indicatorPos picks the row that is highlighted before any tap.
     */
    public CatagoryIconsAdapter(MasterCategory[] catgoryArrayList, Context context, int indicatorPos) {
        this.categoryArrayList = catgoryArrayList;
        this.context = context;
        this.indicatorPosition = indicatorPos;
        dataSource = new DbDataSource(context);

        dataSource.openDatabase();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_cat_icon_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {


        try {
            MasterCategory iconItem = categoryArrayList[position];

            byte[] imageBytes = dataSource.getImageByUrl(iconItem.getIcon_Image());

            // Null means the icon is not stored locally, so it is fetched from its URL instead.
            if (imageBytes != null) {
                Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                viewHolder.iconView.setImageBitmap(image);

            } else {
                // NO_CACHE and NO_STORE stop Picasso from reading or writing its memory cache for
                // this image.
                Picasso.get().load(iconItem.getIcon_Image())
                        .placeholder(R.drawable.progress_animation)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .error(R.drawable.error)
                        .into(viewHolder.iconView);
            }

            // INVISIBLE keeps the indicator's space, so icons do not shift when the selection
            // changes.
            if (position == indicatorPosition) {
                viewHolder.viewIndicator.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewIndicator.setVisibility(View.INVISIBLE);
            }


        } catch (OutOfMemoryError e) {
        }
    }

    public void setOnClickListner(CatagoryIconsClickListner listener) {
        this.catagoryClickListner = listener;
    }

    @Override
    public int getItemCount() {
        return categoryArrayList.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View viewIndicator;
        private ImageView iconView;

        MyViewHolder(View view) {
            super(view);
            viewIndicator = view.findViewById(R.id.indicator);
            iconView = view.findViewById(R.id.catIcon);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            System.gc();
            if (catagoryClickListner != null) {
                // The listener is called before indicatorPosition changes. With the indicator on 0
                // and a tap on 3, it gets 3. The full rebind then shows the indicator on row 3
                // only.
                catagoryClickListner.catagoryIconClicked(getAdapterPosition());
            }
            indicatorPosition = getAdapterPosition();
            notifyDataSetChanged();
        }
    }
}
