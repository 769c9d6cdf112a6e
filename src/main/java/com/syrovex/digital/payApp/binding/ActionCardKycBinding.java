/*
 * Holds typed references to the views of the action_card_kyc layout, whose root must be a
 * MaterialCardView. inflate builds the view tree and passes it to bind. bind looks up each
 * required child id in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming that id. All fields are final and set once by the private
 * constructor, so a binding stays tied to the single view tree it was built from.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

/**
 * Define binding class to refer views with ids in card cardView
 */
public final class ActionCardKycBinding {
    /**
     *  Declare xmls with ids and assign them
     */
    @NonNull
    private final MaterialCardView root;

    /**
     * Holds the view found at the button3 id; the constructor receives it through the kycButton
     * parameter.
     */
    @NonNull
    public final Button button3;

    @NonNull
    public final ImageView imgNoContent;


    /**
     * Filled from the img_View_birthday id, which reaches the constructor as the imageViewLive
     * parameter.
     */
    @NonNull
    public final ImageView imgViewBirthday;

    /**
     * Same object as the root: bind casts rootView for this field instead of looking a child up by
     * id.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvMainText;

    @NonNull
    public final TextView tvMainText2;

    @NonNull
    public final View viewClickable;

    /**
     * Define constructor
     */
    private ActionCardKycBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout bgLay, @NonNull Button kycButton, @NonNull ImageView imgNoContent, @NonNull ImageView imageViewLive, @NonNull MaterialCardView cardView, @NonNull TextView tvLoading, @NonNull TextView tvMainText, @NonNull TextView tvMainText2, @NonNull View viewClickable) {
        // Only bind calls this private constructor, and only after every lookup has returned a
        // view, so each argument is non-null here.
        this.root = rootView;
        this.button3 = kycButton;
        this.imgNoContent  = imgNoContent;
        this.imgViewBirthday = imageViewLive;

        this.cardView = cardView;
        this.tvLoading = tvLoading;
        this.tvMainText = tvMainText;
        this.tvMainText2 = tvMainText2;
        this.viewClickable = viewClickable;
    }

    /**
     *  Get root
     */
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActionCardKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, which
        // bind can cast; parent still supplies the layout params. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.action_card_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assign views to variables
     */
    @NonNull
    public static ActionCardKycBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block and reassigned before each lookup, so after a
        // break it still holds the id of the view that was missing.
        int id;
        missingId: {
            // The lookups run in this fixed order, so if several ids are absent only the first one
            // checked is reported; for example, with bg_lay and tv_loading both absent, the error
            // names bg_lay.
            id = R.id.bg_lay;
            ConstraintLayout bgLay = rootView.findViewById(id);
            if (bgLay == null) {
                break missingId;
            }

            id = R.id.button3;
            Button kycButton = rootView.findViewById(id);
            if (kycButton == null) {
                break missingId;
            }

            id = R.id.img_no_content;
            ImageView imgNoContent = rootView.findViewById(id);
            if (imgNoContent == null) {
                break missingId;
            }

            id = R.id.img_View_birthday;
            ImageView imageViewLive = rootView.findViewById(id);
            if (imageViewLive == null) {
                break missingId;
            }

            // This is a cast, not a lookup: a root that is not a MaterialCardView throws a
            // ClassCastException here, before tv_loading is ever checked.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.tv_loading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_mainText;
            TextView tvMainText = rootView.findViewById(id);
            if (tvMainText == null) {
                break missingId;
            }

            id = R.id.tv_mainText_2;
            TextView tvMainText2 = rootView.findViewById(id);
            if (tvMainText2 == null) {
                break missingId;
            }

            id = R.id.view_clickable;
            View viewClickable = rootView.findViewById(id);
            if (viewClickable == null) {
                break missingId;
            }

            // Reached only when all eight findViewById calls have returned views.
            return new ActionCardKycBinding((MaterialCardView) rootView, bgLay, kycButton, imgNoContent, imageViewLive, cardView, tvLoading, tvMainText, tvMainText2, viewClickable);
        }
        // Reached only through a break. The message reads e.g. "Missing required view with ID:
        // com.syrovex.digital.payApp:id/tv_loading".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
