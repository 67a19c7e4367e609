/*
 * Supplies a pager with one HomeFragment per category, each built from that category's templates,
 * plus titles taken from the MasterTemplate's category names. Fragments are indexed in the catGory
 * list and titles in templatesList's categories, so both are read with the same position. getCount
 * and getPageTitle finish the hosting TemplateMainActivity when templatesList is null; the next
 * dereference then throws and is caught, so they return 0 and null.
 */
package com.alnoza.templates.Adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alnoza.templates.Activities.HomeFragment;
import com.alnoza.templates.Activities.TemplateMainActivity;
import com.alnoza.templates.Changes.Category;
import com.alnoza.templates.Changes.MasterTemplate;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the most recently created fragment, which getItem reuses when creating a new one
     * fails.
     */
    private HomeFragment fragment;
    private MasterTemplate templatesList;
    private List<Category> catGory;
    private Context context;

    public ViewPagerAdapter(Context context, MasterTemplate categoryModels, FragmentManager fragmentManager, List<Category> catGory) {
        super(fragmentManager);

        this.templatesList = categoryModels;
        this.catGory = catGory;
        this.context = context;
    }


    @Override
    public HomeFragment getItem(int position) {
        try {
            // If the lookup throws, fragment still holds the previously created one, or null before
            // the first success, and that is returned.
            fragment = new HomeFragment(catGory.get(position).getTemplates());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            if (templatesList == null) {
                ((TemplateMainActivity) context).finish();
            }
            // The page count is one less than the category count; for example, 5 categories give 4
            // pages, positions 0 through 3.
            count = templatesList.getCategoryCount() - 1;
        } catch (Exception e) {
            e.printStackTrace();
            if(templatesList == null)
            {
                ((TemplateMainActivity)context).finish();
            }
        }
        return count;
    }



    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        try {
            if (templatesList == null) {
                ((TemplateMainActivity)context).finish();
            }
            // If the lookup throws, for example on a position past the end of the list, the title
            // stays null.
            title = templatesList.getCategories().get(position).getCatName();
        }catch (Exception e){
            e.printStackTrace();
        }
        return title;
    }
}
