/*
 * Shows a language list with flags and radio buttons, keeps one row selected, and on a tap stores
 * the chosen language code through CommonMethods and calls its updateLocale. The selected row
 * lives in the static selctedPos, which all instances share. Each bind checks a button only for
 * that position, and notifyDataSetChanged redraws the other rows. Codes are taken from
 * language_short by adapter position, so the names array, the flag array and language_short must
 * list languages in the same order. With the ad constructor, a tap also asks AdmobAds to fill the
 * native container, then sets a static flag on CreateSDKApplication so later taps skip this while
 * the flag stays true.
 */
package com.belrolor.erasebackground.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sharekit.AdmobAds;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.CreateSDKApplication;
import com.belrolor.erasebackground.R;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    /**
     * Static, so it outlives this adapter and is shared by every instance; -1 means no row is
     * checked.
     */
    public static int selctedPos = -1;
    AdmobAds admobAdsObject;
    LinearLayout nativeAdContainer;
    private String[] arr;
    private TypedArray lang_flag;
    private Context context;
    /**
     * Last radio button tapped; it is unchecked on the next tap so the old choice clears at once,
     * before the full rebind.
     */
    RadioButton lastbtn = null;
    /**
     * Index matches row position; for example, tapping row 2 loads "ru". The array holds 13 codes.
     */
    String[] language_short = {"en", "zh", "ru", "fr", "es", "ar", "ja", "de", "ko", "pt", "it", "in", "nl"};
    private SharedPreferences launchDataPreferences1;
    private SharedPreferences.Editor prefsEditor;
    private String languageToLoad;
    private CommonMethods commonMethods;
    RadioButton english_lastbtn = null;


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private RadioButton radioButton;
        private RelativeLayout lang_layout;
        private ImageView img_flag;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.language_name);
            radioButton = view.findViewById(R.id.radio_button);
            lang_layout = view.findViewById(R.id.flag_layout);
            img_flag = view.findViewById(R.id.img_flag);
        }

    }

    public LanguageAdapter(String[] arr, TypedArray lang_flag, Context context) {
        this.arr = arr;
        this.lang_flag = lang_flag;
        this.context = context;
        launchDataPreferences1 = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        prefsEditor = launchDataPreferences1.edit();
        // Starts from the stored "languageToLoad" value, defaulting to "en" when none is saved.
        languageToLoad = launchDataPreferences1.getString("languageToLoad", "en");
        commonMethods = new CommonMethods(context);

    }

    /**
     * Only this constructor sets the ad container and ad object; with the other constructor both
     * stay null and the ad step in the click handler is skipped.
     */
    public LanguageAdapter(String[] lang_name, TypedArray lang_flags, Context languageActivity, LinearLayout nativeAdContainer, AdmobAds admobAdsObject) {
        this.arr = lang_name;
        this.context = languageActivity;
        this.lang_flag = lang_flags;
        commonMethods = new CommonMethods(languageActivity);
        launchDataPreferences1 = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        prefsEditor = launchDataPreferences1.edit();
        languageToLoad = launchDataPreferences1.getString("languageToLoad", "en");
        this.nativeAdContainer = nativeAdContainer;
        this.admobAdsObject = admobAdsObject;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_row, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.name.setText(arr[i]);
        viewHolder.img_flag.setImageDrawable(lang_flag.getDrawable(i));


        // Must be set on every bind, because a recycled button otherwise keeps whatever check
        // state its previous row had.
        viewHolder.radioButton.setChecked(i == selctedPos);

        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at tap time rather than from the bound i, which can be stale
                // once rows move.
                selctedPos = viewHolder.getAdapterPosition();
                if (lastbtn != null) {
                    lastbtn.setChecked(false);
                }
                lastbtn = viewHolder.radioButton;
                languageToLoad = language_short[viewHolder.getAdapterPosition()];
                Log.e("TAG", languageToLoad + viewHolder.getAdapterPosition());
                // The position is saved under two keys, "radiobtnpositionlang" and
                // "radiobtnposition", next to a "langnew" flag and the code under
                // "languageToLoad", the key the constructors read back.
                commonMethods.saveBoolean("langnew", true, context);
                commonMethods.saveInt("radiobtnpositionlang", viewHolder.getAdapterPosition(), context);
                commonMethods.saveInt("radiobtnposition", viewHolder.getAdapterPosition(), context);
                commonMethods.saveString("languageToLoad", languageToLoad, context);


                commonMethods.updateLocale(languageToLoad);


                // Rebinds every row so that only the row at selctedPos stays checked.
                notifyDataSetChanged();
                // Runs only for adapters built with an ad object, and only while the static
                // refresh flag is still false.
                if (admobAdsObject != null && !CreateSDKApplication.isLanguageNativeRefresed) {
                    admobAdsObject.displayAdmobAdOnLoad_Lang(nativeAdContainer, 5);
                    CreateSDKApplication.isLanguageNativeRefresed = true;

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return arr.length;
    }
}
