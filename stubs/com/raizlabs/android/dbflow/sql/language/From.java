/*
 * Stand-in for DBFlow 4, which no registry here serves: a small replacement of the members that
 * this app calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class From<T> {
    private final String head;
    private final ModelAdapter<T> adapter;

    From(String head, ModelAdapter<T> adapter) {
        this.head = head;
        this.adapter = adapter;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(head, adapter, conditions);
    }
}
