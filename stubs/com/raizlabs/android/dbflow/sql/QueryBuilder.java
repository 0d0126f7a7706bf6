/*
 * Stand-in for DBFlow 4, which no registry here serves: a small replacement of the members that
 * this app calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /**
     * Returns the name in backticks, as it is when it already has them.
     */
    public static String quoteIfNeeded(String name) {
        return name.length() > 1 && name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}
