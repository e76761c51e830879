// Replaces DBFlow's DatabaseHolder, which the generated adapters take in their constructors.
package com.raizlabs.android.dbflow.config;

public class DatabaseHolder {
}
