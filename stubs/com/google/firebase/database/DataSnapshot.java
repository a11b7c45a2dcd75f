// Stand-in for the realtime database client: one node of the JSON tree as it was read.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    /** A leaf's value (a string leaf as a String), a JSONObject for a node with children, or null. */
    public Object getValue() {
        // Nodes with children yield a JSONObject here, where Firebase yields a Map.
        return value;
    }
}
