package com.zaldetor.myapplication11;

/**
 * Plain holder for one post. Unset strings stay null and sequence stays 0. Getters return stored
 * values as they are, with no parsing of date.
 */
public class PostItem {

    private String title;
    private String content;
    private int sequence;
    private String date;
    private String postId;

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public int getSequence() {
        return sequence;
    }

    public String getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    // ExamAdapter reads a result row under these names: the label is the date, the drawable id the
    // sequence, and title, content and post id fill the other three text fields.
    public String getName() {
        return date;
    }

    public String getContact() {
        return title;
    }

    public String getExam() {
        return content;
    }

    public String getStudyLeave() {
        return postId;
    }

    public int getImage() {
        return sequence;
    }
}
