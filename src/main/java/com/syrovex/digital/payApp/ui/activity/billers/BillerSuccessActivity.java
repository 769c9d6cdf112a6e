package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrovex.digital.payApp.binding.ActivitySuccessDefaultBillersBinding;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ItemAction;
import com.syrovex.digital.payApp.util.BillerFilter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

/**
 * Generic success screen for biller events (delete, edit, bill reminder delete).
 * <p>
 * The view simply shows a message and a "done" button, but the
 * behaviour of that button is based on the "biller_close_type"
 * extra that the calling activities set.
 */
public class BillerSuccessActivity extends BaseActivity implements SensitiveParams {

    TextView messageView;
    private final String logTag = getClass().getSimpleName() + ": ";

    // text shown to the user; populated from intent extras
    private String successMessage;
    // passed from the calling activity to indicate what "done" means
    private String closeType;

    /** view binding of the screen. */

    private ActivitySuccessDefaultBillersBinding binding;

    /**
     * A missing or unknown closeType makes done do nothing, and the screen stays open.
     */
    private void handleCloseType() {
        if (ItemAction.DELETE.toString().equalsIgnoreCase(closeType)) {
            Intent i = new Intent(BillerSuccessActivity.this, BillersAndMyBillersActivity.class);
            i.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else if (ItemAction.EDIT.toString().equalsIgnoreCase(closeType)) {
            // Edit leaves a stored "true" flag instead of returning a result, then closes.
            AppUtils.savePrefString(this, "biller_alias_updated", "true");
            finish();
        } else if (ItemAction.BILL_REMINDER_DELETE.toString().equalsIgnoreCase(closeType)) {
            Intent i = new Intent();
            // Result code 503 is how the caller tells a bill reminder delete apart from other
            // results.
            setResult(503, i);
            finish();
        }
    }

    private void setListeners() {

        binding.doneButton.setOnClickListener(
                this::onDoneClicked
        );
    }

    private void onDoneClicked(View v) {
        handleCloseType();
    }

    private void bindViews() {
        messageView = binding.messageText;
        Button doneButton = binding.doneButton;
        messageView.setText(successMessage);
    }

    /** inflate the view using view binding and apply initial configuration. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate the layout and apply view binding
        binding = ActivitySuccessDefaultBillersBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        Intent i = getIntent();
        // Without extras, both the message and closeType stay null.
        if (i.getExtras() != null) {
            successMessage = i.getExtras().getString("biller_success_message");
            closeType = i.getExtras().getString("biller_close_type");
        }
        // bindViews shows successMessage, so it must run after the extras are read.
        bindViews();
        setListeners();
    }

}
