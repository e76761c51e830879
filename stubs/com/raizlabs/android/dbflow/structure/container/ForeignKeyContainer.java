// Replaces DBFlow's ForeignKeyContainer: a container holding the key columns of a referenced row.
package com.raizlabs.android.dbflow.structure.container;

import java.util.Map;

public class ForeignKeyContainer<T> extends ModelContainer<T, Map<String, Object>> {

    /**
     * The table is not kept here, unlike in DBFlow's container.
     */
    public ForeignKeyContainer(Class<T> table) {
    }
}
