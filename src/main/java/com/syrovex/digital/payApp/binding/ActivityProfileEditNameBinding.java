/*
 * Gives typed access to the activity_profile_edit_name layout on a ConstraintLayout root: a
 * Button, a TextInputEditText with a TextInputLayout, and an included header binding. inflate
 * creates the tree and passes it to bind. bind checks eight ids in sequence and throws a
 * NullPointerException naming the first one that is absent. Field names differ from the layout
 * ids, so the mapping on each field below must be kept in step when views are renamed.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

/**
 * Define binding class to refer views with ids in the activity_profile_edit_name layout
 */
public final class ActivityProfileEditNameBinding {
    /**
     *  Declare xmls with ids and assign them
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found at the btn_udpate id and passed in as btnUpdate.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Found at the et_fog_password_old id.
     */
    @NonNull
    public final TextInputEditText nameInput;

    /**
     * A wrapper built by NavHeaderBinding.bind from the nav_header view, not the raw view.
     */
    @NonNull
    public final NavHeaderBinding navHeader;

    /**
     * Found at the textInputPassword id.
     */
    @NonNull
    public final TextInputLayout nameInputLayout;

    /**
     * Define constructor
     */
    private ActivityProfileEditNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdate, @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etFogPasswordOld, @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain, @NonNull TextInputLayout textInputPassword, @NonNull TextView textTitle) {
        // Only bind calls this constructor, after all eight lookups have succeeded, so each
        // argument is non-null.
        this.root = rootView;
        this.submitButton = btnUpdate;
        this.nameInput = etFogPasswordOld;
        this.navHeader = navHeader;
        this.nameInputLayout = textInputPassword;
    }

    /**
     *  Get root
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityProfileEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityProfileEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the call returns the layout root, which bind casts
        // to ConstraintLayout. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_profile_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityProfileEditNameBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still names the
        // lookup that failed.
        int id;
        missingId: {
            // The button id is checked first: an absent btn_udpate is the one reported, even if
            // later ids are also missing.
            id = R.id.btn_udpate;
            Button btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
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

            id = R.id.et_fog_password_old;
            TextInputEditText etFogPasswordOld = rootView.findViewById(id);
            if (etFogPasswordOld == null) {
                break missingId;
            }

            id = R.id.nav_header;
            View navHeader = rootView.findViewById(id);
            if (navHeader == null) {
                break missingId;
            }
            // The header is wrapped before sv_main, textInputPassword and textTitle are checked.
            NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

            id = R.id.sv_main;
            ScrollView svMain = rootView.findViewById(id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.textInputPassword;
            TextInputLayout textInputPassword = rootView.findViewById(id);
            if (textInputPassword == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout root; any other type throws a
            // ClassCastException rather than the missing-id error.
            return new ActivityProfileEditNameBinding((ConstraintLayout) rootView, btnUpdate, constLayOnboardBottom, constLayOnboardTop, etFogPasswordOld, binding_navHeader, svMain, textInputPassword, textTitle);
        }
        // Reached only through a break. The message reads e.g. "Missing required view with ID:
        // com.syrovex.digital.payApp:id/sv_main".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
