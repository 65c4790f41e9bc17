/*
 * Creates and upgrades the SQLite schema for stored records: one Record table with an
 * autoincrement _id, a numeric sid, text content and a numeric type.
 */
package cn.soltafen.dc.deviceagent.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordHelper extends SQLiteOpenHelper {

    public RecordHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Record (_id integer primary key autoincrement, sid INTEGER, content TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase discards all stored rows before the table is recreated.
        db.execSQL("DROP TABLE IF EXISTS Record");
        onCreate(db);
    }
}
