/*
 * Binds the views of the activity_direct_pay_add_merchant_category_list layout and exposes a
 * TextInputEditText, an included header binding and a RecyclerView on a ConstraintLayout root.
 * inflate creates the tree, and bind looks up five ids in this order: const_lay_onboard_top,
 * et_search_cat, navHeader, recycle_view, sv_main. The first lookup that returns null ends the
 * search and becomes a NullPointerException naming that id, so a binding exists only when all five
 * views are present.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;

/**
 * Define binding class to refer views with ids in the activity_direct_pay_add_merchant_category_list layout
 */
public final class ActivityDirectPayAddMerchantCategoryListBinding {
    /**
     *  Declare xmls with ids and assign them
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextInputEditText etSearchCat;

    @NonNull
    public final NavHeaderBinding navHeader;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Define constructor
     */
    private ActivityDirectPayAddMerchantCategoryListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etSearchCat, @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView recycleView, @NonNull ScrollView svMain) {
        // Only bind calls this constructor, and only after every lookup has returned a view.
        this.root = rootView;
        this.etSearchCat = etSearchCat;
        this.navHeader = navHeader;
        this.recycleView = recycleView;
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
    public static ActivityDirectPayAddMerchantCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, by delegating to the three-argument
        // overload.
        return inflate(inflater, null, false);
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityDirectPayAddMerchantCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout's own root, and bind relies on
        // that to cast it to ConstraintLayout. parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_direct_pay_add_merchant_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActivityDirectPayAddMerchantCategoryListBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that its last assigned value survives the break and
        // names the failing view.
        int id;
        missingId: {
            id = R.id.const_lay_onboard_top;
            ConstraintLayout constLayOnboardTop = rootView.findViewById(id);
            if (constLayOnboardTop == null) {
                break missingId;
            }

            id = R.id.et_search_cat;
            TextInputEditText etSearchCat = rootView.findViewById(id);
            if (etSearchCat == null) {
                break missingId;
            }

            // This layout's header id is navHeader, not nav_header as in the other screens'
            // bindings, so the two ids are not interchangeable.
            id = R.id.navHeader;
            View navHeader = rootView.findViewById(id);
            if (navHeader == null) {
                break missingId;
            }
            // Only the wrapped header binding is passed on; the raw header view stays local to
            // bind.
            NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

            id = R.id.recycle_view;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            // sv_main is checked last, so it is reported only when every earlier id has resolved.
            id = R.id.sv_main;
            ScrollView svMain = rootView.findViewById(id);
            if (svMain == null) {
                break missingId;
            }

            return new ActivityDirectPayAddMerchantCategoryListBinding((ConstraintLayout) rootView, constLayOnboardTop, etSearchCat, binding_navHeader, recycleView, svMain);
        }
        // Maps the int back to a readable package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
