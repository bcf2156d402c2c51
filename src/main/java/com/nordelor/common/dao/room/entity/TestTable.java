/*
 * Room entity: Room assigns id on insert when it is 0; name and account are nullable text columns.
 */
package com.nordelor.common.dao.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The TestTable table of UserDatabase (id, name, account); no DAO reads or writes it. */
@Entity
public class TestTable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String account;
}
