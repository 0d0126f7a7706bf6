/*
 * Initialises the DBFlow database with AppDatabase when the app process starts, before any
 * activity can read or save history.
 */
package com.cyvivex.scaleconversion;

import android.app.Application;

import com.cyvivex.scaleconversion.db.AppDatabase;
import com.raizlabs.android.dbflow.config.FlowManager;

public class ScaleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this, new AppDatabase());
    }
}
