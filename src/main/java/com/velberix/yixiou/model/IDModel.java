package com.velberix.yixiou.model;

/**
 * Answer of sys/upload: the stored file's id and relative path.
 */
public class IDModel {
    private String id;
    /**
     * Relative, so it has to be joined to a host before it can be fetched.
     */
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
