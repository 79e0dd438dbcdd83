/*
 * Stores emotions in emotion_table of the shared EmotionDbHelper.database and reads them back as
 * DBModel rows. Inserts ignore conflicts on the unique url column, and insertOrFind turns such a
 * conflict into a lookup of the stored row. QueryModel builds the WHERE clause and its argument
 * array from whichever filter fields are set. Its two methods test those fields in the same order,
 * so each ? lines up with its value. The class also creates and upgrades the table's schema for
 * EmotionDbHelper, and tells the optional listener only about rows that were newly inserted.
 */
package com.torbelor.psmaster.doutu;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.facebook.common.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  存储表情。
 */
public class EmotionDAO implements DaoCreator, DaoUpgrade {
    /**
     * May be null, as in EmotionDbHelper's instances; notifications are skipped then.
     */
    private final IAddEmotionListener listener;

    public EmotionDAO(IAddEmotionListener listener) {
        this.listener = listener;
    }

    /**
     * 查询表情
     */
    public List<DBModel> queryEmotions(QueryModel model) {
        return query(model);
    }

    private long insertEmotion(DBModel model) {
        // With CONFLICT_IGNORE, an insert that hits the unique url returns -1 instead of throwing,
        // which is how insertOrFind detects an existing row.
        long rowId = EmotionDbHelper.database.insertWithOnConflict(
            "emotion_table", null, model.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE);

        // Only a newly created row is reported, and the reported copy carries the assigned rowId
        // as its id.
        if (rowId > 0 && listener != null) {
            listener.onEmotionAdded(
                new DBModel(model.getThumb(), model.getUrl(), model.getOnlineId(), rowId,
                            model.templateId, model.getTemplateType()));
        }

        return rowId;
    }

    /**
     * Returns the new row, or on conflict an existing row. The lookup key is url first, then
     * onlineId if positive, else thumb. The url and thumb lookups use LIKE substring matching; a hit
     * with the exact url is preferred, else the first hit is returned. With no hit, the input comes
     * back with id -1.
     */
    public DBModel insertOrFind(DBModel model) {
        long rowId = insertEmotion(model);

        if (rowId > 0) {
            return new DBModel(model.getThumb(), model.getUrl(), model.getOnlineId(), rowId,
                               model.getTemplateId(), model.getTemplateType());
        } else {
            List<DBModel> models;

            if (model.getUrl() != null) {
                // LIKE wraps the url in %, so looking up "a.png" also matches "xa.png" or
                // "a.png.bak". The loop therefore returns a stored row only if its url is exactly
                // equal.
                models = query(new QueryModel(null, model.getUrl(), -1, -1, null));
                for (DBModel found : models) {
                    if (model.getUrl().equals(found.getUrl())) {
                        return found;
                    }
                }
            } else if (model.getOnlineId() > 0) {
                // Without a url, a positive onlineId is the key, and the first row with that
                // online_id is taken.
                models = query(new QueryModel(null, null, model.getOnlineId(), -1, null));
            } else {
                models = query(new QueryModel(model.getThumb(), null, -1, -1, null));
            }

            // If the url branch found no exact match, this falls back to its first substring hit.
            if (models != null && models.size() >= 1) {
                return models.get(0);
            }
        }

        // No row was inserted or found, so the id is rowId (-1 after an ignored insert). This
        // constructor also sets templateType to -1 rather than copying it.
        return new DBModel(model.getThumb(), model.getUrl(), model.getOnlineId(), rowId,
                           model.getTemplateId());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new database gets the base table and then the same ALTER steps as an upgrade, so both
        // paths end up with local, template_id and template_type.
        db.execSQL("CREATE TABLE IF NOT EXISTS emotion_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, online_id LONG, " +
                "url VARCHAR UNIQUE, thumb VARCHAR)");
        db.execSQL("ALTER TABLE emotion_table ADD COLUMN local INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE emotion_table ADD COLUMN template_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE emotion_table ADD COLUMN template_type INTEGER DEFAULT -1");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step runs only when the old schema lacks it. An upgrade from version 22, for
        // example, skips the first two blocks and adds only template_id (22 < 24) and
        // template_type (22 < 27).
        if (oldVersion < 20) {
            db.execSQL("CREATE TABLE IF NOT EXISTS emotion_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, online_id LONG, " +
                    "url VARCHAR UNIQUE, thumb VARCHAR)");
        }

        if (oldVersion < 21) {
            db.execSQL("ALTER TABLE emotion_table ADD COLUMN local INTEGER DEFAULT 0");
        }

        if (oldVersion < 24) {
            db.execSQL("ALTER TABLE emotion_table ADD COLUMN template_id INTEGER DEFAULT 0");
        }

        if (oldVersion < 27) {
            db.execSQL("ALTER TABLE emotion_table ADD COLUMN template_type INTEGER DEFAULT -1");
        }
    }

