/*
 * A plain data holder for one promoted app, with a getter and setter for each field. It is
 * Serializable because it sits in MasterJson's ads array, which travels as an intent extra. Gson
 * fills its fields by name, so the snake_case field names must stay equal to the JSON keys.
 */
package com.belrolor.global.stickers.model;

import java.io.Serializable;

/**
 * A promoted app from the master JSON, stored in the ads table. Installing it unlocks a
 * cross-promotion category.
 */
public class Ads_Model implements Serializable {

    private String name;
    private String description;
    private String destination_url;
    private String package_id;
    /**
     * A key missing from the JSON leaves this at 0 and each string field null, so readers must
     * allow for both.
     */
    private int priority;
    private String icon_url;
    private String banner_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDestination_url() {
        return destination_url;
    }

    public void setDestination_url(String destination_url) {
        this.destination_url = destination_url;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }
}
