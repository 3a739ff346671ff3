/*
 * The constructor fixes the fields and only getters read them, so a row never changes once built.
 * No argument is checked.
 */
package com.zaldetor.myapplication11;

/**
 * One menu row: title, description and icon drawable resource id.
 */
public class MenuRow {

    private String title;
    private String description;
    private int icon;

    public MenuRow(String title, String description, int icon) {
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }
}
