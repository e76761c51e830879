// Replaces DBFlow's QueryBuilder; only the identifier quoting is used.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Wraps a name in backticks unless it already is. */
    public static String quoteIfNeeded(String name) {
        // A null name throws here, where DBFlow's quoteIfNeeded returns it as given.
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}
