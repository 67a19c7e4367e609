/*
 * Holds one category's name and template list through plain getters and setters; the setter keeps
 * the list passed in, and the getter returns that same list.
 */
package com.alnoza.templates.Changes;

import java.util.List;

/**
 * One catalogue category: its name and its templates.
 */
public class Category {
    private String catName;
    private List<Template> templates;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }
}
