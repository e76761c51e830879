/*
 * Describes the person table's columns as typed query properties, one static Property per column,
 * all of String type and all tied to PersonModel. getAllColumnProperties hands them out in a fixed
 * order, and getProperty maps a column name back to its property. PROPERTY_CONVERTER wraps
 * getProperty so a content provider can turn column names into properties. The lookup quotes the
 * name first, so callers may pass it bare or already in backticks.
 */
package com.evlalia.zizaihua.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Description: Holds each of the columns of {@link PersonModel} as {@link IProperty}
 * and {@link Property}.
 */
public final class PersonModel_Table {
  /**
   * Delegates straight to getProperty, so an unknown column name throws here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  public static final Property<String> user_id = new Property<>(PersonModel.class, "user_id");

  public static final Property<String> user_image = new Property<>(PersonModel.class, "user_image");

  public static final Property<String> user_password = new Property<>(PersonModel.class, "user_password");

  public static final Property<String> user_loginname = new Property<>(PersonModel.class, "user_loginname");

  public static final Property<String> user_pubtime = new Property<>(PersonModel.class, "user_pubtime");

  public static final Property<String> user_invitation = new Property<>(PersonModel.class, "user_invitation");

  public static final Property<String> user_iphone = new Property<>(PersonModel.class, "user_iphone");

  public static final Property<String> user_state = new Property<>(PersonModel.class, "user_state");

  public static final Property<String> user_city = new Property<>(PersonModel.class, "user_city");

  /**
   * Builds a new array on every call, so a caller may change it without affecting the fields; the
   * order follows the field order, with user_id first and user_city last.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{user_id,user_image,user_password,user_loginname,user_pubtime,user_invitation,user_iphone,user_state,user_city};
}

  public static BaseProperty getProperty(String columnName) {
    // Quoting makes "user_id" and "`user_id`" reach the same case, because every case below
    // compares against the backticked form.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`user_id`": {
        return user_id;
      }
      case "`user_image`": {
        return user_image;
      }
      case "`user_password`": {
        return user_password;
      }
      case "`user_loginname`": {
        return user_loginname;
      }
      case "`user_pubtime`": {
        return user_pubtime;
      }
      case "`user_invitation`": {
        return user_invitation;
      }
      case "`user_iphone`": {
        return user_iphone;
      }
      case "`user_state`": {
        return user_state;
      }
      case "`user_city`": {
        return user_city;
      }
      default: {
        // Any name outside these nine columns lands here, including a column that belongs to
        // another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