    /**
     * All columns are fetched unordered, one DBModel per row, and the cursor is closed before
     * returning. An empty match gives an empty list, never null.
     */
    private List<DBModel> query(QueryModel queryModel) {
        Cursor cursor = EmotionDbHelper.database.query("emotion_table", null, queryModel.getSelection(),
                                       queryModel.getSelectionArgs(), null, null, null);
        List<DBModel> models = new ArrayList<>();

        while (cursor.moveToNext()) {
            models.add(new DBModel(cursor));
        }
        cursor.close();

        return models;
    }

    public interface IAddEmotionListener {
        void onEmotionAdded(DBModel model);
    }

    /**
     * Reuses DBModel's fields as filters: id and onlineId apply only when greater than 0, the
     * strings only when non-null, and local only when non-null. The constructor overwrites the
     * local value that super derived from url with the given Boolean.
     */
    public static class QueryModel extends DBModel {
        public QueryModel(String thumb, String url, long onlineId, long id, Boolean isLocal) {
            super(thumb, url, onlineId, id);
            this.local = isLocal;
        }

        /**
         * The order id, url, thumb, onlineId, local must match getSelection. For example,
         * QueryModel(null, "x", 5, -1, null) gives ["%x%", "5"] against " 1=1 AND url like ? AND
         * online_id = ? ".
         */
        public String[] getSelectionArgs() {
            List<String> args = new ArrayList<>();

            if (id > 0) {
                args.add(id + "");
            }

            if (url != null) {
                args.add("%" + url + "%");
            }

            if (thumb != null) {
                args.add("%" + thumb + "%");
            }

            if (onlineId > 0) {
                args.add(onlineId + "");
            }

            if (local != null) {
                args.add((local ? 1 : 0) + "");
            }

            String[] tmp = new String[args.size()];

            for (int i = 0; i < args.size(); i++) {
                tmp[i] = args.get(i);
            }

            return tmp;
        }

        public String getSelection() {
            // The always-true " 1=1 " lets every filter start with AND, and with no filter set it
            // matches all rows.
            StringBuilder builder = new StringBuilder(" 1=1 ");

            if (id > 0) {
                builder.append(" AND _id = ? ");
            }

            if (url != null) {
                builder.append(" AND ").append(("url")).append(" like ? ");
            }

            if (thumb != null) {
                builder.append(" AND ").append(("thumb")).append(" like ? ");
            }

            if (onlineId > 0) {
                builder.append(" AND ").append(("online_id")).append(" = ? ");
            }

            if (local != null) {
                builder.append(" AND ").append(("local")).append(" = ?");
            }

            return builder.toString();
        }
    }
    /**
     * One emotion_table row, or the values for one. local is not stored as given but derived from
     * url, except where QueryModel overrides it.
     */
    public static class DBModel {
        protected final String thumb;
        protected final String url;
        protected final long onlineId;
        protected final long id;
        protected final long templateId;
        protected int templateType;
        protected long extraId;
        protected Boolean local;

        public DBModel(String thumb, String url, long onlineId, long id) {
            this(thumb, url, onlineId, id, 0);
        }

        public DBModel(String thumb, String url, long onlineId, long id, long templateId) {
            this(thumb, url, onlineId, id, templateId, -1);
        }

        public DBModel(String thumb, String url, long onlineId, long id, long templateId, int templateType) {
            this.thumb = thumb;
            this.url = url;
            this.onlineId = onlineId;
            this.id = id;
            this.templateId = templateId;
            // true only when url is non-null and parses to a local file URI.
            this.local = url != null && UriUtil.isLocalFileUri(Uri.parse(url));
            this.templateType = templateType;
        }

        /**
         * Reads six columns by name; the stored local column is not read but recomputed from url
         * by the chained constructor.
         */
        public DBModel(Cursor cursor) {
            this(cursor.getString(cursor.getColumnIndex("thumb")),
                    cursor.getString(cursor.getColumnIndex("url")),
                    cursor.getLong(cursor.getColumnIndex("online_id")),
                    cursor.getLong(cursor.getColumnIndex("_id")),
                    cursor.getLong(cursor.getColumnIndex("template_id")),
                    cursor.getInt(cursor.getColumnIndex("template_type")));
        }

        /**
         * Column values for an insert: local is written as 1 or 0, and id is left out so the
         * database assigns _id.
         */
        public ContentValues toContentValues() {
            ContentValues contentValues = new ContentValues();

            contentValues.put("online_id", getOnlineId());
            contentValues.put("thumb", getThumb());
            contentValues.put("url", getUrl());
            contentValues.put("local", getLocal() ? 1 : 0);
            contentValues.put("template_id", getTemplateId());
            contentValues.put("template_type", getTemplateType());

            return contentValues;
        }

        public long getId() {
            return id;
        }

        public Boolean getLocal() {
            return local;
        }

        public long getOnlineId() {
            return onlineId;
        }

        public long getExtraId() {
            return extraId;
        }

        public long getTemplateId() {
            return templateId;
        }

        public int getTemplateType() {
            return templateType;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }
    }
}
