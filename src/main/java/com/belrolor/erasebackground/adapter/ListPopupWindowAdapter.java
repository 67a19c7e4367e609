/*
 * Supplies rows for a popup list from a List<Menuitems>, each showing the item's getPrivacypolicy
 * text and getImageRes icon in the termsandpolicy layout. getView reuses convertView when one is
 * offered. It keeps a ViewHolder in the view's tag so that findViewById runs only once per
 * inflated row.
 */
package com.belrolor.erasebackground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.utils.Menuitems;

import java.util.List;

public class ListPopupWindowAdapter extends BaseAdapter {

    List<Menuitems> mItemList;
    LayoutInflater mLayoutInflater;

    public ListPopupWindowAdapter(Context context, List<Menuitems> itemList) {
        mLayoutInflater = LayoutInflater.from(context);
        mItemList = itemList;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public Menuitems getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout root's own layout params are not applied
            // against the list.
            convertView = mLayoutInflater.inflate(R.layout.termsandpolicy, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view always carries the ViewHolder that was tagged on it when it was
            // first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(getItem(position).getPrivacypolicy());
        viewHolder.policyview.setImageResource(getItem(position).getImageRes());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        ImageView policyview;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.itemNav_txt);
            policyview = (ImageView) view.findViewById(R.id.policyview);
        }
    }
}
