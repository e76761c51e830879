// Replaces DBFlow's Select/From/Where chain: counts a table's rows that match a condition, on
// the database FlowManager opened, with the values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Select {
    private String table;
    private ConditionGroup where;

    /** The columns play no part: count() always counts rows. */
    public Select(Method... columns) {
    }

    /** The table is named after the model class. */
    public Select from(Class<?> model) {
        // DBFlow takes the name from the table adapter, which a @Table name can make differ from
        // the class's simple name; here the simple name is always used.
        table = QueryBuilder.quoteIfNeeded(model.getSimpleName());
        return this;
    }

    public Select where(ConditionGroup condition) {
        where = condition;
        return this;
    }

    public long count() {
        String sql = "SELECT COUNT(*) FROM " + table;
        if (where != null && where.sql.length() > 0) {
            sql += " WHERE " + where.sql;
        }
        SQLiteStatement statement = FlowManager.getDatabase().compileStatement(sql);
        try {
            for (int i = 0; where != null && i < where.args.size(); i++) {
                if (where.args.get(i) == null) {
                    statement.bindNull(i + 1);
                } else {
                    statement.bindString(i + 1, where.args.get(i));
                }
            }
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }
}
