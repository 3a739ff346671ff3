/*
 * Room generates this class and both DAOs. Changing the columns of ModelItem requires raising
 * version 1 and supplying a migration, or opening an existing database fails.
 */
package com.zaldetor.myapplication11;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The notes database ("app_db"), one table of ModelItem rows. Notepad reads and seeds it through
 * noteDao, TodoNoteActivity adds, edits and deletes single notes through itemDao.
 */
@Database(entities = {ModelItem.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    public abstract NoteDao noteDao();

    public abstract ItemDao itemDao();
}
