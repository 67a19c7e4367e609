/*
 * Binding for one template grid cell. It looks up the thumbnail view and the purchase badge once,
 * in the constructor, so a view holder can reuse them without calling findViewById again.
 */
package com.alnoza.templates.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alnoza.templates.R;

/** What the data-binding compiler would generate for its layout: the views by id. */
public class DataItemBinding extends PlainBinding {
    @NonNull public final ImageView ivImage;
    @NonNull public final ImageView purchaseenableTmp;

    public DataItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        this.ivImage = root.findViewById(R.id.ivImage);
        this.purchaseenableTmp = root.findViewById(R.id.purchaseenableTmp);
    }
}
