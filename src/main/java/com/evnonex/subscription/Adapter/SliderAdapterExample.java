/*
 * Supplies an image slider with pages built from SliderItem entries. addItem appends to the list
 * and refreshes the slider, and getCount reports the list size. Each bound page shows its item's
 * description and loads its image URL with Glide, center-cropped.
 */
package com.evnonex.subscription.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnonex.subscription.Model.SliderItem;
import com.evnonex.subscription.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private Context context;
    private List<SliderItem> mSliderItems = new ArrayList<>();

    public SliderAdapterExample(Context context) {
        this.context = context;
    }

    /**
     * Items are only ever appended, and each add triggers a full data-set refresh, so adding many
     * items one by one redraws the slider every time.
     */
    public void addItem(SliderItem sliderItem) {
        mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // The Glide load is tied to the page's view, so when that view is reused for another
        // position the earlier request is replaced.
        SliderItem sliderItem = mSliderItems.get(position);
        viewHolder.textViewDescription.setText(sliderItem.getDescription());
        Glide.with(viewHolder.itemView).load(sliderItem.getImageUrl()).centerCrop().into(viewHolder.imageViewBackground);
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    /**
     * Looks up the image and text views once when the page is created, so binding does no view
     * search.
     */
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView imageViewBackground;
        TextView textViewDescription;

        SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
        }
    }
}
