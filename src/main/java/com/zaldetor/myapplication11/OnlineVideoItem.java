/*
 * Holds a video entry as three text fields (date, content and title) and two ints (position and
 * count). It has only the implicit no-argument constructor, so every field starts as null or 0
 * until its setter runs, and the setters store values unchecked.
 */
package com.zaldetor.myapplication11;

public class OnlineVideoItem {
    private String date, content, title;
    private int position, count;

    public String getDate() {
        return date;
    }


    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
