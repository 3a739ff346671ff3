package com.zaldetor.myapplication11;

public class RoutineItem
{

    private String content, title, date,link;
    private int position;

    public RoutineItem() { }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }


    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
