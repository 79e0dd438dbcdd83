/*
 * Stores font download records in the font_list table of the shared EmotionDbHelper database.
 * onCreate makes the table, update rewrites the row whose font_id matches a model, and findById
 * reads one row back. DBModel is the row shape, built from a Font, a cursor or plain values.
 * QueryModel reuses DBModel as a filter whose set fields become WHERE conditions. The table must
 * exist and EmotionDbHelper.database must be open before update or findById is called.
 */
package com.torbelor.psmaster.doutu;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class FontDAO implements DaoCreator, DaoUpgrade {
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The internal _id is separate from font_id. Both font_id and font_url are UNIQUE, so no
        // two rows may share either one. IF NOT EXISTS makes repeated creation a no-op.
        String sql = "CREATE TABLE IF NOT EXISTS font_list(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "font_id INTEGER UNIQUE, " +
                "font_size INTEGER, " +
                "font_url VARCHAR UNIQUE, " +
                "font_file VARCHAR, " +
                "font_name VARCHAR, " +
                "font_downloaded_size INTEGER, " +
                "font_status INTEGER " +
                ")";

        db.execSQL(sql);
    }

    /**
     * Leaves the table as it is on every version step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Only rewrites an existing row matched by font_id. With no match nothing changes and no row
     * is inserted, since the affected-row count is not checked.
     */
    public void update(DBModel model) {
        String whereClause = "font_id = ? ";
        String[] whereArgs = new String[]{"" + model.getId()};
        ContentValues cv = model.toContentValues();

        EmotionDbHelper.database.update("font_list", cv, whereClause, whereArgs);
    }

    /**
     * Null columns, grouping and ordering return every column in the database's own row order. The
     * cursor is closed once all rows have been copied into DBModels.
     */
    private List<DBModel> query(QueryModel queryModel) {
        /* 返回的字段列表 */
        String[] columns = null;
        /* GROUP BY 意义是：根据一个或多个列对结果集进行分组。 */
        String groupBy = null;
        /* 对分组的结果进行过滤 */
        String having = null;
        /* 分组排序 */
        String orderBy = null;
        Cursor cursor = EmotionDbHelper.database.query(
                "font_list",
                columns,
                queryModel.getWhereClause(),
                queryModel.getArgs(),
                groupBy,
                having,
                orderBy
        );
        List<DBModel> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new DBModel(cursor));
        }
        cursor.close();
        return result;
    }

    /**
     * The -1 and null arguments add no condition, so only font_id filters. A fontId of 0 or less
     * adds no filter at all, and the first row of the whole table is returned. query never returns
     * null, so the check only catches an empty result.
     */
    public DBModel findById(int fontId) {
        List<DBModel> list = query(new QueryModel(
                fontId,-1, -1, -1, null, null, null
        ));

        if (list == null || list.size() <= 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    public static class DBModel {
        protected final int id;
        protected final int totalSize;
        protected final int downloadedSize;
        protected final int status;
        protected final String url;
        protected final String fontFile;
        protected final String name;

        public DBModel(int id, int totalSize, int downloadedSize, int status, String url, String fontFile, String name) {
            this.id = id;
            this.totalSize = totalSize;
            this.downloadedSize = downloadedSize;
            this.status = status;
            this.url = url;
            this.fontFile = fontFile;
            this.name = name;
        }

        /**
         * Includes font_id as well, so an update writes the same id back into the matched row.
         */
        public ContentValues toContentValues() {
            ContentValues cv = new ContentValues();
            cv.put("font_id", this.id);
            cv.put("font_size", this.totalSize);
            cv.put("font_downloaded_size", this.downloadedSize);
            cv.put("font_status", this.status);
            cv.put("font_url", this.url);
            cv.put("font_file", this.fontFile);
            cv.put("font_name", this.name);
            return cv;
        }

        public int getDownloadedSize() {
            return downloadedSize;
        }

        public String getFontFile() {
            return fontFile;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Narrows the Font's long values to int, so values beyond the int range wrap. The Font
         * must have a non-null status, since its code is read here.
         */
        public DBModel(Font font) {
            this.id = (int)font.getId();
            this.totalSize = (int)font.getTotalSize();
            this.downloadedSize = (int)font.getDownloadedSize();
            this.status = font.getStatus().code;
            this.url = font.getUrl();
            this.fontFile = font.getFontFile();
            this.name = font.getName();
        }

        /**
         * Reads each column by name, so the column order in the table does not matter.
         */
        public DBModel(Cursor cursor) {
            this(
                    cursor.getInt(cursor.getColumnIndex("font_id")),
                    cursor.getInt(cursor.getColumnIndex("font_size")),
                    cursor.getInt(cursor.getColumnIndex("font_downloaded_size")),
                    cursor.getInt(cursor.getColumnIndex("font_status")),
                    cursor.getString(cursor.getColumnIndex("font_url")),
                    cursor.getString(cursor.getColumnIndex("font_file")),
                    cursor.getString(cursor.getColumnIndex("font_name"))
            );
        }
    }

    /**
     * Treats DBModel fields as optional filters. id, totalSize and status count when above 0,
     * downloadedSize counts when 0 or more, and each string counts when non-null, matched as a
     * substring with LIKE.
     */
    private static class QueryModel extends DBModel {

        public QueryModel(int fontId, int totalSize, int downloadedSize, int status, String url, String fontFile, String name) {
            super(fontId, totalSize, downloadedSize, status, url, fontFile, name);
        }

        /**
         * Adds arguments in the same order getWhereClause adds placeholders, so both must test the
         * same fields with the same conditions; id 5 and name "Hei" give the arguments 5 and
         * %Hei%.
         */
        public String[] getArgs() {
            List<String> args = new ArrayList<>();
            if (id > 0) args.add("" + id);
            if (totalSize > 0) args.add("" + totalSize);
            if (downloadedSize > -1) args.add("" + downloadedSize);
            if (status > 0) args.add("" + status);
            if (url != null) args.add("%" + url + "%");
            if (fontFile != null) args.add("%" + fontFile + "%");
            if (name != null) args.add("%" + name + "%");

            String[] result = new String[args.size()];
            for (int i = 0; i < args.size(); i++) {
                result[i] = args.get(i);
            }
            return result;
        }

        public String getWhereClause(){
            // Starting from 1=1 lets every condition be appended with AND, and with no filter set
            // the clause matches all rows; id 5 and name "Hei" give 1=1 AND font_id = ? AND
            // font_name like ?.
            StringBuilder builder = new StringBuilder(" 1=1 ");
            if (id > 0) {
                builder.append(" AND font_id = ? ");
            }
            if (totalSize > 0) {
                builder.append(" AND ");
                builder.append("font_size");
                builder.append(" = ");
                builder.append("? ");
            }
            if (downloadedSize > -1) {
                builder.append(" AND ");
                builder.append("font_downloaded_size");
                builder.append(" = ");
                builder.append("? ");
            }
            if (status > 0) {
                builder.append(" AND ");
                builder.append("font_status");
                builder.append(" = ");
                builder.append("? ");
            }
            if (url != null) {
                builder.append(" AND ");
                builder.append("font_url");
                builder.append(" like ");
                builder.append("? ");
            }
            if (fontFile != null) {
                builder.append(" AND ");
                builder.append("font_file");
                builder.append(" like ");
                builder.append("? ");
            }
            if (name != null) {
                builder.append(" AND ");
                builder.append("font_name");
                builder.append(" like ");
                builder.append("? ");
            }
            return builder.toString();
        }
    }
}
