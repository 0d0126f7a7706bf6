/*
 * Stand-in for DBFlow 4, which no registry here serves: a small replacement of the members that
 * this app calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition of a WHERE clause.
 */
public interface SQLOperator {
    /**
     * Appends the condition to sql with a ? for each value, and the values to args in that order.
     */
    void appendConditionToQuery(StringBuilder sql, List<String> args);
}
