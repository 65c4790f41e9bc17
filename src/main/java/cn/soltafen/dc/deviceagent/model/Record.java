/*
 * Represents one row of the local Record table and also offers instance helpers that pass straight
 * to a RecordDB. addRecord writes this object's sid, content and type, leaving _id to the
 * autoincrement key, and returns the new id or -1. query returns fresh Record objects rather than
 * filling this one.
 */
package cn.soltafen.dc.deviceagent.model;

import android.content.ContentValues;
import android.content.Context;

import cn.soltafen.dc.deviceagent.db.RecordDB;

import java.util.List;

public class Record {
    private Long id;
    private Long sid;
    private String content;
    private Integer type;

    /**
     * 添加记录
     *
     * @param context
     * @return
     */
    public long addRecord(RecordDB DB, Context context) {
        ContentValues values = new ContentValues();
        values.put("sid", sid);
        values.put("content", content);
        values.put("type", type);
        return DB.insert(context, values);

    }

    public int count(RecordDB DB, String where, String[] args) {
        int result = -1;
        result = DB.count(where, args);
        return result;
    }

    public String getContent() {
        return content;
    }

    public Long getID() {
        return id;
    }

    public Long getSid() {
        return sid;
    }

    public Integer getType() {
        return type;
    }

    public List query(RecordDB db, String where, String[] args, String orderBy, String limit) {
        // Column order must match RecordDB.query, which reads _id, sid, content and type by
        // position.
        return db.query(new String[]{"_id", "sid", "content", "type"}, where, args,
                orderBy, limit);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setID(Long id) {
        this.id = id;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
