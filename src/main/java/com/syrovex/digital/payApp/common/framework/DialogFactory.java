package com.syrovex.digital.payApp.common.framework;
import android.graphics.Color;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.StatusLevel;

/**
 * Static builders for the app's modal dialogs. Each one is non-cancelable: back press and outside
 * taps do nothing, so only its own buttons or links close it. Each click handler dismisses the
 * dialog before calling the listener, so the listener can open another dialog without this one
 * still showing. The listener may be null. The int passed back is the choice made: 0 for the main
 * action and 1 for decline or close, with exceptions noted per method. The boolean is always
 * false.
 */
public class DialogFactory {
    static boolean dialogOpen;
    private static long lastDialogTime;

    /**
     * Reuses the generic layout with fixed texts and only a dismiss button, which reports 0. The
     * attempt count and hotline rows are hidden.
     */
    public static void showLastFivePasswordError(Context context, final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // This must run before setContentView. Android throws if a window feature is requested
        // after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_generic);

        TextView header;
        Button dismissButton;
        TextView descTxt;
        TextView attemptCount;
        TextView hotlineInfo;

        dismissButton  = dialog.findViewById(R.id.btn_welcome_start);
        header = dialog.findViewById(R.id.tv_dialog_header);
        descTxt = dialog.findViewById(R.id.tv_dialog_desc);
        attemptCount = dialog.findViewById(R.id.tv_attempt_count);
        hotlineInfo = dialog.findViewById(R.id.tv_hot_line_info);

        header.setText(context.getString(R.string.last_five_pwd_error_h));
        descTxt.setText(context.getString(R.string.last_five_pwd_error_des));
        attemptCount.setVisibility(View.GONE);
        hotlineInfo.setVisibility(View.GONE);

        dismissButton.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        dialog.show();
    }

