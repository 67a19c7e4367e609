/*
 * Pairs a privacypolicy string with a drawable resource id. The string is fixed once constructed,
 * and only the image id can be replaced.
 */
package com.belrolor.erasebackground.utils;

public class Menuitems {

    private String privacypolicy;
    private int imageRes;


    public Menuitems(String privacypolicy, int imageRes) {

        this.privacypolicy = privacypolicy;
        this.imageRes = imageRes;

    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }


}
