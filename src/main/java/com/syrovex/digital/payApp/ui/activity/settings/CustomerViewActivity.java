/*
 * Shows the customer's profile and sends each row to a screen that edits one value or opens a
 * related setting. onCreate reads the customer once, from the intent's JSON or from stored
 * preferences, and showCustomer then renders it. Every child screen is started with request code
 * 311. On return, onActivityResult either repeats the read-and-render for a close aimed at this
 * screen, or forwards the close to its own caller and finishes, so a close meant for an earlier
 * screen passes back through this one.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.binding.ActivityCustomerViewBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationCategoryActivity;
import com.syrovex.digital.payApp.ui.activity.referral.ReferralShareActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;

/**
 * The customer's profile. Each row opens its edit or settings screen; the edit screens get the
 * current value as bdl_current_data and return the updated customer as int_customer with
 * ac_load_activity=ac_hold_view_profile_activity, which this screen holds. Extra: int_customer
 * (Customer JSON); without it the stored profile values are shown.
 */
public class CustomerViewActivity extends BaseActivity {
    private final String logTag = CustomerViewActivity.class.getSimpleName() + ": ";
    private ActivityCustomerViewBinding binding;
    /**
     * The row listeners read this field at click time, so an edit screen gets the value from the
     * latest refresh, not the one from creation.
     */
    private Customer customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before showCustomer and before any click, since both dereference customer;
        // readCustomer leaves it non-null on every path.
        readCustomer(getIntent().getStringExtra("int_customer"));

        binding.imgBtnNavClose.setOnClickListener(v -> finish());
        // Only the first name goes to the name editor, even when a last name is shown.
        binding.linLayName.setOnClickListener(v -> openEdit(UpdateNameActivity.class, customer.firstName));
        binding.linLayDob.setOnClickListener(v -> openEdit(UpdateDobActivity.class, customer.dateOfBirth));
        binding.linLayEmail.setOnClickListener(v -> openEdit(UpdateEmailActivity.class, customer.email));
        binding.linLayGender.setOnClickListener(v -> openEdit(UpdateGenderActivity.class, customer.gender));
        binding.linLayPin.setOnClickListener(v -> open(ChangePinOldPinActivity.class));
        binding.linLayPw.setOnClickListener(v -> open(ChangePwdOldPwdActivity.class));
        binding.linLayBmt.setOnClickListener(v -> open(UpdateBiometricsActivity.class));
        binding.linLayRef.setOnClickListener(v -> open(UpdateRefferalActivity.class));
        binding.linLayFeatureRef.setOnClickListener(v -> open(ReferralShareActivity.class));
        binding.linLayNotification.setOnClickListener(v -> open(NotificationCategoryActivity.class));
        showCustomer();
    }

    /**
     * Takes the customer from JSON; an empty or unreadable value keeps the current one, or builds
     * one from the stored profile.
     */
    private void readCustomer(String customerJson) {
        // A parsed customer replaces the current one outright; a blank, malformed or JSON-null
        // value falls through to the fallback below.
        if (!TextUtils.isEmpty(customerJson)) {
            try {
                Customer parsed = new Gson().fromJson(customerJson, Customer.class);
                if (parsed != null) {
                    customer = parsed;
                    return;
                }
            } catch (Exception ex) {
                Logger.log("I", logTag + ex);
            }
        }
        // A customer is built only when none exists yet, so a refresh without JSON keeps the one
        // already shown. A rebuilt customer has no last name, gender or personal id, so those show
        // as empty.
        if (customer == null) {
            customer = new Customer();
            customer.firstName = AppUtils.getCustomerName(this);
            customer.email = AppUtils.getRegCustomerEmail(this);
            customer.dateOfBirth = AppUtils.getRegCustomerDob(this);
            customer.phone1 = AppUtils.getRegMobile(this);
        }
    }

    private void showCustomer() {
        // Joins first and last name with a space, e.g. "Ana" and "Ruiz" give "Ana Ruiz". With no
        // first name the result is " Ruiz"; with no last name it is just the first name.
        String name = customer.firstName == null ? "" : customer.firstName;
        if (!TextUtils.isEmpty(customer.lastName)) {
            name = name + " " + customer.lastName;
        }
        binding.tvProfileUserName.setText(name);
        binding.tvUserName2.setText(name);
        binding.tvUserEmail.setText(orEmpty(customer.email));
        binding.tvUserDob.setText(TextUtils.isEmpty(customer.dateOfBirth) ? "" : DateFormatter.toUsDate(customer.dateOfBirth));
        binding.tvUserGender.setText(orEmpty(customer.gender));
        binding.tvContactInfo.setText(TextUtils.isEmpty(customer.phone1) ? AppUtils.getRegMobile(this) : customer.phone1);
        binding.tvUserNicPassport.setText(orEmpty(customer.personalId));
        // Without an id type the header keeps whatever text the layout gives it.
        if (customer.personalIdType != null && customer.personalIdType.name != null) {
            binding.tvUserNicPassportH.setText(customer.personalIdType.name);
        }
        binding.tvRefferal.setText(orEmpty(AppUtils.getStringPref(this, "sp_eric_code")));
    }

    private String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private void openEdit(Class<?> screen, String currentValue) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("bdl_current_data", currentValue);
        startActivityForResult(intent, 311);
    }

    private void open(Class<?> screen) {
        startActivityForResult(new Intent(this, screen), 311);
    }

    /**
     * A close aimed at this screen stops here and shows the updated customer; any other close is
     * passed on up the chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes, results without data, and OK results whose
        // status is not a close are all ignored.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            if ("ac_close".equalsIgnoreCase(statusName)) {
                // Re-reads the returned customer, keeping the current one if int_customer is
                // missing or unreadable, then redraws.
                if ("ac_hold_view_profile_activity".equalsIgnoreCase(loadActivity)) {
                    readCustomer(data.getStringExtra("int_customer"));
                    showCustomer();
                } else {
                    // The close is rebuilt with the same target and returned as OK so the caller
                    // can run the same test; this screen finishes rather than staying open under
                    // it.
                    Intent dataIntent = new Intent();
                    dataIntent.putExtra("ac_st_name", "ac_close");
                    dataIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, dataIntent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed view tree is not kept alive through this field.
        binding = null;
    }
}
