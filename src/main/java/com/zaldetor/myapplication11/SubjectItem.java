/*
 * A value class fixed at construction with no setters. iconRes is a plain int, so any value,
 * including 0, is accepted without a check.
 */
package com.zaldetor.myapplication11;

/**
 * One subject row: title, description (its paper) and icon drawable resource id.
 */
public class SubjectItem {

    private String title;
    private String description;
    private int iconRes;

    public SubjectItem(String title, String description, int iconRes) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }
}
