/*
 * Gives typed access to views of the activity_direct_pay_default_fail layout, whose root is a
 * ScrollView. inflate creates the layout and hands the root to bind. bind checks that every
 * required id is present, in a fixed order, and builds the instance only if none is missing;
 * otherwise it throws a NullPointerException that names the first absent id.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovex.digital.payApp.R;

public final class DirectPayFailBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView tvTryAgain;

    private DirectPayFailBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
            @NonNull ImageView imgSuccess, @NonNull TextView textTvResultMsg,
            @NonNull TextView tvSendInfo, @NonNull TextView tvTryAgain) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.tvTryAgain = tvTryAgain;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectPayFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectPayFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below when attachToParent
        // is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_direct_pay_default_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the order btn_ok, img_success, textView8, tv_send_info, tv_try_again.
     * If both img_success and tv_try_again are absent, only img_success is reported.
     */
    @NonNull
    public static DirectPayFailBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends the lookup.
        int id;
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.img_success;
            ImageView imgSuccess = rootView.findViewById(id);
            if (imgSuccess == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = rootView.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.tv_send_info;
            TextView tvSendInfo = rootView.findViewById(id);
            if (tvSendInfo == null) {
                break missingId;
            }

            id = R.id.tv_try_again;
            TextView tvTryAgain = rootView.findViewById(id);
            if (tvTryAgain == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ScrollView, for example when bind is
            // given a view from another layout whose child ids happen to match.
            return new DirectPayFailBinding((ScrollView) rootView, btnOk, imgSuccess, textView8,
                    tvSendInfo, tvTryAgain);
        }
        // id still holds the id that failed, and its resource name becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
