/*
 * An immutable pair: both strings are set by the constructor and are only read afterwards.
 */
package com.zaldetor.myapplication11;

/**
 * One id and name pair.
 */
public class IdNameItem {

    private String id;
    private String name;

    public IdNameItem(String id, String name) {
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
