/*
 * Shows cross-promotion entries in a RecyclerView, one row per list element with its app name and
 * an icon loaded from a URL. The adapter keeps the list reference it was given, so any change to
 * that list needs a notify call before the RecyclerView shows it.
 */
package com.bramerel.sharekit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class FirstScreenCrossPromoAdapter extends RecyclerView.Adapter<FirstScreenCrossPromoAdapter.FirstScreenCrossPromoHolder> {

    Context context;
    List<AppsListHealthApp> data;

    public FirstScreenCrossPromoAdapter(Context context, List<AppsListHealthApp> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public FirstScreenCrossPromoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_firstscreen_crosspromo, parent, false);

        return new FirstScreenCrossPromoHolder(v);
    }

    @Override
    public void onBindViewHolder(FirstScreenCrossPromoHolder holder, int position) {
        holder.tvCrossPromoFirst.setText(data.get(position).getAppName());
        // Picasso loads the icon asynchronously and resizes it to 280 by 280 pixels before setting
        // it into the row's ImageView.
        Picasso.get().load(data.get(position).getIconUrl()).resize(280, 280).into(holder.imageCrossPromoFirst);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class FirstScreenCrossPromoHolder extends RecyclerView.ViewHolder {
        ImageView imageCrossPromoFirst;
        TextView tvCrossPromoFirst;

        /**
         * Both views are looked up once per holder, so binding does not repeat findViewById.
         */
        FirstScreenCrossPromoHolder(View itemView) {
            super(itemView);
            imageCrossPromoFirst = itemView.findViewById(R.id.imageCrossPromoFirst);
            tvCrossPromoFirst = itemView.findViewById(R.id.tvCrossPromoFirst);
        }
    }
}
