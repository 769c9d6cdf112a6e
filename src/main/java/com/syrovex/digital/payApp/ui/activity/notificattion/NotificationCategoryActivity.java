/*
 * Shows the user's notification categories as a list of switches and keeps each switch in step
 * with the server. onCreate builds the views and adapter, then asks StatusRequests for the
 * categories, and onNotificationCategoriesResponse hands a non-empty list to the adapter. Each
 * switch change arrives through onSwitchChanged, which remembers the switch and sends the new
 * state. onNotificationCategoriesToggled then keeps, reverts or reloads that switch depending on
 * the reply code. The activity also passes an "ac_close" result from request 311 back to its own
 * caller.
 */
package com.syrovex.digital.payApp.ui.activity.notificattion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.NotificationCategoriesResponse;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.notification.NotificationCategoryItem;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.SwitchChangeCallback;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.NotificationCategoryBinding;
import com.syrovex.digital.payApp.request.StatusRequests;
import com.syrovex.digital.payApp.app.listener.TabView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.CheckableItemAdapter;

import java.util.ArrayList;

public class NotificationCategoryActivity extends BaseActivity implements TabView, SensitiveParams, SwitchChangeCallback {

    /**
     * Prefix passed to StatusRequests and used in log lines, e.g. "NotificationCategoryActivity:
     * ".
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private NotificationCategoryBinding binding;

    private TextView titleText;
    private ImageButton backButton;

    private RecyclerView recyclerView;
    private CheckableItemAdapter adapter;

    private StatusRequests statusRequests;

    /**
     * Backing list handed to the adapter; updateCategories replaces its contents in place instead
     * of swapping the list object.
     */
    private ArrayList<NotificationCategoryItem> categories = new ArrayList<>();

