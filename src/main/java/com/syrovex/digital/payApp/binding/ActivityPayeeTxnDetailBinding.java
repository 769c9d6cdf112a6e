/*
 * Wraps the activity_payee_txn_detail layout, whose root is a ScrollView. It exposes an image, an
 * included header binding, a receipt Button and a set of TextViews under field names that differ
 * from their layout ids. inflate produces the tree and passes it to bind. bind checks thirty-three
 * ids one after another and, at the first missing one, throws a NullPointerException naming it.
 * Because field names and ids differ, the id-to-field mapping noted below must be followed when
 * editing the layout.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

/**
 * Define binding class to refer views with ids in the activity_payee_txn_detail layout
 */
public final class ActivityPayeeTxnDetailBinding {
    /**
     *  Declare xmls with ids and assign them
     */
    @NonNull
    private final ScrollView root;

    /**
     * Comes from the img_txn id.
     */
    @NonNull
    public final ImageView statusImage;

    /**
     * The NavHeaderBinding built from the nav_header view, stored under the name toolbar.
     */
    @NonNull
    public final NavHeaderBinding toolbar;

    @NonNull
    public final TextView amountText;

    /**
     * Found at tv_download_receipt; despite the tv_ prefix, the layout must place a Button there,
     * or the typed assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final Button receiptButton;

    /**
     * Looked up as tv_to_bank_name and passed in as txt1.
     */
    @NonNull
    public final TextView bankNameText;

    /**
     * Looked up as tv_to_name and passed in as txt2.
     */
    @NonNull
    public final TextView beneficiaryNameText;

    /**
     * Looked up as tv_to_number and passed in as txt3.
     */
    @NonNull
    public final TextView accountNumberText;

    /**
     * Looked up as tv_transfer_fee and passed in as txt4.
     */
    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView statusText;

    /**
     * Filled from txt_my_ref_no, not from any id containing "remarks".
     */
    @NonNull
    public final TextView remarksText;

    /**
     * Filled from txt_payment_option.
     */
    @NonNull
    public final TextView paidUsingText;

    /**
     * Filled from txt_ref_no; txt_ref_name is a different view.
     */
    @NonNull
    public final TextView referenceText;

    /**
     * Filled from txt_time.
     */
    @NonNull
    public final TextView dateText;

