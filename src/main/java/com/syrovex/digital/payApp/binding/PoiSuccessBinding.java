/*
 * Binds the activity_poi_success layout, a ScrollView root holding buttons, an image, two linear
 * layouts and a set of text views, into public fields. The one-argument inflate forwards to the
 * three-argument form with no parent. That form inflates detached, optionally adds the view to the
 * parent, then calls bind. bind checks fifteen ids in a fixed order; it returns a binding only
 * when all are present and otherwise throws with the name of the first absent id.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovex.digital.payApp.R;

public final class PoiSuccessBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final Button buttonDownload;
    @NonNull
    public final Button buttonShare;
    @NonNull
    public final ImageView imgFail;
    @NonNull
    public final LinearLayout linLayStatusRpRef;
    @NonNull
    public final TextView tvConFee;
    @NonNull
    public final TextView tvDialogRpRefNo;
    @NonNull
    public final TextView txtConFee;
    @NonNull
    public final TextView txtNetAmount;
    @NonNull
    public final TextView txtSuccess;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtToNumber;

    @NonNull
    public final TextView txtTo;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final TextView tvDialogRpRef;

    /**
     * Parameters follow the order in which bind looks the ids up, not the field declaration order;
     * the assignments below map each by name, so reordering one side alone would mix up same-typed
     * views.
     */
    private PoiSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
            @NonNull Button buttonDownload, @NonNull Button buttonShare, @NonNull ImageView imgFail,
            @NonNull LinearLayout linLayStatusRpRef, @NonNull LinearLayout linearLayout4,
            @NonNull TextView tvConFee, @NonNull TextView tvDialogRpRef,
            @NonNull TextView tvDialogRpRefNo, @NonNull TextView txtConFee,
            @NonNull TextView txtNetAmount, @NonNull TextView txtSuccess, @NonNull TextView txtTime,
            @NonNull TextView txtTo, @NonNull TextView txtToNumber) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.buttonDownload = buttonDownload;
        this.buttonShare = buttonShare;
        this.imgFail = imgFail;
        this.linLayStatusRpRef = linLayStatusRpRef;
        this.tvConFee = tvConFee;
        this.tvDialogRpRefNo = tvDialogRpRefNo;
        this.txtConFee = txtConFee;
        this.txtNetAmount = txtNetAmount;
        this.txtSuccess = txtSuccess;
        this.txtTime = txtTime;
        this.txtToNumber = txtToNumber;
        this.txtTo = txtTo;
        this.linearLayout4 = linearLayout4;
        this.tvDialogRpRef = tvDialogRpRef;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PoiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the root gets no layout params from a
        // parent and is never added to one; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoiSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView below is called on it
        // without a check.
        View root = inflater.inflate(R.layout.activity_poi_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PoiSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, so when a lookup returns null the break leaves id pointing at
        // that view.
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.buttonDownload;
            Button buttonDownload = rootView.findViewById(id);
            if (buttonDownload == null) {
                break missingId;
            }

            id = R.id.buttonShare;
            Button buttonShare = rootView.findViewById(id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.img_fail;
            ImageView imgFail = rootView.findViewById(id);
            if (imgFail == null) {
                break missingId;
            }

            id = R.id.lin_lay_status_rp_ref;
            LinearLayout linLayStatusRpRef = rootView.findViewById(id);
            if (linLayStatusRpRef == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = rootView.findViewById(id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.tv_con_fee;
            TextView tvConFee = rootView.findViewById(id);
            if (tvConFee == null) {
                break missingId;
            }

            id = R.id.tv_dialog_rp_ref;
            TextView tvDialogRpRef = rootView.findViewById(id);
            if (tvDialogRpRef == null) {
                break missingId;
            }

            id = R.id.tv_dialog_rp_ref_no;
            TextView tvDialogRpRefNo = rootView.findViewById(id);
            if (tvDialogRpRefNo == null) {
                break missingId;
            }

            id = R.id.txt_con_fee;
            TextView txtConFee = rootView.findViewById(id);
            if (txtConFee == null) {
                break missingId;
            }

            id = R.id.txt_net_amount;
            TextView txtNetAmount = rootView.findViewById(id);
            if (txtNetAmount == null) {
                break missingId;
            }

            id = R.id.txt_success;
            TextView txtSuccess = rootView.findViewById(id);
            if (txtSuccess == null) {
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

            id = R.id.txt_to_number;
            TextView txtToNumber = rootView.findViewById(id);
            if (txtToNumber == null) {
                break missingId;
            }

            // Arguments are positional and most share the TextView type, so their order must match
            // the constructor exactly; a swap still compiles but binds the wrong views. The
            // ScrollView cast throws ClassCastException if the root is another type.
            return new PoiSuccessBinding((ScrollView) rootView, btnOk, buttonDownload, buttonShare,
                    imgFail, linLayStatusRpRef, linearLayout4, tvConFee, tvDialogRpRef,
                    tvDialogRpRefNo, txtConFee, txtNetAmount, txtSuccess, txtTime, txtTo,
                    txtToNumber);
        }
        // Example: a layout lacking txt_time passes the first twelve checks and breaks with id
        // equal to R.id.txt_time, so the message ends with a name of the form package:id/txt_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
