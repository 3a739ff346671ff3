/*
 * getNoteById returns null when no row has that order key. getNotesBySubject needs an exact url
 * match and returns an empty list otherwise. insertAll aborts on a duplicate primary key.
 */
package com.zaldetor.myapplication11;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Notepad's queries: the whole list, the list of one subject (stored in url), one note by its
 * order key, and the batch insert of the sample notes.
 */
@Dao
public interface NoteDao {

    @Query("SELECT * FROM ModelItem WHERE `order` = :id")
    ModelItem getNoteById(int id);

    @Insert
    void insertAll(List<ModelItem> items);

    @Query("SELECT * FROM ModelItem")
    List<ModelItem> getAllNotes();

    @Query("SELECT * FROM ModelItem WHERE url = :subject")
    List<ModelItem> getNotesBySubject(String subject);
}
