/*
 * Builds a dialog from a custom layout with two buttons. One opens the claimed-coupons screen
 * through the host activity with request code 311 and then dismisses the dialog; the other only
 * dismisses it. The buttons are looked up and wired inside onCreateDialog, so they exist only once
 * the dialog has been created.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;

public class TransferSuccessDialogFragment extends AppCompatDialogFragment {

    private Button goToCouponsButton;
    private Button declineButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The parent is null because the AlertDialog provides the container for the view passed to
        // setView.
        View dialogView = inflater.inflate(R.layout.custom_dialog_coupons_non_slolo_transfer_success, null);
        builder.setView(dialogView);

        goToCouponsButton = dialogView.findViewById(R.id.btn_welcome_goto_coupon);
        declineButton = dialogView.findViewById(R.id.btn_decline);

        goToCouponsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("I", "go my coupons");
                Intent nextActivity = new Intent(getActivity(), ClaimedCouponsActivity.class);
                // The start goes through the host activity, so the 311 result reaches that
                // activity's onActivityResult rather than this fragment; the dismiss follows right
                // after.
                getActivity().startActivityForResult(nextActivity, 311);
                TransferSuccessDialogFragment.this.dismiss();
            }
        });

        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("I", "not now");
                TransferSuccessDialogFragment.this.dismiss();
            }
        });

        return builder.create();
    }
}
