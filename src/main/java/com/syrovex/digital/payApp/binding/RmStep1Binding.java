/*
 * Binds the activity_rm_step1 layout, whose root is a ConstraintLayout, and exposes its button,
 * three edit fields, the contact-book image, three text views and a nested NavHeaderBinding.
 * inflate inflates detached, optionally attaches, then calls bind. bind checks nineteen ids in
 * order and throws on the first missing one. The constructor receives every looked-up view but
 * stores only some of them in fields, and the rest must still exist in the layout for bind to
 * succeed.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class RmStep1Binding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final EditText etMobileNum;
    @NonNull
    public final EditText etRef;
    @NonNull
    public final ImageView ivGetContactBook;
    @NonNull
    public final NavHeaderBinding navHeader;
    @NonNull
    public final TextView textinputError;
    @NonNull
    public final TextView tvAmountMinMax;
    @NonNull
    public final TextView tvEtAmtLkr;

    /**
     * The four container layouts, countryCodePicker, ivGetCurrentAddress, svMain and the three
     * TextInputLayouts are accepted but not assigned below, so they are not reachable from the
     * binding; the other nine arguments become fields.
     */
    private RmStep1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
            @NonNull ConstraintLayout conLayAmountContainer,
            @NonNull ConstraintLayout conLayPhoneNumberEditable,
            @NonNull ConstraintLayout constLayOnboardBottom,
            @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextView countryCodePicker,
            @NonNull EditText etAmount, @NonNull EditText etMobileNum, @NonNull EditText etRef,
            @NonNull ImageView ivGetContactBook, @NonNull ImageView ivGetCurrentAddress,
            @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain,
            @NonNull TextView textinputError, @NonNull TextView tvAmountMinMax,
            @NonNull TextView tvEtAmtLkr, @NonNull TextInputLayout txtInpLayAmount,
            @NonNull TextInputLayout txtInpLayMobileNum, @NonNull TextInputLayout txtInpLayRef) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etAmount = etAmount;
        this.etMobileNum = etMobileNum;
        this.etRef = etRef;
        this.ivGetContactBook = ivGetContactBook;
        this.navHeader = navHeader;
        this.textinputError = textinputError;
        this.tvAmountMinMax = tvAmountMinMax;
        this.tvEtAmtLkr = tvEtAmtLkr;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view with no parent; the caller is responsible for placing
        // getRoot in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_rm_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmStep1Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it names the view that was not
        // found.
        missingId: {
            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.con_lay_amount_container;
            ConstraintLayout conLayAmountContainer = rootView.findViewById(id);
            if (conLayAmountContainer == null) {
                break missingId;
            }

            id = R.id.con_lay_phone_number_editable;
            ConstraintLayout conLayPhoneNumberEditable = rootView.findViewById(id);
            if (conLayPhoneNumberEditable == null) {
                break missingId;
            }

            id = R.id.const_lay_onboard_bottom;
            ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
            if (constLayOnboardBottom == null) {
                break missingId;
            }

            id = R.id.const_lay_onboard_top;
            ConstraintLayout constLayOnboardTop = rootView.findViewById(id);
            if (constLayOnboardTop == null) {
                break missingId;
            }

            id = R.id.country_code_picker;
            // findViewById is generic, so the assignment casts; the view with this id must be a
            // TextView or a subclass, or a ClassCastException replaces the missing-view error.
            TextView countryCodePicker = rootView.findViewById(id);
            if (countryCodePicker == null) {
                break missingId;
            }

            id = R.id.et_Amount;
            EditText etAmount = rootView.findViewById(id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.et_mobile_num;
            EditText etMobileNum = rootView.findViewById(id);
            if (etMobileNum == null) {
                break missingId;
            }

            id = R.id.et_ref;
            EditText etRef = rootView.findViewById(id);
            if (etRef == null) {
                break missingId;
            }

            id = R.id.iv_get_contact_book;
            ImageView ivGetContactBook = rootView.findViewById(id);
            if (ivGetContactBook == null) {
                break missingId;
            }

            id = R.id.iv_get_current_address;
            ImageView ivGetCurrentAddress = rootView.findViewById(id);
            if (ivGetCurrentAddress == null) {
                break missingId;
            }

            id = R.id.navHeader;
            // Looked up as a plain View because it is handed whole to NavHeaderBinding.bind, which
            // receives the header's root rather than this layout's root.
            View navHeader = rootView.findViewById(id);
            if (navHeader == null) {
                break missingId;
            }
            // The nested binding is built only after the header view is found, so a missing
            // navHeader id is reported by this method before any nested lookup runs.
            NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

            id = R.id.sv_main;
            ScrollView svMain = rootView.findViewById(id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.textinput_error;
            TextView textinputError = rootView.findViewById(id);
            if (textinputError == null) {
                break missingId;
            }

            id = R.id.tv_amount_min_max;
            TextView tvAmountMinMax = rootView.findViewById(id);
            if (tvAmountMinMax == null) {
                break missingId;
            }

            id = R.id.tv_et_amt_lkr;
            TextView tvEtAmtLkr = rootView.findViewById(id);
            if (tvEtAmtLkr == null) {
                break missingId;
            }

            // The three TextInputLayout checks still gate success even though none of them is
            // stored in a field.
            id = R.id.txtInpLay_Amount;
            TextInputLayout txtInpLayAmount = rootView.findViewById(id);
            if (txtInpLayAmount == null) {
                break missingId;
            }

            id = R.id.txtInpLay_mobile_num;
            TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
            if (txtInpLayMobileNum == null) {
                break missingId;
            }

            id = R.id.txtInpLay_ref;
            TextInputLayout txtInpLayRef = rootView.findViewById(id);
            if (txtInpLayRef == null) {
                break missingId;
            }

            // Positional arguments must match the constructor order; several share the
            // ConstraintLayout, EditText or TextView types, so a swap still compiles but binds the
            // wrong views.
            return new RmStep1Binding((ConstraintLayout) rootView, btnNext, conLayAmountContainer,
                    conLayPhoneNumberEditable, constLayOnboardBottom, constLayOnboardTop,
                    countryCodePicker, etAmount, etMobileNum, etRef, ivGetContactBook,
                    ivGetCurrentAddress, binding_navHeader, svMain, textinputError,
                    tvAmountMinMax, tvEtAmtLkr, txtInpLayAmount, txtInpLayMobileNum,
                    txtInpLayRef);
        }
        // Example: if iv_get_current_address is missing, the first ten lookups pass and id holds
        // R.id.iv_get_current_address, so the exception names it as
        // package:id/iv_get_current_address.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
