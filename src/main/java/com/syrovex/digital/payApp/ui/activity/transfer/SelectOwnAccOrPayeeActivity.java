/*
 * Lets the user choose where a transfer goes, from two pages in a swipeable tab pager, then hands
 * the choice back to the calling activity as a result and closes. The tab strip and the pager are
 * linked both ways, and a separate tab listener restyles two label views so the selected side is
 * larger and coloured. A selection reaches the caller through returnSelectedAccount as a JSON
 * string. A payee created through the add-payee screen (request 311) is passed on through
 * onActivityResult.
 */
package com.syrovex.digital.payApp.ui.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.TransferStep6OwnAcBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.transfer.BeneficiaryAccount;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.payee.AddPayeeForTransferActivity;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class SelectOwnAccOrPayeeActivity extends BaseActivity implements SensitiveParams {
    /**
     * Prefix that identifies this class in the log lines written from onActivityResult.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private TabPagerAdapter tabAdapter;
    /**
     * Label sizes are in scaled pixels, because TextView.setTextSize(float) reads its argument as
     * sp; the selected tab label gets the larger one.
     */
    float inactiveTabTextSize = 12, activeTabTextSize = 16;
    TransferStep6OwnAcBinding binding;

    /**
     * Adds a second selection listener next to the one that switches pages. A tab change from a
     * tap, or from a swipe relayed by the page-change listener, then also restyles the labels.
     * Reselection and unselection need no work.
     */
    private void setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                updateTabStyles(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void onBackClicked(View v){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which reaches every view through it.
        binding = TransferStep6OwnAcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    private void setupViews() {
        binding.toolbar.titleText.setText(getString(R.string.select_transfer_to));
        binding.toolbar.navMenuRightButton.setVisibility(View.INVISIBLE);
        binding.toolbar.navBackButton.setOnClickListener(this::onBackClicked);

        //Tab related
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Initial styling is set by hand because the tab 0 selection in setupViewPager happens
        // before the styling listener is attached, so updateTabStyles does not run for it.
        binding.firstTabLabel.setTextSize(activeTabTextSize);
        binding.firstTabLabel.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
        binding.secondTabLabel.setTextSize(inactiveTabTextSize);
        binding.secondTabLabel.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

        setupViewPager();
        setupTabListener();
    }

    private void setupViewPager() {
        binding.viewPager.setAdapter(tabAdapter);
        binding.viewPager.setOffscreenPageLimit(0);
        // Keeps the tab strip in step with swipes; the matching listener below turns tab taps into
        // page changes.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        //By clicking on tabs switch view
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        // Starts on tab 0, which the adapter fills with TransferMyPayeeFragment.
        TabLayout.Tab ownAcTab = binding.tabLayout.getTabAt(0);
        ownAcTab.select();
    }

    /**
     * Positions 0 and 1 swap size and colour between the two labels; any other position leaves
     * them unchanged.
     */
    private void updateTabStyles(int position) {
        if (position == 0) {
            binding.firstTabLabel.setTextSize(activeTabTextSize);
            binding.firstTabLabel.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
            binding.secondTabLabel.setTextSize(inactiveTabTextSize);
            binding.secondTabLabel.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

        } else if (position == 1) {
            binding.firstTabLabel.setTextSize(inactiveTabTextSize);
            binding.firstTabLabel.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
            binding.secondTabLabel.setTextSize(activeTabTextSize);
            binding.secondTabLabel.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
        }
    }

    public void openAddPayee() {
        Intent i_add_payee = new Intent(this, AddPayeeForTransferActivity.class);
        // Request code 311 is what onActivityResult checks to recognise this screen's reply.
        this.startActivityForResult(i_add_payee, 311);
    }


    public void returnSelectedAccount(Object sel_account, String transfer_type) {

        // A null selection does nothing and the screen stays open.
        if (sel_account != null) {
            String account_object = "";
            // The OWN_CASA name, compared case-insensitively, marks an own account serialised as
            // BeneficiaryAccount. Any other type, null included, is serialised as
            // BeneficiaryDetails, and an object of the wrong class makes the cast throw
            // ClassCastException.
            if (AccountTarget.OWN_CASA.name().equalsIgnoreCase(transfer_type)) {
                account_object = new Gson().toJson((BeneficiaryAccount) sel_account);
            } else {
                account_object = new Gson().toJson((BeneficiaryDetails) sel_account);
            }

            Intent returningIntent = new Intent();
            // The caller receives the status ac_close, the transfer type and the selected
            // destination as JSON, then this screen finishes.
            returningIntent.putExtra("ac_st_name", "ac_close");
            returningIntent.putExtra("ac_load_activity", "ac_hold_transfer_select_acc_activity");

            returningIntent.putExtra("inten_transfer_type", transfer_type);
            returningIntent.putExtra("inten_TO_acc_obj", account_object);

            this.setResult(RESULT_OK, returningIntent);
            this.finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply with data from the add-payee request is handled; anything else
        // keeps this screen open.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String st_status_name = data.getStringExtra("ac_st_name");
            String st_load_activity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            Logger.log("I", "status  :" + st_status_name);
            Logger.log("I", "loadActivity  :" + st_load_activity);
            // With status ac_close the reply is relayed to this screen's own caller. It keeps the
            // reported load-activity value and adds the payee JSON only when the reply carried
            // one.
            if ("ac_close".equalsIgnoreCase(st_status_name)) {
                String add_payee_data_obj = data.getStringExtra("inten_payee_all_obj");

                Intent returningIntent = new Intent();
                returningIntent.putExtra("ac_st_name", "ac_close");
                returningIntent.putExtra("ac_load_activity", st_load_activity);
                if (add_payee_data_obj != null) {
                    returningIntent.putExtra("inten_payee_all_obj", add_payee_data_obj);
                }

                this.setResult(RESULT_OK, returningIntent);
                this.finish();

            }

        }


    }

    /**
     * Supplies the two pages by position; the count of 2 must match the positions that getItem and
     * updateTabStyles handle.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            // The pages load their lists when told they are visible (setUserVisibleHint), which
            // this behaviour does.
            super(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Logger.log("I", "position:" + position);

            // Every position other than 0 yields OwnAccountListFragment.
            if (position == 0) {
                return new TransferMyPayeeFragment();
            } else {
                return new OwnAccountListFragment();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the inflated views once the activity is destroyed.
        binding = null;
    }
}
