package testsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The device's contact book for the screens that read it (name and number rows), with the contacts a test puts in it. */
public final class ContactBook extends ContentProvider {
    private static final List<String[]> CONTACTS = new ArrayList<>();

    /** Puts these name/number pairs in the phone's contact book. */
    public static void holds(String... nameNumber) {
        CONTACTS.clear();
        for (int i = 0; i < nameNumber.length; i += 2) {
            CONTACTS.add(new String[] {nameNumber[i], nameNumber[i + 1]});
        }
        Robolectric.setupContentProvider(ContactBook.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor rows = new MatrixCursor(new String[] {ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (String[] c : CONTACTS) {
            rows.addRow(c);
        }
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
