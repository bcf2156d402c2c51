/*
 * A read-only pair of id and name, filled through its public fields and read through its getters.
 */
package com.solsanix.shop.entity;

/**
 * An express company a parcel can be sent with.
 */
public class LogisticsEntity {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
