// Replaces DBFlow's Method; only COUNT(*) is used, and Select.count() writes it.
package com.raizlabs.android.dbflow.sql.language;

public class Method {

    public static Method count() {
        return new Method();
    }
}
