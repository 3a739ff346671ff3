/*
 * It is built empty through the no-arg constructor, so every string starts null and every count
 * starts at 0. Nothing in the class changes them afterwards.
 */
package com.zaldetor.myapplication11;

/**
 * One PDF file of the Firebase list shown by myadapter. The database fills it through the
 * no-arg constructor and the fields named by the getters.
 */
public class BookFile
{

    private String fileName, fileUrl;
    private long viewCount, likeCount, dislikeCount;

    public BookFile() { }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getViewCount() {
        return viewCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getDislikeCount() {
        return dislikeCount;
    }
}
