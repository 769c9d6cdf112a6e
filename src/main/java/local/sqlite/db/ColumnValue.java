package local.sqlite.db;

/**
 * A column name with the value to write or match; the value is bound as a parameter.
 */
public class ColumnValue {
    public final String name;
    public final String value;

    public ColumnValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
