/*
 * Shows each CatModel's trimmed name as a text item in a RecyclerView, colors it by the model's
 * own selected flag and reports taps to the supplied listener with the item's position. The
 * adapter keeps no selection of its own in the shown code: isSelected is read from the model on
 * every bind, so colors change only when items are rebound.
 */
package com.alnoza.templates.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.templates.R;
import com.alnoza.templates.databinding.CategoryItemBinding;
import com.alnoza.templates.model.CatModel;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CatViewHolder> {
 public int viewTypeCat=0;
 private Context ct;
 private ArrayList<CatModel>categoryList;
 RecyclerViewClickListener listenerCat;
 private boolean selectedCategory;
 private int selected = -1;
 public CategoryAdapter(ArrayList<CatModel>categoryList,Context ct,RecyclerViewClickListener listenerCat) {
  this.ct=ct;
  this.categoryList=categoryList;
  this.listenerCat=listenerCat;
 }

 @Override
 public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  CategoryItemBinding categoryItemBinding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.category_item, parent, false);
  return new CatViewHolder(categoryItemBinding);
 }

 @Override
 public void onBindViewHolder(CatViewHolder catViewHolder, final int position) {
  // trim() is called on the name directly, so a model with a null name throws here.
  catViewHolder.binding.tvcatName.setText(categoryList.get(position).getName().trim());

// Both branches set a color because holders are recycled; without the unselected branch, a view
// last bound to a selected item would keep the selected color.
if(categoryList.get(position).isSelected())
{
    Log.e("TAGS 1",categoryList.get(position).getName());
    catViewHolder.binding.tvcatName.setTextColor(ct.getResources().getColor(R.color.selectedcolour));
    if (categoryList.get(position).isSelected()) {
        Log.e("TAGS 2",categoryList.get(position).getName());
        catViewHolder.binding.tvcatName.setTextColor(ct.getResources().getColor(R.color.selectedcolour));
    } else {
        catViewHolder.binding.tvcatName.setTextColor(ct.getResources().getColor(R.color.unselectedcolour));
    }
}
else
{
    catViewHolder.binding.tvcatName.setTextColor(ct.getResources().getColor(R.color.unselectedcolour));

}



  // The click listener is replaced on every bind and passes the text view and the position this
  // holder was bound at.
  catViewHolder.binding.tvcatName.setOnClickListener(new View.OnClickListener() {

   @Override
   public void onClick(View view) {

    listenerCat.onclick(catViewHolder.binding.tvcatName,position);
    Log.e("TAGS 4", String.valueOf(catViewHolder.binding.tvcatName));
   }
  });




 }

 @Override
 public int getItemCount() {
  return categoryList.size();
 }

 /**
  * Keeps the data binding so binding code reaches tvcatName without view lookups.
  */
 public class CatViewHolder extends RecyclerView.ViewHolder{
  CategoryItemBinding binding;
  CatViewHolder(CategoryItemBinding categoryItemBinding) {
   super(categoryItemBinding.getRoot());
   this.binding=categoryItemBinding;
  }
 }
}
