/*
 * Performs the same table mapping as PersonModel_Adapter, but for a ModelContainer, a key-value
 * holder addressed by column-name strings instead of PersonModel getters and setters. The
 * constructor registers each of the nine column names with type String. The binding, existence and
 * load methods then read or write values under exactly those keys, so renaming a column means
 * changing every such string here. Insert and update binding share one path, and toModel and
 * toForeignKeyContainer convert between the container and a PersonModel.
 */
package com.evlalia.zizaihua.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class PersonModel_Container extends ModelContainerAdapter<PersonModel> {
  /**
   * Creates a {@link ModelContainer} adapter that adapts a {@link PersonModel}.
   */
  public PersonModel_Container(DatabaseHolder holder) {
    // Registers nine column names, all String, in the inherited columnMap. The keys are the same
    // literals used by getStringValue and put below.
    columnMap.put("user_id", String.class);
    columnMap.put("user_image", String.class);
    columnMap.put("user_password", String.class);
    columnMap.put("user_loginname", String.class);
    columnMap.put("user_pubtime", String.class);
    columnMap.put("user_invitation", String.class);
    columnMap.put("user_iphone", String.class);
    columnMap.put("user_state", String.class);
    columnMap.put("user_city", String.class);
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
    // Same quoted table name as the adapter, so both address one table.
    return "`PersonModel`";
  }

  /**
   * Binds the model's values to the ContentValues for inserting to DB
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      ModelContainer<PersonModel, ?> modelContainer) {
    // Each value is read by its name string through getStringValue. The key is a string literal,
    // so a misspelling is not caught at compile time.
    String modelValueuser_id = modelContainer.getStringValue("user_id");
    // A null value is stored as an explicit NULL, so the key is always present in the
    // ContentValues and an update overwrites the column.
    if (modelValueuser_id != null) {
      contentValues.put(PersonModel_Table.user_id.getCursorKey(), modelValueuser_id);
    } else {
      contentValues.putNull(PersonModel_Table.user_id.getCursorKey());
    }
    String modelValueuser_image = modelContainer.getStringValue("user_image");
    if (modelValueuser_image != null) {
      contentValues.put(PersonModel_Table.user_image.getCursorKey(), modelValueuser_image);
    } else {
      contentValues.putNull(PersonModel_Table.user_image.getCursorKey());
    }
    String modelValueuser_password = modelContainer.getStringValue("user_password");
    if (modelValueuser_password != null) {
      contentValues.put(PersonModel_Table.user_password.getCursorKey(), modelValueuser_password);
    } else {
      contentValues.putNull(PersonModel_Table.user_password.getCursorKey());
    }
    String modelValueuser_loginname = modelContainer.getStringValue("user_loginname");
    if (modelValueuser_loginname != null) {
      contentValues.put(PersonModel_Table.user_loginname.getCursorKey(), modelValueuser_loginname);
    } else {
      contentValues.putNull(PersonModel_Table.user_loginname.getCursorKey());
    }
    String modelValueuser_pubtime = modelContainer.getStringValue("user_pubtime");
    if (modelValueuser_pubtime != null) {
      contentValues.put(PersonModel_Table.user_pubtime.getCursorKey(), modelValueuser_pubtime);
    } else {
      contentValues.putNull(PersonModel_Table.user_pubtime.getCursorKey());
    }
    String modelValueuser_invitation = modelContainer.getStringValue("user_invitation");
    if (modelValueuser_invitation != null) {
      contentValues.put(PersonModel_Table.user_invitation.getCursorKey(), modelValueuser_invitation);
    } else {
      contentValues.putNull(PersonModel_Table.user_invitation.getCursorKey());
    }
    String modelValueuser_iphone = modelContainer.getStringValue("user_iphone");
    if (modelValueuser_iphone != null) {
      contentValues.put(PersonModel_Table.user_iphone.getCursorKey(), modelValueuser_iphone);
    } else {
      contentValues.putNull(PersonModel_Table.user_iphone.getCursorKey());
    }
    String modelValueuser_state = modelContainer.getStringValue("user_state");
    if (modelValueuser_state != null) {
      contentValues.put(PersonModel_Table.user_state.getCursorKey(), modelValueuser_state);
    } else {
      contentValues.putNull(PersonModel_Table.user_state.getCursorKey());
    }
    String modelValueuser_city = modelContainer.getStringValue("user_city");
    if (modelValueuser_city != null) {
      contentValues.put(PersonModel_Table.user_city.getCursorKey(), modelValueuser_city);
    } else {
      contentValues.putNull(PersonModel_Table.user_city.getCursorKey());
    }
  }

  /**
   * Binds the model's values to the ContentValues for updating or inserting in the DB
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ModelContainer<PersonModel, ?> modelContainer) {
    // Update reuses the insert binding, so all nine columns, including user_id, are written.
    bindToInsertValues(contentValues, modelContainer);
  }

  /**
   * Binds the model's values to the {@link DatabaseStatement} for
   * inserting to DB, starting after the given offset
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      ModelContainer<PersonModel, ?> modelContainer, int start) {
    // Indices run from 1+start to 9+start in the column order of PersonModel_Adapter's insert
    // query; with start 0 the nine values fill placeholders 1 to 9.
    String modelValueuser_id = modelContainer.getStringValue("user_id");
    if (modelValueuser_id != null) {
      databaseStatement.bindString(1  + start, modelValueuser_id);
    } else {
      // A null value still takes its index as NULL, which keeps later values at their positions.
      databaseStatement.bindNull(1  + start);
    }
    String modelValueuser_image = modelContainer.getStringValue("user_image");
    if (modelValueuser_image != null) {
      databaseStatement.bindString(2  + start, modelValueuser_image);
    } else {
      databaseStatement.bindNull(2  + start);
    }
    String modelValueuser_password = modelContainer.getStringValue("user_password");
    if (modelValueuser_password != null) {
      databaseStatement.bindString(3  + start, modelValueuser_password);
    } else {
      databaseStatement.bindNull(3  + start);
    }
    String modelValueuser_loginname = modelContainer.getStringValue("user_loginname");
    if (modelValueuser_loginname != null) {
      databaseStatement.bindString(4  + start, modelValueuser_loginname);
    } else {
      databaseStatement.bindNull(4  + start);
    }
    String modelValueuser_pubtime = modelContainer.getStringValue("user_pubtime");
    if (modelValueuser_pubtime != null) {
      databaseStatement.bindString(5  + start, modelValueuser_pubtime);
    } else {
      databaseStatement.bindNull(5  + start);
    }
    String modelValueuser_invitation = modelContainer.getStringValue("user_invitation");
    if (modelValueuser_invitation != null) {
      databaseStatement.bindString(6  + start, modelValueuser_invitation);
    } else {
      databaseStatement.bindNull(6  + start);
    }
    String modelValueuser_iphone = modelContainer.getStringValue("user_iphone");
    if (modelValueuser_iphone != null) {
      databaseStatement.bindString(7  + start, modelValueuser_iphone);
    } else {
      databaseStatement.bindNull(7  + start);
    }
    String modelValueuser_state = modelContainer.getStringValue("user_state");
    if (modelValueuser_state != null) {
      databaseStatement.bindString(8  + start, modelValueuser_state);
    } else {
      databaseStatement.bindNull(8  + start);
    }
    String modelValueuser_city = modelContainer.getStringValue("user_city");
    if (modelValueuser_city != null) {
      databaseStatement.bindString(9  + start, modelValueuser_city);
    } else {
      databaseStatement.bindNull(9  + start);
    }
  }

  /**
   * Binds the model's values to the {@link DatabaseStatement} for
   * inserting to DB
   */
  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      ModelContainer<PersonModel, ?> modelContainer) {
    // Offset 0 lines up the container's nine values with the nine placeholders of the insert
    // query.
    bindToInsertStatement(databaseStatement, modelContainer, 0);
  }

  /**
   * Returns whether a row with this container's primary key exists
   */
  @Override
  public final boolean exists(ModelContainer<PersonModel, ?> modelContainer) {
    // Counts the rows that match the container's user_id; a count above zero means a row with that
    // key exists.
    return new Select(Method.count())
    .from(PersonModel.class).where(getPrimaryConditionClause(modelContainer)).count() > 0L;
  }

  /**
   * @return The {@link ConditionGroup} of the primary keys
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<PersonModel, ?> modelContainer) {
    // Starts an empty group, so more primary-key conditions could be added with and().
    ConditionGroup clause = ConditionGroup.clause();
    // Only user_id is read from the container, so the other keys need not be set for exists or for
    // building this condition.
    clause.and(PersonModel_Table.user_id.eq(modelContainer.getStringValue("user_id")));
    return clause;
  }

  /**
   * @return A model created from its {@link ModelContainer}
   */
  @Override
  public final PersonModel toModel(ModelContainer<PersonModel, ?> modelContainer) {
    // Builds a new PersonModel and copies all nine keys through its setters, so later changes to
    // the model leave the container untouched.
    PersonModel model = new PersonModel();
    model.setUser_id(modelContainer.getStringValue("user_id"));
    model.setUser_image(modelContainer.getStringValue("user_image"));
    model.setUser_password(modelContainer.getStringValue("user_password"));
    model.setUser_loginname(modelContainer.getStringValue("user_loginname"));
    model.setUser_pubtime(modelContainer.getStringValue("user_pubtime"));
    model.setUser_invitation(modelContainer.getStringValue("user_invitation"));
    model.setUser_iphone(modelContainer.getStringValue("user_iphone"));
    model.setUser_state(modelContainer.getStringValue("user_state"));
    model.setUser_city(modelContainer.getStringValue("user_city"));
    return model;
  }

  /**
   * The main loading method for a model
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<PersonModel, ?> modelContainer) {
    // As in PersonModel_Adapter.loadFromCursor, a missing column or a SQL NULL ends as null: it
    // calls putDefault, which stores the default value, null, for that key. Each key is
    // written either way.
    int index_user_id = cursor.getColumnIndex("user_id");
    // Looking columns up by name means their order in the cursor does not matter; only the nine
    // registered keys are filled.
    if (index_user_id != -1 && !cursor.isNull(index_user_id)) {
      modelContainer.put("user_id", cursor.getString(index_user_id));
    } else {
      modelContainer.putDefault("user_id");
    }
    int index_user_image = cursor.getColumnIndex("user_image");
    if (index_user_image != -1 && !cursor.isNull(index_user_image)) {
      modelContainer.put("user_image", cursor.getString(index_user_image));
    } else {
      modelContainer.putDefault("user_image");
    }
    int index_user_password = cursor.getColumnIndex("user_password");
    if (index_user_password != -1 && !cursor.isNull(index_user_password)) {
      modelContainer.put("user_password", cursor.getString(index_user_password));
    } else {
      modelContainer.putDefault("user_password");
    }
    int index_user_loginname = cursor.getColumnIndex("user_loginname");
    if (index_user_loginname != -1 && !cursor.isNull(index_user_loginname)) {
      modelContainer.put("user_loginname", cursor.getString(index_user_loginname));
    } else {
      modelContainer.putDefault("user_loginname");
    }
    int index_user_pubtime = cursor.getColumnIndex("user_pubtime");
    if (index_user_pubtime != -1 && !cursor.isNull(index_user_pubtime)) {
      modelContainer.put("user_pubtime", cursor.getString(index_user_pubtime));
    } else {
      modelContainer.putDefault("user_pubtime");
    }
    int index_user_invitation = cursor.getColumnIndex("user_invitation");
    if (index_user_invitation != -1 && !cursor.isNull(index_user_invitation)) {
      modelContainer.put("user_invitation", cursor.getString(index_user_invitation));
    } else {
      modelContainer.putDefault("user_invitation");
    }
    int index_user_iphone = cursor.getColumnIndex("user_iphone");
    if (index_user_iphone != -1 && !cursor.isNull(index_user_iphone)) {
      modelContainer.put("user_iphone", cursor.getString(index_user_iphone));
    } else {
      modelContainer.putDefault("user_iphone");
    }
    int index_user_state = cursor.getColumnIndex("user_state");
    if (index_user_state != -1 && !cursor.isNull(index_user_state)) {
      modelContainer.put("user_state", cursor.getString(index_user_state));
    } else {
      modelContainer.putDefault("user_state");
    }
    int index_user_city = cursor.getColumnIndex("user_city");
    if (index_user_city != -1 && !cursor.isNull(index_user_city)) {
      modelContainer.put("user_city", cursor.getString(index_user_city));
    } else {
      modelContainer.putDefault("user_city");
    }
  }

  /**
   * @return A container that acts as foreign key for this model
   */
  @Override
  public final ForeignKeyContainer<PersonModel> toForeignKeyContainer(PersonModel value) {
    // Only the primary key is put, so the result stands for a reference to the row by user_id, not
    // for the person's other fields.
    ForeignKeyContainer modelContainer = new ForeignKeyContainer<>(PersonModel.class);
    // The key is the user_id property object rather than a name string. A null value argument
    // throws NullPointerException at getUser_id.
    modelContainer.put(PersonModel_Table.user_id, value.getUser_id());
    return modelContainer;
  }
}
