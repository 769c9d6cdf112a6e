/*
 * Binds the views found under an already inflated root: a BottomAppBar, a FloatingActionButton,
 * several ImageButtons, LinearLayouts, a FrameLayout, a CoordinatorLayout and a TextView. Only
 * bind is provided, so callers must pass a view tree that already contains these ids. bind looks
 * up fourteen ids in order and throws a NullPointerException naming the first one that is missing.
 * The root is kept as a plain View without a cast, so any view type can serve as the root.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

/**
 * Define binding class to refer views with ids in the bottom navigation layout
 */
public final class BottomNavBinding {
    /**
     *  Declare xmls with ids and assign them
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton btnNavHome;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageButton imgBtnNavProfile;

    @NonNull
    public final ImageButton imgBtnNavReach;

    @NonNull
    public final LinearLayout layNavSettings;

    /**
     * A CoordinatorLayout found by id; View.findViewById also matches the root itself, so the view
     * passed to bind may be this same layout.
     */
    @NonNull
    public final CoordinatorLayout layoutSecondTimeUser;

    /**
     * The TextView at the tv_nav_notfy_count2 id.
     */
    @NonNull
    public final TextView tvNavNotfyCount2;

    /**
     * Define constructor
     */
    private BottomNavBinding(@NonNull View rootView, @NonNull BottomAppBar bar, @NonNull ImageButton btnNavHome, @NonNull FloatingActionButton fab, @NonNull FrameLayout flnotificationcontainer, @NonNull ImageButton imgBtnNavNotfy, @NonNull ImageButton imgBtnNavProfile, @NonNull ImageButton imgBtnNavReach, @NonNull LinearLayout layNavHidden, @NonNull LinearLayout layNavHome, @NonNull LinearLayout layNavReach, @NonNull LinearLayout layNavSettings, @NonNull LinearLayout layNavWallet, @NonNull CoordinatorLayout layoutSecondTimeUser, @NonNull TextView tvNavNotfyCount2) {
        // Only bind calls this constructor, after all fourteen lookups have returned views.
        this.rootView = rootView;
        this.btnNavHome = btnNavHome;
        this.fab = fab;
        this.imgBtnNavProfile = imgBtnNavProfile;
        this.imgBtnNavReach = imgBtnNavReach;
        this.layNavSettings = layNavSettings;
        this.layoutSecondTimeUser = layoutSecondTimeUser;
        this.tvNavNotfyCount2 = tvNavNotfyCount2;
    }

    /**
     *  Get root
     */
    @NonNull
    public View getRoot() {
        // Returns exactly the view that was passed to bind, whatever its type.
        return rootView;
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the code after the block can report the failing
        // one.
        int id;
        missingId: {
            // The order matters for error reporting; for example, if both bar and fab are absent,
            // the message names bar.
            id = R.id.bar;
            BottomAppBar bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.btn_nav_home;
            ImageButton btnNavHome = rootView.findViewById(id);
            if (btnNavHome == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.flnotification_container;
            FrameLayout flnotificationcontainer = rootView.findViewById(id);
            if (flnotificationcontainer == null) {
                break missingId;
            }

            id = R.id.img_btn_nav_notfy;
            ImageButton imgBtnNavNotfy = rootView.findViewById(id);
            if (imgBtnNavNotfy == null) {
                break missingId;
            }

            // These ids mix the imgBtn_ and img_btn_ prefixes; each R.id reference must match the
            // layout spelling exactly.
            id = R.id.imgBtn_nav_profile;
            ImageButton imgBtnNavProfile = rootView.findViewById(id);
            if (imgBtnNavProfile == null) {
                break missingId;
            }

            id = R.id.imgBtn_nav_reach;
            ImageButton imgBtnNavReach = rootView.findViewById(id);
            if (imgBtnNavReach == null) {
                break missingId;
            }

            id = R.id.lay_nav_hidden;
            LinearLayout layNavHidden = rootView.findViewById(id);
            if (layNavHidden == null) {
                break missingId;
            }

            id = R.id.lay_nav_home;
            LinearLayout layNavHome = rootView.findViewById(id);
            if (layNavHome == null) {
                break missingId;
            }

            id = R.id.lay_nav_reach;
            LinearLayout layNavReach = rootView.findViewById(id);
            if (layNavReach == null) {
                break missingId;
            }

            id = R.id.lay_nav_settings;
            LinearLayout layNavSettings = rootView.findViewById(id);
            if (layNavSettings == null) {
                break missingId;
            }

            id = R.id.lay_nav_wallet;
            LinearLayout layNavWallet = rootView.findViewById(id);
            if (layNavWallet == null) {
                break missingId;
            }

            id = R.id.layout_second_time_user;
            CoordinatorLayout layoutSecondTimeUser = rootView.findViewById(id);
            if (layoutSecondTimeUser == null) {
                break missingId;
            }

            id = R.id.tv_nav_notfy_count2;
            TextView tvNavNotfyCount2 = rootView.findViewById(id);
            if (tvNavNotfyCount2 == null) {
                break missingId;
            }

            // Unlike the other bindings, there is no cast here, so no ClassCastException can arise
            // from the root type.
            return new BottomNavBinding(rootView, bar, btnNavHome, fab, flnotificationcontainer, imgBtnNavNotfy, imgBtnNavProfile, imgBtnNavReach, layNavHidden, layNavHome, layNavReach, layNavSettings, layNavWallet, layoutSecondTimeUser, tvNavNotfyCount2);
        }
        // Reached only through a break. The message reads e.g. "Missing required view with ID:
        // com.syrovex.digital.payApp:id/fab".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
