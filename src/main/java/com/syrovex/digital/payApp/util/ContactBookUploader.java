/*
 * Reads the device phone book on a background thread, normalises each number, and sends the
 * numbers to BillSplitService in chunks sized by a stored preference. Each chunk's response
 * arrives in onChanged, which maps the returned registered numbers back to phone-book names,
 * rewrites those rows in a local table and requests the next chunk. After the last chunk the table
 * is read, sorted by name and handed to the TaskView. The wallet flag fixed at construction picks
 * the table, and only solo mode keeps an MD5 of the number list to skip unchanged books.
 */
package com.syrovex.digital.payApp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.FriendListResponse;
import com.syrovex.digital.payApp.api.profile.RegisteredContactResponse;
import com.syrovex.digital.payApp.app.listener.ChangeListener;
import com.syrovex.digital.payApp.app.listener.TaskView;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.BillSplitService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import local.sqlite.db.Column;
import local.sqlite.db.ColumnValue;
import local.sqlite.db.LocalDatabase;

/**
 * Uploads the phone contacts in chunks to find registered friends and keeps them in a local DB.
 */
public class ContactBookUploader implements ChangeListener {
    private Context context;
    /**
     * Replaced by the chunk-size preference on each uploadInChunks call; chunking runs only when
     * that preference is set.
     */
    private int chunkSize = 200;
    /**
     * chunkStart and chunkEnd are the half-open bounds of the chunk most recently sent. A
     * chunkStart of 0 tells uploadInChunks it is starting a new list, which is why syncContacts
     * resets both.
     */
    private int chunkStart = 0;
    private int chunkEnd = 0;
    /**
     * Full normalised number list of the current sync; updateLocalDb hands it back to
     * uploadInChunks to cut the next chunk.
     */
    private List<String> uploadedNumbers;
    private TaskView taskView;
    private BillSplitService billSplitService;
    /**
     * Name and normalised phone pairs from the latest phone-book read, used to turn registered
     * numbers back into names.
     */
    private List<Customer> localContacts;
    private LocalDatabase database;
    /**
     * When true, table 1 and the wallet path are used; when false, table 0 and the hash-checked
     * solo path.
     */
    private boolean splitPayWallet = false;
    /**
     * Last list read from the table, reassigned to its sorted form.
     */
    private List<Customer> savedContacts;
    /**
     * Hash of the phone book being uploaded, saved in solo mode once its last chunk is stored.
     */
    private String pendingHash;

    public ContactBookUploader(Context context, TaskView taskView, String mobileNo,
        boolean inSplitPayWallet) {
        this.context = context;
        this.taskView = taskView;
        this.splitPayWallet = inSplitPayWallet;
        // Passes this as the listener, so each chunk's server reply is handled in onChanged.
        billSplitService = new BillSplitService(taskView, this, mobileNo);
        localContacts = new ArrayList<>();
        uploadedNumbers = new ArrayList<>();
        savedContacts = new ArrayList<>();

        // Opening here makes the database ready before any syncContacts call.
        openDatabase();
    }

    /**
     * Deletes the rows whose phone equals the given number in the current mode's table and logs
     * what deleteRows returns.
     */
    private void deleteContactFromDb(String phone) {
        if (!splitPayWallet) {
            Logger.log("I", "ContactBookUploder deleted state "
                + database.deleteRows(0, new ColumnValue("phone", phone)));
        } else {
            Logger.log("I", "ContactBookUploder deleted state "
                + database.deleteRows(1, new ColumnValue("phone", phone)));
        }
    }

    /**
     * Copies the half-open range [startpos, endpos) into a new list, so the chunk is not left as a
     * view of the source list; out-of-range bounds make subList throw IndexOutOfBoundsException.
     */
    private List<String> sublistOf(int startpos, int endpos, List<String> orignalList) {
        String position = "startposition-" + startpos + " endPosition-" + endpos;
        Logger.log("I", "ContactBookUploder " + position);

        List<String> chunkList = new ArrayList<>();
        chunkList.addAll(orignalList.subList(startpos, endpos));
        return chunkList;
    }

