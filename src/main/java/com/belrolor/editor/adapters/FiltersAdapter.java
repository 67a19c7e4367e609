/*
 * Shows a row of filter thumbnails, each loaded by Glide from an int in liveFilters, and keeps a
 * single selection. Tapping a row marks it selected and shows its overlay frame. The click handler
 * rebinds only the previous and newly selected rows through notifyItemChanged, so the selected
 * field is the only selection state.
 */
package com.belrolor.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrolor.editor.R;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.ViewHolder> {

    private Context mContext;

    private int[] liveFilters;
    /**
     * Position of the selected thumbnail, or -1 before the first tap.
     */
    private int selected;

    public FiltersAdapter(FragmentActivity context, int[] liveFilters) {
        super();
        this.mContext = context;
        this.liveFilters = liveFilters;
        selected = -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply the layout params declared on
        // the XML root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.filters_adapter_view, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(mContext).load(liveFilters[position]).into(holder.filterImage);
        if(position == selected)
            holder.layoutSelect.setVisibility(View.VISIBLE);
        else
            holder.layoutSelect.setVisibility(View.INVISIBLE);
        // The listener captures the position from this bind, and a repeated tap on the selected
        // row does nothing. For example, tapping row 3 while row 1 is selected rebinds rows 1 and
        // 3, which hides the overlay on 1 and shows it on 3.
        holder.rootView.setOnClickListener(view -> {
            if(selected == position)
                return;
            int prev = selected;
            selected = position;
            notifyItemChanged(prev);
            notifyItemChanged(selected);
        });
    }

    @Override
    public int getItemCount() {
        return liveFilters.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootView;
        private FrameLayout layoutSelect;
        private ImageView filterImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            filterImage = itemView.findViewById(R.id.filter_view_item);
            // rootView is the clickable container, and layoutSelect is the overlay whose
            // visibility marks the selection.
            rootView = itemView.findViewById(R.id.filterImage);
            layoutSelect = itemView.findViewById(R.id.filter_view_secondary);
        }
    }
}
