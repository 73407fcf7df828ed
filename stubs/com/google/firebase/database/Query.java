// Stand-in for Firebase Realtime Database's Query: a location in the in-memory tree of
// FirebaseDatabase that value listeners can watch.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase db;
    final String path;

    Query(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.tell(path, listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(path, listener);
        db.tell(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(path, listener);
    }
}
