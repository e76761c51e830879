// Replaces DBFlow's BaseProperty: a named column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

public abstract class BaseProperty implements IProperty {
    final String name;

    BaseProperty(String name) {
        this.name = name;
    }

    @Override
    public String getCursorKey() {
        return name;
    }
}
