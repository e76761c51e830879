// Replaces DBFlow's IProperty: a column (or expression) of a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The unquoted name under which the value is stored and read. */
    String getCursorKey();
}
