/*
 * Holds no fields; its constructor takes five strings and keeps none of them.
 */
package com.zaldetor.myapplication11;

public class SubjectInfo {

    public SubjectInfo(String testLink, String musicURL, String bannerUrl, String imageurl, String title) {
    }

}
