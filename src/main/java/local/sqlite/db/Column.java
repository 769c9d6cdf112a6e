package local.sqlite.db;

/**
 * A column of a LocalDatabase table: its name and SQLite type (e.g. "text").
 */
public class Column {
    public final String name;
    public final String type;

    public Column(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
