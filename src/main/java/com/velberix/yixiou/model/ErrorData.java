package com.velberix.yixiou.model;

/**
 * Body of a failed request: {"message":"..."}.
 */
public class ErrorData {
    /**
     * Null when the error body has no "message" key.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
