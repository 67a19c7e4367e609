package com.belrolor.erasebackground.crosspromotion;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.adapter.FirstScreenCrossPromoAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The start screen's cross-promotion row: the apps list that the hub stored from the server
 * ("user" preferences, json_stringphotoapp), shown in recycler_view_crosspromtion.
 */
public class CrossPromotion {

    private final Context context;

    public CrossPromotion(Context context) {
        this.context = context;
    }

    public void crossPromotion() {
        SharedPreferences settings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String json = settings.getString("json_stringphotoapp", null);
        if (json == null) {
            return;
        }
        List<AppsList> apps = new Gson().fromJson(json, new TypeToken<List<AppsList>>() {
        }.getType());
        RecyclerView recyclerView = ((Activity) context).findViewById(R.id.recycler_view_crosspromtion);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new FirstScreenCrossPromoAdapter(context, apps));
    }
}
