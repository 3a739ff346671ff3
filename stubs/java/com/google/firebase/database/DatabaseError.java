// Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not served here):
// why a listener was cancelled, here a database file that is not set or cannot be read.
package com.google.firebase.database;

/**
 * Carries only a message; the real class also has an error code and details.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
