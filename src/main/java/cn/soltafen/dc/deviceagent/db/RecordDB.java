/*
 * Runs count, delete, insert and query against the local record table, each call opening the
 * database through RecordHelper, running one statement and closing it again in a finally block.
 * Errors are swallowed and show up only as -1, or as an empty or partly filled list from query,
 * which also logs them.
 */
package cn.soltafen.dc.deviceagent.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.soltafen.dc.deviceagent.model.Record;
import cn.soltafen.dc.deviceagent.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class RecordDB {
    private RecordHelper helper;

    public RecordDB(Context context) {
        // Version 1; a higher version makes RecordHelper drop and recreate the table.
        helper = new RecordHelper(context, "record", null, 1);
    }

    public int count(String where, String[] args) {
        SQLiteDatabase db = null;
        int result = -1;
        Cursor cursor = null;
        try {
            db = helper.getWritableDatabase();
            // The where text is spliced into the SQL unchanged, so it must be a non-empty
            // condition; args fill its ? placeholders, and any SQL error ends up as -1.
            cursor = db.rawQuery("select count(*) from Record where " + where,
                    args);
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return result;

    }

    public int delete(Context context, String selection, String[] selectionArgs) {
        SQLiteDatabase db = null;
        int result = -1;
        try {
            db = helper.getWritableDatabase();
            // Constants.RECORD matches the Record table because SQLite ignores case in table
            // names; a null selection removes every row.
            result = db.delete(Constants.RECORD, selection, selectionArgs);
        } catch (Exception e) {

        } finally {
            if (db != null)
                db.close();
        }
        return result;
    }

    public long insert(Context context, ContentValues values) {
        SQLiteDatabase db = null;
        long _id = -1;
        try {
            db = helper.getWritableDatabase();
            // Returns the new _id assigned by the autoincrement key, or -1 when the insert fails.
            _id = db.insert(Constants.RECORD, null, values);
            db.close();
        } catch (Exception e) {

        } finally {
            if (db != null)
                db.close();
        }
        return _id;
    }

    public List query(String[] columns, String selection, String[] selectionArgs, String orderBy,
                      String limit) {
        // Opened outside the try, so unlike the other methods an error opening the database
        // reaches the caller.
        SQLiteDatabase db = helper.getReadableDatabase();
        List list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = db.query(Constants.RECORD, columns, selection, selectionArgs, null, null, orderBy, limit);
            // 游标初始位置在第一条数据之前，先移动到第一条再逐条向后读取
            if (cursor.moveToFirst()) {
                do {
                    Record record = new Record();
                    // Reads by position, so columns must list _id, sid, content and type in that
                    // order, as Record.query does.
                    record.setID(cursor.getLong(0));
                    record.setSid(cursor.getLong(1));
                    record.setContent(cursor.getString(2));
                    record.setType(cursor.getInt(3));
                    list.add(record);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("test", String.valueOf(e.getLocalizedMessage()), e);
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return list;
    }
}
