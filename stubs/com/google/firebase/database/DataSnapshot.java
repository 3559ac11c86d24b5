// Replacement for the Firebase Realtime Database client: one child of a query's result.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Iterator;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Makes the object through its no-argument constructor and sets each key through the setter
     * of that name ("ime" through setIme); keys with no setter are skipped.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            return valueType.cast(value);
        }
        JSONObject object = (JSONObject) value;
        try {
            T result = valueType.getConstructor().newInstance();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Method setter = setterFor(valueType, key);
                if (setter != null) {
                    Object field = object.get(key);
                    // Any value becomes text for a String setter; Firebase would throw on a number
                    // there.
                    setter.invoke(result, setter.getParameterTypes()[0] == String.class ? String.valueOf(field) : field);
                }
            }
            return result;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalStateException("Can't convert to " + valueType.getName(), e);
        }
    }

    private static Method setterFor(Class<?> type, String key) {
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }
}
