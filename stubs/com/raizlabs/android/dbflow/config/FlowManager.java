/*
 * Stand-in for DBFlow 4, which no registry here serves: a small replacement of the members that
 * this app calls, doing the work on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the model adapters of the databases opened at start-up, by model class.
 */
public final class FlowManager {
    private static final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

    private FlowManager() {
    }

    /**
     * Opens the database, creating its tables when it is new, and makes its model adapters
     * available. Called once when the app starts.
     */
    public static void init(Context context, DatabaseDefinition database) {
        database.init(context);
        for (ModelAdapter<?> adapter : database.getModelAdapters()) {
            modelAdapters.put(adapter.getModelClass(), adapter);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        // An unregistered class gives null here, unlike DBFlow, which throws
        // InvalidDBConfiguration.
        return (ModelAdapter<T>) modelAdapters.get(modelClass);
    }
}
