/*
 * Shows one image per entry of a resource array in a RecyclerView, using one of two row layouts
 * chosen by the mode string passed to the constructor. That same mode string drives three things:
 * the layout choice in onCreateViewHolder, the view lookups in MyViewHolder and the binding in
 * onBindViewHolder, so all three must agree on the values "apps_templates" and
 * "advertise_templates". In advertise mode, the row at position 2 is also handed, with its text
 * view, to AdvertiseUtils.
 */
package com.belrolor.erasebackground.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.activity.LaunchActivityNew1;
import com.belrolor.erasebackground.utils.AdvertiseUtils;

public class CustomAdapterBg extends RecyclerView.Adapter<CustomAdapterBg.MyViewHolder> {
    /**
     * Mode key fixed at construction; only "apps_templates" and "advertise_templates" match a
     * branch anywhere in the adapter.
     */
    private String recylerviewClicked;
    Activity activity;
    private TypedArray image_template;
    private AdvertiseUtils advertiseUtils;
    private Context context;

    /**
     * The launch activity serves as the context, and it is passed together with the separate
     * activity argument into the AdvertiseUtils helper.
     */
    public CustomAdapterBg(LaunchActivityNew1 backgroundActivity, TypedArray image_template, String[] title, String recylerviewClicked, Activity activity) {
        this.context = backgroundActivity;
        this.image_template = image_template;
        this.recylerviewClicked = recylerviewClicked;
        this.activity = activity;
        advertiseUtils = new AdvertiseUtils(backgroundActivity, activity);

    }

    public CustomAdapterBg(LaunchActivityNew1 backgroundActivity, TypedArray image_template, String recylerviewClicked, Activity activity) {
        this.context = backgroundActivity;
        this.image_template = image_template;
        this.recylerviewClicked = recylerviewClicked;
        this.activity = activity;
        advertiseUtils = new AdvertiseUtils(backgroundActivity, activity);
    }

    @Override
    public CustomAdapterBg.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A mode other than the two cases below leaves layoutid at 0 when inflate is called.
        int layoutid = 0;
        switch (recylerviewClicked) {
            case "apps_templates":
                layoutid = R.layout.appstemplate_adapter;
                break;
            case "advertise_templates":
                layoutid = R.layout.advertise_adapter;
                break;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutid, viewGroup, false);
        return new CustomAdapterBg.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(CustomAdapterBg.MyViewHolder myViewHolder, int i) {
        switch (recylerviewClicked) {
            case "apps_templates":
                try {
                    // getResourceId returns the fallback 0 when entry i is not a resource, and
                    // setBackgroundResource(0) clears the background; in this mode any exception
                    // is printed and the row is left as it was.
                    myViewHolder.template_imageView.setBackgroundResource(image_template.getResourceId(i, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "advertise_templates":
                // Same lookup as above, but without a try block, so an exception here propagates
                // to RecyclerView.
                myViewHolder.template_imageView.setBackgroundResource(image_template.getResourceId(i, 0));
                break;
        }

        // Only position 2 in advertise mode gets ad content; for example, position 2 in apps mode
        // binds just its image.
        if (i == 2) {
            if ("advertise_templates".equals(recylerviewClicked)) {
                advertiseUtils.advertise(myViewHolder.template_imageView, myViewHolder.template_textView);
            }


        }

    }

    @Override
    public int getItemCount() {
        // One row per TypedArray entry, so the item count follows the array resource.
        return image_template.length();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView template_imageView;
        TextView template_textView, template_adText;


        public MyViewHolder(View view) {
            super(view);

            // In apps mode only template_imageView is assigned and both text views stay null,
            // which is why onBindViewHolder reads template_textView only in advertise mode.
            switch (recylerviewClicked) {

                case "apps_templates":
                    template_imageView = view.findViewById(R.id.appstemplate_image);
                    break;

                case "advertise_templates":
                    template_imageView = view.findViewById(R.id.advertise_image);
                    template_textView = view.findViewById(R.id.advertise_textView);
                    template_adText = view.findViewById(R.id.ad_textView);
                    break;

            }
            // Every row registers its holder as the click listener, whichever mode is active.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {


        }
    }
}
