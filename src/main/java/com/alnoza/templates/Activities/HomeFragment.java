/*
 * Shows a list of templates as a two-column grid. The list comes in through the constructor and is
 * stored in the fragment's arguments. onCreateView reads it back from there and builds a
 * RecyclerView whose adapter receives the screen width, the BASEURL preference (an empty string
 * when unset) and the host activity.
 */
package com.alnoza.templates.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.templates.Adapters.CustomAdapter;
import com.alnoza.templates.Changes.Template;
import com.alnoza.templates.Utils_Classes.Preference;

import java.io.Serializable;
import java.util.List;

/**
 * One category's templates as a two-column grid (a page of ViewPagerAdapter).
 */
public class HomeFragment extends Fragment {
    /**
     * Set by the constructor, then replaced by the copy read from the arguments in onCreateView.
     */
    private List<Template> templates;

    /**
     * Used when the system recreates the page; requireArguments in onCreateView throws if no
     * arguments were ever set.
     */
    public HomeFragment() {
    }

    public HomeFragment(List<Template> templates) {
        this.templates = templates;
        // Kept in the arguments too, so that the page the system recreates shows the same templates.
        Bundle arguments = new Bundle();
        // The cast needs the list object itself to be Serializable; any other List type throws
        // ClassCastException here.
        arguments.putSerializable("templates", (Serializable) templates);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        templates = (List<Template>) requireArguments().getSerializable("templates");
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The adapter receives the full screen width in pixels, not the width of one column.
        recyclerView.setAdapter(new CustomAdapter(templates, getResources().getDisplayMetrics().widthPixels,
                new Preference(requireContext()).getString("BASEURL", ""), requireActivity()));
        return recyclerView;
    }
}
