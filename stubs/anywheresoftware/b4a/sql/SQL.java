// Stand-in for the app runtime's SQL library on SQLiteDatabase and its Cursor.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Holds only a few calls; the runtime's SQL also has ExecNonQuery, ExecQuery, transactions and
 * Close.
 */
public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String file, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
    }

    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public int GetInt(String column) {
            return getObject().getInt(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }

        public byte[] GetBlob(String column) {
            return getObject().getBlob(getObject().getColumnIndexOrThrow(column));
        }
    }
}