    /**
     * Define constructor
     */
    private ActivityPayeeTxnDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout bottomBar, @NonNull ConstraintLayout conLayBottom, @NonNull ImageView imgTxn, @NonNull LinearLayout linLayMyRef, @NonNull LinearLayout linLayPayId, @NonNull LinearLayout linLayPayId1, @NonNull LinearLayout linLayPayRefNote, @NonNull LinearLayout linLayTopNavBar, @NonNull LinearLayout linLayTxnDetailRpRef, @NonNull LinearLayout linearLayout4, @NonNull NavHeaderBinding navHeader, @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout rlyBottomBar, @NonNull TextView tvAmount, @NonNull Button tvDownloadReceipt, @NonNull TextView tvQrRef, @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView tvTxnDetailRpRef, @NonNull TextView tvTxnDetailRpRefNo, @NonNull TextView tvTxnStatus, @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txtMyRefName, @NonNull TextView txtMyRefNo, @NonNull TextView txtPaymentOption, @NonNull TextView txtRefName, @NonNull TextView txtRefNo, @NonNull TextView txtTime, @NonNull TextView txtTo) {
        // Arguments arrive in bind's lookup order. Every text argument is a TextView and txt1 to
        // txt7 are matched by position only, so reordering the lookups or the parameters would
        // silently swap which view a field holds, with no compile error.
        this.root = rootView;
        this.statusImage = imgTxn;
        this.toolbar = navHeader;
        this.amountText = tvAmount;
        this.receiptButton = tvDownloadReceipt;
        this.bankNameText = txt1;
        this.beneficiaryNameText = txt2;
        this.accountNumberText = txt3;
        this.feeText = txt4;
        this.statusText = tvTxnStatus;
        this.remarksText = txtMyRefNo;
        this.paidUsingText = txtPaymentOption;
        this.referenceText = txtRefNo;
        this.dateText = txtTime;
    }

    /**
     *  Get root
     */
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityPayeeTxnDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the layout is inflated standalone and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityPayeeTxnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the ScrollView root itself, which bind casts.
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_payee_txn_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityPayeeTxnDetailBinding bind(@NonNull View rootView) {
        // id is set before each lookup and survives the break, so the error below can name the
        // view that was missing.
        int id;
        missingId: {
            // Lookups follow the order below; for example, with bottom_bar and tv_amount both
            // absent, the error names bottom_bar.
            id = R.id.bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.con_lay_bottom;
            ConstraintLayout conLayBottom = rootView.findViewById(id);
            if (conLayBottom == null) {
                break missingId;
            }

            id = R.id.img_txn;
            ImageView imgTxn = rootView.findViewById(id);
            if (imgTxn == null) {
                break missingId;
            }

            id = R.id.lin_lay_my_ref;
            LinearLayout linLayMyRef = rootView.findViewById(id);
            if (linLayMyRef == null) {
                break missingId;
            }

            id = R.id.lin_lay_pay_id;
            LinearLayout linLayPayId = rootView.findViewById(id);
            if (linLayPayId == null) {
                break missingId;
            }

            id = R.id.lin_lay_pay_id1;
            LinearLayout linLayPayId1 = rootView.findViewById(id);
            if (linLayPayId1 == null) {
                break missingId;
            }

            id = R.id.lin_lay_pay_ref_note;
            LinearLayout linLayPayRefNote = rootView.findViewById(id);
            if (linLayPayRefNote == null) {
                break missingId;
            }

            id = R.id.lin_lay_Top_nav_bar;
            LinearLayout linLayTopNavBar = rootView.findViewById(id);
            if (linLayTopNavBar == null) {
                break missingId;
            }

            id = R.id.lin_lay_txn_detail_rp_ref;
            LinearLayout linLayTxnDetailRpRef = rootView.findViewById(id);
            if (linLayTxnDetailRpRef == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = rootView.findViewById(id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.nav_header;
            View navHeader = rootView.findViewById(id);
            if (navHeader == null) {
                break missingId;
            }
            // The header view is wrapped right away, and the wrapper is what the constructor
            // stores as toolbar.
            NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

            // The layout id is relativeLayout; relativeLayout1 is only the name of the Java
            // variable.
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout1 = rootView.findViewById(id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.rly_bottom_bar;
            RelativeLayout rlyBottomBar = rootView.findViewById(id);
            if (rlyBottomBar == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_download_receipt;
            Button tvDownloadReceipt = rootView.findViewById(id);
            if (tvDownloadReceipt == null) {
                break missingId;
            }

            id = R.id.tv_qr_ref;
            TextView tvQrRef = rootView.findViewById(id);
            if (tvQrRef == null) {
                break missingId;
            }

            // These four lookups fill txt1 to txt4 in order, and the constructor maps them to
            // bankNameText, beneficiaryNameText, accountNumberText and feeText.
            id = R.id.tv_to_bank_name;
            TextView txt1 = rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.tv_to_name;
            TextView txt2 = rootView.findViewById(id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.tv_to_number;
            TextView txt3 = rootView.findViewById(id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.tv_transfer_fee;
            TextView txt4 = rootView.findViewById(id);
            if (txt4 == null) {
                break missingId;
            }

            id = R.id.tv_txn_detail_rp_ref;
            TextView tvTxnDetailRpRef = rootView.findViewById(id);
            if (tvTxnDetailRpRef == null) {
                break missingId;
            }

            id = R.id.tv_txn_detail_rp_ref_no;
            TextView tvTxnDetailRpRefNo = rootView.findViewById(id);
            if (tvTxnDetailRpRefNo == null) {
                break missingId;
            }

            id = R.id.tv_txn_status;
            TextView tvTxnStatus = rootView.findViewById(id);
            if (tvTxnStatus == null) {
                break missingId;
            }

            // txt5 to txt7 come from txt_auth_code, txt_auth_name and txt_con_fee, in that order.
            id = R.id.txt_auth_code;
            TextView txt5 = rootView.findViewById(id);
            if (txt5 == null) {
                break missingId;
            }

            id = R.id.txt_auth_name;
            TextView txt6 = rootView.findViewById(id);
            if (txt6 == null) {
                break missingId;
            }

            id = R.id.txt_con_fee;
            TextView txt7 = rootView.findViewById(id);
            if (txt7 == null) {
                break missingId;
            }

            id = R.id.txt_my_ref_name;
            TextView txtMyRefName = rootView.findViewById(id);
            if (txtMyRefName == null) {
                break missingId;
            }

            id = R.id.txt_my_ref_no;
            TextView txtMyRefNo = rootView.findViewById(id);
            if (txtMyRefNo == null) {
                break missingId;
            }

            id = R.id.txt_payment_option;
            TextView txtPaymentOption = rootView.findViewById(id);
            if (txtPaymentOption == null) {
                break missingId;
            }

            id = R.id.txt_ref_name;
            TextView txtRefName = rootView.findViewById(id);
            if (txtRefName == null) {
                break missingId;
            }

            id = R.id.txt_ref_no;
            TextView txtRefNo = rootView.findViewById(id);
            if (txtRefNo == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = rootView.findViewById(id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_to;
            TextView txtTo = rootView.findViewById(id);
            if (txtTo == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a ScrollView; any other root type fails
            // with a ClassCastException even after all thirty-three lookups have passed.
            return new ActivityPayeeTxnDetailBinding((ScrollView) rootView, bottomBar, conLayBottom, imgTxn, linLayMyRef, linLayPayId, linLayPayId1, linLayPayRefNote, linLayTopNavBar, linLayTxnDetailRpRef, linearLayout4, binding_navHeader, relativeLayout1, rlyBottomBar, tvAmount, tvDownloadReceipt, tvQrRef, txt1, txt2, txt3, txt4, tvTxnDetailRpRef, tvTxnDetailRpRefNo, tvTxnStatus, txt5, txt6, txt7, txtMyRefName, txtMyRefNo, txtPaymentOption, txtRefName, txtRefNo, txtTime, txtTo);
        }
        // Reached only through a break. The message reads e.g. "Missing required view with ID:
        // com.syrovex.digital.payApp:id/tv_amount".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
