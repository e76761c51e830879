// Replaces DBFlow's BaseContentProvider; only its column-name converter is used.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {

    /** Maps a column name to its property. */
    public interface PropertyConverter {
        IProperty fromName(String columnName);
    }
}