    /**
     * Holds only the switch touched most recently. revertCategoryToggle always acts on this one,
     * whichever toggle a reply belongs to.
     */
    private androidx.appcompat.widget.SwitchCompat categoryToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before initViews, which reads every view through binding.
        binding = NotificationCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before initViews because initViews ends by sending the category request through
        // it.
        statusRequests = new StatusRequests(this, logTag);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released so the destroyed view tree is not held; binding must not be used after this
        // point.
        binding = null;
    }

    private void setupListeners() {
        binding.inNav.navBackButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void setupRecycler() {
        // The activity fills both arguments; it is itself the SwitchChangeCallback implementation.
        adapter = new CheckableItemAdapter(this, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list leaves the current categories and adapter untouched, so a success reply
     * with no items does not blank the screen. Only a non-empty list replaces the contents and is
     * pushed to the adapter.
     */
    private void updateCategories(ArrayList<NotificationCategoryItem> tmpCategories) {
        if (tmpCategories != null) {
            if (tmpCategories.size() > 0) {
                categories.clear();
                categories.addAll(tmpCategories);
                adapter.setItems(categories);
            }
        }
    }

    private void initViews() {
        titleText = binding.inNav.titleText;
        // The close button of the shared nav header is kept only so it can be hidden; going back
        // uses navBackButton instead.
        backButton = binding.inNav.navCloseButton;

        recyclerView = binding.recycler;

        setupListeners();

        // set header
        titleText.setText(getString(R.string.notification_title));
        backButton.setVisibility(View.GONE);
        setupRecycler();


        // Sent last, after setupRecycler, because the reply path calls adapter.setItems and needs
        // the adapter to exist.
        statusRequests.fetchNotificationCategories();
    }

    @Override
    public void revertCategoryToggle(boolean value) {
        // Restores the state from before the user's change: a refused attempt to enable (value
        // true) sets the switch back to unchecked, and a refused disable sets it back to checked.
        categoryToggle.setChecked(!value);
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // The device id given to the request layer is the registered customer id read through
        // AppUtils.
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onSwitchChanged(boolean status, NotificationCategoryItem item, androidx.appcompat.widget.SwitchCompat toggle, int index) {
        Logger.log("I", "Checked " + status + " @ " + index);

        // Stored before the request goes out so the reply handlers can revert this switch if the
        // server refuses the change.
        categoryToggle = toggle;

        // The list index travels with the request and comes back in
        // onNotificationCategoriesToggled.
        statusRequests.setNotificationCategoryEnabled(status, item.notificationCategoryId, index);
    }

    @Override
    public String getTabTitle() {
        return null;
    }

    /**
     * Shown when the server reports an inactive category. The header text is set but hidden and
     * the alert container is hidden, so only the description and the button are visible.
     */
    public void showInactiveCategoryDialog(String header, String desc, int index) {

        final Dialog dialog = new Dialog(this, R.style.DefaultDialogTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.custom_dialog_generic);

        Button button = dialog.findViewById(R.id.btn_welcome_start);
        TextView tvHeader = dialog.findViewById(R.id.tv_dialog_header);
        TextView tvDesc = dialog.findViewById(R.id.tv_dialog_desc);

        LinearLayout linAlertContainer = dialog.findViewById(R.id.lin_lay_alert_container);
        linAlertContainer.setVisibility(View.GONE);

        tvHeader.setText(AppUtils.capitalizeFirst(header));
        tvHeader.setVisibility(View.GONE);

        // A null or empty message falls back to the generic server error text, so the dialog never
        // shows a blank body.
        if (desc == null) {
            desc = getString(R.string.server_error);
        } else {
            if (desc.length() == 0) {
                desc = getString(R.string.server_error);
            }
        }

        tvDesc.setText(desc);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // Starting a fresh instance and finishing this one reloads the categories from the
                // server, which resets the switch the user just changed instead of reverting it
                // locally.
                Intent i = new Intent(NotificationCategoryActivity.this, NotificationCategoryActivity.class);
                startActivity(i);
                finish();
            }

        });

        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onNotificationCategoriesResponse(NotificationCategoriesResponse rsp) {
        dismissDialog();
        // Any exception in reading the reply, such as a missing response body, ends in the generic
        // unknown-error alert.
        try {
            String message = rsp.response.message;
            String response_code = rsp.response.responseCode;

            // "00" is the success code; any other code either opens the session timeout screen for
            // a login error or shows the server's message.
            if ("00".equalsIgnoreCase(response_code)) {

                updateCategories(rsp.response.notificationCategoryList);

            } else {
                if (AppUtils.isLoginErrorCode(response_code)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ee) {
            Logger.log("I", "Error " + ee);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 311 are handled. When the finished screen reports
        // "ac_close", this activity returns the same close status and load-activity value to its
        // own caller and finishes too, so the close passes one screen further back.
        if (requestCode == 311) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String status = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");
                    Logger.log("I", "onActivityResult +++++++++ " + logTag);
                    Logger.log("I", "requestCode :" + requestCode);
                    Logger.log("I", "resultCode  :" + resultCode);
                    Logger.log("I", "status  :" + status);
                    Logger.log("I", "loadActivity  :" + loadActivity);
                    if ("ac_close".equalsIgnoreCase(status)) {

                        Intent intent = new Intent();
                        intent.putExtra("ac_st_name", "ac_close");
                        intent.putExtra("ac_load_activity", loadActivity);

                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onNotificationCategoriesToggled(NotificationCategoryToggleResponse rsp, boolean status, int index) {
        dismissDialog();
        try {
            String message = rsp.response.message;
            String response_code = rsp.response.responseCode;

            // On success the switch already shows the new state, so nothing is changed.
            if ("00".equalsIgnoreCase(response_code)) {

                // do nothing

            } else {
                // Code "12409" marks an inactive category. The switch is not reverted on this
                // path; the dialog's button reloads the whole screen instead.
                if ("12409".equalsIgnoreCase(response_code)) {

                    Logger.log("I", "Inactive Category");
                    showInactiveCategoryDialog(getString(R.string.alert), message, index);

                } else {
                    // Every other failure reverts the switch to its previous state, after either
                    // opening the session timeout screen or showing the server message.
                    if (AppUtils.isLoginErrorCode(response_code)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                        revertCategoryToggle(status);
                    } else {
                        showDialog(getString(R.string.alert), message);
                        revertCategoryToggle(status);
                    }
                }
            }
        } catch (Exception ee) {
            // A reply that cannot be read also reverts the switch, so the screen never shows a
            // state the server did not confirm.
            Logger.log("I", "Error " + ee);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            revertCategoryToggle(status);
        }
    }
}
