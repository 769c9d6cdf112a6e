/*
 * Lets the user pick from two tabs, a MyBillersFragment page and a PhoneBookFragment page, and
 * returns the choice to the calling activity as JSON in a RESULT_OK Intent. onCreate reads a
 * RegexList from the launch extras, hides the content and checks READ_CONTACTS. If the permission
 * is granted, loadContacts reads, normalizes, deduplicates and sorts phone numbers on a worker
 * thread, then posts initViews to the main thread to build the pager. If it is denied, a snackbar
 * is shown and initViews runs with an empty contact list. Fragments read shared state through
 * getPayeeTypeData and getPhoneBookContacts, and both selection methods finish the activity.
 */
package com.syrovex.digital.payApp.ui.activity.billerReload;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ReloadBillerContactListBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.BillerPackageListResponse;
import com.syrovex.digital.payApp.billerpayee.MyBiller;
import com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.billerpayee.RegexList;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.request.HistoryRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BillerReloadStep2Activity extends BaseActivity implements FilterView {
    public SwipeDisabledViewPager viewPager;
    public TabLayout tabLayout;
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Handed out by getPayeeTypeData. It starts as an empty instance so it is not null when the
     * launch Intent has no extras.
     */
    private RegexList regexList;
    private ReloadBillerContactListBinding binding;
    private TabPagerAdapter tabPagerAdapter;
    private PhoneBookFragment phoneBookFragment;
    private MyBillersFragment myBillersFragment;
    private TextView tvTab0, tvTab1;
    /**
     * Sizes in the scaled-pixel unit that TextView.setTextSize(float) uses; updateTabHighlight
     * swaps them between the two labels.
     */
    float unselectedTextSize = 12;
    float selectedTextSize = 16;
    /**
     * Filled on the loadContacts worker thread and read by fragments through getPhoneBookContacts.
     * The pager is only built after the worker finishes, so fragments see the finished list.
     */
    private List<Customer> contactList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReloadBillerContactListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final Intent intent = getIntent();
        regexList = new RegexList();
        // If extras exist but lack this key, getStringExtra gives null and Gson returns null for a
        // null string, so regexList ends up null here rather than the empty instance.
        if (intent.getExtras() != null) {
            final String regexListStr = intent.getStringExtra("inten_br_regex_list");
            final Gson gson = new Gson();
            regexList = gson.fromJson(regexListStr, RegexList.class);
        }
        new HistoryRequest(this, logTag);
        binding.contentLayout.setVisibility(View.GONE);
        // Content stays hidden until initViews runs: after the contact read finishes, or after
        // the permission is denied.
        checkContactsPermission();
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Request code 303 is the value onRequestPermissionsResult checks to recognise this request's
     * answer.
     */
    private void requestContactsPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 303);
    }

    public void checkContactsPermission() {
        if (hasContactsPermission()) {
            // Contacts permissions have already been granted.
            hideProgress();
            loadContacts();
        } else {
            // Contacts permission has not been granted yet, request it.
            requestContactsPermission();
        }
    }

    public boolean hasContactsPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs on the main thread, either from the task loadContacts posts or from the denied branch.
     * It reads every view from binding, so it must run after onCreate has set binding.
     */
    private void initViews() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.navHeader.titleText.setText(getString(R.string.biller_reload_title));
        binding.navHeader.navCloseButton.setVisibility(View.GONE);
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        tvTab0 = binding.tvTab0;
        tvTab1 = binding.tvTab1;
        setupTabs();
        setupClickListeners();
        dismissDialog();
    }

    /**
     * Only positions 0 and 1 change anything. Selecting position 1, for example, sets tvTab1 to 16
     * with colorStatusBar and tvTab0 to 12 with colorControl; any other position leaves both
     * labels as they are.
     */
    private void updateTabHighlight(int position) {
        if (position == 0) {
            tvTab0.setTextSize(selectedTextSize);
            tvTab0.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorStatusBar));
            tvTab1.setTextSize(unselectedTextSize);
            tvTab1.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorControl));
        } else if (position == 1) {
            tvTab0.setTextSize(unselectedTextSize);
            tvTab0.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorControl));
            tvTab1.setTextSize(selectedTextSize);
            tvTab1.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorStatusBar));
        }
    }

    private void setupTabs() {
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        // These two listeners keep the pager and the tabs in step in both directions: a page
        // change selects the matching tab, and a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Restyles the separate label TextViews on each new selection. Unselect and reselect need
        // no work, because the selected branch restyles both labels.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                final int pos = tab.getPosition();
                Logger.log("I", "TAB selected: " + pos);
                updateTabHighlight(pos);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });
        // If tab 0 is already selected, select() counts as a reselection, which the listener
        // ignores, so the highlight is also applied directly below. requireNonNull makes a missing
        // tab 0 fail here with a NullPointerException.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        updateTabHighlight(0);
        dismissDialog();
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(final FragmentManager fm) {
            // The flag value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
            // only the page on screen is resumed.
            super(fm, 1);
            new Gson();
        }

        @Override
        public Fragment getItem(final int position) {
            if (position == 0) {
                myBillersFragment = new MyBillersFragment();
                return myBillersFragment;
            } else {
                phoneBookFragment = new PhoneBookFragment();
                return phoneBookFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Back, home and close only finish the activity without setting a result, so the caller
     * receives RESULT_CANCELED.
     */
    private void setupClickListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBtnBackClick);
        binding.navHeader.navAumHomeButton.setOnClickListener(this::onBtnHomeClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onBtnCloseClick);
    }

    private void onBtnBackClick(final View v) {
        closeScreen();
    }

    private void onBtnHomeClick(final View v) {
        closeScreen();
    }

    private void onBtnCloseClick(final View v) {
        closeScreen();
    }

    /**
     * Flag N tells the caller to read the contact from "inten_phone_book_selected_contact".
     * onBillerSelected sets Y and uses "inten_rb_my_biller" instead.
     */
    public void onContactSelected(final Customer phonebook_contact) {
        final Gson gson = new Gson();
        final Intent intent = new Intent();
        intent.putExtra("inten_phone_book_selected_contact", gson.toJson(phonebook_contact, Customer.class));
        intent.putExtra("inten_rb_is_my_biller", YesNoFlag.N.name());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onBillerSelected(final MyBiller myBiller) {
        final Gson gson = new Gson();
        final Intent intent = new Intent();
        intent.putExtra("inten_rb_my_biller", gson.toJson(myBiller, MyBiller.class));
        intent.putExtra("inten_rb_is_my_biller", YesNoFlag.Y.name());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public RegexList getPayeeTypeData() {
        return regexList;
    }

    /**
     * Returns the field itself, not a copy. sortContacts sorts in place and returns the same list,
     * so a reference a fragment takes stays current.
     */
    public List<Customer> getPhoneBookContacts() {
        return contactList;
    }

    /**
     * Reads every phone row on a new single-thread executor, keeping the contacts query off the
     * main thread. Each run empties contactList first, so repeated calls don't stack rows. The
     * tabs are built on the main thread once the read has finished, so the fragments only see the
     * full list.
     */
    public void loadContacts() {
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Logger.log("I", "ReloadBiller reading contacts ");
                final List<String> contactNumbers = new ArrayList<String>();
                contactNumbers.clear();
                contactList.clear();
                try {
                    final ContentResolver cr_contact = getContentResolver();
                    // Null projection, selection and sort order return every column of every phone
                    // row in the provider's default order. A contact with several numbers gives
                    // several rows and so several Customer entries.
                    final Cursor pCur = cr_contact.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            null,
                            null,
                            null);
                    // A null cursor throws and lands in the catch. That ends the read, and rows
                    // added so far stay undeduplicated and unsorted.
                    while (pCur.moveToNext()) {
                        final String name = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        final String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        final Customer phonebook_contact = new Customer();
                        phonebook_contact.firstName = name;

                        // Handling phone number formating
                        String append_value = "+94";
                        // Keeps digits and plus signs only. "071 234 5678" becomes "0712345678",
                        // then "+94712345678". "712345678" becomes "+94712345678". "9471234567"
                        // becomes "+9471234567", and "94 71 234 5678" becomes "+94712345678".
                        String fixedPhoneNo = phoneNo == null ? "" : phoneNo.replaceAll("[^0-9\\+]", "");
                        // A missing number, or one that is empty after stripping, is left out.
                        if (fixedPhoneNo.length() == 0) {
                            continue;
                        }
                        // The first character alone picks the branch: '0', '7' or '9'. Anything
                        // else, such as '+' or '1', keeps the stripped text as it is.
                        final String startWith = String.valueOf(fixedPhoneNo.charAt(0));
                        // if the number start with 0
                        if (startWith.equalsIgnoreCase("0")) {
                            // This second strip also drops any '+' that the first one kept, so the
                            // length checks below count digits only.
                            fixedPhoneNo = fixedPhoneNo.replaceAll("[^\\d]", "");
                            // Only 9- or 10-digit numbers get a prefix (numbers starting with "9"
                            // also at 11 digits). A 9-digit "071234567" becomes "+9471234567",
                            // while an 11-digit "09471234567" is stored as stripped. Numbers
                            // starting with "+" skip every branch and are kept as stripped.
                            if (fixedPhoneNo.length() == 9 || fixedPhoneNo.length() == 10) {
                                StringBuilder str = new StringBuilder(fixedPhoneNo);
                                final String vl_phoneNo_start = String.valueOf(str.charAt(0));
                                if ("0".equals(vl_phoneNo_start)) {
                                    // Delete character
                                    str.deleteCharAt(0);
                                }
                                // Rebuild string
                                fixedPhoneNo = append_value + str;
                            }
                        }
                        // if the number start with 7
                        else if (startWith.equalsIgnoreCase("7")) {
                            // A number starting with 7 keeps all its digits and gets +94 in front
                            // when it is 9 or 10 digits long. At any other length it is stored as
                            // stripped digits.
                            fixedPhoneNo = fixedPhoneNo.replaceAll("[^\\d]", "");
                            if (fixedPhoneNo.length() == 9 || fixedPhoneNo.length() == 10) {
                                StringBuilder str = new StringBuilder(fixedPhoneNo);
                                final String vl_phoneNo_start = String.valueOf(str.charAt(0));
                                if ("7".equals(vl_phoneNo_start)) { }
                                // Rebuild string
                                fixedPhoneNo = append_value + str;
                            }
                        }
                        // if the number start with 9
                        else if (startWith.equalsIgnoreCase("9")) {
                            // A number starting with 9 only gains a '+' at 9 to 11 digits, so
                            // "94712345678" becomes "+94712345678". Other lengths stay as stripped
                            // digits.
                            fixedPhoneNo = fixedPhoneNo.replaceAll("[^\\d]", "");
                            if (fixedPhoneNo.length() == 9 || fixedPhoneNo.length() == 10 || fixedPhoneNo.length() == 11) {
                                StringBuilder str = new StringBuilder(fixedPhoneNo);
                                final String vl_phoneNo_start = String.valueOf(str.charAt(0));
                                if ("9".equals(vl_phoneNo_start)) { }
                                // Rebuild string
                                fixedPhoneNo = "+" + str;
                            }
                        }
                        // phone1 is never null or empty here. Empty numbers were skipped above,
                        // and each branch either keeps or extends a string that starts with a
                        // digit; the dedup loop below relies on this.
                        phonebook_contact.phone1 = fixedPhoneNo;
                        contactList.add(phonebook_contact);
                        contactNumbers.add(fixedPhoneNo);
                    }
                    pCur.close();
                    Logger.log("I", "ReloadBiller reading contacts finish ");
                    // Drop a contact whose number is contained in another contact's number
                    for (int i = 0; i < contactList.size(); i++ ) {
                        final String currentContact = contactList.get(i).phone1;

                        for (int j = 0; j < contactList.size(); j++ ) {
                            if (j != i && contactList.get(j).phone1.contains(currentContact)) {
                                contactList.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                    // Runs last, still on the worker and inside the try. If the sort throws, the
                    // list stays deduplicated but in read order.
                    contactList = sortContacts(contactList);
                } catch (final Exception e) {
                    Logger.log("I", "ReloadBiller error ");
                    e.printStackTrace();
                    dismissDialog();
                }
                // Posted whether or not the read succeeded, so once the permission is granted the
                // content is always shown, with whatever rows were collected.
                handler.post(() -> initViews());
            }
        });
    }

    /**
     * Sorts in place with String.compareTo, which is case-sensitive by UTF-16 code unit, so "Zoe"
     * sorts before "adam". A null firstName makes compareTo throw a NullPointerException.
     */
    private List<Customer> sortContacts(List<Customer> contactList) {
        Collections.sort(contactList, (phonebook_contact1, phonebook_contact2) -> phonebook_contact1.firstName.compareTo(phonebook_contact2.firstName));
        return contactList;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 303 is handled, and only the first result is read, matching the single
        // permission requested. An empty grantResults array, which Android delivers for an
        // interrupted request, leaves the content hidden.
        if (requestCode == 303) {
            if (grantResults.length > 0) {
                final boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    hideProgress();
                    loadContacts();
                } else {
                    // The screen is built right away on the main thread with contactList still
                    // empty, so the phone-book page has no rows.
                    showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    initViews();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // region Filter Interface methods
    @Override
    public void showReloadRegexList(PayeeTypeListResponse response) {

    }

    /**
     * This callback and the other FilterView callbacks around it have empty bodies, so any
     * response delivered to this screen through them is ignored.
     */
    @Override
    public void showReloadPackages(BillerPackageListResponse response) {

    }

    @Override
    public void showReloadBillerDetail(BillerDetailResponse response) {

    }

    @Override
    public void showMyReloadBillers(BillDetailListResponse response) {

    }

    @Override
    public void showMoreMyReloadBillers(BillDetailListResponse response) {

    }

    // end region
}
