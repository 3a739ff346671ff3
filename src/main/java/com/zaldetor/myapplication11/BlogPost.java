/*
 * An immutable holder for one post. The constructor sets all eight strings once and only getters
 * follow. Surgeryexmbt builds one for each entry of a Blogger reply and passes the growing list to
 * the row adapters.
 */
package com.zaldetor.myapplication11;

/**
 * One Blogger post as the post lists read it from the Blogger v3 API: the author's display name and
 * the post's content, id, published date, selfLink, title, updated date and url.
 */
public class BlogPost {

    private String authorName;
    private String content;
    private String id;
    private String published;
    private String selfLink;
    private String title;
    private String updated;
    private String url;

    /**
     * The argument order differs from the order in which Surgeryexmbt reads the JSON keys:
     * authorName comes first and url last. Swapping two of these same-typed strings would still
     * compile but would put the wrong text in the rows.
     */
    public BlogPost(String authorName, String content, String id, String published, String selfLink,
                    String title, String updated, String url) {
        this.authorName = authorName;
        this.content = content;
        this.id = id;
        this.published = published;
        this.selfLink = selfLink;
        this.title = title;
        this.updated = updated;
        this.url = url;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getPublished() {
        return published;
    }

    public String getSelfLink() {
        return selfLink;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUrl() {
        return url;
    }
}
