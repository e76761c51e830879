/*
 * Writes one PersonModel row into the database the Application opened and checks that exists
 * matches rows by user id alone. The insert is done step by step: compile the adapter's insert
 * SQL, bind the model into the wrapped statement, then execute it.
 */
package com.evlalia.zizaihua.jobs;

import android.database.sqlite.SQLiteStatement;

import com.evlalia.zizaihua.AppTest;
import com.evlalia.zizaihua.db.PersonModel;
import com.evlalia.zizaihua.db.PersonModel_Adapter;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29: the local user record in the database that the Application opens. */
public class LocalRecordTest extends AppTest {

    @Test
    public void insertedPersonExistsByUserIdOnly() {
        PersonModel_Adapter adapter = new PersonModel_Adapter(new DatabaseHolder());
        PersonModel person = new PersonModel();
        person.setUser_id(loggedIn());
        person.setUser_iphone("13900000000");
        SQLiteStatement insert = FlowManager.getDatabase().compileStatement(adapter.getInsertStatementQuery());
        adapter.bindToInsertStatement(new DatabaseStatement(insert), person, 0);
        insert.executeInsert();
        assertTrue(adapter.exists(person));
        PersonModel other = new PersonModel();
        // The phone is the same and only the user id differs, by one extra digit. The row is not
        // found, so the phone plays no part in the match.
        other.setUser_id(person.getUser_id() + "0");
        other.setUser_iphone("13900000000");
        assertFalse(adapter.exists(other));
    }
}
