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

    private AccountCardBinding3(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView accountNumberText, @NonNull TextView nameText, @NonNull View selectButton) {
        this.cardView = cardView;
        this.accountNumberText = accountNumberText;
        this.nameText = nameText;
        this.selectButton = selectButton;
    }

    @NonNull
    public static AccountCardBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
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
            TextView accountNumberText = (TextView) rootView.findViewById(id);
            if (accountNumberText == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.view_clickable;
            View viewClickable = rootView.findViewById(id);
            if (viewClickable == null) {
                break missingId;
            }

            return new AccountCardBinding3((CardView) rootView, cardView, imageView2, linearLayout,
                    accountNumberText, nameText, viewClickable);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
