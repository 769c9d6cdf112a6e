/*
 * Lists the device's contacts that have phone numbers so the user can pick who receives a coupon
 * transfer. onCreate reads the selected coupon JSON and creates PhoneNumberRequests. initViews
 * sets up the header, the list and the search filter, then either loads contacts or asks for
 * READ_CONTACTS with request code 303. ContactLoadTask reads the contacts off the UI thread and
 * hands a name-sorted list to the adapter. Tapping a contact stores the recipient fields and sends
 * a phone-number lookup. onMsisdnChecked then uses those stored fields and the returned user
 * status to open CounponTransferActivity with request code 311, or to show the invite dialog.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.coupon.Coupon;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.binding.SelectFriendBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ProgressDialog;
import com.syrovex.digital.payApp.app.listener.ClearView;
import com.syrovex.digital.payApp.request.PhoneNumberRequests;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.SearchResultAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.UserStatus;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This activity contains all functionality for List/Retreive all system contacts from contact list
 */

public class CouponTransferContactListActivity extends BaseActivity
    implements SensitiveParams, SearchResultAdapter.ItemClickListener, ClearView {
  private final String logTag = this.getClass().getSimpleName() + ": ";
  private SearchResultAdapter contactAdapter;
  private RecyclerView contactList;
  /**
   * This list object is given to the adapter. ContactLoadTask refills it in place, so the adapter
   * and the activity keep sharing it.
   */
  private ArrayList<Customer> contacts = new ArrayList<>();
  private SearchView searchView;
  /**
   * Time of the last accepted tap on the elapsed-realtime clock. Used to ignore taps less than
   * 1000 ms apart.
   */
  private long lastClickTime = 0;
  private ImageButton backButton;
  private TextView titleText;
  private SelectFriendBinding binding;
  private PhoneNumberRequests contactHelper;
  /**
   * The contact number rewritten by toLocalNumber and prefixed with "+94". It is sent to the
   * lookup and becomes the register id for recipients who are not users.
   */
  private String recipientPhone;
  private String recipientName;
  /**
   * The number exactly as stored in the contact. Passed on as the receiver number.
   */
  private String recipientNumber;
  private String recipientDisplayName;
  /**
   * Kept as the raw extra string and forwarded unchanged to the transfer screen.
   */
  private String selectedCouponsJson;
  private Gson gson = new Gson();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = SelectFriendBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    Intent intent = getIntent();
    selectedCouponsJson = intent.getStringExtra("coupons_selected");
    Coupon coupon = gson.fromJson(selectedCouponsJson, Coupon.class);

    this.contactHelper = new PhoneNumberRequests(CouponTransferContactListActivity.this, logTag);

    initViews();
  }

  /** Call the AsyncTask to load contacts */
  private void loadContacts() {
    // AsyncTask runs the contact query in the background, and its pre- and post-execute steps show
    // the progress dialog and update the adapter on the UI thread.
    new ContactLoadTask().execute();
  }

  private void checkPermissionAndLoad() {
    if (hasContactPermission()) {
      loadContacts();
    } else {
      requestContactPermission();
    }
  }

  private void bindClickListeners() {
    binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
    binding.navHeader.navCloseButton.setOnClickListener(this::onCancelClick);
  }

  private void onBackClick(View v) {
    finish();
  }

  private void onCancelClick(View v) { finish(); }

  /**
   * Code 303 is the only request code onRequestPermissionsResult acts on.
   */
  private void requestContactPermission() {
    ActivityCompat.requestPermissions(
            CouponTransferContactListActivity.this,
        new String[] {Manifest.permission.READ_CONTACTS},
        303);
  }

  /**
   * The adapter starts out with the empty contacts list and is given the same list again after
   * loading finishes.
   */
  private void setupRecyclerView() {
    LinearLayoutManager mgr =
        new LinearLayoutManager(CouponTransferContactListActivity.this, LinearLayoutManager.VERTICAL, false);
    mgr.setStackFromEnd(false);

    contactList.setLayoutManager(mgr);
    contactAdapter = new SearchResultAdapter(CouponTransferContactListActivity.this, this);
    contactAdapter.setLayoutManager(mgr);
    contactAdapter.attachLoadMoreListener(contactList);
    // scroll to given position
    contactList.scrollToPosition(0);
    contactList.setVerticalScrollBarEnabled(false);
    contactList.setHorizontalScrollBarEnabled(false);
    contactList.setAdapter(contactAdapter);
    contactAdapter.setItems(contacts);
  }

  /**
   * Initialize widgets on the layout
   */
  private void initViews() {
    backButton = binding.navHeader.navCloseButton;
    titleText = binding.navHeader.titleText;
    ImageButton navMenuRightButton = binding.navHeader.navMenuRightButton;
    ImageButton navMenuRightDownButton = binding.navHeader.navMenuRightDownButton;
    ImageButton walletPlusRightButton = binding.navHeader.walletPlusRightButton;

    this.contactList = binding.rvContacts;
    this.searchView = binding.searchView;
    bindClickListeners();

    backButton.setVisibility(View.INVISIBLE);
    titleText.setText(getString(R.string.str_select_friend));

    setupRecyclerView();
    checkPermissionAndLoad();

    // Every keystroke re-filters the adapter's items. Returning false leaves the SearchView's
    // default handling in place.
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        contactAdapter.getFilter().filter(newText);
        return false;
      }
    });


  }

  private void showInviteDialog() {
    DialogFactory.showSearchFriendDialog(
        CouponTransferContactListActivity.this,
        new IntBooleanListener() {
          @Override
          public void onValueChanged(int indicator, boolean shouldConfirm) {
          }
        });
  }

  /**
   * Sort the contacts by names
   *
   * @param data          Contact list
   * @param sortDirection Sort Direction 0 - ASCENT, 1- DESCENT
   */
  private void sortContacts(final List<Customer> data, final int sortDirection) {
    // A direction of 0 sorts by firstName ascending, and any other value sorts descending.
    // String.compareTo is case-sensitive, so "bob" sorts after "Zed". A null firstName on the left
    // side throws, and doInBackground's outer catch then returns the list unsorted.
    Collections.sort(
        data,
        new Comparator<Customer>() {
          @Override
          public int compare(Customer t1, Customer t2) {
            if (sortDirection == 0) {
              return t1.firstName.compareTo(t2.firstName);
            } else {
              return t2.firstName.compareTo(t1.firstName);
            }
          }
        });
  }

  /**
   * Main contact list AsyncTask, UI work and data processing works are done in this class
   */
  private class ContactLoadTask extends AsyncTask<String, String, List<Customer>> {
    private ProgressDialog progressDialog;

    /**
     * For each contact flagged with a phone number, the Phone table is queried by contact id.
     * Every non-blank number becomes its own Customer, so a contact with two numbers appears
     * twice. Each row has its own try block, so a bad row is logged and skipped. The outer catch
     * returns whatever was collected up to that point.
     */
    @Override
    protected List<Customer> doInBackground(String... params) {
      List<Customer> tpContactList = new ArrayList<Customer>();
      try {
        ContentResolver cr = getContentResolver();
        Cursor cur =
            cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        int count = (cur != null) ? cur.getCount() : 0;
        if (count > 0) {
          while (cur.moveToNext()) {
            try {
              String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
              String name =
                  cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
              if (cur.getInt(
                      cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                  > 0) {
                Cursor pCur =
                    cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[] {id},
                        null);
                if (pCur != null) {
                  while (pCur.moveToNext()) {
                    String phoneNo =
                        pCur.getString(
                            pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    if ((phoneNo != null) && (phoneNo.trim().length() > 0)) {
                      Logger.log("I", "Name         : " + name);
                      Logger.log("I", "Phone number : " + phoneNo);
                      Customer contact = new Customer();
                      contact.firstName = name;
                      contact.phone1 = phoneNo;
                      // The photo URI is built from the contact id and is not checked for an
                      // actual photo.
                      contact.photoUri = contactPhotoUri(Long.valueOf(id));
                      tpContactList.add(contact);
                    }
                  }
                  pCur.close();
                }
              }
              Logger.log("I", "----------------------------------");
            } catch (Exception ex) {
              Logger.log("I", "Error " + ex);
            }
          }
        }
        if (cur != null) {
          cur.close();
        }
        sortContacts(tpContactList, 0);
      } catch (Exception err) {
        err.printStackTrace();
      }
      return tpContactList;
    }

    @Override
    protected void onPostExecute(List<Customer> result) {
      // Closes the dialog opened in onPreExecute. An empty result leaves the current list as it
      // was.
      progressDialog.dismiss();
      if (result != null && result.size() > 0) {
        contacts.clear();
        contacts.addAll(result);
        contactAdapter.setItems(contacts);
      }
    }

    @Override
    protected void onPreExecute() {
      progressDialog =
          ProgressDialog.showProgress(
              CouponTransferContactListActivity.this, "", "Please Wait....", true);
    }

    @Override
    protected void onProgressUpdate(String... text) {}
  }

  /**
   * Taps within 1000 ms of the last accepted tap are ignored, so a double tap sends only one
   * lookup. The recipient fields are stored here because the lookup reply in onMsisdnChecked
   * carries none of them.
   */
  @Override
  public void onItemClick(Object item) {
    if (item != null) {
      if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
        return;
      }
      lastClickTime = SystemClock.elapsedRealtime();
      Customer customer = (Customer) item;
      recipientPhone = "+94" +
              contactHelper.toLocalNumber( customer.phone1);
      recipientName = customer.firstName;

      if (customer.lastName != null) {
        // Display name is the first and last name joined by a space. For example, "Ann" and "Lee"
        // give "Ann Lee". Without a last name it is just the first name.
        recipientDisplayName =
            customer.firstName + " " + customer.lastName;

      } else {
        recipientDisplayName = recipientName;
      }
      recipientNumber = customer.phone1;
      contactHelper.sendMsisdnRequest(recipientPhone);
    }
  }
  /**
   * Closes the progress dialog, then branches on the lookup reply. An ACTIVE_USER opens the
   * transfer screen with the returned customerId and a "Y" flag. A NOT_A_USER opens it with the
   * "+94" number as the register id and an "N" flag. Any other status, or no profile, shows the
   * invite dialog. An unsuccessful reply goes either to the session timeout screen or to a message
   * alert. Any exception shows the generic error.
   */
  @Override
  public void onMsisdnChecked(CustomerInfoResponse customerInfo) {
    dismissDialog();
    try {
      String responseStatus = customerInfo.response.status;
      String responseDsc = customerInfo.response.messageDescription;
      String responseReason = customerInfo.response.reason;

      if ("success".equalsIgnoreCase(responseStatus)) {
        CustomerProfile customer = customerInfo.response.customerInfo;
        // Without braces, this null check guards only the log call below.
        if (customer != null)
        Logger.log(
            "I",
            logTag + "transfer name " + customer.firstName
                + " , "
                + customer.lastName);
        // Now handle the success data.


        if (customer != null
            && UserStatus.ACTIVE_USER
            .name()
            .equalsIgnoreCase(customer.userStatus)) {

          customer.phone1 = recipientPhone;
          customer.firstName = recipientName;

          // Its a solo user

          Intent i = new Intent(CouponTransferContactListActivity.this, CounponTransferActivity.class);
          i.putExtra(
              "coupons_selected",
              selectedCouponsJson);

          i.putExtra(
              "coupons_is_solo_customer",
              "Y");

          i.putExtra(
              "coupons_register_id",
              customerInfo.response.customerInfo.customerId);

          i.putExtra(
              "coupons_receiver_tp",
              recipientNumber);

          i.putExtra(
              "coupons_trans_recevier_name",
              recipientDisplayName);

          startActivityForResult(
              i, 311);

        } else if (customer != null
            && UserStatus.NOT_A_USER
            .name()
            .equalsIgnoreCase(customer.userStatus)) {

          customer.phone1 = recipientPhone;
          customer.firstName = recipientName;


          Intent i = new Intent(CouponTransferContactListActivity.this, CounponTransferActivity.class);

          i.putExtra(
              "coupons_selected",
              selectedCouponsJson);

          i.putExtra(
              "coupons_is_solo_customer",
              "N");

          i.putExtra(
              "coupons_register_id",
              recipientPhone);

          i.putExtra(
              "coupons_receiver_tp",
              recipientNumber);

          i.putExtra(
              "coupons_trans_recevier_name",
              recipientDisplayName);

          // NOT A SOLO USER
          startActivityForResult(i, 311);
          Logger.log("I", logTag + "not installed solo  phone number " + recipientPhone);

        } else {
          // Invite
          showInviteDialog();
        }
      } else {
        if (AppUtils.isLoginErrorCode(responseReason)) {
          AppUtils.openSessionTimeOutScreen(CouponTransferContactListActivity.this, null);
        } else {
          showDialog(getString(R.string.alert), responseDsc);
        }
      }
    } catch (Exception ex) {
      showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
    }
  }

  @Override
  public String getAuthToken() {
    return AppUtils.getJwtToken(CouponTransferContactListActivity.this);
  }

  @Override
  public String getAppDeviceId() {
    return AppUtils.getRegCustomerId(CouponTransferContactListActivity.this);
  }

  /**
   * Checked against the application context each time it is called, so a permission granted in
   * system settings is picked up on the next call.
   */
  public boolean hasContactPermission() {
    return ContextCompat.checkSelfPermission(
        getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * Appends the contact id and then Photo.CONTENT_DIRECTORY to the contacts content URI.
   */
  public Uri contactPhotoUri(long contactId) {
    return Uri.withAppendedPath(
        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
        ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
  }

  @Override
  public void showSameUserError() {
    // Shows the same-user error string inside an alert dialog.
    showDialog(
        getString(R.string.alert), getString(R.string.error_same_user));
  }

  /**
   * Looks only at the first result of request 303. A grant loads the contacts, and a denial shows
   * a long snackbar. An empty result array, which the system returns when the request is
   * cancelled, does nothing.
   */
  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 303) {
      if (grantResults.length > 0) {
        boolean permissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        if (permissionGranted) {
          loadContacts();
        } else {
          showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
        }
      }
    }
  }
}
