// Replaces DBFlow's Property: a typed column that builds conditions on itself.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String name) {
        // The table argument is not kept here, unlike in DBFlow's Property.
        super(name);
    }

    /** "column = ?" with the value as its parameter. */
    public ConditionGroup eq(T value) {
        return ConditionGroup.equal(QueryBuilder.quoteIfNeeded(name), value);
    }
}
