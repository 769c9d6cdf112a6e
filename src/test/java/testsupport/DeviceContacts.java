/*
 * Stands in for the device address book under Robolectric. install fills a static list of (id,
 * name, number) rows and registers this provider under the contacts authority, so the app's
 * contact queries land here. query answers phone-number URIs with number rows and any other URI
 * with every contact. Writes change nothing. install must run before a screen queries, and each
 * call replaces the earlier list.
 */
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

/**
 * The device's address book for the gift and coupon screens: a contacts provider under the
 * platform's authority that answers the contact and phone-number queries those screens make.
 */
public class DeviceContacts extends ContentProvider {
    /**
     * Each entry holds the id, the name and the number, shared by every provider instance until
     * the next install.
     */
    private static final List<String[]> PEOPLE = new ArrayList<>();

    /** Installs the address book with these (name, phone number) pairs. */
    public static void install(String... nameNumber) {
        PEOPLE.clear();
        for (int i = 0; i < nameNumber.length; i += 2) {
            // Arguments must come in pairs; ids count the pairs from 1, so ("Ann", "111", "Bo",
            // "222") gives ids "1" and "2".
            PEOPLE.add(new String[] {String.valueOf(i / 2 + 1), nameNumber[i], nameNumber[i + 1]});
        }
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
            MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] p : PEOPLE) {
                // The selection text is ignored: with no arguments every number comes back,
                // otherwise only the row whose id equals the first argument.
                if (args == null || args.length == 0 || p[0].equals(args[0])) {
                    phones.addRow(new Object[] {p[0], p[1], p[2]});
                }
            }
            return phones;
        }
        MatrixCursor people = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
        for (String[] p : PEOPLE) {
            // Every contact reports having a phone number.
            people.addRow(new Object[] {p[0], p[1], 1});
        }
        return people;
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
