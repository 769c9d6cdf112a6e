/*
 * Runs the first send-money step: a two-page pager with a MobileNumberFragment on tab 0 and a
 * FriendsListFragment on tab 1, plus two label views restyled to mark the selected tab. onCreate
 * calls initViews, setupViewPager, setClickListeners and checkFirstTimeRun in that order, because
 * the later steps use the views and adapter that initViews assigns. Contact loading checks
 * READ_CONTACTS, requests it with code 303 when it is missing and, once it is granted, calls
 * submitNumber on the contact fragment. A friend picked in SendMoneySoloContactListActivity comes
 * back as JSON under request code 245 and is filled into that same fragment.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.CustomerFriend;
import com.syrovex.digital.payApp.api.profile.CustomerFriendListResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.api.profile.FriendListResponse;
import com.syrovex.digital.payApp.app.listener.EntryView;
import com.syrovex.digital.payApp.binding.ActivityTransferStep3Binding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;
import com.syrovex.digital.payApp.util.AppUtils;

public class SendMoneyStep1Activity extends BaseActivity implements EntryView{
    /**
     * Both fields stay null until the adapter builds that page. A tab-0 page the pager restores
     * without getItem is looked up by findRestoredContactFragment before it is used.
     */
    MobileNumberFragment soloContactFragment;
    FriendsListFragment soloWalletFragment;
    String tag = this.getClass().getSimpleName() + ": ";
    /**
     * Matched in onActivityResult, where a RESULT_OK result is read as a JSON CustomerFriend
     * extra.
     */
    private static int AMOUNT_REQUEST_CODE = 5;
    // UI components
    private ImageButton btnNavClose;
    private TextView navTitle;
    public SwipeDisabledViewPager viewPager;
    public TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    private TextView tabZero, tabOne;
    /**
     * Passed to TextView.setTextSize, which treats a bare float as scaled pixels: 16 for the
     * selected tab label, 12 for the other.
     */
    float textSizeTabTextSizeNormal = 12;
    float textSizeTabTextSizeFocused = 16;


    private void closeActivity() {
        finish();
    }

    /**
     * All three header buttons only finish the activity. The tab listener added here runs
     * alongside the ViewPagerOnTabSelectedListener from setupViewPager, so one tap both moves the
     * page and restyles the labels.
     */
    private void setClickListeners() {
        binding.navHeader.navBackCloseButton.setOnClickListener(view -> onBackCloseClicked(view));
        binding.navHeader.navBackButton.setOnClickListener(view -> onBackClicked(view));
        binding.navHeader.navCloseButton.setOnClickListener(view -> onCloseClicked(view));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                highlightTab(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void onBackCloseClicked(View view) {
        closeActivity();
    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    private void onCloseClicked(View view) {
        closeActivity();
    }

    /**
     * Gives the same styling as highlightTab(0). It is needed because the tab-0 selection in
     * setupViewPager happens before setClickListeners registers the highlight listener.
     */
    private void resetTabStyles() {

        tabZero.setTextSize(textSizeTabTextSizeFocused);
        tabZero.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));

        tabOne.setTextSize(textSizeTabTextSizeNormal);
        tabOne.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

    }


    private void requestContactsPermission() {
        // 303 is the code that onRequestPermissionsResult checks before acting on the answer.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 303);
    }



    private void initViews() {
        // Navigation header horizontal layout

        btnNavClose = binding.navHeader.navCloseButton;

        navTitle = binding.navHeader.titleText;
        viewPager = binding.container;
        tabLayout = binding.tabLayout;
        tabZero = binding.tvZero;
        tabOne = binding.tvOne;

        navTitle.setText(getString(R.string.send_money_steps_title));
        btnNavClose.setVisibility(View.GONE);

        // Built here but attached to the pager only in setupViewPager.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        resetTabStyles();
    }

    private void setupViewPager() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        // Linking both ways keeps the tab indicator and the page in step, whether the page changes
        // by swipe or code or the user taps a tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // getTabAt returns null when the layout has no tab at index 0, so the layout must define
        // at least one tab.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.select();
    }

    // Highlight the selected tab by changing text size and color
    private void highlightTab(int position) {
        if (position == 0) {
            tabZero.setTextSize(textSizeTabTextSizeFocused);
            tabZero.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));

            tabOne.setTextSize(textSizeTabTextSizeNormal);
            tabOne.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

        } else if (position == 1) {
            tabZero.setTextSize(textSizeTabTextSizeNormal);
            tabZero.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

            tabOne.setTextSize(textSizeTabTextSizeFocused);
            tabOne.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
        }


    }


    private void showWelcomeDialog() {
        // Only a dialog result of 1 closes the activity; any other value leaves the user on this
        // step.
        DialogFactory.showTransferStep1Dialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean criteriaMetFlag) {
                if (1 == value) {
                    finish();
                }
            }
        });
    }

    /**
     * Any non-empty stored value counts as already run, and the text "false" itself is never
     * compared. The flag is saved before the dialog opens, so the dialog shows once even if the
     * user leaves from it.
     */
    private void checkFirstTimeRun() {
        String firstTimeRun = AppUtils.getStringPref(this, "send_money_first_time_run");
        if (firstTimeRun != null && firstTimeRun.length() > 0) {
            Logger.log("I", "SendMoney  Not first time run");
        } else {
            Logger.log("I", "SendMoney first time run ");
            AppUtils.savePrefString(this, "send_money_first_time_run", "false");
            showWelcomeDialog();
        }


    }

    private void resetFriendSelection() {
        // Dereferences soloContactFragment, so callers run findRestoredContactFragment first.
        soloContactFragment.isNumberEnteredManually = false;

    }

    /**
     * Keeps a field that is already set. Otherwise it scans the manager's attached fragments: the
     * last MobileNumberFragment found wins, and the field stays null when none is attached.
     */
    private void findRestoredContactFragment() {
        if (soloContactFragment != null) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MobileNumberFragment) {
                soloContactFragment = (MobileNumberFragment) fragment;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        setupViewPager();
        setClickListeners();
        checkFirstTimeRun();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    private ActivityTransferStep3Binding binding;


    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse entry) {

    }



    /**
     * Non-static inner class, so getItem can store each new page in the activity's fields.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            Logger.log("I", "Solo Wallet tab position:" + position);
            // Any position other than 0 gives a FriendsListFragment; getCount limits positions to
            // 0 and 1.
            if (position == 0) {
                soloContactFragment = new MobileNumberFragment();
                return soloContactFragment;
            } else {
                soloWalletFragment = new FriendsListFragment();
                return soloWalletFragment;
            }

        }

        @Override
        public int getCount() {
            return 2;
        }


    }


    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }





    @Override
    public void showFriends(CustomerFriendListResponse response) {

    }

    @Override
    public String getAppDeviceId() {
        // Returns the registered customer id that AppUtils keeps, used here as the device id.
        return AppUtils.getRegCustomerId(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is read, because this request asks for READ_CONTACTS alone.
        // A grant resumes the step loadContacts would have taken; a denial only shows the
        // snackbar.
        if (requestCode == 303) {
            // the result arrays are empty when the request was interrupted
            boolean permissionsGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permissionsGranted) {
                findRestoredContactFragment();
                soloContactFragment.submitNumber();
            } else {
                showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
            }
        }
    }

    public boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * With permission it submits at once. Without it, the request's answer continues in
     * onRequestPermissionsResult, so the contact fragment is reached by either path.
     */
    public void loadContacts() {
        if (hasContactsPermission()) {
            findRestoredContactFragment();
            soloContactFragment.submitNumber();
        } else {
            requestContactsPermission();
        }
    }


    /**
     * The list goes over as JSON in an extra, and the chosen friend returns through
     * onActivityResult with code 245.
     */
    public void openContactList(FriendListResponse dto) {
        Intent intent = new Intent(this, SendMoneySoloContactListActivity.class);
        intent.putExtra("send_money_solo_reg_list_data", new Gson().toJson(dto, FriendListResponse.class));
        startActivityForResult(intent, 245);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so a RESULT_OK for 245 must carry the friend extra.
        // fillFriend runs before resetFriendSelection, which leaves isNumberEnteredManually false
        // after the friend is filled in.
        if (requestCode == 245 && resultCode == RESULT_OK) {
            String selectedFriendStr = data.getStringExtra("send_money_solo_friend_str");
            //create Customer object from selectedFriend String
            Customer selectedFriend = new Gson().fromJson(selectedFriendStr, Customer.class);
            findRestoredContactFragment();
            soloContactFragment.fillFriend(selectedFriend);
            resetFriendSelection();
        }

        if (requestCode == AMOUNT_REQUEST_CODE && resultCode == RESULT_OK) {
            String serializedCustomerFriend = data.getStringExtra("send_money_amount_trnas_friend_data");
            CustomerFriend ob = new Gson().fromJson(serializedCustomerFriend, CustomerFriend.class);
        }
    }

}
