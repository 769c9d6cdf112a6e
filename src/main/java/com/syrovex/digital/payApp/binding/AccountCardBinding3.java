/*
 * Wraps an inflated account card layout whose root must itself be a CardView. The static bind
 * method looks up each required child view by ID and fails with a named-ID exception if any is
 * absent. It exposes the card, the two text views and the clickable overlay as final fields, for
 * callers to fill in and attach listeners to.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

public final class AccountCardBinding3 {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView accountNumberText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View selectButton;

    /**
     * The image view and linear layout are required by bind but are not kept in any field; the
     * root and card arguments are the same object when called from bind.
     */
    private AccountCardBinding3(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView accountNumber, @NonNull TextView bankName, @NonNull View clickableView) {
        this.cardView = cardView;
        this.accountNumberText = accountNumber;
        this.nameText = bankName;
        this.selectButton = clickableView;
    }

    @NonNull
    public static AccountCardBinding3 bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before calling findViewById, so a null result breaks out of this
        // labelled block with id still naming the missing view, and the code after the block
        // reports it.
        missingId: {
            // The root is cast directly, so a root that is not a CardView throws
            // ClassCastException here rather than the missing-view exception.
            CardView cardView = (CardView) rootView;

            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tv_acc_no;
            TextView accountNumber = (TextView) rootView.findViewById(id);
            if (accountNumber == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView bankName = (TextView) rootView.findViewById(id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.view_clickable;
            View viewClickable = rootView.findViewById(id);
            if (viewClickable == null) {
                break missingId;
            }

            return new AccountCardBinding3((CardView) rootView, cardView, imageView2, linearLayout,
                    accountNumber, bankName, viewClickable);
        }
        // getResourceName returns the full "package:id/entry" form, so a missing tv_acc_no is
        // reported with the id/tv_acc_no entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
