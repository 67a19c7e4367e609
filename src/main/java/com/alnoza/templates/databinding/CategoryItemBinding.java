package com.alnoza.templates.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnoza.templates.R;

/** What the data-binding compiler would generate for its layout: the views by id, no variables. */
public class CategoryItemBinding extends ViewDataBinding {
    @NonNull public final TextView tvcatName;

    public CategoryItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.tvcatName = root.findViewById(R.id.tvcatName);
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
