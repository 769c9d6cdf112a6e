/*
 * Binds the activity_referral_invite_frineds layout. bind checks eight required ids in order and
 * wraps the included navHeader view in NavHeaderBinding. It keeps the button, the two text views,
 * the header binding and the root as fields. inflate builds the layout and defers to bind, which
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class ReferralInviteBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNext;

    /**
     * Nested binding for the view with id navHeader. This layout uses that id spelling rather than
     * the nav_header id that BillerPayAmountBinding looks up, so the two layouts need different
     * ids for their headers.
     */
    @NonNull
    public final NavHeaderBinding navHeader;

    @NonNull
    public final TextView tvInvities;

    @NonNull
    public final TextView tvRefCode;

    /**
     * Called only from bind with views that are already null-checked. The two ConstraintLayouts
     * and the two LinearLayouts share types, so their order in that call must match this
     * signature.
     */
    private ReferralInviteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
            @NonNull ConstraintLayout conLay, @NonNull ConstraintLayout conLayBottom,
            @NonNull LinearLayout linLayTopNavBar, @NonNull LinearLayout linearLayout,
            @NonNull NavHeaderBinding navHeader, @NonNull TextView tvInvities,
            @NonNull TextView tvRefCode) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.navHeader = navHeader;
        this.tvInvities = tvInvities;
        this.tvRefCode = tvRefCode;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_referral_invite_frineds, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from btn_next to tv_ref_code in a fixed order. If both con_lay and tv_ref_code
     * are absent, only con_lay is reported.
     */
    @NonNull
    public static ReferralInviteBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends the lookup.
        int id;
        missingId: {
            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.con_lay;
            ConstraintLayout conLay = rootView.findViewById(id);
            if (conLay == null) {
                break missingId;
            }

            id = R.id.con_lay_bottom;
            ConstraintLayout conLayBottom = rootView.findViewById(id);
            if (conLayBottom == null) {
                break missingId;
            }

            id = R.id.lin_lay_Top_nav_bar;
            LinearLayout linLayTopNavBar = rootView.findViewById(id);
            if (linLayTopNavBar == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.navHeader;
            View navHeader = rootView.findViewById(id);
            if (navHeader == null) {
                break missingId;
            }
            // The header view is bound only after its presence is checked, so a missing navHeader
            // is reported here rather than from NavHeaderBinding.
            NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

            id = R.id.tv_invities;
            TextView tvInvities = rootView.findViewById(id);
            if (tvInvities == null) {
                break missingId;
            }

            id = R.id.tv_ref_code;
            TextView tvRefCode = rootView.findViewById(id);
            if (tvRefCode == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even after all
            // eight ids have resolved.
            return new ReferralInviteBinding((ConstraintLayout) rootView, btnNext, conLay,
                    conLayBottom, linLayTopNavBar, linearLayout, binding_navHeader, tvInvities,
                    tvRefCode);
        }
        // Builds the message from the resource name of the last id tried, which is the one that
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
