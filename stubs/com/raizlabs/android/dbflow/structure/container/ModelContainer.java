// Replaces DBFlow's ModelContainer: a model's column values kept by column name.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.HashMap;
import java.util.Map;

public class ModelContainer<T, D> {
    private final Map<String, Object> values = new HashMap<>();

    /** The value as text, or null when there is none. */
    public String getStringValue(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void put(IProperty property, Object value) {
        put(property.getCursorKey(), value);
    }

    /** Stores the default value, null, for the key. */
    public void putDefault(String key) {
        values.put(key, null);
    }
}
