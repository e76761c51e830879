/*
 * Maps PersonModel objects to and from the PersonModel SQLite table for the DBFlow library.
 * Writing goes through getters, either into ContentValues or into a prepared statement whose nine
 * placeholders follow the column order of the insert query. Reading goes from a Cursor through
 * setters, with each column found by name. Update binding reuses the insert binding, and exists is
 * built on the single-column primary-key condition on user_id. Column keys and properties come
 * from PersonModel_Table.
 */
package com.evlalia.zizaihua.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class PersonModel_Adapter extends ModelAdapter<PersonModel> {

  /**
   * Creates an adapter for a PersonModel
   */
  public PersonModel_Adapter(DatabaseHolder holder) {
  }

  /**
   * @return The {@link Class} that this class adapts.
   */
  @Override
  public final Class<PersonModel> getModelClass() {
    return PersonModel.class;
  }

  /**
   * @return The name of the table that this class adapts.
   */
  @Override
  public final String getTableName() {
    // Backticks quote the identifier in SQL, and the same quoted name appears in the insert and
    // creation queries below.
    return "`PersonModel`";
  }

  /**
   * Looks up a {@link BaseProperty} by its string name
   */
  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to PersonModel_Table, which also supplies the column keys used by the binding
    // methods below.
    return PersonModel_Table.getProperty(name);
  }

  /**
   * @return A new instance of the model class
   */
  @Override
  public final PersonModel newInstance() {
    // Returns an instance with all fields null; loadFromCursor then fills or clears every field.
    return new PersonModel();
  }

  /**
   * @return An array of the properties on the model.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return PersonModel_Table.getAllColumnProperties();
  }

  /**
   * Binds the model's values to the ContentValues for inserting to DB
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, PersonModel model) {
    // Each of the nine columns is always written: a non-null value is put as is and a null one as
    // an explicit NULL. So when these values drive an update, the column is overwritten with NULL
    // rather than left unchanged.
    if (model.getUser_id() != null) {
      contentValues.put(PersonModel_Table.user_id.getCursorKey(), model.getUser_id());
    } else {
      contentValues.putNull(PersonModel_Table.user_id.getCursorKey());
    }
    if (model.getUser_image() != null) {
      contentValues.put(PersonModel_Table.user_image.getCursorKey(), model.getUser_image());
    } else {
      contentValues.putNull(PersonModel_Table.user_image.getCursorKey());
    }
    if (model.getUser_password() != null) {
      contentValues.put(PersonModel_Table.user_password.getCursorKey(), model.getUser_password());
    } else {
      contentValues.putNull(PersonModel_Table.user_password.getCursorKey());
    }
    if (model.getUser_loginname() != null) {
      contentValues.put(PersonModel_Table.user_loginname.getCursorKey(), model.getUser_loginname());
    } else {
      contentValues.putNull(PersonModel_Table.user_loginname.getCursorKey());
    }
    if (model.getUser_pubtime() != null) {
      contentValues.put(PersonModel_Table.user_pubtime.getCursorKey(), model.getUser_pubtime());
    } else {
      contentValues.putNull(PersonModel_Table.user_pubtime.getCursorKey());
    }
    if (model.getUser_invitation() != null) {
      contentValues.put(PersonModel_Table.user_invitation.getCursorKey(), model.getUser_invitation());
    } else {
      contentValues.putNull(PersonModel_Table.user_invitation.getCursorKey());
    }
    if (model.getUser_iphone() != null) {
      contentValues.put(PersonModel_Table.user_iphone.getCursorKey(), model.getUser_iphone());
    } else {
      contentValues.putNull(PersonModel_Table.user_iphone.getCursorKey());
    }
    if (model.getUser_state() != null) {
      contentValues.put(PersonModel_Table.user_state.getCursorKey(), model.getUser_state());
    } else {
      contentValues.putNull(PersonModel_Table.user_state.getCursorKey());
    }
    if (model.getUser_city() != null) {
      contentValues.put(PersonModel_Table.user_city.getCursorKey(), model.getUser_city());
    } else {
      contentValues.putNull(PersonModel_Table.user_city.getCursorKey());
    }
  }

  /**
   * Binds the model's values to the ContentValues for updating or inserting in the DB
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, PersonModel model) {
    // Insert and update share one binding, so an update also writes user_id and all eight other
    // columns from the model.
    bindToInsertValues(contentValues, model);
  }

  /**
   * Binds the model's values to the {@link DatabaseStatement} for
   * inserting to DB, starting after the given offset
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, PersonModel model,
      int start) {
    // Placeholders are 1-based and offset by start, and the order 1 to 9 must match the column
    // list in getInsertStatementQuery. With start 0, user_id binds to 1 and user_city to 9; with
    // start 9 they bind to 10 and 18.
    if (model.getUser_id() != null) {
      databaseStatement.bindString(1  + start, model.getUser_id());
    } else {
      // A null field binds SQL NULL at the same index, so every placeholder gets a value and no
      // index is skipped.
      databaseStatement.bindNull(1  + start);
    }
    if (model.getUser_image() != null) {
      databaseStatement.bindString(2  + start, model.getUser_image());
    } else {
      databaseStatement.bindNull(2  + start);
    }
    if (model.getUser_password() != null) {
      databaseStatement.bindString(3  + start, model.getUser_password());
    } else {
      databaseStatement.bindNull(3  + start);
    }
    if (model.getUser_loginname() != null) {
      databaseStatement.bindString(4  + start, model.getUser_loginname());
    } else {
      databaseStatement.bindNull(4  + start);
    }
    if (model.getUser_pubtime() != null) {
      databaseStatement.bindString(5  + start, model.getUser_pubtime());
    } else {
      databaseStatement.bindNull(5  + start);
    }
    if (model.getUser_invitation() != null) {
      databaseStatement.bindString(6  + start, model.getUser_invitation());
    } else {
      databaseStatement.bindNull(6  + start);
    }
    if (model.getUser_iphone() != null) {
      databaseStatement.bindString(7  + start, model.getUser_iphone());
    } else {
      databaseStatement.bindNull(7  + start);
    }
    if (model.getUser_state() != null) {
      databaseStatement.bindString(8  + start, model.getUser_state());
    } else {
      databaseStatement.bindNull(8  + start);
    }
    if (model.getUser_city() != null) {
      databaseStatement.bindString(9  + start, model.getUser_city());
    } else {
      databaseStatement.bindNull(9  + start);
    }
  }

  /**
   * Binds the model's values to the {@link DatabaseStatement} for
   * inserting to DB
   */
  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, PersonModel model) {
    // Offset 0 fills exactly placeholders 1 through 9 of the nine-placeholder insert query.
    bindToInsertStatement(databaseStatement, model, 0);
  }

  /**
   * @return The individual insert statement query for a model
   */
  @Override
  public final String getInsertStatementQuery() {
    // A plain INSERT with no conflict clause, so a second model with an existing user_id breaks
    // the primary key and SQLite rejects the row.
    return "INSERT INTO `PersonModel`(`user_id`,`user_image`,`user_password`,`user_loginname`,`user_pubtime`,`user_invitation`,`user_iphone`,`user_state`,`user_city`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  /**
   * @return The compiled insert statement query for a model
   */
  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the individual insert query, so a compiled statement binds with the same
    // indices.
    return "INSERT INTO `PersonModel`(`user_id`,`user_image`,`user_password`,`user_loginname`,`user_pubtime`,`user_invitation`,`user_iphone`,`user_state`,`user_city`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  /**
   * @return The Creation Query for this Adapter
   */
  @Override
  public final String getCreationQuery() {
    // All columns are TEXT, with user_id as the primary key. IF NOT EXISTS makes this a no-op when
    // the table is already there, so editing the columns here does not change a table that was
    // already created.
    return "CREATE TABLE IF NOT EXISTS `PersonModel`(`user_id` TEXT,`user_image` TEXT,`user_password` TEXT,`user_loginname` TEXT,`user_pubtime` TEXT,`user_invitation` TEXT,`user_iphone` TEXT,`user_state` TEXT,`user_city` TEXT, PRIMARY KEY(`user_id`));";
  }

  /**
   * The main loading method for a model
   */
  @Override
  public final void loadFromCursor(Cursor cursor, PersonModel model) {
    // Columns are found by name, not by position, so a cursor from any projection or column order
    // works.
    int index_user_id = cursor.getColumnIndex("user_id");
    // A column absent from the cursor (-1) or holding SQL NULL sets the field to null, so a reused
    // model keeps no stale values. For example, a cursor with only user_id and user_city leaves
    // the other seven fields null.
    if (index_user_id != -1 && !cursor.isNull(index_user_id)) {
      model.setUser_id(cursor.getString(index_user_id));
    } else {
      model.setUser_id(null);
    }
    int index_user_image = cursor.getColumnIndex("user_image");
    if (index_user_image != -1 && !cursor.isNull(index_user_image)) {
      model.setUser_image(cursor.getString(index_user_image));
    } else {
      model.setUser_image(null);
    }
    int index_user_password = cursor.getColumnIndex("user_password");
    if (index_user_password != -1 && !cursor.isNull(index_user_password)) {
      model.setUser_password(cursor.getString(index_user_password));
    } else {
      model.setUser_password(null);
    }
    int index_user_loginname = cursor.getColumnIndex("user_loginname");
    if (index_user_loginname != -1 && !cursor.isNull(index_user_loginname)) {
      model.setUser_loginname(cursor.getString(index_user_loginname));
    } else {
      model.setUser_loginname(null);
    }
    int index_user_pubtime = cursor.getColumnIndex("user_pubtime");
    if (index_user_pubtime != -1 && !cursor.isNull(index_user_pubtime)) {
      model.setUser_pubtime(cursor.getString(index_user_pubtime));
    } else {
      model.setUser_pubtime(null);
    }
    int index_user_invitation = cursor.getColumnIndex("user_invitation");
    if (index_user_invitation != -1 && !cursor.isNull(index_user_invitation)) {
      model.setUser_invitation(cursor.getString(index_user_invitation));
    } else {
      model.setUser_invitation(null);
    }
    int index_user_iphone = cursor.getColumnIndex("user_iphone");
    if (index_user_iphone != -1 && !cursor.isNull(index_user_iphone)) {
      model.setUser_iphone(cursor.getString(index_user_iphone));
    } else {
      model.setUser_iphone(null);
    }
    int index_user_state = cursor.getColumnIndex("user_state");
    if (index_user_state != -1 && !cursor.isNull(index_user_state)) {
      model.setUser_state(cursor.getString(index_user_state));
    } else {
      model.setUser_state(null);
    }
    int index_user_city = cursor.getColumnIndex("user_city");
    if (index_user_city != -1 && !cursor.isNull(index_user_city)) {
      model.setUser_city(cursor.getString(index_user_city));
    } else {
      model.setUser_city(null);
    }
  }

  /**
   * Returns whether a row with this model's primary key exists
   */
  @Override
  public final boolean exists(PersonModel model) {
    // Runs SELECT COUNT(*) on the table, filtered by the primary-key clause; any count above zero
    // means the row exists.
    return new Select(Method.count())
    .from(PersonModel.class).where(getPrimaryConditionClause(model)).count() > 0L;
  }

  /**
   * Returns the {@link ConditionGroup} of the primary keys
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(PersonModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // There is one condition because user_id is the only primary-key column. A composite key would
    // need one and() per key column, both here and in the container.
    clause.and(PersonModel_Table.user_id.eq(model.getUser_id()));
    return clause;
  }
}
