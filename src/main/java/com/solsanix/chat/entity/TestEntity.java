/*
 * Holds a name and an int id; the constructor leaves both at their defaults.
 */
package com.solsanix.chat.entity;

public class TestEntity {
    public String name;
    public int id;

    public TestEntity() {

    }
}
