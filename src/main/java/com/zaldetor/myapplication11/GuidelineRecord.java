/*
 * Plain holder for one guideline row: an icon drawable resource id, a title and a description,
 * which GuidelineListAdapter reads through the getters.
 */
package com.zaldetor.myapplication11;

public class GuidelineRecord {

    private int iconRes;
    private String title;
    private String description;


    public int getIconRes() {
        return iconRes;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * getName, getPaper and getImage return the same fields as getTitle, getDescription and
     * getIconRes.
     */
    public String getName() {
        return title;
    }

    public String getPaper() {
        return description;
    }

    public int getImage() {
        return iconRes;
    }

}
