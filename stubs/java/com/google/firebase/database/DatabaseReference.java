// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served here):
// a location in the local JSON tree of FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    /**
     * Unlike the real client, path characters such as '#' or '$' are not rejected here.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.join(path, pathString));
    }
}
