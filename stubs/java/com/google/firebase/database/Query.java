// Stand-in for com.google.firebase.database.Query (firebase-database is not served here). A listener
// added here gets, on the main thread, the data at this location as read from the local JSON tree:
// a value event with the whole snapshot, or one child-added event per child in key order. A listener
// removed before its events run gets none; an unreadable tree gives onCancelled.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final List<Object> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        // Fires at most once per listener; the real client calls onDataChange again on every later
        // change at this location.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) return;
                Object node;
                try {
                    node = FirebaseDatabase.lookup(database.readTree(), path);
                } catch (DatabaseException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                listener.onDataChange(new DataSnapshot(database, path, node));
            }
        });
        return listener;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        listeners.add(listener);
        // Only onChildAdded is ever sent, once per child at the time of the read; the real client
        // also reports later changes, removals and moves.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) return;
                Object node;
                try {
                    node = FirebaseDatabase.lookup(database.readTree(), path);
                } catch (DatabaseException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                if (!(node instanceof Map)) return;
                String previousKey = null;
                for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
                    String key = (String) child.getKey();
                    listener.onChildAdded(new DataSnapshot(database, FirebaseDatabase.join(path, key), child.getValue()), previousKey);
                    previousKey = key;
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }
}
