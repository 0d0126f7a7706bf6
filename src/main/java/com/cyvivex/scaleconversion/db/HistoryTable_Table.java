/*
 * Maps HistoryTable objects to rows of a SQLite table for DBFlow. The table has an auto-increment
 * integer id and two text columns, history and type. The static Property constants are the columns
 * used to build queries, and getProperty turns a column name back into one of them. Inserts leave
 * id out so the database assigns it, and updateAutoIncrement copies the new key into the model;
 * update and delete find the row by id. exists returns false for any id of 0 or below without
 * querying.
 */
package com.cyvivex.scaleconversion.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class HistoryTable_Table extends ModelAdapter<HistoryTable> {
  public static final Property<Integer> id = new Property<>(HistoryTable.class, "id");

  public static final Property<String> history = new Property<>(HistoryTable.class, "history");

  public static final Property<String> type = new Property<>(HistoryTable.class, "type");

  /**
   * Same order as the columns in the creation query and the compiled insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,history,type};

  public HistoryTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HistoryTable> getModelClass() {
    return HistoryTable.class;
  }

  @Override
  public final String getTableName() {
    return "`HistoryTable`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @SuppressWarnings({"unchecked", "CheckResult"})
  @Override
  public final Property getProperty(String columnName) {
    // Bare names get backticks added, so "type" and "`type`" both match the cases below; any other
    // name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`history`": {
        return history;
      }
      case "`type`": {
        return type;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(HistoryTable model, Number id) {
    // Receives the key the database assigned to a newly inserted row, narrowed to int to fit the
    // model's field.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(HistoryTable model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery, this query includes id; bindToStatement fills id at position
    // 1, then history and type at 2 and 3.
    return "INSERT INTO `HistoryTable`(`id`,`history`,`type`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `HistoryTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `history` TEXT, `type` TEXT)";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HistoryTable model) {
    // id is left out so a plain insert lets the database pick it; bindToContentValues adds id for
    // full-row writes.
    values.put("`history`", model.history);
    values.put("`type`", model.type);
  }

  @Override
  public final void bindToContentValues(ContentValues values, HistoryTable model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HistoryTable model, int start) {
    // start shifts the positions: 0 gives 1 and 2 for the two-placeholder insert query, and 1
    // gives 2 and 3, after id, in the compiled query.
    statement.bindStringOrNull(1 + start, model.history);
    statement.bindStringOrNull(2 + start, model.type);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, HistoryTable model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HistoryTable model) {
    // Four placeholders in getUpdateStatementQuery: the three SET values, then the WHERE key at 4.
    // Both ids are the same value, so the row's key does not change.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.history);
    statement.bindStringOrNull(3, model.type);
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HistoryTable model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `HistoryTable` SET `id`=?,`history`=?,`type`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `HistoryTable`(`history`,`type`) VALUES (?,?)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HistoryTable model) {
    // Each getter falls back to a default when the column is absent or null.
    model.id = cursor.getIntOrDefault("id");
    model.history = cursor.getStringOrDefault("history");
    model.type = cursor.getStringOrDefault("type");
  }

  @Override
  public final boolean exists(HistoryTable model, DatabaseWrapper wrapper) {
    // An id of 0 or less marks a model not yet inserted, and && skips the query; otherwise it
    // counts rows whose id equals the model's.
    return model.id > 0 && SQLite.selectCountOf()
    .from(HistoryTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HistoryTable` WHERE `id`=?";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HistoryTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    // One condition, id equal to the model's id; exists uses it to look the row up.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final ModelSaver<HistoryTable> createSingleModelSaver() {
    // This saver inserts with getInsertStatementQuery and writes the generated key back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<HistoryTable>();
  }
}
