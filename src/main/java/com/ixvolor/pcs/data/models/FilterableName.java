package com.ixvolor.pcs.data.models;

/**
 * A staff member as offered and shown in the manpower token field: the staff id, the name and the
 * status ("working", "standby" or "absent") the staff member is assigned under, null until chosen.
 */
public class FilterableName {
    private int id;
    private String name;
    private String status;

    public FilterableName(int id, String name, String status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Names are equal when they stand for the same staff id, so a staff member is listed once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return id == ((FilterableName) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * The token field shows a token by this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
