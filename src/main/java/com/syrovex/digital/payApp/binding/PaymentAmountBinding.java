/*
 * Holds typed references to the views of the activity_payment_amount layout, including a nested
 * PinPadBinding for the included pinpad view and a custom MySwipeButton. An instance comes from
 * inflate, which inflates the layout and calls bind, or from bind on an existing root. bind looks
 * up every required id in a fixed order and throws on the first one that is missing. It then
 * passes the results positionally to the private constructor. bind also treats the root as
 * constLayMain, so the inflated root itself must be a ConstraintLayout.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;

public final class PaymentAmountBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClearVoucher;

    @NonNull
    public final Button btnSelectVoucher;

    /**
     * Filled from the view with id con_lay_paymant_dynamic. The field name and the id are spelled
     * differently, so trace this view in the layout by the id.
     */
    @NonNull
    public final ConstraintLayout conLayPaymentDynamic;

    @NonNull
    public final ConstraintLayout conLayVoucher;

    @NonNull
    public final EditText etRef;

    /**
     * Typed as TextView to match the lookup in bind. An EditText at et_select_voucher would also
     * be accepted, because EditText extends TextView.
     */
    @NonNull
    public final TextView etSelectVoucher;

    @NonNull
    public final ImageButton imgBtnNavBack;

    @NonNull
    public final ImageButton imgBtnNavCloseM;

    @NonNull
    public final ImageView imgVendorLogo;

    @NonNull
    public final LinearLayout linLayPayId;

    /**
     * Nested binding built by PinPadBinding.bind from the included view with id pinpad; that
     * sub-layout's children are reached through it.
     */
    @NonNull
    public final PinPadBinding pinpad;

    @NonNull
    public final RecyclerView recyclerViewCreditCard;

    @NonNull
    public final RelativeLayout relDrag;

    /**
     * Looked up at swipe_btn as MySwipeButton, so the layout must declare that class, or a
     * subclass of it, at that id.
     */
    @NonNull
    public final MySwipeButton swipeBtn;

    @NonNull
    public final Button swipeBtnDisable;

    @NonNull
    public final Button swipeBtnEnable;

    @NonNull
    public final TextInputLayout textInputRef;

    @NonNull
    public final TextView textTvAmt;

    @NonNull
    public final TextView tvAdminOrMerchantRef;

    @NonNull
    public final TextView tvCardSelectTitle;

    @NonNull
    public final TextView tvCashbackAmt;

    @NonNull
    public final TextView tvConvFee;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvLoyaltyPoints;

    @NonNull
    public final TextView tvOriginalAmt;

    @NonNull
    public final TextView tvVendorName;

    @NonNull
    public final TextView txtRefNo;

    /**
     * Kept as a plain View, so any view type at view_full_screen_gray satisfies bind.
     */
    @NonNull
    public final View viewFullScreenGray;

    @NonNull
    public final TextView txtRefName;

    /**
     * Filled from id lin_lay_pin_pad. This view is separate from the pinpad nested binding.
     */
    @NonNull
    public final LinearLayout pinPadLayout;

    /**
     * Filled from id tv_merchant_amount.
     */
    @NonNull
    public final TextView txtMerchantAmount;

    /**
     * cardImgVendor, constLayMain, constLayOnboardBottom, constLayOnboardTop, linLayRef,
     * relLayButtons, rlCard and svMain are not stored. After construction, no field
     * reaches these views.
     */
    private PaymentAmountBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnClearVoucher, @NonNull Button btnSelectVoucher,
            @NonNull CardView cardImgVendor, @NonNull ConstraintLayout conLayPaymentDynamic,
            @NonNull ConstraintLayout conLayVoucher, @NonNull ConstraintLayout constLayMain,
            @NonNull ConstraintLayout constLayOnboardBottom,
            @NonNull ConstraintLayout constLayOnboardTop, @NonNull EditText etRef,
            @NonNull TextView etSelectVoucher, @NonNull ImageButton imgBtnNavBack,
            @NonNull ImageButton imgBtnNavCloseM, @NonNull ImageView imgVendorLogo,
            @NonNull LinearLayout linLayPayId, @NonNull LinearLayout linLayRef,
            @NonNull PinPadBinding pinpad, @NonNull RecyclerView recyclerViewCreditCard,
            @NonNull RelativeLayout relDrag, @NonNull RelativeLayout relLayButtons,
            @NonNull RelativeLayout rlCard, @NonNull ScrollView svMain,
            @NonNull MySwipeButton swipeBtn, @NonNull Button swipeBtnDisable,
            @NonNull Button swipeBtnEnable, @NonNull TextInputLayout textInputRef,
            @NonNull TextView textTvAmt, @NonNull TextView tvAdminOrMerchantRef,
            @NonNull TextView tvCardSelectTitle, @NonNull TextView tvCashbackAmt,
            @NonNull TextView tvConvFee, @NonNull TextView tvDiscount,
            @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvOriginalAmt,
            @NonNull TextView tvVendorName, @NonNull TextView txtRefName,
            @NonNull TextView txtRefNo, @NonNull View viewFullScreenGray, @NonNull LinearLayout pinPadLayout, @NonNull TextView txtMerchantAmount) {
        // Many arguments share the TextView or Button type, so the call in bind must follow this
        // signature exactly. For example, swapping txtRefName and txtRefNo there would compile but
        // put each view in the other's field.
        this.rootView = rootView;
        this.btnClearVoucher = btnClearVoucher;
        this.btnSelectVoucher = btnSelectVoucher;
        this.conLayPaymentDynamic = conLayPaymentDynamic;
        this.conLayVoucher = conLayVoucher;
        this.etRef = etRef;
        this.etSelectVoucher = etSelectVoucher;
        this.imgBtnNavBack = imgBtnNavBack;
        this.imgBtnNavCloseM = imgBtnNavCloseM;
        this.imgVendorLogo = imgVendorLogo;
        this.linLayPayId = linLayPayId;
        this.pinpad = pinpad;
        this.recyclerViewCreditCard = recyclerViewCreditCard;
        this.relDrag = relDrag;
        this.swipeBtn = swipeBtn;
        this.swipeBtnDisable = swipeBtnDisable;
        this.swipeBtnEnable = swipeBtnEnable;
        this.textInputRef = textInputRef;
        this.textTvAmt = textTvAmt;
        this.tvAdminOrMerchantRef = tvAdminOrMerchantRef;
        this.tvCardSelectTitle = tvCardSelectTitle;
        this.tvCashbackAmt = tvCashbackAmt;
        this.tvConvFee = tvConvFee;
        this.tvDiscount = tvDiscount;
        this.tvLoyaltyPoints = tvLoyaltyPoints;
        this.tvOriginalAmt = tvOriginalAmt;
        this.tvVendorName = tvVendorName;
        this.txtRefNo = txtRefNo;
        this.viewFullScreenGray = viewFullScreenGray;
        this.txtRefName = txtRefName;
        // pinPadLayout and txtMerchantAmount come last in the signature, after viewFullScreenGray,
        // and bind passes them last to match.
        this.pinPadLayout = pinPadLayout;
        this.txtMerchantAmount = txtMerchantAmount;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params; attaching is done explicitly
        // below.
        View root = inflater.inflate(R.layout.activity_payment_amount, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is searched from rootView down through its descendants, and the first match found is
     * used. If an id occurs more than once in the layout, the field gets whichever match the
     * search reaches first.
     */
    @NonNull
    public static PaymentAmountBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends the lookup.
        int id;
        missingId: {
            id = R.id.btn_clear_voucher;
            Button btnClearVoucher = rootView.findViewById(id);
            if (btnClearVoucher == null) {
                break missingId;
            }

            id = R.id.btn_select_voucher;
            Button btnSelectVoucher = rootView.findViewById(id);
            if (btnSelectVoucher == null) {
                break missingId;
            }

            id = R.id.card_img_vendor;
            CardView cardImgVendor = rootView.findViewById(id);
            if (cardImgVendor == null) {
                break missingId;
            }

            id = R.id.con_lay_paymant_dynamic;
            ConstraintLayout conLayPaymantDynamic = rootView.findViewById(id);
            if (conLayPaymantDynamic == null) {
                break missingId;
            }

            id = R.id.con_lay_voucher;
            ConstraintLayout conLayVoucher = rootView.findViewById(id);
            if (conLayVoucher == null) {
                break missingId;
            }

            // The root is taken directly as constLayMain, with no id lookup and no null check.
            // This cast runs before the remaining lookups, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the missing-id
            // message.
            ConstraintLayout constLayMain = (ConstraintLayout) rootView;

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

            id = R.id.et_ref;
            EditText etRef = rootView.findViewById(id);
            if (etRef == null) {
                break missingId;
            }

            id = R.id.et_select_voucher;
            TextView etSelectVoucher = rootView.findViewById(id);
            if (etSelectVoucher == null) {
                break missingId;
            }

            id = R.id.img_btn_nav_back;
            ImageButton imgBtnNavBack = rootView.findViewById(id);
            if (imgBtnNavBack == null) {
                break missingId;
            }

            id = R.id.img_btn_nav_close_m;
            ImageButton imgBtnNavCloseM = rootView.findViewById(id);
            if (imgBtnNavCloseM == null) {
                break missingId;
            }

            id = R.id.img_vendor_logo;
            ImageView imgVendorLogo = rootView.findViewById(id);
            if (imgVendorLogo == null) {
                break missingId;
            }

            id = R.id.lin_lay_pay_id;
            LinearLayout linLayPayId = rootView.findViewById(id);
            if (linLayPayId == null) {
                break missingId;
            }

            id = R.id.lin_lay_ref;
            LinearLayout linLayRef = rootView.findViewById(id);
            if (linLayRef == null) {
                break missingId;
            }

            id = R.id.pinpad;
            View pinpad = rootView.findViewById(id);
            if (pinpad == null) {
                break missingId;
            }
            // The pinpad view goes to PinPadBinding.bind, so its own child views are resolved
            // inside that included layout and not against this root.
            PinPadBinding binding_pinpad = PinPadBinding.bind(pinpad);

            id = R.id.recycler_view_credit_card;
            RecyclerView recyclerViewCreditCard = rootView.findViewById(id);
            if (recyclerViewCreditCard == null) {
                break missingId;
            }

            id = R.id.rel_drag;
            RelativeLayout relDrag = rootView.findViewById(id);
            if (relDrag == null) {
                break missingId;
            }

            id = R.id.rel_lay_buttons;
            RelativeLayout relLayButtons = rootView.findViewById(id);
            if (relLayButtons == null) {
                break missingId;
            }

            id = R.id.rl_card;
            RelativeLayout rlCard = rootView.findViewById(id);
            if (rlCard == null) {
                break missingId;
            }

            id = R.id.sv_main;
            ScrollView svMain = rootView.findViewById(id);
            if (svMain == null) {
                break missingId;
            }

            // Assigning the found view to MySwipeButton casts it. A plain Button declared at
            // swipe_btn would throw ClassCastException here instead of reaching the missing-id
            // path.
            id = R.id.swipe_btn;
            MySwipeButton swipeBtn = rootView.findViewById(id);
            if (swipeBtn == null) {
                break missingId;
            }

            id = R.id.swipe_btn_disable;
            Button swipeBtnDisable = rootView.findViewById(id);
            if (swipeBtnDisable == null) {
                break missingId;
            }

            id = R.id.swipe_btn_enable;
            Button swipeBtnEnable = rootView.findViewById(id);
            if (swipeBtnEnable == null) {
                break missingId;
            }

            id = R.id.textInputRef;
            TextInputLayout textInputRef = rootView.findViewById(id);
            if (textInputRef == null) {
                break missingId;
            }

            id = R.id.textTvAmt;
            TextView textTvAmt = rootView.findViewById(id);
            if (textTvAmt == null) {
                break missingId;
            }

            id = R.id.tv_admin_or_merchant_ref;
            TextView tvAdminOrMerchantRef = rootView.findViewById(id);
            if (tvAdminOrMerchantRef == null) {
                break missingId;
            }

            id = R.id.tv_card_select_title;
            TextView tvCardSelectTitle = rootView.findViewById(id);
            if (tvCardSelectTitle == null) {
                break missingId;
            }

            id = R.id.tv_cashback_amt;
            TextView tvCashbackAmt = rootView.findViewById(id);
            if (tvCashbackAmt == null) {
                break missingId;
            }

            id = R.id.tv_conv_fee;
            TextView tvConvFee = rootView.findViewById(id);
            if (tvConvFee == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = rootView.findViewById(id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_loyalty_points;
            TextView tvLoyaltyPoints = rootView.findViewById(id);
            if (tvLoyaltyPoints == null) {
                break missingId;
            }

            id = R.id.tv_original_amt;
            TextView tvOriginalAmt = rootView.findViewById(id);
            if (tvOriginalAmt == null) {
                break missingId;
            }

            id = R.id.tv_vendor_name;
            TextView tvVendorName = rootView.findViewById(id);
            if (tvVendorName == null) {
                break missingId;
            }

            id = R.id.txt_ref_name;
            TextView txtRefName = rootView.findViewById(id);
            if (txtRefName == null) {
                break missingId;
            }

            id = R.id.txt_ref_no;
            TextView txtRefNo = rootView.findViewById(id);
            if (txtRefNo == null) {
                break missingId;
            }

            // Only presence is checked for view_full_screen_gray, since any View type passes the
            // assignment.
            id = R.id.view_full_screen_gray;
            View viewFullScreenGray = rootView.findViewById(id);
            if (viewFullScreenGray == null) {
                break missingId;
            }

            // lin_lay_pin_pad and tv_merchant_amount are checked last, so a layout that lacks both
            // reports lin_lay_pin_pad, and only after every earlier id has resolved.
            id = R.id.lin_lay_pin_pad;
            LinearLayout pinPadLayout = rootView.findViewById(id);
            if (pinPadLayout == null) {
                break missingId;
            }

            id = R.id.tv_merchant_amount;
            TextView txtMerchantAmount = rootView.findViewById(id);
            if (txtMerchantAmount == null) {
                break missingId;
            }

            // This cast repeats the one already made for constLayMain on the same object, so by
            // this point it cannot fail.
            return new PaymentAmountBinding((ConstraintLayout) rootView, btnClearVoucher,
                    btnSelectVoucher, cardImgVendor, conLayPaymantDynamic, conLayVoucher,
                    constLayMain, constLayOnboardBottom, constLayOnboardTop, etRef, etSelectVoucher,
                    imgBtnNavBack, imgBtnNavCloseM, imgVendorLogo, linLayPayId, linLayRef,
                    binding_pinpad, recyclerViewCreditCard, relDrag, relLayButtons, rlCard, svMain,
                    swipeBtn, swipeBtnDisable, swipeBtnEnable, textInputRef, textTvAmt,
                    tvAdminOrMerchantRef, tvCardSelectTitle, tvCashbackAmt, tvConvFee, tvDiscount,
                    tvLoyaltyPoints, tvOriginalAmt, tvVendorName, txtRefName, txtRefNo,
                    viewFullScreenGray, pinPadLayout, txtMerchantAmount);
        }
        // id is left at the value that failed, so the message names that exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
