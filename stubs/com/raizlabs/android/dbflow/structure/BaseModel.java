// Replaces DBFlow's BaseModel, the superclass of the app's table models. It adds no fields, so
// Gson reads nothing extra into a subclass.
package com.raizlabs.android.dbflow.structure;

/**
 * No save, update, delete or exists methods here, unlike DBFlow's BaseModel.
 */
public class BaseModel {
}
