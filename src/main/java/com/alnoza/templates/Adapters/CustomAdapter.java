/*
 * Shows Template items as square image tiles in a RecyclerView, loading each template's drawable
 * by name through Picasso and showing a purchase badge when the template is marked for purchase.
 * When the "dialog_flag" preference is true, every badge is hidden. The preferences object is
 * fetched as each holder is built and stored in adapter fields that onBindViewHolder reads, so
 * binding depends on a holder having been created first, which RecyclerView always does. A null
 * list ends the hosting activity instead of rendering.
 */
package com.alnoza.templates.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.templates.Activities.TemplateMainActivity;
import com.alnoza.templates.Changes.Template;
import com.alnoza.templates.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    private Context context;
    private List<Template> mCategoryModel;
    /**
     * Full width in pixels; each tile's side is half of it.
     */
    private int width;
    private String baseUrl;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    public CustomAdapter(List<Template> categoryModels, int width, String baseurl, Context context) {
        this.mCategoryModel = categoryModels;
        this.width = width;
        this.baseUrl = baseurl;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout lLayout;
        private final ImageView mImageView;
        private  ImageView purchaseenableTmp;
        public ViewHolder(View v) {
            super(v);
            lLayout = v.findViewById(R.id.llayout);
            // Integer division sets the side, e.g. a width of 1081 gives tiles of 540 by 540.
            lLayout.setLayoutParams(new LinearLayout.LayoutParams((width / 2), (width / 2)));
            mImageView = v.findViewById(R.id.imageView);
            purchaseenableTmp=v.findViewById(R.id.purchaseenableTmp);
            // Re-fetched for every new holder, overwriting the adapter-wide fields each time.
            msharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
            editor = msharedPreferences.edit();
        }

        public ImageView getImageView() {
            return mImageView;
        }

    }

    @Override
    public CustomAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.template_fragment_tab, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        try {
            // Resolves the template's drawable by name within this package. An unknown name yields
            // 0, and the catch below then shows the error image.
            int drawableResourceId = context.getResources().getIdentifier(mCategoryModel.get(position).getDrawable(), "drawable", context.getPackageName());
            Picasso.get()
                    .load(drawableResourceId)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.error)
                    .into(viewHolder.mImageView);
            // The badge shows only when dialog_flag is false and getPurchase() is true; every
            // other case sets GONE explicitly so a recycled holder does not keep a badge from its
            // previous item.
            if(!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (mCategoryModel.get(position).getPurchase()) {
                viewHolder.purchaseenableTmp.setVisibility(View.VISIBLE);
            } else {
                viewHolder.purchaseenableTmp.setVisibility(View.GONE);
            }
        }else
        {
            viewHolder.purchaseenableTmp.setVisibility(View.GONE);
        }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Cancels any pending Picasso load on this view so it cannot later overwrite the error
            // image set next.
            Picasso.get().cancelRequest(viewHolder.mImageView);
            viewHolder.mImageView.setImageResource(R.drawable.error);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            // The context is cast to TemplateMainActivity, which must be its real type. After
            // finish(), the size() call below throws on the null list, the catch swallows it, and
            // 0 is returned.
            if (mCategoryModel == null) {
                ((TemplateMainActivity) context).finish();
            }
            count =  mCategoryModel.size();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return count ;
    }
}
