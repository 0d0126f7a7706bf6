/*
 * Names and versions the single DBFlow database and registers the HistoryTable_Table adapter,
 * which is how the database knows the table.
 */
package com.cyvivex.scaleconversion.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The app's database, holding the HistoryTable table.
 */
public class AppDatabase extends DatabaseDefinition {
    public static final String NAME = "AppDatabase";
    public static final int VERSION = 1;

    public AppDatabase() {
        addModelAdapter(new HistoryTable_Table(this));
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