    /**
     * Asks for an optional referral code. Next reports 0 with the typed text, and skip reports 1
     * with an empty string. The next button's style follows the input length, but its click
     * handler is attached regardless of that style.
     */
    public static void showReferralCodeDialog(Context context, final ResultCallback callback) {
        final ThemedDialog dialog = new ThemedDialog(context,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_registration_refferal);

        FloatingActionButton fab;
        Button skipButton;
        EditText referralCode_edt;

        fab = dialog.findViewById(R.id.fab_next);
        skipButton = dialog.findViewById(R.id.btn_skip);
        referralCode_edt = dialog.findViewById(R.id.et_fog_password_old);
        ButtonStyles.styleFabDisabled(fab, context);

        fab.setOnClickListener(v -> {
            dialog.dismiss();
            if(callback != null){
                callback.onResult(0,false,referralCode_edt.getText().toString());
            }
        });

        skipButton.setOnClickListener(v -> {
            dialog.dismiss();
            if(callback != null){
               callback.onResult(1,false,"");
            }
        });

        referralCode_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Four or more characters switch the button to its enabled style, and anything
                // shorter reverts it. For example, "AB1" is 3 characters and keeps the disabled
                // style.
                if (referralCode_edt.getText().toString().length() >= 4) {
                    ButtonStyles.styleFabEnabled(fab, context);
                }else {
                    ButtonStyles.styleFabDisabled(fab, context);
                }
            }
        });
        dialog.show();
    }

    /**
     * isLoginIncorrect only picks the header text; the body and count lines are the same in both
     * cases. Codes: 0 for dismiss, 2 for the hotline link.
     */
    public static void showIncorrectCredentials(Context context, String attCount,boolean isLoginIncorrect, final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_generic);

        TextView header;
        Button dismissButton;
        TextView descTxt;
        TextView attemptCount;
        TextView hotlineInfo;
        ImageView dialogLogo;


        dismissButton  = dialog.findViewById(R.id.btn_welcome_start);
        header = dialog.findViewById(R.id.tv_dialog_header);
        descTxt = dialog.findViewById(R.id.tv_dialog_desc);
        attemptCount = dialog.findViewById(R.id.tv_attempt_count);
        hotlineInfo = dialog.findViewById(R.id.tv_hot_line_info);
        dialogLogo = dialog.findViewById(R.id.img_view_dialog_logo);

        // This sets the logo from a raw resource id rather than an R.drawable name.
        dialogLogo.setImageResource(2131231634);
        // The ConstraintSet is cloned from the inflated layout, changed, then applied back. That
        // needs the content view to be set and top_cons_layout to be found first.
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout mConstraintLayout = dialog.findViewById(R.id.top_cons_layout);
        constraintSet.clone(mConstraintLayout);
        constraintSet.k(
                R.id.img_view_dialog_logo, (float) 0.5);
        constraintSet.applyTo(mConstraintLayout);

        if(isLoginIncorrect){
            header.setText(context.getString(R.string.login_incorrect_txt1));
        }else{
            header.setText(context.getString(R.string.password_incorrect_txt));
        }
        descTxt.setText(context.getString(R.string.login_incorrect_txt2));
        // attCount is put into the login_incorrect_txt3 format string with the default locale. If
        // that string has no placeholder, the count is silently dropped.
        attemptCount.setText(String.format(context.getString(R.string.login_incorrect_txt3), attCount));

        // The font is loaded from assets on every call, outside the try block. A missing asset
        // throws before the dialog is shown.
        Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "app_font_bold.ttf");
        ClickableSpan clickableSpan = null;
        SpannableString ss = new SpannableString(context.getString(R.string.unblock_hot_line_info));

        try {
            // Tapping the linked part of the hotline text closes the dialog and reports 2. This is
            // separate from the dismiss button, which reports 0.
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if(listener != null){
                        listener.onValueChanged(2,false);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    // This is an ARGB int. The leading ff byte makes the link colour fully opaque.
                    ds.setColor(0xff0061af);
                    ds.setTypeface(typefaceBold);
                }
            };
            // The link covers characters 8 to 19 of unblock_hot_line_info. If a translation is
            // shorter than 20 characters, setSpan throws, the catch logs it, and the text appears
            // with no link.
            ss.setSpan(clickableSpan, 8, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            Logger.log("I","Error "+e);
        }
        hotlineInfo.setText(ss);
        // A transparent highlight stops the span from flashing a background colour when pressed.
        hotlineInfo.setHighlightColor(Color.TRANSPARENT);
        // A ClickableSpan only gets taps when the TextView has a LinkMovementMethod.
        hotlineInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // The other users of custom_dialog_generic hide this view, so it is made visible
        // explicitly here.
        hotlineInfo.setVisibility(View.VISIBLE);
        dismissButton.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        dialog.show();
    }

    /**
     * billerId is compared case-insensitively with the D and N status names to pick "unset
     * default" or "set default" texts. Any other value, including null, keeps the layout's own
     * texts. Pay reports 0; decline and the top close button both report 1.
     */
    public static void showBillerDefaultTab(Context context, String billerId, final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_default_tab);
        Button btnDismiss;

        btnDismiss = dialog.findViewById(R.id.btn_biller_pay);
        Button btnDecline = dialog.findViewById(R.id.btn_decline);
        ImageButton btnDialogClose = dialog.findViewById(R.id.btn_dialog_welcome_close);
        TextView txtHeader = dialog.findViewById(R.id.tv_dialog_header);

        if (StatusLevel.D.toString().equalsIgnoreCase(billerId)){
            btnDismiss.setText(context.getResources().getString(R.string.billers_default_tab_unset_default));
            txtHeader.setText(context.getResources().getString(R.string.billers_defaulttab_unset_default));
        } else if (StatusLevel.N.toString().equalsIgnoreCase(billerId)){
            btnDismiss.setText(context.getResources().getString(R.string.billers_default_tab_set_default));
            txtHeader.setText(context.getResources().getString(R.string.billers_defaulttab_set_default));
        }
        btnDismiss.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        btnDecline.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(1,false);
            }
        });

        btnDialogClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null){
                listener.onValueChanged(1,false);
            }
        });

        dialog.show();
    }

    /**
     * Unlike showIncorrectCredentials, attCount is shown as given, with no format string. The logo
     * and header differ, but the hotline link behaves the same and reports 2.
     */
    public static void showLoginBlocked(Context context, String attCount, final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_generic);

        TextView header;
        Button dismissButton;
        TextView descTxt;
        TextView attemptCount;
        TextView hotlineInfo;
        ImageView dialogLogo;

        dismissButton  = dialog.findViewById(R.id.btn_welcome_start);
        header = dialog.findViewById(R.id.tv_dialog_header);
        descTxt = dialog.findViewById(R.id.tv_dialog_desc);
        attemptCount = dialog.findViewById(R.id.tv_attempt_count);
        hotlineInfo = dialog.findViewById(R.id.tv_hot_line_info);
        dialogLogo = dialog.findViewById(R.id.img_view_dialog_logo);

        dialogLogo.setImageResource(R.drawable.ic_login_attempts);
        header.setText(context.getString(R.string.login_block_txt1));
        descTxt.setText(context.getString(R.string.login_block_txt2));
        // A null attCount shows an empty count line.
        attemptCount.setText(attCount);

        Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "app_font_bold.ttf");
        ClickableSpan clickableSpan = null;
        SpannableString ss = new SpannableString(context.getString(R.string.unblock_hot_line_info));

        try {
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if(listener != null){
                        listener.onValueChanged(2,false);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(0xff0061af);
                    ds.setTypeface(typefaceBold);
                }
            };
            ss.setSpan(clickableSpan, 8, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            Logger.log("I","Error "+e);
        }
        hotlineInfo.setText(ss);
        hotlineInfo.setHighlightColor(Color.TRANSPARENT);
        hotlineInfo.setMovementMethod(LinkMovementMethod.getInstance());
        hotlineInfo.setVisibility(View.VISIBLE);
        dismissButton.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        dialog.show();
    }

    /**
     * Same layout as showMakeUndefaultWithLink, but the link row is hidden and the button reports
     * 0.
     */
    public static void showMakeUndefaultDialog(Context context, final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_make_undefault);
        Button btnDismiss;

        btnDismiss = dialog.findViewById(R.id.btn_welcome_start);
        TextView txtLink = dialog.findViewById(R.id.txt_link);
        txtLink.setVisibility(View.GONE);
        btnDismiss.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        dialog.show();
    }

    /**
     * Codes are swapped compared with showMakeUndefaultDialog: here the button reports 1 and the
     * link reports 0.
     */
    public static void showMakeUndefaultWithLink(Context context, final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_make_undefault);
        Button btnDismiss;

        btnDismiss = dialog.findViewById(R.id.btn_welcome_start);
        TextView txtLink = dialog.findViewById(R.id.txt_link);
        btnDismiss.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(1,false);
            }
        });
        txtLink.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });
        dialog.show();
    }

    /**
     * A single OK button that reports 0.
     */
    public static void showSoloMaxAddMoneyStep1(Context context, final IntBooleanListener listener){
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_solo_max_add_money_step1);

        Button okBtn = dialog.findViewById(R.id.btn_ok);

        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });
        dialog.show();
    }

    /**
     * A null header or description falls back to the no-card strings. An empty string is shown as
     * is. The add button text is always payment_error_btn_title. Add reports 0; not now and the
     * top close button both report 1.
     */
    public static void showNoPaymentMethod(Context context, String headerTxt, String descText, String action_txt,final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_no_payment_method);

        Button btnAddPayment;
        Button btnNotNow;
        ImageButton btnCloseTop;

        btnAddPayment = dialog.findViewById(R.id.btn_add);
        btnNotNow = dialog.findViewById(R.id.btn_not_now);
        btnCloseTop = dialog.findViewById(R.id.btn_dialog_welcome_close);

        TextView txtHeader = dialog.findViewById(R.id.tv_dialog_header);
        TextView txtDesc = dialog.findViewById(R.id.tv_dialog_desc);

        String dialogHeader;
        String dialogDesc;
        String addBtnTxt = context.getString(R.string.payment_error_btn_title);

        if (headerTxt == null) {
            dialogHeader = context.getString(R.string.home_no_card_txt_1);
        } else {
            dialogHeader = headerTxt;
        }

        if (descText == null){
            dialogDesc = context.getString(R.string.home_no_card_txt_2);
        } else {
            dialogDesc = descText;
        }

        btnAddPayment.setText(addBtnTxt);
        txtHeader.setText(dialogHeader);
        txtDesc.setText(dialogDesc);

        btnAddPayment.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        btnNotNow.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(1,false);
            }
        });

        btnCloseTop.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(1,false);
            }
        });

        dialog.show();
    }

    /**
     * Step 2 adds a not-now choice (1) next to OK (0), unlike step 1.
     */
    public static void showSoloMaxAddMoneyStep2(Context context, final IntBooleanListener listener){
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_solo_max_add_money_step2);

        Button okBtn = dialog.findViewById(R.id.btn_ok);
        Button notNowBtn = dialog.findViewById(R.id.btn_not_now);

        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        notNowBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(1,false);
            }
        });
        dialog.show();
    }

    /**
     * merchantName fills the header view, even though the local variable is named txtDesc. OK
     * reports 0; cancel and close both report 1.
     */
    public static void showMerchantMinimumAmount(Context context, String merchantName, final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_merchant_minimum_amount);

        Button btnOk;
        Button btnCancel;
        ImageButton btnCloseTop;
        btnOk = dialog.findViewById(R.id.btn_biller_pay);
        btnCancel = dialog.findViewById(R.id.btn_decline);
        btnCloseTop = dialog.findViewById(R.id.btn_dialog_welcome_close);

        TextView txtDesc = dialog.findViewById(R.id.tv_dialog_header);
        txtDesc.setText(merchantName);

        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        btnCloseTop.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null){
                listener.onValueChanged(1,false);
            }
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null){
                listener.onValueChanged(1,false);
            }
        });
        dialog.show();
    }

    /**
     * Close reports 1 and OK reports 0.
     */
    public static void showRequestToPayNotified(Context context, final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_request_to_pay_merchant_notified);

        ImageButton btnClose = dialog.findViewById(R.id.btn_dialog_welcome_close);
        Button btnOk = dialog.findViewById(R.id.btn_dialog_rp_ok);

        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(1,false);
            }
        });

        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });
        dialog.show();
    }

    /**
     * The description falls back to server_error when it is null or empty. The header and button
     * text are used as given, so a null value shows as empty text. There is only one button,
     * reporting 0.
     */
    public static void showGenericSecondaryDialog(Context context, String headerTxt, String description, String button_Txt, final IntBooleanListener listener){
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_generic_secondary);

        TextView header;
        Button dismissButton;
        TextView descTxt;
        TextView attemptCount;
        TextView hotlineInfo;

        dismissButton  = dialog.findViewById(R.id.btn_welcome_start);
        header = dialog.findViewById(R.id.tv_dialog_header);
        descTxt = dialog.findViewById(R.id.tv_dialog_desc);
        attemptCount = dialog.findViewById(R.id.tv_attempt_count);
        hotlineInfo = dialog.findViewById(R.id.tv_hot_line_info);

        if (description == null) {
            description = context.getString(R.string.server_error);
        } else if (description.length() == 0) {
            description = context.getString(R.string.server_error);
        }

        header.setText(headerTxt);
        descTxt.setText(description);
        dismissButton.setText(button_Txt);

        attemptCount.setVisibility(View.GONE);
        hotlineInfo.setVisibility(View.GONE);

        dismissButton.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0, false);
            }
        });
        dialog.show();
    }

    /**
     * Yes reports 0 and no reports 1.
     */
    public static void showNewUserAccountConfirm(Context context, final IntBooleanListener listener){
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_new_user_account);

        Button yesBtn = dialog.findViewById(R.id.btn_confirm_yes);
        Button noBtn = dialog.findViewById(R.id.btn_confirm_no);

        yesBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });
        noBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(1,false);
            }
        });
        dialog.show();
    }

    /**
     * Same as showNoPaymentMethod except that the add button keeps the layout's text instead of
     * payment_error_btn_title. The null fallbacks and click codes are identical.
     */
    public static void showNoPaymentMethodCustom(Context context, String headerTxt, String descText, String action_txt,final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_no_payment_method);

        Button btnAddPayment;
        Button btnNotNow;
        ImageButton btnCloseTop;

        btnAddPayment = dialog.findViewById(R.id.btn_add);
        btnNotNow = dialog.findViewById(R.id.btn_not_now);
        btnCloseTop = dialog.findViewById(R.id.btn_dialog_welcome_close);

        TextView txtHeader = dialog.findViewById(R.id.tv_dialog_header);
        TextView txtDesc = dialog.findViewById(R.id.tv_dialog_desc);

        String dialogHeader;
        String dialogDesc;

        if (headerTxt == null) {
            dialogHeader = context.getString(R.string.home_no_card_txt_1);
        } else {
            dialogHeader = headerTxt;
        }

        if (descText == null){
            dialogDesc = context.getString(R.string.home_no_card_txt_2);
        } else {
            dialogDesc = descText;
        }

        txtHeader.setText(dialogHeader);
        txtDesc.setText(dialogDesc);

        btnAddPayment.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        btnNotNow.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(1,false);
            }
        });

        btnCloseTop.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(1,false);
            }
        });

        dialog.show();
    }
}
