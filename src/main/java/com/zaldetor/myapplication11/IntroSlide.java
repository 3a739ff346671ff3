/*
 * A value class fixed by its constructor. imageRes holds an int resource id rather than an image,
 * and no setter changes any field afterwards.
 */
package com.zaldetor.myapplication11;

/**
 * One intro page: title, description and image drawable resource id.
 */
public class IntroSlide {

    private String title;
    private String description;
    private int imageRes;

    public IntroSlide(String title, String description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageRes() {
        return imageRes;
    }
}
