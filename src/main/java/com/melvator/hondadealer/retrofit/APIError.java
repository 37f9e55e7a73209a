package com.melvator.hondadealer.retrofit;

/**
 * The message of a failed backend call, as ErrorUtils reads it from the response.
 */
public class APIError {

    private int statusCode;
    private String message;

    public APIError() {
    }

    public APIError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int status() {
        return statusCode;
    }

    public String message() {
        return message;
    }
}
