package local.sqlite.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Small SQLite store of the app's local tables. Tables are declared with addTable and then made
 * with create(); rows are then addressed by the table's index in declaration order. Every table
 * gets an "_id" key as its first column, so the declared columns start at index 1 of a row.
 */
public class LocalDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "solo_local.db";
    private static LocalDatabase instance;

    private final List<String> tableNames = new ArrayList<>();
    private final List<Column[]> tableColumns = new ArrayList<>();

    private LocalDatabase(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized LocalDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new LocalDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Declares a table; declaring a name again keeps the first declaration and its index.
     */
    public void addTable(String name, Column... columns) {
        if (!tableNames.contains(name)) {
            tableNames.add(name);
            tableColumns.add(columns);
        }
    }

    /**
     * Makes every declared table that does not exist yet.
     */
    public void create() {
        SQLiteDatabase db = getWritableDatabase();
        for (int i = 0; i < tableNames.size(); i++) {
            createTable(db, i);
        }
    }

    private void createTable(SQLiteDatabase db, int index) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableNames.get(index))
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Column column : tableColumns.get(index)) {
            sql.append(", ").append(column.name).append(' ').append(column.type);
        }
        db.execSQL(sql.append(')').toString());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (int i = 0; i < tableNames.size(); i++) {
            createTable(db, i);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertRow(int table, ColumnValue... values) {
        ContentValues row = new ContentValues();
        for (ColumnValue value : values) {
            row.put(value.name, value.value);
        }
        return getWritableDatabase().insert(tableNames.get(table), null, row);
    }

    /**
     * Deletes the rows whose column equals the value; true when any row was deleted.
     */
    public boolean deleteRows(int table, ColumnValue match) {
        return getWritableDatabase().delete(tableNames.get(table), match.name + " = ?",
                new String[]{match.value}) > 0;
    }

    public Cursor queryAll(int table) {
        return getReadableDatabase().query(tableNames.get(table), null, null, null, null, null, "_id");
    }

    public void clearTable(String name) {
        getWritableDatabase().delete(name, null, null);
    }
}
