/*
 * Maps OnlineServiceMessageBean objects to rows of ONLINE_SERVICE_MESSAGE_BEAN and back, for
 * greenDAO's AbstractDao. Properties fixes each field's ordinal and column name. createTable lays
 * out the columns in that same order, and both bindValues overloads write each field to statement
 * parameter ordinal plus one. The two readEntity methods read the fields back at cursor column
 * offset plus ordinal. Every column except the autoincrement _id key is nullable TEXT: a null
 * field is stored as SQL NULL and read back as null. After an insert, the new row id comes back
 * through updateKeyAfterInsert and is stored in the entity.
 */
package com.talrarix.base.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talrarix.base.model.greendao.OnlineServiceMessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ONLINE_SERVICE_MESSAGE_BEAN": the online service messages. One column per field of
 * OnlineServiceMessageBean, in field order; "_id" is the row id.
 */
public class OnlineServiceMessageBeanDao extends AbstractDao<OnlineServiceMessageBean, Long> {

    /**
     * The same name is also written literally in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "ONLINE_SERVICE_MESSAGE_BEAN";

    /**
     * Properties of entity OnlineServiceMessageBean, for building queries.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * Id is marked as the key, and it maps to the _id column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public static final Property VipCard = new Property(2, String.class, "vipCard", false, "VIP_CARD");
        public static final Property MsgType = new Property(3, String.class, "msgType", false, "MSG_TYPE");
        public static final Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public static final Property File = new Property(5, String.class, "file", false, "FILE");
        public static final Property IsSend = new Property(6, String.class, "isSend", false, "IS_SEND");
        public static final Property Date = new Property(7, String.class, "date", false, "DATE");
        public static final Property HasRead = new Property(8, String.class, "hasRead", false, "HAS_READ");
        public static final Property SendStatus = new Property(9, String.class, "sendStatus", false, "SEND_STATUS");
        public static final Property VoiceLength = new Property(10, String.class, "voiceLength", false, "VOICE_LENGTH");
        public static final Property ReceiveMessageId = new Property(11, String.class, "receiveMessageId", false, "RECEIVE_MESSAGE_ID");
        public static final Property Title = new Property(12, String.class, "title", false, "TITLE");
        public static final Property Skipurl = new Property(13, String.class, "skipurl", false, "SKIPURL");
        public static final Property Version = new Property(14, String.class, "version", false, "VERSION");
        public static final Property ContentCMD = new Property(15, String.class, "contentCMD", false, "CONTENT_CMD");
        public static final Property CmdType = new Property(16, String.class, "cmdType", false, "CMD_TYPE");
        public static final Property WorkNo = new Property(17, String.class, "workNo", false, "WORK_NO");
        public static final Property MsgId = new Property(18, String.class, "msgId", false, "MSG_ID");
        public static final Property NowTime = new Property(19, String.class, "nowTime", false, "NOW_TIME");
    }

    /**
     * Both constructors only pass their arguments through to AbstractDao; the second one also ties
     * the DAO to a session.
     */
    public OnlineServiceMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public OnlineServiceMessageBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns follow the Property ordinals. A new field needs a column here, a Property, a
        // bind index and a cursor offset, all at the same position.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_SERVICE_MESSAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"VIP_CARD\" TEXT ," + // 2: vipCard
                "\"MSG_TYPE\" TEXT ," + // 3: msgType
                "\"CONTENT\" TEXT ," + // 4: content
                "\"FILE\" TEXT ," + // 5: file
                "\"IS_SEND\" TEXT ," + // 6: isSend
                "\"DATE\" TEXT ," + // 7: date
                "\"HAS_READ\" TEXT ," + // 8: hasRead
                "\"SEND_STATUS\" TEXT ," + // 9: sendStatus
                "\"VOICE_LENGTH\" TEXT ," + // 10: voiceLength
                "\"RECEIVE_MESSAGE_ID\" TEXT ," + // 11: receiveMessageId
                "\"TITLE\" TEXT ," + // 12: title
                "\"SKIPURL\" TEXT ," + // 13: skipurl
                "\"VERSION\" TEXT ," + // 14: version
                "\"CONTENT_CMD\" TEXT ," + // 15: contentCMD
                "\"CMD_TYPE\" TEXT ," + // 16: cmdType
                "\"WORK_NO\" TEXT ," + // 17: workNo
                "\"MSG_ID\" TEXT ," + // 18: msgId
                "\"NOW_TIME\" TEXT);"); // 19: nowTime
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that does not exist does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_SERVICE_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineServiceMessageBean entity) {
        // Clears the parameters left from the previous entity, since the statement can be reused.
        // Without this, a null field would silently keep the last row's value instead of being
        // written as NULL.
        stmt.clearBindings();

        // id is bound only when set. If it is left NULL, the INTEGER PRIMARY KEY AUTOINCREMENT
        // column gets a fresh id from SQLite, for example 43 when 42 is the largest ever used.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each string field binds at its ordinal plus one, because statement parameters count from
        // 1. For example, userId has ordinal 1 and goes to parameter 2.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String vipCard = entity.getVipCard();
        if (vipCard != null) {
            stmt.bindString(3, vipCard);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(4, msgType);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(6, file);
        }

        String isSend = entity.getIsSend();
        if (isSend != null) {
            stmt.bindString(7, isSend);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }

        String hasRead = entity.getHasRead();
        if (hasRead != null) {
            stmt.bindString(9, hasRead);
        }

        String sendStatus = entity.getSendStatus();
        if (sendStatus != null) {
            stmt.bindString(10, sendStatus);
        }

        String voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindString(11, voiceLength);
        }

        String receiveMessageId = entity.getReceiveMessageId();
        if (receiveMessageId != null) {
            stmt.bindString(12, receiveMessageId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }

        String skipurl = entity.getSkipurl();
        if (skipurl != null) {
            stmt.bindString(14, skipurl);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(15, version);
        }

        String contentCMD = entity.getContentCMD();
        if (contentCMD != null) {
            stmt.bindString(16, contentCMD);
        }

        String cmdType = entity.getCmdType();
        if (cmdType != null) {
            stmt.bindString(17, cmdType);
        }

        String workNo = entity.getWorkNo();
        if (workNo != null) {
            stmt.bindString(18, workNo);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(19, msgId);
        }

        String nowTime = entity.getNowTime();
        if (nowTime != null) {
            // nowTime has ordinal 19 and fills the last parameter, 20.
            stmt.bindString(20, nowTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineServiceMessageBean entity) {
        // Does the same binding as the DatabaseStatement overload, but for the platform
        // SQLiteStatement. Indexes and order must stay identical in both methods.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 cleared, so SQLite assigns the key here as well.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String vipCard = entity.getVipCard();
        if (vipCard != null) {
            stmt.bindString(3, vipCard);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(4, msgType);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(6, file);
        }

        String isSend = entity.getIsSend();
        if (isSend != null) {
            stmt.bindString(7, isSend);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }

        String hasRead = entity.getHasRead();
        if (hasRead != null) {
            stmt.bindString(9, hasRead);
        }

        String sendStatus = entity.getSendStatus();
        if (sendStatus != null) {
            stmt.bindString(10, sendStatus);
        }

        String voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindString(11, voiceLength);
        }

        String receiveMessageId = entity.getReceiveMessageId();
        if (receiveMessageId != null) {
            stmt.bindString(12, receiveMessageId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }

        String skipurl = entity.getSkipurl();
        if (skipurl != null) {
            stmt.bindString(14, skipurl);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(15, version);
        }

        String contentCMD = entity.getContentCMD();
        if (contentCMD != null) {
            stmt.bindString(16, contentCMD);
        }

        String cmdType = entity.getCmdType();
        if (cmdType != null) {
            stmt.bindString(17, cmdType);
        }

        String workNo = entity.getWorkNo();
        if (workNo != null) {
            stmt.bindString(18, workNo);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(19, msgId);
        }

        String nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindString(20, nowTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block. The isNull check turns NULL into null
        // instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OnlineServiceMessageBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, and each field sits at
        // offset plus its ordinal. The constructor arguments must stay in this same order, 0 to
        // 19.
        OnlineServiceMessageBean entity = new OnlineServiceMessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vipCard
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // file
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isSend
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hasRead
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sendStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // voiceLength
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // receiveMessageId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // title
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // skipurl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // version
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // contentCMD
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // cmdType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // workNo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // msgId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // nowTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnlineServiceMessageBean entity, int offset) {
        // Overwrites every field of an existing object from the cursor, including id. A NULL
        // column sets the field to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVipCard(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSend(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHasRead(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVoiceLength(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReceiveMessageId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSkipurl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVersion(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContentCMD(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCmdType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWorkNo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMsgId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNowTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(OnlineServiceMessageBean entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Storing it lets later updates and
        // deletes find this entity by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnlineServiceMessageBean entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OnlineServiceMessageBean entity) {
        // Unlike getKey, this reads from entity directly, so entity must not be null. A null id
        // means no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates for this entity type.
        return true;
    }
}
