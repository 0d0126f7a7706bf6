/*
 * Model of one saved history row; its fields are saved through DBFlow's BaseModel.
 */
package com.cyvivex.scaleconversion.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One converter input, kept under the type of the screen that converted it.
 */
public class HistoryTable extends BaseModel {
    /**
     * Has no setter: it stays 0 until a first save stores the key the database assigned.
     */
    int id;
    String history;
    String type;

    public int getId() {
        return id;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setType(String type) {
        this.type = type;
    }
}
