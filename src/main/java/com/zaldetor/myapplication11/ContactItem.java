/*
 * A plain value class: the constructor sets name, id and contact once, and only getters follow, so
 * an instance never changes after it is built.
 */
package com.zaldetor.myapplication11;

/**
 * One subject row: name, id and contact text.
 */
public class ContactItem {

    private String name;
    private String id;
    private String contact;

    public ContactItem(String name, String id, String contact) {
        this.name = name;
        this.id = id;
        this.contact = contact;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }
}
