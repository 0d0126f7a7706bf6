/*
 * Stand-in for DBFlow 4, which no registry here serves: a small replacement of the members that
 * this app calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A select, count or delete on one table with its conditions; the values are bound as parameters.
 */
public class Where<T> {
    private final String head;
    private final ModelAdapter<T> adapter;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(String head, ModelAdapter<T> adapter, SQLOperator[] conditions) {
        this.head = head;
        this.adapter = adapter;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    /**
     * Runs a delete and returns null, or a select and returns its cursor.
     */
    public FlowCursor query() {
        return query(adapter.getWritableDatabase());
    }

    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query()) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * True when the first column of the first row is above 0: a count of at least one row.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper)) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder(head).append(" FROM ").append(adapter.getTableName()).append(" WHERE ");
        List<String> args = new ArrayList<>();
        conditions.appendConditionToQuery(sql, args);
        String[] values = args.toArray(new String[0]);
        if (head.equals(Delete.DELETE)) {
            wrapper.execSQL(sql.toString(), values);
            return null;
        }
        return wrapper.rawQuery(sql.toString(), values);
    }
}
