// Replacement for the Firebase Realtime Database client: a path into the JSON file.
package com.google.firebase.database;

import java.util.Arrays;

public class DatabaseReference extends Query {

    DatabaseReference(String[] path) {
        super(path);
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(childPath);
    }

    /** The data is read from the file at each listen, so there is no copy to keep. */
    public void keepSynced(boolean keepSynced) {
    }
}
