/*
 * Lists apps from a List<AppsList>, showing each app's name and an icon that Picasso fetches from
 * its URL. Tapping a row builds a store details address from the app's package and passes it to
 * the hosting CrossPromoMainActivity's actionView. Because of that, the Context given to the
 * constructor must be that activity.
 */
package com.belrolor.erasebackground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.activity.CrossPromoMainActivity;
import com.belrolor.erasebackground.crosspromotion.AppsList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FirstScreenCrossPromoAdapter extends RecyclerView.Adapter<FirstScreenCrossPromoAdapter.FirstScreenCrossPromoHolder> {
    Context context;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up in getItemCount
     * and binding.
     */
    List<AppsList> data;


    public FirstScreenCrossPromoAdapter(Context context, List<AppsList> list) {
        this.context = context;
        this.data = list;
    }

    @NonNull
    @Override
    public FirstScreenCrossPromoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.row_firstscreen_crosspromo, viewGroup, false
        );
        return new FirstScreenCrossPromoHolder(view);
    }

    @Override
    public void onBindViewHolder(FirstScreenCrossPromoHolder viewHolder, int i) {
        viewHolder.tvCrossPromoFirst.setText(data.get(i).getAppName());
        // Picasso loads the icon asynchronously and resizes it to 280 by 280 pixels before setting
        // it into the row's image view.
        Picasso.get().load(data.get(i).getIconUrl()).resize(280, 280).into(viewHolder.imageCrossPromoFirst);

        // A new listener replaces the old one on every bind because rows are recycled; the URL is
        // built only at tap time, by appending getAppPackage() of item i to a fixed store details
        // address.
        viewHolder.urlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://play.google.com/store/apps/details?id=" + data.get(i).getAppPackage();
                ((CrossPromoMainActivity) context).actionView(url);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class FirstScreenCrossPromoHolder extends RecyclerView.ViewHolder {

        TextView tvCrossPromoFirst;

        ImageView imageCrossPromoFirst;

        RelativeLayout urlLayout;

        FirstScreenCrossPromoHolder(@NonNull View itemView) {
            super(itemView);
            imageCrossPromoFirst = itemView.findViewById(R.id.imageCrossPromoFirst);
            tvCrossPromoFirst = itemView.findViewById(R.id.tvCrossPromoFirst);
            urlLayout = itemView.findViewById(R.id.urlLayout);

        }
    }
}
