package com.velberix.yixiou.model;

/**
 * One home carousel ad (sys/ad); image is a relative path, url the page it opens.
 */
public class AdModel {
    /**
     * Kept as text; this class checks none of the four values, and each stays null when its key is
     * missing.
     */
    private String type;
    private String title;
    private String image;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
