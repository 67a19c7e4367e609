/*
 * Feeds a RecyclerView one row per string of the list it is given: each row is inflated from
 * row_product_billing, and its productText shows the string at that position.
 */
package com.evnonex.subscription.Subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.subscription.R;

import java.util.List;

/**
 * The paywall's list of what a subscription gives, one line each.
 */
public class ProductListBilling extends RecyclerView.Adapter<ProductListBilling.ViewHolder> {

    private AppCompatActivity context;
    private List<String> productDetails;

    public ProductListBilling(AppCompatActivity context, List<String> productDetails) {
        this.context = context;
        this.productDetails = productDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView; a row that
        // already had a parent would make it throw.
        View view = LayoutInflater.from(context).inflate(R.layout.row_product_billing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position runs from 0 to getItemCount() - 1, and the list is read at bind time, not
        // copied.
        holder.productText.setText(productDetails.get(position));
    }

    @Override
    public int getItemCount() {
        return productDetails.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView productText;

        ViewHolder(View itemView) {
            super(itemView);
            productText = itemView.findViewById(R.id.productText);
        }
    }
}
