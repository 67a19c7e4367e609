package com.alnoza.templates.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alnoza.templates.R;

/** What the data-binding compiler would generate for its layout: the views by id. */
public class CategoryItemBinding extends PlainBinding {
    @NonNull public final TextView tvcatName;

    public CategoryItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        this.tvcatName = root.findViewById(R.id.tvcatName);
    }
}
