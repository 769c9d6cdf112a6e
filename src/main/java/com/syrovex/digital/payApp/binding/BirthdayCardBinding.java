/*
 * Wraps an inflated birthday_card layout and holds typed references to its child views, so callers
 * avoid repeated findViewById calls. inflate builds the view tree detached, adds it to a parent
 * only on request, then hands it to bind. bind looks up each required id in a fixed order and
 * either constructs the binding or throws, naming the first absent id. The root must itself be a
 * MaterialCardView, which also serves as cardView.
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

public final class BirthdayCardBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ConstraintLayout bgLay;
    @NonNull
    public final Button button3;
    @NonNull
    public final ImageView imgViewBirthday;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final TextView tvMainText;
    @NonNull
    public final TextView tvSubText;
    @NonNull
    public final View viewClickable;

    @NonNull
    public final ImageView imgNoContent;

    /**
     * rootView and cardView are the same object at every call from bind.
     */
    private BirthdayCardBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout bgLay,
            @NonNull Button button3, @NonNull ImageView imgNoContent,
            @NonNull ImageView imgViewBirthday, @NonNull MaterialCardView cardView,
            @NonNull TextView tvLoading, @NonNull TextView tvMainText,
            @NonNull TextView tvSubText, @NonNull View viewClickable) {
        this.rootView = rootView;
        this.bgLay = bgLay;
        this.button3 = button3;
        this.imgViewBirthday = imgViewBirthday;
        this.cardView = cardView;
        this.tvLoading = tvLoading;
        this.tvMainText = tvMainText;
        this.tvSubText = tvSubText;
        this.viewClickable = viewClickable;
        this.imgNoContent = imgNoContent;
    }

    /**
     * Returns the same object as the public cardView field.
     */
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BirthdayCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params while the add
        // stays explicit; when attachToParent is true, parent must be non-null because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.birthday_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BirthdayCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view; the labeled block gives every check one shared failure path after it
        // instead of nested ifs.
        missingId: {
            id = R.id.bg_lay;
            ConstraintLayout bgLay = rootView.findViewById(id);
            if (bgLay == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = rootView.findViewById(id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.img_no_content;
            ImageView imgNoContent = rootView.findViewById(id);
            if (imgNoContent == null) {
                break missingId;
            }

            id = R.id.img_View_birthday;
            ImageView imgViewBirthday = rootView.findViewById(id);
            if (imgViewBirthday == null) {
                break missingId;
            }

            // The card needs no lookup because the root is cast; a root that is not a
            // MaterialCardView fails here with ClassCastException, after the first four ids have
            // already been found.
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

            id = R.id.tv_subText;
            TextView tvSubText = rootView.findViewById(id);
            if (tvSubText == null) {
                break missingId;
            }

            id = R.id.view_clickable;
            View viewClickable = rootView.findViewById(id);
            if (viewClickable == null) {
                break missingId;
            }

            return new BirthdayCardBinding(cardView, bgLay, button3,
                    imgNoContent, imgViewBirthday, cardView, tvLoading, tvMainText, tvSubText,
                    viewClickable);
        }
        // Example: if button3 is absent, bgLay succeeds, id becomes R.id.button3 and the break
        // lands here, so the message ends with a name of the form package:id/button3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
