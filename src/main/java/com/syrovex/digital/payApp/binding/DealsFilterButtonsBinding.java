/*
 * Gives typed access to the four child views of a row_deals_filter_buttons layout whose root is a
 * LinearLayout. inflate creates the row detached, adds it to parent only on request, and delegates
 * to bind. bind resolves each id in order and throws on the first one absent.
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

import com.syrovex.digital.payApp.R;

public final class DealsFilterButtonsBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnFilterTag;
    @NonNull
    public final View filtertagSelectedView;
    @NonNull
    public final ImageView ivFilterImage;
    @NonNull
    public final TextView tvFilterName;

    private DealsFilterButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilterTag,
            @NonNull View filtertagSelectedView, @NonNull ImageView ivFilterImage,
            @NonNull TextView tvFilterName) {
        this.rootView = rootView;
        this.btnFilterTag = btnFilterTag;
        this.filtertagSelectedView = filtertagSelectedView;
        this.ivFilterImage = ivFilterImage;
        this.tvFilterName = tvFilterName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DealsFilterButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps attachment explicit; attachToParent
        // true with a null parent would throw on addView.
        View root = inflater.inflate(R.layout.row_deals_filter_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealsFilterButtonsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so the code after the block knows which lookup
        // failed.
        missingId: {
            id = R.id.btn_filter_tag;
            Button btnFilterTag = rootView.findViewById(id);
            if (btnFilterTag == null) {
                break missingId;
            }

            id = R.id.filtertag_selected_view;
            View filtertagSelectedView = rootView.findViewById(id);
            if (filtertagSelectedView == null) {
                break missingId;
            }

            id = R.id.iv_filter_image;
            ImageView ivFilterImage = rootView.findViewById(id);
            if (ivFilterImage == null) {
                break missingId;
            }

            id = R.id.tv_filter_name;
            TextView tvFilterName = rootView.findViewById(id);
            if (tvFilterName == null) {
                break missingId;
            }

            // The root cast happens only after all four children are found, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-view error.
            return new DealsFilterButtonsBinding((LinearLayout) rootView, btnFilterTag,
                    filtertagSelectedView, ivFilterImage, tvFilterName);
        }
        // Turns the numeric id into its resource name, of the form package:id/tv_filter_name, so
        // the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
