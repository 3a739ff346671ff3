/*
 * Holds a routine entry as the text fields content, title, date and link plus an int position,
 * each read through a getter. Besides the plain setters it offers alias setters that write those
 * same fields under other names.
 */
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

    // Exammedijuly fills its rows through these: the label goes to date and the drawable to position,
    // which is what ExamListAdapter shows and matches.
    public void setDescription(String description) {
        this.content = description;
    }

    /**
     * Writes the same field as setTitle, so whichever of the two runs last decides what getTitle
     * returns.
     */
    public void setDetails(String details) {
        this.title = details;
    }

    /**
     * Alias for setLink, so getLink returns the note.
     */
    public void setNote(String note) {
        this.link = note;
    }

    public void setImage(int image) {
        this.position = image;
    }
}
