package com.melvator.hondadealer.models;

/**
 * One row of the pending advisor requests dialog: advisor id and name.
 */
public class AdvisorPendingRequest {

    private String id;
    private String name;

    public AdvisorPendingRequest(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
