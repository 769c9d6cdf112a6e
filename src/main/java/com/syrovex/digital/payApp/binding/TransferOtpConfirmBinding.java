/*
 * Binds the activity_transfer_otp_confirm layout, whose root is a ConstraintLayout, and publishes
 * its views under names that differ from their ids, such as otpDigit1 for editTextPin1 and
 * resendButton for buttonResend. inflate inflates detached, optionally attaches and calls bind.
 * bind checks seventeen ids in a fixed order, wraps the lay_header view in a NavHeaderBinding, and
 * throws on the first id it cannot find.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class TransferOtpConfirmBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button resendButton;
    /**
     * otpDigit1 through otpDigit4 take editTextPin1 through editTextPin4 in the same order.
     */
    @NonNull
    public final EditText otpDigit1;
    @NonNull
    public final EditText otpDigit2;
    @NonNull
    public final EditText otpDigit3;
    @NonNull
    public final EditText otpDigit4;
    /**
     * Built from the lay_header view, not from an id called navHeader.
     */
    @NonNull
    public final NavHeaderBinding navHeader;
    /**
     * Filled from pin_hidden_edit_text, an EditText separate from the four digit fields.
     */
    @NonNull
    public final EditText otpHiddenInput;
    @NonNull
    public final TextView callSupportButton;
    @NonNull
    public final TextView otpDescriptionText;
    /**
     * resendTimerLabel holds the tvResendCounting view and resendTimerText holds tvResendTxt, so
     * check the id mapping in the constructor before changing what either field shows.
     */
    @NonNull
    public final TextView resendTimerLabel;
    @NonNull
    public final TextView resendTimerText;

    /**
     * Parameters keep the id-based names and the assignments translate them; constLayContentPIN,
     * constLayOnboardBottom, linLayTop, svMain and textTitle are accepted but not stored.
     */
    private TransferOtpConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonResend, @NonNull ConstraintLayout constLayContentPIN,
            @NonNull ConstraintLayout constLayOnboardBottom, @NonNull EditText editTextPin1,
            @NonNull EditText editTextPin2, @NonNull EditText editTextPin3,
            @NonNull EditText editTextPin4, @NonNull NavHeaderBinding layHeader,
            @NonNull LinearLayout linLayTop, @NonNull EditText pinHiddenEditText,
            @NonNull ScrollView svMain, @NonNull ImageView textTitle,
            @NonNull TextView tvCallAssistance, @NonNull TextView tvDesc,
            @NonNull TextView tvResendCounting, @NonNull TextView tvResendTxt) {
        this.rootView = rootView;
        this.resendButton = buttonResend;
        this.otpDigit1 = editTextPin1;
        this.otpDigit2 = editTextPin2;
        this.otpDigit3 = editTextPin3;
        this.otpDigit4 = editTextPin4;
        this.navHeader = layHeader;
        this.otpHiddenInput = pinHiddenEditText;
        this.callSupportButton = tvCallAssistance;
        this.otpDescriptionText = tvDesc;
        this.resendTimerLabel = tvResendCounting;
        this.resendTimerText = tvResendTxt;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferOtpConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferOtpConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView only when asked keeps attachment
        // explicit; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_transfer_otp_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferOtpConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so a break leaves the id of the view that was not found
        // for the error message.
        missingId: {
            id = R.id.buttonResend;
            Button buttonResend = rootView.findViewById(id);
            if (buttonResend == null) {
                break missingId;
            }

            id = R.id.const_lay_contentPIN;
            ConstraintLayout constLayContentPIN = rootView.findViewById(id);
            if (constLayContentPIN == null) {
                break missingId;
            }

            id = R.id.const_lay_onboard_bottom;
            ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
            if (constLayOnboardBottom == null) {
                break missingId;
            }

            id = R.id.editTextPin1;
            EditText editTextPin1 = rootView.findViewById(id);
            if (editTextPin1 == null) {
                break missingId;
            }

            id = R.id.editTextPin2;
            EditText editTextPin2 = rootView.findViewById(id);
            if (editTextPin2 == null) {
                break missingId;
            }

            id = R.id.editTextPin3;
            EditText editTextPin3 = rootView.findViewById(id);
            if (editTextPin3 == null) {
                break missingId;
            }

            id = R.id.editTextPin4;
            EditText editTextPin4 = rootView.findViewById(id);
            if (editTextPin4 == null) {
                break missingId;
            }

            id = R.id.lay_header;
            // Found as a plain View since it is passed whole to NavHeaderBinding.bind; the
            // resulting binding becomes the navHeader field.
            View layHeader = rootView.findViewById(id);
            if (layHeader == null) {
                break missingId;
            }
            NavHeaderBinding binding_layHeader = NavHeaderBinding.bind(layHeader);

            id = R.id.lin_lay_top;
            LinearLayout linLayTop = rootView.findViewById(id);
            if (linLayTop == null) {
                break missingId;
            }

            id = R.id.pin_hidden_edit_text;
            EditText pinHiddenEditText = rootView.findViewById(id);
            if (pinHiddenEditText == null) {
                break missingId;
            }

            id = R.id.sv_main;
            ScrollView svMain = rootView.findViewById(id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.textTitle;
            // textTitle is assigned to an ImageView, so the view with that id must be an ImageView
            // or a subclass, or the generic findViewById result fails to cast.
            ImageView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tv_call_assistance;
            TextView tvCallAssistance = rootView.findViewById(id);
            if (tvCallAssistance == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvResendCounting;
            TextView tvResendCounting = rootView.findViewById(id);
            if (tvResendCounting == null) {
                break missingId;
            }

            id = R.id.tvResendTxt;
            TextView tvResendTxt = rootView.findViewById(id);
            if (tvResendTxt == null) {
                break missingId;
            }

            // Arguments are positional and many share EditText or TextView types, so their order
            // must match the constructor exactly; a swap still compiles but, for example, could
            // exchange two digit fields.
            return new TransferOtpConfirmBinding((ConstraintLayout) rootView, buttonResend,
                    constLayContentPIN, constLayOnboardBottom, editTextPin1, editTextPin2,
                    editTextPin3, editTextPin4, binding_layHeader, linLayTop, pinHiddenEditText,
                    svMain, textTitle, tvCallAssistance, tvDesc, tvResendCounting, tvResendTxt);
        }
        // Example: if editTextPin3 is absent, the first five lookups pass and id becomes
        // R.id.editTextPin3, so the message names package:id/editTextPin3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
