/*
 * Maps a layout id to its hand-written binding, built from an already inflated root view, for the
 * four layouts. Only the single-view form is served. The multi-view form, tag lookup and
 * id-to-name conversion all return empty results.
 */
package com.alnoza.templates;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnoza.templates.databinding.CategoryItemBinding;
import com.alnoza.templates.databinding.DataItemBinding;
import com.alnoza.templates.databinding.DataItemHeaderBinding;
import com.alnoza.templates.databinding.TemplateActivityMainBinding;

/** The layout-id to binding-class table that the data-binding compiler would generate. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.template_activity_main) {
            return new TemplateActivityMainBinding(component, view);
        } else if (layoutId == R.layout.category_item) {
            return new CategoryItemBinding(component, view);
        } else if (layoutId == R.layout.data_item) {
            return new DataItemBinding(component, view);
        } else if (layoutId == R.layout.data_item_header) {
            return new DataItemHeaderBinding(component, view);
        }
        // Any layout id not listed above gets null instead of a binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is never a valid layout id, so no tag resolves to a layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
