package com.alnoza.templates.Adapters;

import android.view.View;

/**
 * Row tap callback of the category and template lists.
 */
public interface RecyclerViewClickListener {
    void onclick(View v, int pos);
}
