/*
 * Room generates the implementation. getById returns null when no row has that order key, and
 * order is backquoted because it is an SQL keyword.
 */
package com.zaldetor.myapplication11;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

/**
 * TodoNoteActivity's single-note calls. insert returns the new row id, update and delete the
 * number of rows they changed.
 */
@Dao
public interface ItemDao {

    @Query("SELECT * FROM ModelItem WHERE `order` = :id")
    ModelItem getById(int id);

    @Insert
    long insert(ModelItem item);

    @Update
    int update(ModelItem item);

    @Delete
    int delete(ModelItem item);
}
