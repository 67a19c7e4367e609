package com.belrolor.picframes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows one ImageView per drawable resource ID in the given array, in array order. Rows are
 * recycled through a ViewHolder stored in each view's tag.
 */
public class GridAdapter extends BaseAdapter{

	public class ViewHolder
	{
		ImageView imgTile;
	}
	private int[] listResources;
	private Context con;
	public GridAdapter(int[] listResources,Context con)
	{
		// The array is kept by reference, so later changes to it appear on the next getView. A
		// null array makes getCount throw.
		this.listResources=listResources;
		this.con=con;
	}
	@Override
	public int getCount() 
	{
		return listResources.length;
	}

	@Override
	public Object getItem(int position) {

		// Returns the position, not the resource ID.
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if(convertView==null)
		{
			mViewHolder=new ViewHolder();
			convertView=LayoutInflater.from(con).inflate(R.layout.gird_item, null);
			mViewHolder.imgTile=(ImageView)convertView.findViewById(R.id.imgTile);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder=(ViewHolder)convertView.getTag();
		}
		// Sets the tile on every call, so a recycled view never keeps the previous row's image.
		mViewHolder.imgTile.setImageResource(listResources[position]);
		return convertView;
	}

}
