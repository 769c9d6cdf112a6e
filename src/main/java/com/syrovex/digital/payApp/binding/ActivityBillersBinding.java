/*
 * Gives typed access to the activity_billers layout, a ConstraintLayout root with a LinearLayout,
 * an included header, a TabLayout and a ViewPager. Both inflate overloads create the tree and pass
 * it to bind. bind resolves each id in order, wraps the header view in its own NavHeaderBinding,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;

/**
 * Define binding class to refer views with ids in the activity_billers layout
 */
public final class ActivityBillersBinding {
    /**
     *  Declare xmls with ids and assign them
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Holds the binding built for the included header, not the raw view; the header's own children
     * are reached through this object.
     */
    @NonNull
    public final NavHeaderBinding navHeader;

    @NonNull
    public final TabLayout tabLayoutBillers;

    @NonNull
    public final ViewPager viewpagerBillers;

    /**
     * Define constructor
     */
    private ActivityBillersBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader, @NonNull TabLayout tabLayoutBillers, @NonNull ViewPager viewpagerBillers) {
        this.root = rootView;
        this.navHeader = navHeader;
        this.tabLayoutBillers = tabLayoutBillers;
        this.viewpagerBillers = viewpagerBillers;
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
    public static ActivityBillersBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the layout is inflated standalone and not attached, so the XML
        // root's own layout params are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityBillersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root, which bind casts to
        // ConstraintLayout; the view is added to parent by hand below.
        View root = inflater.inflate(R.layout.activity_billers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityBillersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before every lookup so that the failure branch after the block can
            // report exactly which one came back null.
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
            // The header is wrapped as soon as it is found, before the tab layout and the pager
            // are checked.
            NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

            id = R.id.tabLayout_billers;
            TabLayout tabLayoutBillers = rootView.findViewById(id);
            if (tabLayoutBillers == null) {
                break missingId;
            }

            id = R.id.viewpager_billers;
            ViewPager viewpagerBillers = rootView.findViewById(id);
            if (viewpagerBillers == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a ConstraintLayout; any other root type
            // raises a ClassCastException instead of the missing-id error.
            return new ActivityBillersBinding((ConstraintLayout) rootView, linLayTopNavBar, binding_navHeader, tabLayoutBillers, viewpagerBillers);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message shows the layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
