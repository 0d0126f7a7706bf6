/*
 * Stand-in for DBFlow 4, which no registry here serves: a small replacement of the members that
 * this app calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

/**
 * column = value, the value bound as a parameter.
 */
public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        sql.append(QueryBuilder.quoteIfNeeded(columnName)).append("=?");
        // Binds the value as a parameter, unlike DBFlow, which writes it into the SQL text itself.
        args.add(String.valueOf(value));
    }
}
