/*
 * Holds typed references to the views of the activity_billers_pay_amt layout, so callers can reach
 * them without doing their own id lookups. An instance comes either from inflate, which inflates
 * the layout and then calls bind, or from bind on a root that is already inflated. bind resolves
 * each required child by id and wraps the two included sub-layouts in AddCardBinding and
 * NavHeaderBinding. It then passes everything to the private constructor, and throws a
 * NullPointerException naming the first id it cannot find. All fields are final, so the references
 * never change once the binding is built.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class BillerPayAmountBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout billerSettlementView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final AddCardBinding creditCardSettlementView;

    @NonNull
    public final TextInputEditText etBillersAccName;

    @NonNull
    public final TextInputEditText etBillersAccNumber;

    @NonNull
    public final ImageView imgVendorLogo;

    @NonNull
    public final NavHeaderBinding navHeader;

    @NonNull
    public final TextView tvBillerAccNumber;

    @NonNull
    public final TextView tvBillerName;

    @NonNull
    public final TextInputLayout txtInputBillersAccName;

    @NonNull
    public final TextInputLayout txtInputBillersAccNumber;

    /**
     * Called only from bind, which has already null-checked every argument. Arguments are
     * positional and several share a type, so swapping two TextViews or two TextInputLayouts in
     * that call would still compile but put each view in the other's field.
     */
    private BillerPayAmountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout billerSettlementView, @NonNull Button btnOk,
            @NonNull CardView cardBillerImage, @NonNull AddCardBinding creditCardSettlementView,
            @NonNull TextInputEditText etBillersAccName,
            @NonNull TextInputEditText etBillersAccNumber, @NonNull ImageView imgVendorLogo,
            @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
            @NonNull TextView tvBillerAccNumber, @NonNull TextView tvBillerName,
            @NonNull TextView tvMybillersAccName, @NonNull TextView tvMybillersAccNameMsg,
            @NonNull TextInputLayout txtInputBillersAccName,
            @NonNull TextInputLayout txtInputBillersAccNumber) {
        this.rootView = rootView;
        this.billerSettlementView = billerSettlementView;
        this.btnOk = btnOk;
        this.creditCardSettlementView = creditCardSettlementView;
        this.etBillersAccName = etBillersAccName;
        this.etBillersAccNumber = etBillersAccNumber;
        this.imgVendorLogo = imgVendorLogo;
        this.navHeader = navHeader;
        this.tvBillerAccNumber = tvBillerAccNumber;
        this.tvBillerName = tvBillerName;
        this.txtInputBillersAccName = txtInputBillersAccName;
        this.txtInputBillersAccNumber = txtInputBillersAccNumber;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillerPayAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillerPayAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is left to the explicit addView below, which is why false is passed here.
        View root = inflater.inflate(R.layout.activity_billers_pay_amt, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById matches rootView itself as well as its descendants. A binding is returned only
     * when every listed id resolves. Otherwise control leaves the labeled block and falls through
     * to the throw at the end.
     */
    @NonNull
    public static BillerPayAmountBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends the lookup.
        int id;
        // id always holds the last id tried, so after a break it names the view that was missing.
        // For example, if btn_ok and img_vendor_logo are both absent, the lookup stops at btn_ok
        // and only that name is reported.
        missingId: {
            id = R.id.biller_settlement_view;
            ConstraintLayout billerSettlementView = rootView.findViewById(id);
            if (billerSettlementView == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.card_biller_image;
            CardView cardBillerImage = rootView.findViewById(id);
            if (cardBillerImage == null) {
                break missingId;
            }

            id = R.id.credit_card_settlemnet_view;
            View creditCardSettlemnetView = rootView.findViewById(id);
            if (creditCardSettlemnetView == null) {
                break missingId;
            }
            // The included root is handed to AddCardBinding.bind, so its children are resolved
            // against that sub-layout rather than against this root.
            AddCardBinding binding_creditCardSettlementView = AddCardBinding.bind(creditCardSettlemnetView);

            id = R.id.et_mybillers_acc_name;
            TextInputEditText etBillersAccName = rootView.findViewById(id);
            if (etBillersAccName == null) {
                break missingId;
            }

            id = R.id.et_mybillers_acc_number;
            TextInputEditText etBillersAccNumber = rootView.findViewById(id);
            if (etBillersAccNumber == null) {
                break missingId;
            }

            id = R.id.img_vendor_logo;
            ImageView imgVendorLogo = rootView.findViewById(id);
            if (imgVendorLogo == null) {
                break missingId;
            }

            id = R.id.lin_lay_Top_nav_bar;
            LinearLayout linLayTopNavBar = rootView.findViewById(id);
            if (linLayTopNavBar == null) {
                break missingId;
            }

            id = R.id.nav_header;
            View navHeader = rootView.findViewById(id);
            if (navHeader == null) {
                break missingId;
            }
            // The header view is bound the same way, through NavHeaderBinding.bind, only after its
            // own presence has been checked.
            NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

            id = R.id.tv_biller_acc_number;
            TextView tvBillerAccNumber = rootView.findViewById(id);
            if (tvBillerAccNumber == null) {
                break missingId;
            }

            id = R.id.tv_biller_name;
            TextView tvBillerName = rootView.findViewById(id);
            if (tvBillerName == null) {
                break missingId;
            }

            id = R.id.tv_mybillers_acc_name;
            TextView tvMybillersAccName = rootView.findViewById(id);
            if (tvMybillersAccName == null) {
                break missingId;
            }

            id = R.id.tv_mybillers_acc_name_msg;
            TextView tvMybillersAccNameMsg = rootView.findViewById(id);
            if (tvMybillersAccNameMsg == null) {
                break missingId;
            }

            id = R.id.txtinput_mybillers_acc_name;
            TextInputLayout txtInputBillersAccName = rootView.findViewById(id);
            if (txtInputBillersAccName == null) {
                break missingId;
            }

            id = R.id.txtinput_mybillers_acc_number;
            TextInputLayout txtInputBillersAccNumber = rootView.findViewById(id);
            if (txtInputBillersAccNumber == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here, after every lookup has already succeeded.
            return new BillerPayAmountBinding((ConstraintLayout) rootView, billerSettlementView,
                    btnOk, cardBillerImage, binding_creditCardSettlementView, etBillersAccName,
                    etBillersAccNumber, imgVendorLogo, linLayTopNavBar, binding_navHeader,
                    tvBillerAccNumber, tvBillerName, tvMybillersAccName, tvMybillersAccNameMsg,
                    txtInputBillersAccName, txtInputBillersAccNumber);
        }
        // Converts the last id tried into its full resource name, in package:type/entry form, so
        // the exception message identifies the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
