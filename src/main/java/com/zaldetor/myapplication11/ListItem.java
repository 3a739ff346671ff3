/*
 * Mutable holder for a title, a subtitle and an int count. getName, getPaper and getImage return
 * the same three fields as getTitle, getSubtitle and getCount, so each value has two getters.
 */
package com.zaldetor.myapplication11;

public class ListItem {
    private String title;
    private String subtitle;
    private int count;
    public ListItem() {

    }
    public int getCount() {
        return count;
    }
    public String getTitle() {
        return title;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public String getName() {
        return title;
    }
    public String getPaper() {
        return subtitle;
    }
    public int getImage() {
        return count;
    }
}
