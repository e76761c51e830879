// Replaces DBFlow's ConditionGroup: a WHERE clause with its values kept apart as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class ConditionGroup {
    final StringBuilder sql = new StringBuilder();
    final List<String> args = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    /** A single "column = ?" condition; a null value is bound as NULL. */
    public static ConditionGroup equal(String quotedColumn, Object value) {
        ConditionGroup group = new ConditionGroup();
        group.sql.append(quotedColumn).append("=?");
        group.args.add(value == null ? null : String.valueOf(value));
        return group;
    }

    public ConditionGroup and(ConditionGroup condition) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        sql.append('(').append(condition.sql).append(')');
        args.addAll(condition.args);
        return this;
    }
}
