/*
 * Renders a mixed list of MyModel items as section headers and image tiles. getItemViewType turns
 * each model's type into 1 for headers and 2 for tiles, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder picks its branch by holder class. Tiles load a drawable by name
 * with Picasso, get a push-down press animation, show a purchase badge depending on two stored
 * flags and the item, and pass taps to the listener with the position. The preferences object is
 * read once in the constructor, but its flags are read again on each bind.
 */
package com.alnoza.templates.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.templates.Activities.HomeFragment;
import com.alnoza.templates.R;
import com.alnoza.templates.databinding.DataItemBinding;
import com.alnoza.templates.databinding.DataItemHeaderBinding;
import com.alnoza.templates.model.MyModel;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by every getItemViewType call, so it only holds the type last computed for any
     * position.
     */
    public int viewType=0;
    Context ct;
    ArrayList<MyModel> dataList;
    RecyclerViewClickListener listener;
    /**
     * Mode string that selects the badge image; only "thumbnailmaker" changes it.
     */
    private String thumbCvclickV;
    private HomeFragment f;

    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    private String mBaseUrl;
    public DataAdapter(ArrayList<MyModel> dataList, Context ct, RecyclerViewClickListener listener, String thumbCvclickV) {
        this.ct=ct;
        this.dataList=dataList;
        this.listener=listener;
        this.thumbCvclickV=thumbCvclickV;
        // Only the preferences handle is kept; the boolean flags are read on each bind, so changed
        // flags appear once items are rebound.
        msharedPreferences=PreferenceManager.getDefaultSharedPreferences(ct);
        editor=msharedPreferences.edit();
        mBaseUrl=msharedPreferences.getString("BASEURL", "");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only 1 produces a header; any other value, including 2 from getItemViewType, produces a
        // tile.
        if (viewType == 1) {
            DataItemHeaderBinding myHeaderView= DataBindingUtil.inflate(inflater, R.layout.data_item_header, parent, false);
            return new MyHeaderViewHolder(myHeaderView);
        }
        else {
            DataItemBinding myView = DataBindingUtil.inflate(inflater, R.layout.data_item, parent, false);
            return new MyViewHolder(myView);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches by holder class, which always matches the layout inflated for that view type.
        if(holder instanceof MyHeaderViewHolder){
            ((MyHeaderViewHolder)holder).binding.tvHeader.setText(dataList.get(position).getHeaderName());
        }
        else {
            final MyViewHolder myViewHolder = (MyViewHolder)holder;
            // Applied again on every bind to the same image view, replacing any earlier press
            // setup.
            PushDownAnim.setPushDownAnimTo( myViewHolder.binding.ivImage)
                    .setScale(1, 2f)
                    .setDurationPush(50)
                    .setDurationRelease(50)
                    .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                    .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
            // The badge is visible only when dialog_flag is false, subscription is false and
            // isPurchase() is true; for example, subscription true hides every badge. Each path
            // sets visibility because holders are recycled.
            if(!msharedPreferences.getBoolean("dialog_flag", false)) {
                if (!msharedPreferences.getBoolean("subscription", false)) {
                    if (dataList.get(position).isPurchase()) {
                        myViewHolder.binding.purchaseenableTmp.setVisibility(View.VISIBLE);
                    } else {
                        myViewHolder.binding.purchaseenableTmp.setVisibility(View.GONE);
                    }
                }else
                {
                    myViewHolder.binding.purchaseenableTmp.setVisibility(View.GONE);
                }
            }else
            {
                myViewHolder.binding.purchaseenableTmp.setVisibility(View.GONE);
            }
            // Switching on a String throws if thumbCvclickV is null; values other than
            // "thumbnailmaker" keep the layout's badge image.
            switch (thumbCvclickV) {
                case "thumbnailmaker":
                myViewHolder.binding.purchaseenableTmp.setImageResource(R.drawable.subsicon);
                break;
            }

            try {
                // Resolves the drawable by name. A failed lookup shows the error image.
                int drawableResourceId = ct.getResources().getIdentifier(dataList.get(position).getDrawable(), "drawable", ct.getPackageName());
                Picasso.get()
                        .load(drawableResourceId)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.error)
                        .into(myViewHolder.binding.ivImage);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // Stops a pending load so it cannot replace the error image set below.
                Picasso.get().cancelRequest(myViewHolder.binding.ivImage);
                myViewHolder.binding.ivImage.setImageResource(R.drawable.error);
            }


            myViewHolder.binding.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the position captured when this holder was bound.
                    listener.onclick(myViewHolder.binding.ivImage,position);

                }
            });

        }

    }
    @Override
    public int getItemViewType(int position) {

        // For example, getType() of 1 gives view type 1, while 0 or 3 give 2.
        if(dataList.get(position).getType()==1)
            viewType= 1;
        else
            viewType= 2;

        return viewType;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        DataItemBinding binding;
        MyViewHolder(DataItemBinding myView) {
            super(myView.getRoot());
           this.binding=myView;
        }
    }
    public class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        DataItemHeaderBinding binding;
         MyHeaderViewHolder(DataItemHeaderBinding view) {
            super(view.getRoot());
           this.binding=view;
        }
    }
}
