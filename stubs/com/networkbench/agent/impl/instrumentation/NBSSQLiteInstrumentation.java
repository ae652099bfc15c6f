/*
 * Stand-in for the APM agent's NBSSQLiteInstrumentation. The agent times SQL statements; here the
 * statement only runs on the database.
 */
package com.networkbench.agent.impl.instrumentation;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class NBSSQLiteInstrumentation {

    public static void execSQL(SQLiteDatabase database, String sql) throws SQLException {
        database.execSQL(sql);
    }
}
