package com.alnoza.templates.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnoza.templates.R;

/** What the data-binding compiler would generate for its layout: the views by id, no variables. */
public class TemplateActivityMainBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvCategories;
    @NonNull public final RecyclerView rvData;

    public TemplateActivityMainBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.rvCategories = root.findViewById(R.id.rvCategories);
        this.rvData = root.findViewById(R.id.rvData);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
