/*
 * Binding for the main template screen layout. It holds the two lists, the category strip and the
 * template grid, and looks up both once by id when the binding is made.
 */
package com.alnoza.templates.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alnoza.templates.R;

/** What the data-binding compiler would generate for its layout: the views by id. */
public class TemplateActivityMainBinding extends PlainBinding {
    @NonNull public final RecyclerView rvCategories;
    @NonNull public final RecyclerView rvData;

    public TemplateActivityMainBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        this.rvCategories = root.findViewById(R.id.rvCategories);
        this.rvData = root.findViewById(R.id.rvData);
    }
}