    /**
     * Rebuilds savedContacts from the current mode's table and hands the name-sorted list to
     * taskView.onFriendListLoaded.
     */
    private void showSavedRecords() {
        Logger.log("I", "ContactBookUploder Showing DB saved Records------------------------------");
        savedContacts.clear();

        if (!splitPayWallet) {
            Logger.log("I", "ContactBookUploder save in table 0");
            Cursor cursor = database.queryAll(0);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 1 is read as the name and column 2 as the phone.
                    String name = cursor.getString(1);
                    String phone = cursor.getString(2);
                    Logger.log(
                        "I",
                        "ContactBookUploder DB saved Record Name-"
                            + name
                            + " Phone-"
                            + phone
                    );

                    Customer customer = new Customer();
                    customer.firstName = name;
                    customer.phone1 = phone;
                    savedContacts.add(customer);
                }

                cursor.close();
                Logger.log("I", "ContactBookUploder solo contacts updated successfully");
                List<Customer> sortedList = sortByName(savedContacts);
                savedContacts = sortedList;

                FriendListResponse response = new FriendListResponse();
                response.soloFriendList = sortedList;
                // Both modes deliver the list through soloFriendList.
                taskView.onFriendListLoaded(response);
            } else {
                // With a null cursor taskView gets no callback, only a log line.
                Logger.log(
                    "I",
                    "ContactBookUploder DB saved Records for given Names"
                );
            }
        } else {
            Logger.log("I", "ContactBookUploder save in table 1");
            Cursor cursor = database.queryAll(1);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(1);
                    String phone = cursor.getString(2);
                    Logger.log(
                        "I",
                        "ContactBookUploder DB saved Record Name-"
                            + name
                            + " Phone-"
                            + phone
                    );

                    Customer customer = new Customer();
                    customer.firstName = name;
                    customer.phone1 = phone;
                    savedContacts.add(customer);
                }

                cursor.close();
                Logger.log("I", "ContactBookUploder solo contacts updated successfully");
                List<Customer> sortedList = sortByName(savedContacts);
                savedContacts = sortedList;

                FriendListResponse response = new FriendListResponse();
                response.soloFriendList = sortedList;
                taskView.onFriendListLoaded(response);
            } else {
                Logger.log(
                    "I",
                    "ContactBookUploder DB saved Records for given Names"
                );
            }
        }

        Logger.log(
            "I",
            "ContactBookUploder Ending Showing DB saved Records---------------------------"
        );
    }

    /**
     * Compares every phone-book entry with every registered number in this chunk; on a hit, the
     * row for that number is deleted and reinserted with the phone-book name. If two contacts
     * share one number, each match deletes and reinserts, so the later entry in localContacts is
     * the one left in the table.
     */
    private void updateLocalDb(String[] contacts, boolean isLastChunk) {
        Logger.log("I", "ContactBookUploder updating local Db");

        for (int i = 0; i < localContacts.size(); i++) {
            Customer customer = localContacts.get(i);
            String phone = customer.phone1;

            for (int j = 0; j < contacts.length; j++) {
                String canonicalPhone = contacts[j];

                // Phone is never null here because null numbers were skipped when localContacts
                // was built. Matching is exact apart from case, so both sides must use the same
                // normalised form.
                if (phone.equalsIgnoreCase(canonicalPhone)) {
                    String name = customer.firstName;

                    // delete the record if there's one already
                    deleteContactFromDb(canonicalPhone);

                    saveLocalRecord(name, canonicalPhone, isLastChunk);
                }
            }
        }

        Logger.log("I", "ContactBookUploder updating local Db finish");
        // Upload the next chunk, or show the saved records after the last one
        if (!isLastChunk) {
            // Passes the whole list; the next range comes from the chunkStart and chunkEnd left by
            // the previous call.
            uploadInChunks(uploadedNumbers);
        } else {
            if (!splitPayWallet) {
                // Written only after the last chunk's rows are stored; wallet mode never writes
                // this key.
                AppUtils.savePrefString(context, "shared_pref_contacts_hash", pendingHash);
            }
            showSavedRecords();
        }
    }

    /**
     * Registers the two name and phone tables and creates them; later calls use index 0 in solo
     * mode and index 1 in wallet mode.
     */
    private void openDatabase() {
        LocalDatabase db = LocalDatabase.getInstance(context);
        db.addTable("my_solo_friends", new Column("name", "text"), new Column("phone", "text"));
        db.addTable(
            "my_solo_wallet_friends",
            new Column("name", "text"),
            new Column("phone", "text")
        );
        db.create();
        database = db;
    }

    private void saveLocalRecord(String name, String phone, boolean isLastChunk) {
        if (!splitPayWallet) {
            database.insertRow(0, new ColumnValue("name", name), new ColumnValue("phone", phone));
        } else {
            database.insertRow(1, new ColumnValue("name", name), new ColumnValue("phone", phone));
        }
    }

    /**
     * Compares case-insensitively through toUpperCase. A null firstName sorts as an empty name.
     */
    private List<Customer> sortByName(List<Customer> customerList) {
        // Sorts the passed list in place and returns that same list.
        Collections.sort(customerList, new Comparator<Customer>() {
            @Override
            public int compare(Customer left, Customer right) {
                String leftName = left.firstName == null ? "" : left.firstName;
                String rightName = right.firstName == null ? "" : right.firstName;
                return leftName.toUpperCase().compareTo(rightName.toUpperCase());
            }
        });

        return customerList;
    }

    /**
     * Sends one chunk per call and relies on onChanged, via updateLocalDb, to call again for the
     * next one. With 450 numbers and a chunk size of 200, the first call sends [0, 200). The
     * second sees 250 left past 200 and sends [200, 400). The third sees 50 left and sends [400,
     * 450) flagged as last. With exactly 400 numbers, the second call already sends [200, 400) as
     * last.
     */
    private void uploadInChunks(List<String> numberList) {
        String prefValue = AppUtils.getStringPref(context, "shared_pref_contacts_chunk_size");
        // If the preference is missing or empty, nothing is sent and no response follows; a
        // non-numeric value makes parseInt throw.
        if (prefValue != null && prefValue.length() > 0) {
            chunkSize = Integer.parseInt(prefValue);
            // A first list no longer than the chunk size goes out whole as the last chunk; for
            // example, 150 numbers with size 200 send [0, 150).
            if (chunkStart == 0) {
                // the first list
                if (numberList.size() > chunkSize) {
                    // Meaning there are more than batch size of numbers
                    chunkEnd = chunkSize;
                    List<String> chunkList = sublistOf(chunkStart, chunkEnd, numberList);
                    String[] chunkResult = chunkList.toArray(new String[0]);
                    chunkStart = chunkEnd;
                    // Make the API call
                    billSplitService.syncContacts(chunkResult, false, splitPayWallet);
                } else {
                    // Meaning this is the last list of numbers
                    chunkEnd = numberList.size();

                    List<String> chunkList = sublistOf(chunkStart, chunkEnd, numberList);
                    String[] chunkResult = chunkList.toArray(new String[0]);
                    chunkStart = chunkEnd;
                    chunkEnd += chunkSize;
                    // Make the API call
                    billSplitService.syncContacts(chunkResult, true, splitPayWallet);
                }
            } else {
                // Meaning the following lists
                if (numberList.size() - chunkEnd > chunkSize) {
                    // Meaning there are still chucks of chunkSize can be moved forward
                    chunkStart = chunkEnd;
                    chunkEnd += chunkSize;
                    List<String> chunkList = sublistOf(chunkStart, chunkEnd, numberList);
                    String[] chunkResult = chunkList.toArray(new String[0]);
                    // Make the API call
                    billSplitService.syncContacts(chunkResult, false, splitPayWallet);
                } else {
                    // We are done with all the chunks
                    chunkStart = chunkEnd;
                    // The remainder, at most chunkSize numbers, is sent as the last chunk.
                    chunkEnd = numberList.size();
                    List<String> chunkList = sublistOf(chunkStart, chunkEnd, numberList);
                    String[] chunkResult = chunkList.toArray(new String[0]);
                    // Make the API call
                    billSplitService.syncContacts(chunkResult, true, splitPayWallet);
                }
            }
        }
    }

    /**
     * Handles one chunk's server reply; any exception, including a null response object on the
     * reads below, ends in the generic error dialog.
     */
    @Override
    public void onChanged(RegisteredContactResponse responseBody, boolean isLastChunk) {
        try {
            String status = responseBody.response.status;
            String message = responseBody.response.message;
            String responseCode = responseBody.response.responseCode;
            // Status is compared case-insensitively. A success without registeredContacts does
            // nothing more, so no further chunk is requested and no list is shown.
            if ("success".equalsIgnoreCase(status)) {
                if (
                    responseBody.response != null &&
                    responseBody.response.registeredContacts != null
                ) {
                    // synchronized to local db
                    String[] registeredContacts = responseBody.response.registeredContacts;
                    // Now let's update the local DB by matching the names to numbers in local DB and get the known names of these registered numbers
                    updateLocalDb(registeredContacts, isLastChunk);
                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                // A login error code closes the dialog and opens the session timeout screen
                // instead of showing the server message.
                taskView.dismissDialog();
                AppUtils.openSessionTimeOutScreen(context, null);
            } else {
                // Any other failure shows the server's own message.
                taskView.dismissDialog();
                taskView.showDialog(context.getString(R.string.alert), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            taskView.dismissDialog();
            taskView.showDialog(
                context.getString(R.string.alert),
                context.getString(R.string.alert_error_un_known)
            );
        }
    }

    /**
     * Resets the chunk bounds so uploading restarts from the first number. It then reads contacts
     * off the main thread and posts the hashing, table clearing and first upload back to the main
     * looper, where the TaskView callbacks run.
     */
    public void syncContacts() {
        chunkStart = 0;
        chunkEnd = 0;
        // Setup the heavy compute thread
        ExecutorService computeExecutor = Executors.newSingleThreadExecutor();

        // This is the main UI thread executor...
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        // Execute heavy work on background thread
        computeExecutor.execute(
            new Runnable() {
                @Override
                public void run() {
                    List<String> contactList = new ArrayList<>();
                    contactList.clear();
                    localContacts.clear(); // Clear the contacts to prevent growing

                    Cursor cursor = null;
                    try {
                        ContentResolver contentResolver = context.getContentResolver();
                        // Queries the phone-number rows with all columns; a contact with several
                        // numbers yields several rows.
                        cursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            null,
                            null,
                            null
                        );

                        /* Numbers starting with 0 or 7 are brought to the +94 format. */
                        while (cursor.moveToNext()) {
                            // The display name may be null; it is stored as is and later sorts as
                            // an empty name.
                            String contactName = cursor.getString(
                                cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                            );
                            String contactMobile = cursor.getString(
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            );
                            // Rows without a number are skipped before any Customer is kept.
                            if (contactMobile == null) {
                                continue;
                            }
                            // Clear the numbers with spaces and other symbols which are not needed
                            Customer customer = new Customer();
                            customer.firstName = contactName;
                            // keep only digits and plus
                            contactMobile = contactMobile.replaceAll("[^0-9\\+]", "");

                            // A number with no digits or plus is empty at this point, so this row
                            // is skipped.
                            if (contactMobile.isEmpty()) {
                                continue;
                            }
                            // Only the first character after cleaning decides the rewrite; numbers
                            // starting with + are kept as cleaned.
                            String canonicalFirstChar = String.valueOf(contactMobile.charAt(0));

                            // A number of 0 followed by nine digits is ten long, so it loses the 0
                            // and becomes +94 plus those nine digits. A number that starts with 0
                            // but has any other length ends up as digits only, with no prefix.
                            if (canonicalFirstChar.equalsIgnoreCase("0")) {
                                // Change the first number to 94
                                contactMobile = contactMobile.replaceAll("[^\\d]", "");
                                if (contactMobile.length() == 9 || contactMobile.length() == 10) {
                                    StringBuilder builder = new StringBuilder(contactMobile);
                                    String firstChar = String.valueOf(builder.charAt(0));
                                    if (firstChar.equals("0")) {
                                        builder.deleteCharAt(0);
                                    }
                                    contactMobile = "+94" + builder;
                                }
                            } else if (canonicalFirstChar.equalsIgnoreCase("7")) {
                                // A number starting with 7 becomes +94 followed by its digits,
                                // with no length check; nine digits give +94 and those nine.
                                contactMobile = "+94" + contactMobile.replaceAll("[^\\d]", "");
                            }

                            customer.phone1 = contactMobile;
                            localContacts.add(customer); // For later use
                            contactList.add(contactMobile); // For upload
                        }
                        // An exception anywhere in the loop, including a null cursor, is printed,
                        // and the rows gathered so far are still posted. The finally block closes
                        // the cursor if the loop did not.
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }

                    // The cursor and db stuff finished.
                    // Because we can't set the main thread's UI stuff in background thread
                    // we need to use mainThreadHandler from the main thread
                    mainThreadHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                Logger.log(
                                    "I",
                                    "ContactBookUploder ------------------------------------------------"
                                );
                                // end of data
                                if (contactList != null && contactList.size() > 0) {
                                    // Check the hash first to see if the contact book changed or not
                                    Logger.log(
                                        "I",
                                        "ContactBookUploder contact book size"
                                        + contactList.size()
                                    );

                                    try {
                                        // The hash covers only the normalised numbers, in
                                        // phone-book order, as joined by Arrays.toString. Renaming
                                        // a contact leaves it unchanged, while reordering, adding
                                        // or editing numbers changes it.
                                        String[] contactArray = new String[contactList.size()];
                                        contactArray = contactList.toArray(contactArray);
                                        String hashedContacts = md5Hex(
                                            Arrays.toString(contactArray)
                                        );
                                        String oldSavedHash = AppUtils.getStringPref(
                                            context, "shared_pref_contacts_hash"
                                        );

                                        Logger.log(
                                            "I",
                                            "ContactBookUploder MD5 Hash " + hashedContacts
                                        );

                                        // Only solo mode skips an unchanged book; wallet mode
                                        // always re-uploads. Only solo mode writes the hash key.
                                        if (!splitPayWallet) {
                                            // A missing or empty saved hash is treated as a first
                                            // sync.
                                            if (oldSavedHash != null && oldSavedHash.length() > 0) {
                                                if (
                                                    oldSavedHash.equalsIgnoreCase(hashedContacts)
                                                ) {
                                                    Logger.log(
                                                        "I",
                                                        "ContactBookUploder contact book not changed"
                                                    );
                                                    // Meaning the numbers are the same, so show the saved solo friends
                                                    showSavedRecords();
                                                } else {
                                                    Logger.log(
                                                        "I",
                                                        "ContactBookUploder contact book changed"
                                                    );
                                                    // Keep the new hash until the last chunk is stored
                                                    pendingHash = hashedContacts;
                                                    // The new hash is saved only after the last chunk
                                                    // is stored, so a failed upload is sent again on
                                                    // the next sync.
                                                    uploadedNumbers.clear();
                                                    uploadedNumbers.addAll(contactList);

                                                    // clear the table always when the number array's changed.

                                                    database.clearTable("my_solo_friends");
                                                    uploadInChunks(
                                                        contactList
                                                    );
                                                }
                                            } else {
                                                Logger.log(
                                                    "I",
                                                    "ContactBookUploder contact book sync first time"
                                                );
                                                // this is the first time or the setting was reset, so keep the new hash until the last chunk is stored
                                                pendingHash = hashedContacts;
                                                // Now since this is the first time sync, just go and upload.
                                                uploadedNumbers.clear();
                                                uploadedNumbers.addAll(contactList);

                                                // Unlike the changed-book path, the solo table is
                                                // not cleared here; rows for matched numbers are
                                                // replaced one by one in updateLocalDb.
                                                uploadInChunks(
                                                    contactList
                                                ); // update all records
                                            }
                                        } else {
                                            Logger.log(
                                                "I",
                                                "ContactBookUploder uplpading all contacts for split pay wallet friends"
                                            );

                                            uploadedNumbers.clear();
                                            uploadedNumbers.addAll(contactList);

                                            // Always clear the old saved records and save the new ones
                                            database.clearTable("my_solo_wallet_friends");
                                            uploadInChunks(
                                                contactList
                                            ); // update all records for wallet all friends
                                        }
                                    } catch (Exception e) {
                                        // Errors here are logged and shown as a generic error.
                                        Logger.log(
                                            "I",
                                            "ContactBookUploder Error " + e.getMessage()
                                        );
                                        taskView.dismissDialog();
                                        taskView.showDialog(
                                            context.getString(R.string.alert),
                                            context.getString(R.string.alert_error_un_known)
                                        );
                                    }
                                } else {
                                    Logger.log(
                                        "I",
                                        "ContactBookUploder No Solo registered friends found"
                                    );
                                    // An empty phone book skips hashing and upload and sends an
                                    // empty friend list, leaving the stored hash and tables as
                                    // they were.
                                    FriendListResponse response = new FriendListResponse();
                                    response.soloFriendList = new ArrayList<>();
                                    taskView.onFriendListLoaded(response);
                                }
                            }
                        }
                    );
                }
            }
        );
    }

    /**
     * Returns the MD5 of the string's bytes in the platform default charset as 32 lowercase hex
     * characters, or null when MD5 is unavailable.
     */
    public String md5Hex(String normalizedNumbers) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] messageDigest = digest.digest(normalizedNumbers.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // OR-ing with 0x100 forces three hex digits and substring(1, 3) keeps the last
                // two, so byte 0x0A gives "10a" and then "0a", keeping the leading zero.
                sb.append(
                    Integer.toHexString((messageDigest[i] & 0xFF) | 0x100).substring(1, 3)
                );
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
