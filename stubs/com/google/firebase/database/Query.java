// Replacement for the Firebase Realtime Database client. The whole database is one JSON document
// in the form the Realtime Database exports, read afresh at each listen from the file that the
// system property "firebase.database" names (by default the sample stubs/firebase-database.json).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Query {
    private static final Set<ChildEventListener> LISTENING =
            Collections.newSetFromMap(new IdentityHashMap<ChildEventListener, Boolean>());
    final String[] path;
    private String orderKey;
    private boolean filtered;
    private String equalValue;
    private int limit = Integer.MAX_VALUE;

    Query(String[] path) {
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(path);
        query.orderKey = orderKey;
        query.filtered = filtered;
        query.equalValue = equalValue;
        query.limit = limit;
        return query;
    }

    /** Orders the children by their value under key: those without it first, ties by child key. */
    public Query orderByChild(String key) {
        Query query = copy();
        query.orderKey = key;
        return query;
    }

    /** Keeps the children whose value under the ordering key equals value (null: lacks the key). */
    public Query equalTo(String value) {
        Query query = copy();
        query.filtered = true;
        query.equalValue = value;
        return query;
    }

    /**
     * Takes any limit, unlike Firebase, which throws on a limit that is not positive; a negative
     * one makes subList throw here.
     */
    public Query limitToLast(int limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    /**
     * Delivers onChildAdded for each child of the result, in order, on the main thread; a data
     * file that can't be read or parsed gives onCancelled. Nothing is delivered once the listener
     * is removed.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        LISTENING.add(listener);
        Handler main = new Handler(Looper.getMainLooper());
        final List<String> keys = new ArrayList<>();
        final JSONObject node;
        try {
            node = children();
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError(String.valueOf(e.getMessage()));
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (LISTENING.remove(listener)) {
                        listener.onCancelled(error);
                    }
                }
            });
            return listener;
        }
        for (Iterator<String> it = node.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!filtered || Objects.equals(equalValue, orderValue(node, key))) {
                keys.add(key);
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int byValue = compareValues(orderValue(node, a), orderValue(node, b));
                return byValue != 0 ? byValue : a.compareTo(b);
            }
        });
        List<String> result = keys.subList(Math.max(0, keys.size() - limit), keys.size());
        String previous = null;
        for (final String key : result) {
            final DataSnapshot snapshot = new DataSnapshot(node.opt(key));
            final String previousKey = previous;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (LISTENING.contains(listener)) {
                        listener.onChildAdded(snapshot, previousKey);
                    }
                }
            });
            previous = key;
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        LISTENING.remove(listener);
    }

    private JSONObject children() throws Exception {
        File file = new File(System.getProperty("firebase.database", "stubs/firebase-database.json"));
        Object node = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (String name : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
        }
        return node instanceof JSONObject ? (JSONObject) node : new JSONObject();
    }

    private Object orderValue(JSONObject node, String key) {
        JSONObject child = node.optJSONObject(key);
        return child == null || orderKey == null ? null : child.opt(orderKey);
    }

    /** Missing values first, then numbers by size, then the rest by their text. */
    private static int compareValues(Object a, Object b) {
        // Booleans and objects sort by their text after numbers, unlike Firebase, which puts false
        // and true before numbers and objects after strings.
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Number || b instanceof Number) {
            return a instanceof Number ? -1 : 1;
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
