/*
 * Static builders for the app's modal dialogs. Each show method creates a ThemedDialog with a
 * transparent, title-less window, inflates one layout, fills its views from arguments or string
 * resources, wires the buttons and shows it; most also make the dialog non-cancelable. Nearly
 * every button dismisses the dialog and then reports an int code to an IntBooleanListener, or
 * strings through ResultCallback, ResultCallback3, StringPairCallback or DataCallback, with 0
 * usually the positive choice and 1 the negative or close one. Three dialogs close themselves
 * after three seconds through a Handler or a Timer, which DialogHelper.onWindowGone cancels if the
 * window goes away first. The static fields remainingMillis, written by the request-to-pay
 * countdown and saved on accept, and isPasswordEntered, used by the edit-profile dialog, are
 * shared by all callers.
 */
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.syrovex.digital.payApp.merchantPayment.BulkPushStatusResponse;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.notification.NotificationData;
import com.syrovex.digital.payApp.util.AppUtils;
import java.util.concurrent.TimeUnit;
import android.text.TextUtils;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetail;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionDetails;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.qrcode.MerchantProfile;
import com.syrovex.digital.payApp.qrcode.QrCodeInfo;
import com.bumptech.glide.Glide;
import java.util.Timer;
import java.util.TimerTask;
import android.app.Activity;
import android.widget.AdapterView;
import android.widget.Spinner;
import com.syrovex.digital.payApp.account.BankBranch;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import android.widget.FrameLayout;

/**
 * Holds only static methods and static fields, so callers never build an instance. It extends
 * DialogHelper, whose onWindowGone hook the self-closing dialogs use to stop their pending dismiss
 * tasks.
 */
public class DialogFactory extends DialogHelper {
    static boolean dialogOpen = false;
    /**
     * Milliseconds left on the countdown of the most recent request-to-pay dialog.
     * showRequestToPayDialog resets it to 0 at start and at finish, overwrites it on every tick,
     * and its Accept handler copies it into the "auth_pay_remaining_time" preference. Being
     * static, it holds one value for the whole process, not one per dialog.
     */
    private static long remainingMillis;

    /**
     * Shown after the last allowed password attempt. It reuses the generic layout with only
     * header, description and one button visible, and that button reports 0.
     */
    public static void showLastFivePasswordError(Context context, final IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        // With both cancel paths off, neither the back key nor a tap outside closes the dialog, so
        // the buttons wired below are the only ways out and each one runs its own listener call.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own card shape show instead of the
        // theme's default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The no-title feature has to be requested before setContentView below, because Android
        // rejects feature requests once content has been added to the window.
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
        // custom_dialog_generic also carries an attempt-count row and a hot-line row for the
        // lockout dialogs; GONE removes both here so they take no space.
        attemptCount.setVisibility(View.GONE);
        hotlineInfo.setVisibility(View.GONE);

        // The dialog is dismissed before the listener runs, so a listener that opens the next
        // dialog or screen does not stack on top of this one.
        dismissButton.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                // Code 0 is the only result this dialog can report. Throughout this class the
                // boolean argument is passed as false.
                listener.onValueChanged(0,false);
            }
        });

        dialog.show();
    }

    /**
     * Asks for an optional referral code. The FAB reports 0 together with the typed code; Skip
     * reports 1 with an empty string. The FAB is only styled as enabled once at least four
     * characters are in the field.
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
        // The field starts empty, so the FAB starts in its disabled style; the watcher below is
        // the only thing that changes it afterwards.
        ButtonStyles.styleFabDisabled(fab, context);

        // This handler makes no length check of its own; it forwards whatever the field holds at
        // the moment of the click, along with code 0.
        fab.setOnClickListener(v -> {
            dialog.dismiss();
            if(callback != null){
                callback.onResult(0,false,referralCode_edt.getText().toString());
            }
        });

        // Skip always sends an empty string, never the partially typed code, so the caller can
        // treat code 1 as "no referral".
        skipButton.setOnClickListener(v -> {
            dialog.dismiss();
            if(callback != null){
               callback.onResult(1,false,"");
            }
        });

        // Only afterTextChanged does work; the other two callbacks are required by the TextWatcher
        // interface and are left empty.
        referralCode_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The threshold is inclusive. Typing "ABC" (3 characters) keeps the disabled
                // style, "ABCD" (4) switches to the enabled style, and deleting back to "ABC"
                // switches it back, because the check reruns after every edit.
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
     * Shown after a wrong login or password. isLoginIncorrect picks the header text, attCount is
     * inserted into the attempt line, the underlined hot-line span reports 2 and the button
     * reports 0.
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

        dialogLogo.setImageResource(2131231634);
        // A ConstraintSet copies the layout's current constraints with clone, changes them and
        // writes them back with applyTo. A horizontal bias of 0.5 places the logo midway between
        // its left and right anchors.
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout mConstraintLayout = dialog.findViewById(R.id.top_cons_layout);
        constraintSet.clone(mConstraintLayout);
        constraintSet.setHorizontalBias(
                R.id.img_view_dialog_logo, (float) 0.5);
        constraintSet.applyTo(mConstraintLayout);

        // Only the header differs between the login and password cases; description, attempt line
        // and hot-line text are the same for both.
        if(isLoginIncorrect){
            header.setText(context.getString(R.string.login_incorrect_txt1));
        }else{
            header.setText(context.getString(R.string.password_incorrect_txt));
        }
        descTxt.setText(context.getString(R.string.login_incorrect_txt2));
        // login_incorrect_txt3 holds a format placeholder that receives attCount as given. For
        // example attCount "2" fills it with "2", with no parsing or range check.
        attemptCount.setText(String.format(context.getString(R.string.login_incorrect_txt3), attCount));

        // createFromAsset sits outside the try below, so a missing "app_font_bold.ttf" asset
        // throws while the dialog is being built rather than being logged.
        Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "app_font_bold.ttf");
        ClickableSpan clickableSpan = null;
        SpannableString ss = new SpannableString(context.getString(R.string.unblock_hot_line_info));

        // setSpan throws IndexOutOfBoundsException when the resource text is shorter than the span
        // end. The catch logs it, and the text is then shown plain with no tappable link.
        try {
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The link closes the dialog itself before reporting, just like the button
                    // does.
                    dialog.dismiss();
                    if(listener != null){
                        // Code 2 lets the caller tell a tap on the hot-line link apart from the
                        // button's 0.
                        listener.onValueChanged(2,false);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    // Calling super first keeps ClickableSpan's default link styling; the three
                    // lines after it then set the underline, a fixed colour and the bold asset
                    // font.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(0xff0061af);
                    ds.setTypeface(typefaceBold);
                }
            };
            // The span covers characters 8 to 19, twelve in all, because the end index is
            // exclusive. These offsets are fixed, so they only match the link words while the
            // string resource keeps that wording at those positions in every locale.
            ss.setSpan(clickableSpan, 8, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            Logger.log("I","Error "+e);
        }
        hotlineInfo.setText(ss);
        // A transparent highlight stops the TextView from flashing a coloured block over the link
        // while it is pressed.
        hotlineInfo.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not route touches to its ClickableSpan, and
        // the link would not respond.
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
     * tabState is compared case-insensitively with the D and N status names to pick "unset
     * default" or "set default" texts. Any other value, including null, keeps the layout's own
     * texts. Pay reports 0; decline and the top close button both report 1.
     */
    public static void showBillerDefaultTab(Context context, String tabState, final IntBooleanListener listener) {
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

        // equalsIgnoreCase returns false for a null argument, so a null tabState simply falls
        // through both branches without throwing.
        if (StatusLevel.D.toString().equalsIgnoreCase(tabState)){
            btnDismiss.setText(context.getResources().getString(R.string.billers_default_tab_unset_default));
            txtHeader.setText(context.getResources().getString(R.string.billers_defaulttab_unset_default));
        } else if (StatusLevel.N.toString().equalsIgnoreCase(tabState)){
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
     * Shown when login is blocked. It uses the same layout and link handling as
     * showIncorrectCredentials, but puts attCount into the attempt line unformatted and swaps in
     * the login-attempts logo without re-centering it.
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
        // Unlike the incorrect-credentials dialog, no format string is applied here, so attCount
        // must already be the full text to display.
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
            // These are the same 8 to 20 offsets applied to the same unblock_hot_line_info
            // resource, so this range and the one in showIncorrectCredentials have to change
            // together.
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
     * Shows the make-undefault layout with its text link hidden, leaving one button that reports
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
        // This layout also serves showMakeUndefaultWithLink; hiding the link here leaves the
        // button as the only action.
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
     * Same layout as showMakeUndefaultDialog with the link kept visible. The codes are swapped
     * compared with that method: here the button reports 1 and the link reports 0.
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
                // The button reports 1 here, while the same button in showMakeUndefaultDialog
                // reports 0; callers must read the codes per method, not per layout.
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
     * First step of the add-money explanation; its only OK button reports 0.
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
     * Offers to add a payment method. A null headerTxt or descText falls back to the home_no_card
     * texts, the add button always gets payment_error_btn_title, Add reports 0, and Not now and
     * the top close button both report 1.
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

        // Only null triggers the fallback. An empty string is not null, so it is shown as an empty
        // header rather than the default text.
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

        // The add button's label comes from the resource every time, whatever the caller passes.
        btnAddPayment.setText(addBtnTxt);
        txtHeader.setText(dialogHeader);
        txtDesc.setText(dialogDesc);

        btnAddPayment.setOnClickListener(v -> {
            dialog.dismiss();
            if(listener != null){
                listener.onValueChanged(0,false);
            }
        });

        // Not now and the close icon share code 1, so the caller cannot tell which of the two was
        // tapped.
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
     * Second add-money step: OK reports 0 and Not now reports 1.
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
     * merchantName fills the header view. OK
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

        TextView txtHeader = dialog.findViewById(R.id.tv_dialog_header);
        txtHeader.setText(merchantName);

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
     * Confirms the merchant was notified. OK reports 0 and the close icon reports 1.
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
     * Generic one-button message. The header and button texts are used exactly as given; the
     * description falls back to server_error when it is null or empty, and the button reports 0.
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

        // Both null and "" are replaced here, unlike showNoPaymentMethod, where only null falls
        // back.
        if (description == null) {
            description = context.getString(R.string.server_error);
        } else if (description.length() == 0) {
            description = context.getString(R.string.server_error);
        }

        header.setText(headerTxt);
        descTxt.setText(description);
        dismissButton.setText(button_Txt);

        // The generic secondary layout also carries lockout rows; they are hidden because this
        // dialog only shows a message.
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
     * Yes reports 0 and No reports 1.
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
     * Same as showNoPaymentMethod except that the add button keeps the label from the layout
     * instead of taking payment_error_btn_title.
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

        // As in showNoPaymentMethod, only null selects the default header; an empty string is
        // displayed as is.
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

    static boolean dialogFlag;


    /**
     * show success dialog that closes itself after three seconds
     * @param context context from where this call from
     * @param requestCallback call back need to be handle viw success fail situation
     */
    public static void showSuccessDialog(Context context, final IntBooleanListener requestCallback){
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_biller_save);
        ImageButton imgBtnClose =  (ImageButton) rProDialog.findViewById(R.id.btn_dialog_welcome_close);
        Button btnOk = rProDialog.findViewById(R.id.btn_biller_ok);
        TextView txtHeader = (TextView) rProDialog.findViewById(R.id.tv_dialog_success_txt);
        ConstraintLayout layoutContainer = (ConstraintLayout)rProDialog.findViewById(R.id.container);
        // The container is made visible and the OK and close buttons are hidden, so the layout
        // shows only the success message.
        layoutContainer.setVisibility(View.VISIBLE);

        txtHeader.setText(context.getResources().getString(R.string.send_money_edit_nickname_eidtedt_success));
        btnOk.setVisibility(View.GONE);
        imgBtnClose.setVisibility(View.GONE);

        // The dialog is shown before the delay is posted, so the three seconds run from the moment
        // it appears.
        rProDialog.show();
        // The no-argument Handler binds to the Looper of the calling thread, so this method has to
        // be called on a thread that has one, such as the main thread; otherwise the constructor
        // throws.
        Handler h = new Handler();
        // The 3000 ms auto-dismiss is the only way this dialog closes, since the OK and close
        // buttons are hidden and cancelling is turned off. It is dropped when the window goes
        // away first.
        final Runnable autoDismiss = new Runnable() {
            @Override
            public void run() {
                rProDialog.dismiss();
            }
        };
        DialogHelper.onWindowGone(rProDialog, () -> h.removeCallbacks(autoDismiss));
        h.postDelayed(autoDismiss, 3000);

        // The listener gets 0 right after show, not when the dialog closes, so the caller carries
        // on while the message is still on screen.
        if (requestCallback != null) {
            requestCallback.onValueChanged(0, false);
        }
    }

    /**
     * show a simple custom dialog
     * @param context context from where this call from
     * @param request call back need to be handle viw success fail situation
     */
    public static void showCancelWithdrawalDialog(Context context, final IntBooleanListener request){
        // Cancel-withdrawal confirmation. Only the decline button reports anything (code 0); the
        // delete button and the close icon just dismiss.
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_poi_cancel_withdrawal);
        Button btnDecline = (Button) dialog.findViewById(R.id.btn_decline);
        Button btnDelete = (Button) dialog.findViewById(R.id.btn_billers_delete);
        ImageButton btnCLose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        // This button closes the dialog without a callback, so the caller hears nothing when it is
        // used.
        btnDelete.setOnClickListener(v -> dialog.dismiss());

        btnCLose.setOnClickListener(v -> dialog.dismiss());

        btnDecline.setOnClickListener(v -> {
            dialog.dismiss();
            if (request != null) {
                request.onValueChanged(0, false);
            }
        });
        dialog.show();
    }

    /**
     * provide click action handle for confirm delete dialog
     * @param context context from where this call from
     * @param requestCallback call back need to be handle viw success fail situation
     */
    public static void showConfirmDeleteDialog(Context context, final IntBooleanListener requestCallback){
        // Yes reports 0 and No reports 1.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_request_to_pay_confirm_delete);
        Button btnNo = (Button) rProDialog.findViewById(R.id.btn_confirm_no);
        Button btnYes = (Button) rProDialog.findViewById(R.id.btn_confirm_yes);

        btnYes.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(0, false);
            }
        });

        btnNo.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(1, false);
            }
        });

        rProDialog.show();
    }

    /**
     * provide click action handle for warning dialog
     * @param context context from where this call from
     * @param subHeader need to display inside sub heder
     * @param header need to display header txt
     */
    public static void showWarningDialog(Context context, String subHeader, String header){
        // Fills header and sub-header from the arguments. It takes no listener, so OK only closes
        // the dialog.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_poi_casa_warning);
        Button btnOk = (Button) rProDialog.findViewById(R.id.btn_biller_ok);
        TextView txtSubTitle = (TextView) rProDialog.findViewById(R.id.tv_dialog_sub_header);
        TextView txtHeader = (TextView) rProDialog.findViewById(R.id.tv_dialog_header);
        txtSubTitle.setText(subHeader);
        txtHeader.setText(header);

        btnOk.setOnClickListener(view -> rProDialog.dismiss());

        rProDialog.show();
    }

    /**
     * provide action hanlder for alert notification view drop in dialog
     * @param context context from where this call from
     * @param notificationData notification data need to be handle
     * @param requestCallback callback for notification
     */
    public static void showNotificationUnavailableDialog(Context context, NotificationData notificationData, IntBooleanListener
            requestCallback){
        // notificationData must not be null, because its title and description fields are read
        // directly. Each field is displayed only when it is non-empty, and OK reports 0.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_notification_not_available);
        TextView txtHeader = (TextView) rProDialog.findViewById(R.id.tv_dialog_header);
        TextView txtDesc = (TextView) rProDialog.findViewById(R.id.tv_dialog_desc);
        Button btnOk = rProDialog.findViewById(R.id.btn_ok);

        // Both views are blanked first, so a null or empty field leaves an empty line rather than
        // whatever placeholder text the layout contains.
        txtHeader.setText("");
        txtDesc.setText("");

        // For example a title of "" or null leaves the header blank, while a title of "Offer"
        // replaces it.
        if(notificationData.title != null && notificationData.title.length() > 0){
            txtHeader.setText(notificationData.title);
        }
        if(notificationData.description != null && notificationData.description.length() > 0){
            txtDesc.setText(notificationData.description);
        }

        btnOk.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(0, false);
            }
        });

        rProDialog.show();
    }

    /**
     * provide close button action handler for POI dialog view
     * @param context context from where this call from
     * @param requestCallback call back need to back when user make any action with dialog
     */
    public static void showPoiCloseDialog(Context context, final IntBooleanListener requestCallback){
        // Decline only dismisses; delete dismisses and reports 0.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_poi_close);
        Button btnDecline = (Button) rProDialog.findViewById(R.id.btn_decline);
        Button btnDelete = (Button) rProDialog.findViewById(R.id.btn_billers_delete);

        btnDecline.setOnClickListener(view -> rProDialog.dismiss());

        btnDelete.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(0, false);
            }
        });

        rProDialog.show();
    }

    /**
     * action handler for CTM dialog button
     * @param context context which this call from
     * @param requestCallback callback notified when the dialog is closed
     */
    public static void showEmptyHistoryDialog(Context context, final IntBooleanListener requestCallback){
        // Shows the POI CTM notice and marks it as seen. OK reports 0.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_poi_ctm);

        // The seen flag is stored while the dialog is being built, before the user acts, so it
        // stays set even if the app is left with the dialog still open.
        AppUtils.savePayOnIdGetStartedShown(context, true);

        Button btnOk = (Button) rProDialog.findViewById(R.id.btn_ok);

        btnOk.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(0, false);
            }
        });

        rProDialog.show();
    }

    // moves between the dialog's cards, or closes it when there is nothing left to show
    static void handleCardStep(boolean firstChecked, boolean secondChecked, boolean thirdChecked, boolean fourthChecked,
            CardView firstCard, CardView secondCard, CardView thirdCard, boolean showThirdCard,
            ThemedDialog dialog, IntBooleanListener requestCallback, View view) {
        // Decides the next card. With none of the four flags set, showThirdCard shows the third
        // card; otherwise the dialog closes and reports 0. With any flag set, the second card is
        // shown and the others hidden. For example firstChecked true and the rest false always
        // lands on the second card, whatever showThirdCard says.
        if (!firstChecked && !secondChecked && !thirdChecked && !fourthChecked) {
            if (showThirdCard) {
                firstCard.setVisibility(View.GONE);
                secondCard.setVisibility(View.GONE);
                thirdCard.setVisibility(View.VISIBLE);
            } else {
                // This is the only branch that ends the dialog; the other two only change which
                // card is visible.
                dialog.dismiss();
                if (requestCallback != null) {
                    requestCallback.onValueChanged(0, false);
                }
            }
        } else {
            firstCard.setVisibility(View.GONE);
            secondCard.setVisibility(View.VISIBLE);
            thirdCard.setVisibility(View.GONE);
        }
    }

    /**
     * prodvide action handler for delete confirm dialog
     * @param context context which call from
     * @param requestCallback call back need to return request invoke view
     */
    public static void showDeleteConfirmDialog(Context context, final IntBooleanListener requestCallback){
        // Reuses the POI close layout, replacing its header, description and delete label with the
        // delete-record texts. Decline reports 1 and Delete reports 0.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_poi_close);
        Button btnDecline = (Button) rProDialog.findViewById(R.id.btn_decline);
        Button btnDelete = (Button) rProDialog.findViewById(R.id.btn_billers_delete);

        TextView txtHeader = (TextView) rProDialog.findViewById(R.id.tv_dialog_header);
        TextView txtDesc = (TextView) rProDialog.findViewById(R.id.tv_dialog_desc);

        // These three texts overwrite the POI wording that the same layout shows in
        // showPoiCloseDialog.
        btnDelete.setText(context.getString(R.string.btn_delete));
        txtHeader.setText(context.getString(R.string.delete_record));
        txtDesc.setText(context.getString(R.string.are_sure_want_to_delete));

        btnDecline.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(1, false);
            }
        });

        btnDelete.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(0, false);
            }
        });

        rProDialog.show();
    }

    /**
     * provide action handler for pop up success dialog
     * @param context context which call from
     * @param requestCallback call back need to return request invoke view
     */
    public static void showPayeeSaveSuccessDialog(Context context, final IntBooleanListener requestCallback){
        // Confirms the payee was saved. The close icon is hidden, so OK, which reports 0, is the
        // only way out.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_payee_save_for_furture_success);
        ImageButton imageButton = rProDialog.findViewById(R.id.btn_dialog_welcome_close);
        Button btnOk = rProDialog.findViewById(R.id.btn_ok);

        imageButton.setVisibility(View.GONE);

        btnOk.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(0, false);
            }
        });

        rProDialog.show();
    }

    /**
     * provide action handler for payee delete dialog view
     * @param context context which callt from
     * @param requestCallback call back return view once user make some action with dialog view
     */
    public static void showPayeeDeleteDialog(Context context, final IntBooleanListener requestCallback){
        // Remove reports 0; Cancel and the close icon dismiss without calling back.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_payee_delete_confirm);
        Button btnRemove = rProDialog.findViewById(R.id.btn_remove);
        Button btnCancel = rProDialog.findViewById(R.id.btn_cancel);
        ImageButton imgBtnClose =  rProDialog.findViewById(R.id.btn_dialog_welcome_close);

        btnCancel.setOnClickListener(view -> rProDialog.dismiss());

        imgBtnClose.setOnClickListener(view -> rProDialog.dismiss());

        btnRemove.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(0, false);
            }
        });

        rProDialog.show();
    }

    //Show Nick Name Dialog
    public static void showSaveNicknameDialog(Context context, final ResultCallback requestCallback){
        // Asks for a nickname. OK starts in the disabled style and gets the enabled style once the
        // field holds at least one character. OK reports 0 with the text; close reports 1 with an
        // empty string.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_transfer_nickname_save_for_later);
        Button btnOk = (Button) rProDialog.findViewById(R.id.btn_biller_pay);
        ImageButton imgBtnClose =  (ImageButton) rProDialog.findViewById(R.id.btn_dialog_welcome_close);
        EditText editText = (EditText) rProDialog.findViewById(R.id.et_biller_save_as_name);

        ButtonStyles.styleButtonDisabled(btnOk, context);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check reruns on every edit, so clearing the field returns OK to the disabled
                // style.
                if(s.length()>0){
                    ButtonStyles.styleLoginButtonEnabled(btnOk, context);
                }else{
                    ButtonStyles.styleButtonDisabled(btnOk, context);
                }
            }
        });

        // The click handler itself does not check the length; it sends the current field text with
        // code 0.
        btnOk.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onResult(0, false, editText.getText().toString());
            }
        });

        imgBtnClose.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onResult(1, false, "");
            }
        });

        rProDialog.show();
    }


    //Show attempt and pin dialog
    public static void showPinIncorrectDialog(Context context, String attemptCount, final IntBooleanListener requestCallback){
        // Wrong-PIN notice built on the generic layout. attemptCount fills the attempt line
        // through login_incorrect_txt3, the hot-line row is hidden, and OK reports 0.
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_generic);
        Button btnOk =           rProDialog.findViewById(R.id.btn_welcome_start);
        TextView txtTitle =        rProDialog.findViewById(R.id.tv_dialog_header);
        TextView txtSubTitle =     rProDialog.findViewById(R.id.tv_dialog_desc);
        TextView txtAttampCount =  rProDialog.findViewById(R.id.tv_attempt_count);
        TextView  txtHotLineMsg =  rProDialog.findViewById(R.id.tv_hot_line_info);

        txtTitle.setText(context.getString(R.string.pin_incorrect_txt));
        txtSubTitle.setText(context.getString(R.string.pin_incorrect_txt2));
        // This is the same format resource that showIncorrectCredentials uses, so the attempt line
        // reads the same way for PIN and login errors.
        txtAttampCount.setText(String.format(context.getString(R.string.login_incorrect_txt3),	attemptCount));
        txtHotLineMsg.setVisibility(View.GONE);

        btnOk.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(0, false);
            }
        });

        rProDialog.show();
    }

    //Show Accept and Decline Request dialog
    public static void showRequestToPayDialog(Context context, long millisUntilFinished, BulkPushStatusResponse bulkPushStatus, final IntBooleanListener requestCallback){
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_request_to_pay);
        ImageButton imgBtnClose =     (ImageButton) rProDialog.findViewById(R.id.btn_dialog_welcome_close);
        LinearLayout layoutTimer =      (LinearLayout) rProDialog.findViewById(R.id.tv_timer);
        LinearLayout linLayMerRef =      (LinearLayout) rProDialog.findViewById(R.id.lin_lay_dialog_rp_ref);
        ImageView imgMerchant =     (ImageView) rProDialog.findViewById(R.id.img_dialog_rp_vendor_logo);
        TextView txtMerName =     (TextView) rProDialog.findViewById(R.id.tv_dialog_rp_vendor_name);
        TextView txttime =     (TextView) rProDialog.findViewById(R.id.tv_dialog_rp_time);
        TextView txtAmount =  (TextView) rProDialog.findViewById(R.id.tv_dialog_rp_pay_amt);
        TextView txtRef =  (TextView) rProDialog.findViewById(R.id.tv_dialog_rp_ref_no);
        TextView txtTimer =  (TextView) rProDialog.findViewById(R.id.tv_dialog_rp_timer);
        Button btnDecline =  (Button) rProDialog.findViewById(R.id.btn_dialog_rp_decline);
        Button btnAccept =  (Button) rProDialog.findViewById(R.id.btn_dialog_rp_accept);
        Button btnNotifyToMer =  (Button) rProDialog.findViewById(R.id.btn_dialog_rp_notify_merchant);
        TextView txtExpired =  (TextView) rProDialog.findViewById(R.id.tv_dialog_rp_timer_expd);
        // The notify button stays hidden until the countdown's onFinish shows it in place of
        // Accept and Decline.
        btnNotifyToMer.setVisibility(View.GONE);
        // The shared field is reset before the new countdown starts, so an Accept that lands
        // before the first tick saves 0 rather than a value left by an earlier dialog.
        remainingMillis = 0;

        // For bulk push the Decline button becomes INVISIBLE rather than GONE, so it keeps its
        // space and the Accept button does not move.
        if(bulkPushStatus.response.bulkPush){
            btnDecline.setVisibility(View.INVISIBLE);
        }

        // The two blocks are mutually exclusive on bulkPush: non-bulk data comes only from
        // merchantTransactionResponse and bulk data only from bulkPushNotification, so the other
        // object is never read.
        if(!bulkPushStatus.response.bulkPush){
            // A null name leaves the layout's own text in place; the merchant object itself must
            // not be null, since its fields are read without a check.
            if(bulkPushStatus.response.merchantTransactionResponse.merchant.name!=null){
                txtMerName.setText(bulkPushStatus.response.merchantTransactionResponse.merchant.name);
            }

            if(bulkPushStatus.response.merchantTransactionResponse.transactionDateTime!=null){
                // The view starts out in a state the layout defines, and is made visible only once
                // a timestamp exists.
                txttime.setText(AppUtils.formatPushDate(bulkPushStatus.response.merchantTransactionResponse.transactionDateTime));
                txttime.setVisibility(View.VISIBLE);
            }

            // netAmount must parse as a double; a non-numeric value throws NumberFormatException
            // while the dialog is being built. The number is formatted to two decimals and
            // prefixed with the lkr string and a space.
            if(bulkPushStatus.response.merchantTransactionResponse.netAmount!=null) {
                txtAmount.setText(context.getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(bulkPushStatus.response.merchantTransactionResponse.netAmount), 2, true));
            }

            // Without a reference the whole reference row becomes INVISIBLE, keeping the layout's
            // height unchanged.
            if(bulkPushStatus.response.merchantTransactionResponse.referenceNo!=null){
                txtRef.setText(bulkPushStatus.response.merchantTransactionResponse.referenceNo);
            }else{
                linLayMerRef.setVisibility(View.INVISIBLE);
            }

            // A temporary Merchant carries only uuid and logo, which is all
            // AppUtils.getMerchantImageUrl is given to build the logo URL.
            Merchant  merchant = new Merchant();
            merchant.uuid = bulkPushStatus.response.merchantTransactionResponse.merchant.uuid;
            merchant.logo = bulkPushStatus.response.merchantTransactionResponse.merchant.logo;
            String imageUrl =  AppUtils.getMerchantImageUrl(merchant);
            // Picasso loads the logo asynchronously into the ImageView and falls back to
            // ic_filter_all if the load fails.
            RequestCreator request = Picasso.with(context).load(imageUrl);
            request.error(R.drawable.ic_filter_all);
            request.into(imgMerchant);
        }

        if(bulkPushStatus.response.bulkPush){
            if(bulkPushStatus.response.bulkPushNotification.merchant.name!=null){
                txtMerName.setText(bulkPushStatus.response.bulkPushNotification.merchant.name);
            }

            if(bulkPushStatus.response.bulkPushNotification.dateTime!=null){
                txttime.setText(AppUtils.formatPushDate(bulkPushStatus.response.bulkPushNotification.dateTime));
                txttime.setVisibility(View.VISIBLE);
            }

            if(bulkPushStatus.response.bulkPushNotification.netAmount!=null){
                txtAmount.setText(context.getString(R.string.lkr)+" "+AppUtils.formatAmount(Double.parseDouble(bulkPushStatus.response.bulkPushNotification.netAmount), 2, true));
            }

            if(bulkPushStatus.response.bulkPushNotification.referenceNo!=null){
                txtRef.setText(bulkPushStatus.response.bulkPushNotification.referenceNo);
            }else{
                linLayMerRef.setVisibility(View.INVISIBLE);
            }

            Merchant  merchant = new Merchant();
            merchant.uuid = bulkPushStatus.response.bulkPushNotification.merchant.uuid;
            merchant.logo = bulkPushStatus.response.bulkPushNotification.merchant.logo;
            String imageUrl =  AppUtils.getMerchantImageUrl(merchant);
            RequestCreator request = Picasso.with(context).load(imageUrl);
            request.error(R.drawable.ic_filter_all);
            request.into(imgMerchant);
        }

        // remainingTimeInSec must be a whole-number string; Long.parseLong throws on null or
        // non-numeric input. For example "300" becomes 300 seconds, which is 300000 ms.
        long duration = Long.parseLong(bulkPushStatus.response.remainingTimeInSec);
        duration =  TimeUnit.SECONDS.toMillis(duration);
        // The timer ticks every 1000 ms and is started inside the same expression. It runs whether
        // or not the user acts, and only the four button handlers below cancel it.
        final CountDownTimer timer = new CountDownTimer(duration, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Worked example: 125000 ms gives 125 seconds and 2 minutes; after the modulo
                // steps the minutes are 2 and the seconds 5, which prints as "02:05 mins".
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;

                minutes = minutes % 60;
                seconds = seconds % 60;

                Logger.log("I", "Remaining_time frmDialog"+ remainingMillis);
                // Non-bulk requests show mm:ss followed by "mins"; bulk requests go through
                // setRemainingTimeText, which switches to a days count once a day or more remains.
                if (!bulkPushStatus.response.bulkPush) {
                    txtTimer.setText(String.format("%02d:%02d", minutes, seconds) + " " + "mins");
                } else {
                    setRemainingTimeText(TimeUnit.MILLISECONDS.toSeconds(remainingMillis),txtTimer);
                }
            }

            // On expiry the timer row, Accept and Decline are removed and the expired label and
            // notify button appear. For bulk push that button's label becomes "Ok", but it still
            // reports 4.
            public void onFinish() {
                remainingMillis = 0;
                String startTimeFmt = String.format("%02d:%02d", 0, 0);
                txtTimer.setText(startTimeFmt + " " + "mins");
                layoutTimer.setVisibility(View.GONE);
                btnAccept.setVisibility(View.GONE);
                btnDecline.setVisibility(View.GONE);
                txtExpired.setVisibility(View.VISIBLE);
                if (bulkPushStatus.response.bulkPush) {
                    btnNotifyToMer.setText("Ok");
                }
                btnNotifyToMer.setVisibility(View.VISIBLE);
                txttime.setVisibility(View.VISIBLE);
            }
        }.start();

        // Cancelling the timer stops further ticks from rewriting remainingMillis and updating
        // views of a dialog that is already closing.
        btnAccept.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (timer != null) timer.cancel();
            if (requestCallback != null) {
                // The preference is written only when a callback exists. The "0" write is
                // immediately replaced by the second write, which stores the last ticked
                // remainingMillis, for example "125000".
                AppUtils.savePrefString(context, "auth_pay_remaining_time", "0");
                AppUtils.savePrefString(context,
                        "auth_pay_remaining_time", String.valueOf(DialogFactory.remainingMillis));

                requestCallback.onValueChanged(0, false);
            }
        });

        // Close reports 3, distinct from Decline's 1, so the caller can tell a dismissal apart
        // from a refusal.
        imgBtnClose.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (timer != null) timer.cancel();
            if (requestCallback != null) {
                requestCallback.onValueChanged(3, false);
            }

        });

        btnDecline.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (timer != null) timer.cancel();
            if (requestCallback != null) {
                requestCallback.onValueChanged(1, false);
            }

        });

        // This button only becomes visible after expiry, so code 4 always means the request had
        // timed out.
        btnNotifyToMer.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (timer != null) timer.cancel();
            if (requestCallback != null) {
                requestCallback.onValueChanged(4, false);
            }

        });

        rProDialog.show();
    }

    //  show the pin dialog UI
    public static void showDigitalPinDialog(Context context, final IntBooleanListener requestCallback){
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_digital_pin);
        Button btnOk =           (Button) rProDialog.findViewById(R.id.btn_welcome_start);
        ImageButton imageButton = rProDialog.findViewById(R.id.btn_dialog_welcome_close);

        btnOk.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(0, false);
            }
        });

        imageButton.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                requestCallback.onValueChanged(1, false);
            }
        });

        rProDialog.show();
    }

    /*
     * Builds the app's custom dialogs. Listeners receive 0 for the positive action and 1 for
     * the negative or close action.
     */
    public static void showRequestToPayExpired(final Context context,
                                               final MerchantTransactionDetails merchantTransactionDetails,
                                               final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_request_to_pay_expired);

        LinearLayout refLayout = dialog.findViewById(R.id.lin_lay_dialog_rp_ref);
        ImageButton closeBtn = dialog.findViewById(R.id.btn_dialog_welcome_close);
        ImageView vendorImage = dialog.findViewById(R.id.img_dialog_rp_vendor_logo);
        TextView tvVendorName = dialog.findViewById(R.id.tv_dialog_rp_vendor_name);
        TextView tvTimeStamp = dialog.findViewById(R.id.tv_dialog_rp_time);
        TextView tvPayAct = dialog.findViewById(R.id.tv_dialog_rp_pay_amt);
        TextView tvRefNo = dialog.findViewById(R.id.tv_dialog_rp_ref_no);
        TextView tvTimer = dialog.findViewById(R.id.tv_dialog_rp_timer);
        Button decline = dialog.findViewById(R.id.btn_dialog_rp_decline);
        Button accept = dialog.findViewById(R.id.btn_dialog_rp_accept);
        Button btnOk = dialog.findViewById(R.id.btn_dialog_rp_notify_merchant);

        // merchantTransactionDetails and its merchant must not be null, since both are read
        // without checks; a null name only leaves the layout text.
        final String name_ = merchantTransactionDetails.merchant.name;

        if (name_ != null) {
            tvVendorName.setText(name_);
        }

        final String timeStamp_ = merchantTransactionDetails.transactionDateTime;

        if (timeStamp_ != null) {
            tvTimeStamp.setText(AppUtils.formatPushDate(timeStamp_));
        }

        final String amount = merchantTransactionDetails.originalAmount;

        // originalAmount must parse as a double, for example "250" shows as the lkr string
        // followed by the two-decimal formatted amount.
        if (amount != null) {

            Double ds = Double.parseDouble(amount);

            String am = context.getString(R.string.lkr) + " " +
                    AppUtils.formatAmount(ds, 2, true);
            tvPayAct.setText(am);
        }

        final String refString = merchantTransactionDetails.merchantReference;

        // Without a merchant reference the reference row becomes INVISIBLE, keeping the row's
        // space in the layout.
        if (refString != null) {
            tvRefNo.setText(refString);
        } else {
            refLayout.setVisibility(View.INVISIBLE);
        }

        // Only the label changes for bulk push; what the button reports is chosen in its click
        // handler below.
        if (merchantTransactionDetails.bulkPush) {
            btnOk.setText("Ok");
        }

        Merchant m = new Merchant();
        m.uuid = merchantTransactionDetails.merchant.uuid;
        m.logo = merchantTransactionDetails.merchant.logo;

        String logoUrl = AppUtils.getMerchantImageUrl(m);

        final RequestCreator loadRequest = Picasso.with(context).load(logoUrl);
        loadRequest.error(R.drawable.ic_filter_all);
        loadRequest.into(vendorImage);

        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        // The same button reports 0 for a single request and 1 for a bulk push, matching its label
        // of notify versus "Ok".
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();

            if (!merchantTransactionDetails.bulkPush) {
                if (intBooleanListener != null) {
                    intBooleanListener.onValueChanged(0, false);
                }
            } else {
                if (intBooleanListener != null) {
                    intBooleanListener.onValueChanged(1, false);
                }
            }

        });

        dialog.show();
    }

    /**
     * PIN-set success: the start button reports 0 and the close icon reports 1.
     */
    public static void showDigitalPinSetSuccess(final Context context, final IntBooleanListener intBooleanListener) {

        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_digital_pin_set_success);

        Button btnStart = dialog.findViewById(R.id.btn_welcome_start);
        ImageButton closeBtn = dialog.findViewById(R.id.btn_dialog_welcome_close);

        btnStart.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Yes reports 0 and No reports 1.
     */
    public static void showRequestToPayCancelConfirm(final Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_request_to_pay_confirm_cancell);

        Button btnNo = dialog.findViewById(R.id.btn_confirm_no);
        Button btnYes = dialog.findViewById(R.id.btn_confirm_yes);

        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Yes reports 0 and No reports 1; the header view is looked up, but its text is left as the
     * layout defines it.
     */
    public static void showExitConfirmation(final Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_exit_confirmation);

        Button btnYes = dialog.findViewById(R.id.btn_confirm_yes);
        Button btnNo = dialog.findViewById(R.id.btn_confirm_no);
        TextView tvHeader = dialog.findViewById(R.id.tv_dialog_header);


        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Its single OK button reports 0.
     */
    public static void showRequestToPayCancelled(final Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_request_to_pay_cancelled);

        Button btnOk = dialog.findViewById(R.id.btn_dialog_rp_ok);
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    /**
     * Takes no listener, so the button only closes the dialog.
     */
    public static void showPoiReferenceRequired(final Context context) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_poi_reference_required);

        Button start = dialog.findViewById(R.id.btn_welcome_start);

        start.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Its single OK button reports 0.
     */
    public static void showRequestToPayConfirmDeclined(final Context context, final IntBooleanListener intBooleanListener) {

        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_request_to_pay_confirm_declined);

        Button btnOk = dialog.findViewById(R.id.btn_dialog_rp_ok);

        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        dialog.show();

    }

    /**
     * Shows the given mobile number. Yes reports 0, while No and the close icon both report 1.
     */
    public static void showPoiReplaceNumber(final Context context, String mobile, final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_poi_replace_number);

        TextView tvMobileNumber = dialog.findViewById(R.id.tv_mobile_no);
        Button btnNo = dialog.findViewById(R.id.btn_decline);
        Button btnYes = dialog.findViewById(R.id.btn_billers_delete);
        ImageButton closeBtn = dialog.findViewById(R.id.btn_dialog_welcome_close);

        tvMobileNumber.setText(mobile);

        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });


        dialog.show();
    }

    /**
     * Read-only status dialog built from the status-suffixed view ids. Its only action is the
     * close icon, which reports 1. The merchant details must be non-null, as in
     * showRequestToPayExpired.
     */
    public static void showRequestToPayDetailsCancelledByMerchant(final Context context,
                                                                  final MerchantTransactionDetails merchantTransactionDetails,
                                                                  final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_request_to_pay_details_cancelled_by_merchant);

        LinearLayout refLayout = dialog.findViewById(R.id.lin_lay_dialog_rp_ref_status);
        ImageButton closeBtn = dialog.findViewById(R.id.btn_dialog_welcome_close);
        ImageView vendorImage = dialog.findViewById(R.id.img_dialog_rp_vendor_logo_status);
        TextView tvVendorName = dialog.findViewById(R.id.tv_dialog_rp_vendor_name_status);
        TextView tvTimeStamp = dialog.findViewById(R.id.tv_dialog_rp_time_status);
        TextView tvPayAct = dialog.findViewById(R.id.tv_dialog_rp_pay_amt_status);
        TextView tvRefNo = dialog.findViewById(R.id.tv_dialog_rp_ref_no_status);

        final String name_ = merchantTransactionDetails.merchant.name;

        if (name_ != null) {
            tvVendorName.setText(name_);
        }

        final String timeStamp_ = merchantTransactionDetails.transactionDateTime;

        if (timeStamp_ != null) {
            tvTimeStamp.setText(AppUtils.formatPushDate(timeStamp_));
        }

        // originalAmount must parse as a double, or building the dialog throws
        // NumberFormatException.
        final String amount = merchantTransactionDetails.originalAmount;

        if (amount != null) {

            Double ds = Double.parseDouble(amount);

            String am = context.getString(R.string.lkr) + " " +
                    AppUtils.formatAmount(ds, 2, true);
            tvPayAct.setText(am);
        }

        final String refString = merchantTransactionDetails.merchantReference;

        // A null reference hides the status reference row as INVISIBLE rather than removing it.
        if (refString != null) {
            tvRefNo.setText(refString);
        } else {
            refLayout.setVisibility(View.INVISIBLE);
        }

        Merchant m = new Merchant();
        m.uuid = merchantTransactionDetails.merchant.uuid;
        m.logo = merchantTransactionDetails.merchant.logo;

        String logoUrl = AppUtils.getMerchantImageUrl(m);

        final RequestCreator loadRequest = Picasso.with(context).load(logoUrl);
        loadRequest.error(R.drawable.ic_filter_all);
        loadRequest.into(vendorImage);


        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Shows an incoming money request. Accept reports 0 and Decline reports 1; the close icon only
     * dismisses, so the caller is not told about it.
     */
    public static void showRmRequestToPay(final Context context,
                                          final FundTransferDetail fundTransferDetail,
                                          final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_rm_request_to_pay);

        TextView tvVendorName = dialog.findViewById(R.id.tv_dialog_rp_vendor_name);
        TextView tvNumber = dialog.findViewById(R.id.tv_dialog_rp_number);
        TextView tvPayAct = dialog.findViewById(R.id.tv_dialog_rp_pay_amt);
        TextView tvRequestedDate = dialog.findViewById(R.id.tv_date);
        TextView tvRef = dialog.findViewById(R.id.tv_qr_ref);

        Button btnAccept = dialog.findViewById(R.id.btn_dialog_rp_accept);
        Button btnDecline = dialog.findViewById(R.id.btn_dialog_rp_decline);
        ImageButton closeBtn = dialog.findViewById(R.id.btn_dialog_welcome_close);

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the layout text in
        // place.
        if (!TextUtils.isEmpty(fundTransferDetail.requestorName)) {
            tvVendorName.setText(fundTransferDetail.requestorName);
        }

        if (!TextUtils.isEmpty(fundTransferDetail.requestorNumber)) {
            tvNumber.setText(fundTransferDetail.requestorNumber);
        }

        // The amount must parse as a double. The prefix here is the literal "LKR " instead of the
        // lkr resource used by the merchant dialogs, for example "1500" becomes "LKR " plus the
        // two-decimal format of 1500.0.
        if (!TextUtils.isEmpty(fundTransferDetail.requestedAmount)) {
            double amount = Double.parseDouble(fundTransferDetail.requestedAmount);
            String amountString = "LKR " + AppUtils.formatAmount(amount, 2, true);
            tvPayAct.setText(amountString);
        }

        if (!TextUtils.isEmpty(fundTransferDetail.requestedDateAndTime)) {
            // The raw timestamp is converted by DateFormatter.toRelativeDateTime before display.
            String date = DateFormatter.toRelativeDateTime(fundTransferDetail.requestedDateAndTime);
            tvRequestedDate.setText(date);
        }

        if (!TextUtils.isEmpty(fundTransferDetail.senderReference)) {
            tvRef.setText(fundTransferDetail.senderReference);
        }

        btnDecline.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        // This close icon reports nothing to the caller, unlike Decline.
        closeBtn.setOnClickListener(v -> dialog.dismiss());

        btnAccept.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    /**
     * Same read-only status layout pattern as the cancelled-by-merchant dialog; only the close
     * icon acts, reporting 1.
     */
    public static void showRequestToPayDetailsCancelled(final Context context,
                                                        final MerchantTransactionDetails merchantTransactionDetails,
                                                        final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_request_to_pay_details_cancelled);

        LinearLayout refLayout = dialog.findViewById(R.id.lin_lay_dialog_rp_ref_status);
        ImageButton closeBtn = dialog.findViewById(R.id.btn_dialog_welcome_close);
        ImageView vendorImage = dialog.findViewById(R.id.img_dialog_rp_vendor_logo_status);
        TextView tvVendorName = dialog.findViewById(R.id.tv_dialog_rp_vendor_name_status);
        TextView tvTimeStamp = dialog.findViewById(R.id.tv_dialog_rp_time_status);
        TextView tvPayAct = dialog.findViewById(R.id.tv_dialog_rp_pay_amt_status);
        TextView tvRefNo = dialog.findViewById(R.id.tv_dialog_rp_ref_no_status);

        final String name_ = merchantTransactionDetails.merchant.name;

        if (name_ != null) {
            tvVendorName.setText(name_);
        }

        final String timeStamp_ = merchantTransactionDetails.transactionDateTime;

        if (timeStamp_ != null) {
            tvTimeStamp.setText(AppUtils.formatPushDate(timeStamp_));
        }

        final String amount = merchantTransactionDetails.originalAmount;

        if (amount != null) {

            Double ds = Double.parseDouble(amount);

            String am = context.getString(R.string.lkr) + " " +
                    AppUtils.formatAmount(ds, 2, true);
            tvPayAct.setText(am);
        }

        final String refString = merchantTransactionDetails.merchantReference;

        if (refString != null) {
            tvRefNo.setText(refString);
        } else {
            refLayout.setVisibility(View.INVISIBLE);
        }


        Merchant m = new Merchant();
        m.uuid = merchantTransactionDetails.merchant.uuid;
        m.logo = merchantTransactionDetails.merchant.logo;

        String logoUrl = AppUtils.getMerchantImageUrl(m);

        final RequestCreator loadRequest = Picasso.with(context).load(logoUrl);

        loadRequest.error(R.drawable.ic_filter_all);
        loadRequest.into(vendorImage);

        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Uses the biller-exists layout with its attempt and hot-line rows hidden; the button reports
     * 0.
     */
    public static void showBillerExists(final Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_exists);

        Button btn_start = dialog.findViewById(R.id.btn_welcome_start);
        TextView header = dialog.findViewById(R.id.tv_dialog_header);
        TextView desc = dialog.findViewById(R.id.tv_dialog_desc);
        TextView attempts = dialog.findViewById(R.id.tv_attempt_count);
        TextView hotline = dialog.findViewById(R.id.tv_hot_line_info);
        attempts.setVisibility(View.GONE);
        hotline.setVisibility(View.GONE);
        btn_start.setOnClickListener(v -> {
            dialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    /**
     * Declined-status version of the read-only request-to-pay details; close reports 1.
     */
    public static void showRequestToPayDetailsDeclined(final Context context,
                                                       final MerchantTransactionDetails merchantTransactionDetails,
                                                       final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_request_to_pay_details_declined);

        LinearLayout refLayout = dialog.findViewById(R.id.lin_lay_dialog_rp_ref_status);
        ImageButton closeBtn = dialog.findViewById(R.id.btn_dialog_welcome_close);
        ImageView vendorImage = dialog.findViewById(R.id.img_dialog_rp_vendor_logo_status);
        TextView tvVendorName = dialog.findViewById(R.id.tv_dialog_rp_vendor_name_status);
        TextView tvTimeStamp = dialog.findViewById(R.id.tv_dialog_rp_time_status);
        TextView tvPayAct = dialog.findViewById(R.id.tv_dialog_rp_pay_amt_status);
        TextView tvRefNo = dialog.findViewById(R.id.tv_dialog_rp_ref_no_status);

        final String name_ = merchantTransactionDetails.merchant.name;

        if (name_ != null) {
            tvVendorName.setText(name_);
        }

        final String timeStamp_ = merchantTransactionDetails.transactionDateTime;

        if (timeStamp_ != null) {
            tvTimeStamp.setText(AppUtils.formatPushDate(timeStamp_));
        }

        final String amount = merchantTransactionDetails.originalAmount;

        if (amount != null) {

            Double ds = Double.parseDouble(amount);

            String am = context.getString(R.string.lkr) + " " +
                    AppUtils.formatAmount(ds, 2, true);
            tvPayAct.setText(am);
        }

        final String refString = merchantTransactionDetails.merchantReference;

        if (refString != null) {
            tvRefNo.setText(refString);
        } else {
            refLayout.setVisibility(View.INVISIBLE);
        }


        Merchant m = new Merchant();
        m.uuid = merchantTransactionDetails.merchant.uuid;
        m.logo = merchantTransactionDetails.merchant.logo;

        String logoUrl = AppUtils.getMerchantImageUrl(m);

        final RequestCreator loadRequest = Picasso.with(context).load(logoUrl);

        loadRequest.error(R.drawable.ic_filter_all);
        loadRequest.into(vendorImage);


        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * OK reports 0; the close icon dismisses without a callback.
     */
    public static void showPoiAddMoney(Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_poi_add_money);

        Button btnOk = dialog.findViewById(R.id.btn_biller_ok);
        ImageButton closeBtn = dialog.findViewById(R.id.btn_dialog_welcome_close);

        closeBtn.setOnClickListener(v -> dialog.dismiss());


        btnOk.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    /**
     * Reuses the biller-exists layout, replacing its texts with the notification-not-available
     * title and the pending description. The button reports 0.
     */
    public static void showPendingNotice(final Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_exists);

        Button btn_start = dialog.findViewById(R.id.btn_welcome_start);
        TextView header = dialog.findViewById(R.id.tv_dialog_header);
        TextView desc = dialog.findViewById(R.id.tv_dialog_desc);
        header.setText(context.getResources().getString(R.string.notification_not_available_title));
        desc.setText(context.getResources().getString(R.string.rbm_pending_description));
        btn_start.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    private static long mLastClickTime = 0;
    /**
     * Set by the edit-profile dialog's password watcher and read by its OK handler. Being static,
     * it is shared, so showEditProfileDialog resets it to false each time it builds a new dialog.
     */
    static boolean isPasswordEntered;

    /**
     * Shows title in the description view of the reference-required layout and relabels its button
     * as close. There is no listener, so the button only dismisses.
     */
    public static void showInfoDialog(Context context, String title) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_poi_reference_required);

        final Button btnClosePoiDialogue = (Button) dialog.findViewById(R.id.btn_welcome_start);
        btnClosePoiDialogue.setText(context.getString(R.string.btn_close));

        final TextView tvDialogMsg = (TextView) dialog.findViewById(R.id.tv_dialog_desc);
        tvDialogMsg.setText(title);

        btnClosePoiDialogue.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Its OK button reports 0.
     */
    public static void showReloadStepDialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_mobile_reload_step);

        final Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);

        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    /**
     * One-button success message whose title and button label come from the caller; the button
     * reports 0.
     */
    public static void showSuccessDialog(Context context, String title,
                                         String button, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_success);

        final Button btnClosePayment = (Button) dialog.findViewById(R.id.btn_profile_edit_go);
        TextView tvDialogHeader = (TextView) dialog.findViewById(R.id.tv_prf_dialog_header);

        tvDialogHeader.setText(title);
        btnClosePayment.setText(button);

        btnClosePayment.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    /**
     * Yes reports 0 and No reports 1.
     */
    public static void showRmDeleteConfirmDialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_rm_confirm_delete);

        final Button btnConfirmNo = (Button) dialog.findViewById(R.id.btn_confirm_no);
        final Button btnConfirmYes = (Button) dialog.findViewById(R.id.btn_confirm_yes);

        btnConfirmYes.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        btnConfirmNo.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Asks for the password before a profile edit. Clipboard actions on the field are disabled
     * through AppUtils. OK reports 0 with the typed password and close reports 1 with an empty
     * string.
     */
    public static void showEditProfileDialog(Context context, ResultCallback listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_edit_profile);

        final Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        final ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        final TextInputEditText passwordField = dialog.findViewById(R.id.et_fog_password_old);
        AppUtils.disableTextClipboard(passwordField, context);

        ButtonStyles.styleButtonDisabled(btnOk, context);

        // The reset is needed because the flag is static; without it a flag left true by an
        // earlier dialog would let OK act while this field is still empty.
        isPasswordEntered = false;

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example typing "a" sets the flag and the enabled style, and deleting it
                // again clears both.
                final String strData = passwordField.getText().toString();
                if (strData.length() == 0) {
                    isPasswordEntered = false;
                    ButtonStyles.styleButtonDisabled(btnOk, context);
                } else {
                    isPasswordEntered = true;
                    ButtonStyles.styleLoginButtonEnabled(btnOk, context);
                }
            }
        });

        btnOk.setOnClickListener(view -> {
            // With a null listener, or before anything is typed, the click does nothing at all:
            // the dialog stays open and nothing is reported.
            if (listener != null && isPasswordEntered) {
                dialog.dismiss();
                listener.onResult(0, false, passwordField.getText().toString());
            }
        });
        // Close dismisses even with a null listener, so it stays a way out when OK is inert.
        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onResult(1, false, "");
            }
        });
        dialog.show();
    }

    /**
     * Its OK button reports 0.
     */
    public static void showDeleteSuccessDialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_rm_delete_success);

        Button btnSuccessOk = (Button) dialog.findViewById(R.id.btn_dialog_rp_ok);

        btnSuccessOk.setOnClickListener(view -> {
            dialog.dismiss();

            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    /**
     * Wallet-blocked notice. attempts is shown unformatted, the hot-line link reports 2 and the
     * button reports 0.
     */
    public static void showWalletBlockedDialog(Context context,
                                               String attempts, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_wallet_blocked);

        final Button btnClosePayment = (Button) dialog.findViewById(R.id.btn_welcome_start);
        final TextView tvDialogHeader = (TextView) dialog.findViewById(R.id.tv_dialog_header);
        final TextView tvDialogDesc = (TextView) dialog.findViewById(R.id.tv_dialog_desc);
        final TextView tvAttemptCount = (TextView) dialog.findViewById(R.id.tv_attempt_count);
        final TextView tvHotLineInformation = (TextView) dialog.findViewById(R.id.tv_hot_line_info);

        tvDialogHeader.setText(context.getString(R.string.wallet_block_txt1));
        tvDialogDesc.setText(context.getString(R.string.wallet_block_txt2));
        tvAttemptCount.setText(attempts);

        Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "app_font_bold.ttf");

        // This uses the unblock_hot_line_info_unblock text, so the fixed 8 to 20 span offsets must
        // match that resource's wording as well.
        SpannableString hotLineSpan = new SpannableString(context.getString(R.string.unblock_hot_line_info_unblock));
        try {
            // Characters 8..20 of the hot line text act as a clickable link
            hotLineSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    dialog.dismiss();

                    if (listener != null) {
                        listener.onValueChanged(2, false);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(0xFF0061AF);
                    ds.setTypeface(fontBold);
                }
            }, 8, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }

        tvHotLineInformation.setText(hotLineSpan);
        tvHotLineInformation.setHighlightColor(Color.TRANSPARENT);
        tvHotLineInformation.setMovementMethod(LinkMovementMethod.getInstance());
        tvHotLineInformation.setVisibility(View.VISIBLE);

        btnClosePayment.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    /**
     * Asks whether to cancel a request. The "No" button reports 0, while "Yes" and the close icon
     * report 1.
     */
    public static void showCancelRequestDialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_rm_cancel_request);

        final Button btnCancelRequestYes = (Button) dialog.findViewById(R.id.btn_billers_delete);
        final Button btnCancelRequestNo = (Button) dialog.findViewById(R.id.btn_decline);
        final ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        // Code 0 here means keep the request, so the codes read the opposite way from most
        // confirmation dialogs in this class.
        btnCancelRequestNo.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        btnCancelRequestYes.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(1, false);
            }
        });

        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Shows the merchant's display name and email as text, each with an edit link that swaps in an
     * editable field and shows Continue. Continue reports 0 with both field texts through
     * StringPairCallback; close reports 1 with two empty strings. merchant must not be null.
     */
    public static void showAumProfileEditDialog(Context context,
                                                MerchantProfile merchant, StringPairCallback listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_aum_profile_edit);

        final TextView tvBusinessNameText = dialog.findViewById(R.id.tv_aum_business_name);
        final TextView tvEmailAddressText = dialog.findViewById(R.id.tv_aum_email_address);

        final EditText etBusinessName = dialog.findViewById(R.id.et_business_name);
        final EditText etEmailAddress = dialog.findViewById(R.id.et_email_address);

        final TextView tvEditBusiness = dialog.findViewById(R.id.tv_edit_business_name);
        final TextView tvEditEmail = dialog.findViewById(R.id.tv_edit_email_address);

        final Button btnContinue = dialog.findViewById(R.id.btn_biller_pay);
        final ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        // Continue starts in the disabled style and stays hidden until one of the edit links is
        // tapped.
        ButtonStyles.styleButtonDisabled(btnContinue, context);

        tvBusinessNameText.setVisibility(View.VISIBLE);
        etBusinessName.setVisibility(View.GONE);

        tvEmailAddressText.setVisibility(View.VISIBLE);
        etEmailAddress.setVisibility(View.GONE);

        btnContinue.setVisibility(View.GONE);

        // Both fields are filled before the watchers are attached further down, so the prefill
        // does not run the enabling rules; Continue keeps its disabled style until the user edits.
        final String originalBusinessName = merchant.displayName;
        if (originalBusinessName != null && originalBusinessName.length() > 0) {
            tvBusinessNameText.setText(originalBusinessName);
            etBusinessName.setText(originalBusinessName);
        }

        final String originalEmailAddress = merchant.email;
        if (originalEmailAddress != null && originalEmailAddress.length() > 0) {
            tvEmailAddressText.setText(originalEmailAddress);
            etEmailAddress.setText(originalEmailAddress);
        }

        // Switches the business-name row into edit mode. The link becomes INVISIBLE rather than
        // GONE, so the row keeps its layout.
        tvEditBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvBusinessNameText.setVisibility(View.GONE);
                etBusinessName.setVisibility(View.VISIBLE);
                tvEditBusiness.setVisibility(View.INVISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
            }
        });

        tvEditEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEmailAddressText.setVisibility(View.GONE);
                etEmailAddress.setVisibility(View.VISIBLE);
                tvEditEmail.setVisibility(View.INVISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
            }
        });

        etBusinessName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged receives the text as it was before the edit, and
                // afterTextChanged runs later in the same edit, so the style set at the end of
                // afterTextChanged is what remains.
                final String newBusinessName = s.toString();
                if (newBusinessName.length() > 0) {
                    final String currentEmail = etEmailAddress.getText().toString();
                    if (currentEmail != null && currentEmail.length() > 0 && AppUtils.isValidEmail(currentEmail)) {
                        ButtonStyles.styleLoginButtonEnabled(btnContinue, context);
                    } else {
                        ButtonStyles.styleButtonDisabled(btnContinue, context);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After an edit the name must be non-empty and differ from the original ignoring
                // case, and the email field must hold a valid email. For example with original
                // "Cafe", typing "CAFE" gives the disabled style, while "Cafe Two" with a valid
                // email gives the enabled one.
                final String newBusinessName = s.toString();
                if (newBusinessName.length() > 0) {
                    if (newBusinessName.equalsIgnoreCase(originalBusinessName)) {
                        ButtonStyles.styleButtonDisabled(btnContinue, context);
                    } else {
                        final String currentEmail = etEmailAddress.getText().toString();
                        if (currentEmail != null && currentEmail.length() > 0 && AppUtils.isValidEmail(currentEmail)) {
                            ButtonStyles.styleLoginButtonEnabled(btnContinue, context);
                        } else {
                            ButtonStyles.styleButtonDisabled(btnContinue, context);
                        }
                    }
                } else {
                    ButtonStyles.styleButtonDisabled(btnContinue, context);
                }
            }
        });

        etEmailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // As with the name field, the styling applied here is replaced by the
                // afterTextChanged rules once the edit completes.
                final String newEmailAddress = s.toString();
                if (newEmailAddress.length() > 0) {
                    ButtonStyles.styleLoginButtonEnabled(btnContinue, context);
                    final String currentBusinessName = etBusinessName.getText().toString();
                    if (currentBusinessName != null && currentBusinessName.length() > 0) {
                        ButtonStyles.styleLoginButtonEnabled(btnContinue, context);
                    } else {
                        ButtonStyles.styleButtonDisabled(btnContinue, context);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After an edit the email must be valid and differ from the original ignoring
                // case, and the name field must be non-empty. For example an unchanged email typed
                // in different case keeps Continue in the disabled style.
                final String newEmailAddress = s.toString();
                if (newEmailAddress.length() > 0) {
                    if (AppUtils.isValidEmail(newEmailAddress)) {
                        if (newEmailAddress.equalsIgnoreCase(originalEmailAddress)) {
                            ButtonStyles.styleButtonDisabled(btnContinue, context);
                        } else {
                            ButtonStyles.styleLoginButtonEnabled(btnContinue, context);
                            final String currentBusinessName = etBusinessName.getText().toString();
                            if (currentBusinessName != null && currentBusinessName.length() > 0) {
                                ButtonStyles.styleLoginButtonEnabled(btnContinue, context);
                            } else {
                                ButtonStyles.styleButtonDisabled(btnContinue, context);
                            }
                        }
                    } else {
                        ButtonStyles.styleButtonDisabled(btnContinue, context);
                    }
                } else {
                    ButtonStyles.styleButtonDisabled(btnContinue, context);
                }
            }
        });

        // Both values are sent even if only one was edited; the untouched one still holds its
        // prefilled original, or is empty if the merchant had none.
        btnContinue.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onResult(0, false,
                        etBusinessName.getText().toString(), etEmailAddress.getText().toString());
            }
        });

        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onResult(1, false, "", "");
            }
        });

        dialog.show();
    }

    /**
     * Reminder prompt: OK reports 0, while Cancel and the close icon report 1.
     */
    public static void showBillerSaveReminderDialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_save_with_reminder);

        final Button btnOk = dialog.findViewById(R.id.btn_welcome_start);
        final Button btnCancel = dialog.findViewById(R.id.btn_decline);
        final ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        // Calling show before wiring the buttons works because both happen inside this one call on
        // the same thread, before any click can be delivered.
        dialog.show();

        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(1, false);
            }
        });
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(1, false);
            }
        });
    }

    /**
     * Shows a merchant QR with its amount, reference, serial number, AUM id and created date.
     * Share reports 5, Download 6 and close 1; each field is applied only when non-empty.
     */
    public static void showAumQrDialog(Context context, QrCodeInfo merchantQr,
                                       String businessName, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_aum_qr_detail);

        final ImageButton btnClose = dialog.findViewById(R.id.btn_dialog_welcome_close);
        final ImageView qrCodeImage = dialog.findViewById(R.id.iv_aum_qr);
        final TextView tvTitle = dialog.findViewById(R.id.textTitle);
        final TextView tvSubTitle = dialog.findViewById(R.id.textSubTitle);
        final TextView tvCustomerInfo = dialog.findViewById(R.id.tv_merchant_name);
        final TextView tvRefText = dialog.findViewById(R.id.tv_dialog_rp_ref);
        final TextView tvRefNo = dialog.findViewById(R.id.tv_dialog_rp_ref_no);
        final TextView tvAumId = dialog.findViewById(R.id.tv_aum_id);
        final TextView tvCreatedDate = dialog.findViewById(R.id.tv_created_date);

        final FloatingActionButton fabShare = dialog.findViewById(R.id.fabShare);
        final FloatingActionButton fabDownload = dialog.findViewById(R.id.fabDownload);

        final String qrCodeData = merchantQr.qrCode;
        if (qrCodeData != null && qrCodeData.length() > 0) {
            // QRGen encodes the string into a bitmap synchronously on the calling thread, so a
            // long payload delays building the dialog.
            qrCodeImage.setImageBitmap(net.glxn.qrgen.android.QRCode.from(qrCodeData).bitmap());
        }

        final String amount = merchantQr.amount;
        // The amount must parse as a double. When present it fills txn_rs through its format
        // placeholder; when absent the title is removed with GONE.
        if (amount != null && amount.length() > 0) {
            final String outAmount =
                    AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
            tvTitle.setText(String.format(context.getString(R.string.txn_rs), outAmount));
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        final String billingNickName = merchantQr.qrReference;
        if (billingNickName != null && billingNickName.length() > 0) {
            // A reference containing "***" is blanked instead of being shown.
            if (billingNickName.contains("***")) {
                tvSubTitle.setText("");
            } else {
                tvSubTitle.setText(billingNickName);
            }
        }

        // The owner line pairs businessName with the stored customer name, and is written only
        // when businessName is non-empty.
        final String customerName = AppUtils.getCustomerName(context);
        if (businessName != null && businessName.length() > 0) {
            tvCustomerInfo.setText(String.format(
                    context.getString(R.string.aum_qr_dialog_owner_details), businessName, customerName));
        }
        final String refNo = merchantQr.serialNumber;
        if (refNo != null && refNo.length() > 0) {
            tvRefNo.setText(refNo);
        }
        final String aumId = merchantQr.aumid;
        if (aumId != null && aumId.length() > 0) {
            tvAumId.setText(String.format(context.getString(R.string.aum_qr_dialog_aum_id), aumId));
        }

        final String createdDate = merchantQr.createdDatetime;
        if (createdDate != null && createdDate.length() > 0) {
            tvCreatedDate.setText(createdDate);
        }

        // Share and download get their own codes, 5 and 6, so the caller can act on the QR after
        // this dialog has closed.
        fabShare.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(5, false);
            }
        });

        fabDownload.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(6, false);
            }
        });
        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(1, false);
            }
        });
        dialog.show();
    }

    /**
     * First transfer step: OK reports 0 and the not-now button reports 1.
     */
    public static void showTransferStep1Dialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_transfer_step1);

        final Button btnTransferOk = dialog.findViewById(R.id.btn_ok);
        final Button btnTransferCancel = dialog.findViewById(R.id.btn_not_now);

        btnTransferOk.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });
        btnTransferCancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    public static void showBmtSuccessDialog(Context context,
                                            IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bmt_successful);
        dialog.setCancelable(false);

        final Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);

        // This reports 0. This is the dialog's only button.
        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });
        dialog.show();
    }

    /**
     * Intro to bill reminders; its OK button reports 0.
     */
    public static void showBillReminderIntroDialog(Context context,
                                                   IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bill_reminder_intro);

        final Button btnReminerOk = (Button) dialog.findViewById(R.id.btn_ok);

        btnReminerOk.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });
        dialog.show();
    }

    /**
     * Decline reports 0, while Delete and the close icon report 1.
     */
    public static void showSpCancelRequestDialog(Context context, final IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_sp_cancel_request);

        Button btnDelete = (Button) dialog.findViewById(R.id.btn_billers_delete);
        Button btnDecline = (Button) dialog.findViewById(R.id.btn_decline);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        /**
         * Button click listener for decline
         */
        btnDecline.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v) {
                dialog.dismiss();
                if(listener!=null){
                    listener.onValueChanged(0,false);
                }

            }
        });


        /**
         * Button click listener for delete
         */
        btnDelete.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if(listener!=null){
                    listener.onValueChanged(1,false);
                }

            }
        });

        /**
         * Button click listener for close
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if(listener!=null){
                    listener.onValueChanged(1,false);
                }
            }
        });


        dialog.show();
    }



    /**
     * OK and the close icon both report 0, so the caller cannot distinguish them.
     */
    public static void showBmtAlreadyEnabledDialog(Context context, final IntBooleanListener listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bmt_already_enabled);
        dialog.setCancelable(false);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        /**
         * Button click listener for negative button
         */
        btnOk.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });

        /**
         * Button click listener for close button
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }


            }
        });

        dialog.show();
    }



    /**
     * OK and the close icon both report 0.
     */
    public static void showNotificationNotAvailableDialog(Context context, final IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_notification_not_available);
        dialog.setCancelable(false);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        /**
         * Button click listener for negative button
         */
        btnOk.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });

        /**
         * Button click listener for close button
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }


            }
        });

        dialog.show();
    }


    /**
     * A non-empty status replaces the message text, otherwise the layout's own message stays. OK
     * reports 0 and close reports 1.
     */
    public static void showReminderDeleteFailDialog(Context context, String status, final IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_reminder_delete_fail);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_welcome_start);
        TextView tvWelcomeTxt = (TextView) dialog.findViewById(R.id.tv_dialog_success_txt);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        if (!TextUtils.isEmpty(status))
            tvWelcomeTxt.setText(status);


        btnOk.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });


        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }


    /**
     * Shows the bill image from imageUrl; the close icon only dismisses.
     */
    public static void showSplitBillStep2Dialog(Context context, String imageUrl, IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_splitbill_step2);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);
        final ImageView billImage = (ImageView) dialog.findViewById(R.id.iv_bill);

        /**
         * Button click listener for close button
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        // Glide loads the image asynchronously and ties the request to the given context.
        Glide
                .with(context)
                .load(imageUrl)
                .placeholder(0)
                .into(billImage);

        dialog.show();
    }




    /**
     * Its single OK button reports 0.
     */
    public static void showBmtUnableToFindDialog(Context context, final IntBooleanListener listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bmt_unable_to_find);
        dialog.setCancelable(false);

        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);


        /**
         * Button click listener for negative button
         */
        btnOk.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });


        dialog.show();
    }

    /**
     * Shows header and description on the notification layout when each is non-empty; OK and close
     * both report 0.
     */
    public static void showHeaderAndDescDialog(Context context, String header, String desc, final IntBooleanListener listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_notification_not_available);
        dialog.setCancelable(false);
        TextView tvHeader = (TextView) dialog.findViewById(R.id.tv_dialog_header);
        if (header != null && header.length() > 0) {
            tvHeader.setText(header);
        }

        TextView tvDesc = (TextView) dialog.findViewById(R.id.tv_dialog_desc);
        if (desc != null && desc.length()>0) {
            tvDesc.setText(desc);
        }

        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        /**
         * Button click listener for negative button
         */
        btnOk.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });

        /**
         * Button click listener for close button
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }


            }
        });


        dialog.show();
    }


    /**
     * Success counterpart of showReminderDeleteFailDialog: a non-empty status replaces the
     * message, OK reports 0 and close reports 1.
     */
    public static void showReminderDeleteSuccessDialog(Context context, String status, final IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_reminder_delete_successfull);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_welcome_start);
        TextView tvWelcomeTxt = (TextView) dialog.findViewById(R.id.tv_dialog_success_txt);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        if (!TextUtils.isEmpty(status))
            tvWelcomeTxt.setText(status);


        btnOk.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });


        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }






    /**
     * The yes button is the decline action and reports 0; the no button cancels and reports 1.
     */
    public static void showSpDeclineConfirmDialog(Context context, final IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_sp_decline_confirm);

        Button btnDecline = (Button) dialog.findViewById(R.id.btn_confirm_yes);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_confirm_no);


        btnCancel.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onValueChanged(1, false);
                }

            }
        });


        btnDecline.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });

        dialog.show();
    }


    /**
     * Splits a second count into days, hours, minutes and seconds by subtracting the larger units.
     * With one day or more it shows the day count, zero-padded below 10; otherwise it shows
     * unpadded h:m:s. For example 90061 gives "01 days left " and 3725 gives "1:2:5".
     */
    public static void setRemainingTimeText(long secondsIn, TextView remainingTime) {

        // The int cast is only safe up to about 2.1 billion days, far above any countdown the
        // request-to-pay dialog passes in.
        int days = (int) TimeUnit.SECONDS.toDays(secondsIn);
        long hours = TimeUnit.SECONDS.toHours(secondsIn) - TimeUnit.DAYS.toHours(days);
        long minutes = TimeUnit.SECONDS.toMinutes(secondsIn) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.SECONDS.toSeconds(secondsIn) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);

        if (days > 0) {
            if (days < 10)
            {
                remainingTime.setText("0" + days + " days left ");
            }else {
                remainingTime.setText(days + " days left ");
            }

        } else {
            remainingTime.setText(hours + ":" + minutes + ":" + seconds);
        }
    }





    /**
     * Nickname prompt whose confirm button needs at least one character to get the enabled style.
     * Confirm reports 0 and close reports 1, and both pass the current field text.
     */
    public static void showTransferNicknameDialog(Context context, final ResultCallback
            resultCallback) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_transfer_nickname);

        Button btnConfirm = (Button) dialog.findViewById(R.id.btn_biller_pay);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);
        final EditText etNickname = (EditText) dialog.findViewById(R.id.et_biller_save_as_name);

        ButtonStyles.styleButtonDisabled(btnConfirm, context);
        etNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String nickname = s.toString();
                if(nickname.length()==0){
                    ButtonStyles.styleButtonDisabled(btnConfirm,context);
                }else{
                    ButtonStyles.styleLoginButtonEnabled(btnConfirm,context);
                }

            }
        });

        btnConfirm.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (resultCallback != null) {
                    resultCallback.onResult(0, false, etNickname.getText().toString());
                }
                dialog.dismiss();

            }
        });

        /**
         * Button click listener for close button
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Unlike showSaveNicknameDialog, close still passes whatever was typed, alongside
                // code 1.
                if (resultCallback != null) {
                    resultCallback.onResult(1, false, etNickname.getText().toString());
                }


            }
        });

        dialog.show();
    }





    /**
     * contactInfo fills the sub-header. OK reports 0 and close reports 1.
     */
    public static void showBillerAddFailDialog(Context context, String contactInfo, final IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_add_fail);

        Button btnOk = (Button) dialog.findViewById(R.id.btn_biller_ok);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);
        TextView subHeader = (TextView) dialog.findViewById(R.id.tv_dialog_sub_header);
        subHeader.setText(contactInfo);

        btnOk.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });

        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }


    public static void showDeclinedAutoDismissDialog(Context context, final IntBooleanListener listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_save);

        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);
        TextView tvWelcomeTxt = (TextView) dialog.findViewById(R.id.tv_dialog_success_txt);
        tvWelcomeTxt.setText(context.getString(R.string.split_pay_request_declined));

        // With the close button hidden and the dialog not cancelable, the timer is the only way
        // this dialog closes, so the listener gets 0 unless the window goes away first.
        btnClose.setVisibility(View.GONE);

        dialog.show();

        // Close the dialog automatically after three seconds
        Timer timerObj = new Timer();
        // The task runs on the Timer's own background thread, not the main thread, so the listener
        // is also called from that thread.
        TimerTask timerTaskObj = new TimerTask() {
            public void run() {
                dialog.dismiss();
                // Cancelling inside the task ends the Timer's thread once its single run is over.
                timerObj.cancel();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }
            }
        };
        DialogHelper.onWindowGone(dialog, () -> timerObj.cancel());
        timerObj.schedule(timerTaskObj, 3000);

    }



    /**
     * Shows the NIC for confirmation. Confirm reports 0 and Cancel reports 1.
     */
    public static void showAddAccountNicConfirmDialog(Context context, String nicValue, final IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_add_acc_nic_confirm);

        Button btnNo = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnYes = (Button) dialog.findViewById(R.id.btn_confirm);

        TextView tvNicView = (TextView) dialog.findViewById(R.id.tv_dialog_nic_2);
        tvNicView.setText(nicValue);

        btnYes.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });
        btnNo.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }


    /**
     * Four feature cards shown one at a time in a fixed order: accept moves 1 to 2, then each next
     * button moves forward one card. The last one stores the first-run flag and reports 0. There
     * is no back or cancel path.
     */
    public static void showDirectPayIntroDialog(Context context, final IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_direct_pay_feature_intro);


        CardView cardBmtTC1 = (CardView) dialog.findViewById(R.id.card_bmt_tc1);
        CardView cardBmtTC2 = (CardView) dialog.findViewById(R.id.card_bmt_tc2);
        CardView cardBmtTC3 = (CardView) dialog.findViewById(R.id.card_bmt_tc3);
        CardView cardBmtTC4 = (CardView) dialog.findViewById(R.id.card_bmt_tc4);

        Button btnTC1accept = (Button) dialog.findViewById(R.id.btn_accept1);

        FloatingActionButton btnNext2 = (FloatingActionButton) dialog.findViewById(R.id.fab_next2);
        FloatingActionButton btnNext3 = (FloatingActionButton) dialog.findViewById(R.id.fab_next3);
        FloatingActionButton btnNext4 = (FloatingActionButton) dialog.findViewById(R.id.fab_next4);

        // Only the first card starts visible, so the flow always begins at card 1 whatever the
        // layout defines.
        cardBmtTC1.setVisibility(View.VISIBLE);
        cardBmtTC2.setVisibility(View.GONE);
        cardBmtTC3.setVisibility(View.GONE);
        cardBmtTC4.setVisibility(View.GONE);

        btnTC1accept.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                cardBmtTC1.setVisibility(View.GONE);
                cardBmtTC2.setVisibility(View.VISIBLE);
                cardBmtTC3.setVisibility(View.GONE);
                cardBmtTC4.setVisibility(View.GONE);

            }
        });

        btnNext2.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                cardBmtTC1.setVisibility(View.GONE);
                cardBmtTC2.setVisibility(View.GONE);
                cardBmtTC3.setVisibility(View.VISIBLE);
                cardBmtTC4.setVisibility(View.GONE);

            }
        });

        btnNext3.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                cardBmtTC1.setVisibility(View.GONE);
                cardBmtTC2.setVisibility(View.GONE);
                cardBmtTC3.setVisibility(View.GONE);
                cardBmtTC4.setVisibility(View.VISIBLE);

            }
        });

        btnNext4.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                // The flag is stored as the string "false", not a boolean, so readers of
                // "directpay_first_time_run" must compare strings.
                AppUtils.savePrefString(context, "directpay_first_time_run", "false");

                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });

        dialog.show();
    }


    /**
     * Pay reports 0, while Decline and the close icon report 1.
     */
    public static void showBillerAddSuccessDialog(Context context, final IntBooleanListener
            listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_add_successfull);

        Button btnPay = (Button) dialog.findViewById(R.id.btn_biller_pay);
        Button btnDecline = (Button) dialog.findViewById(R.id.btn_decline);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        /**
         * Button click listener for pay
         */
        btnPay.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });


        btnDecline.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onValueChanged(1, false);
                }

            }
        });

        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }




    /**
     * OK reports 0 and the not-now button reports 1.
     */
    public static void showSplitBillStep1Dialog(Context context, final IntBooleanListener listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_splitbill_step1);

        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        Button btnNotNow = (Button) dialog.findViewById(R.id.btn_not_now);

        btnOk.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });
        btnNotNow.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }



    /**
     * Enable reports 0 and the not-now button reports 1.
     */
    public static void showBmtSuggestDialog(Context context, final IntBooleanListener listener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bmt_suggest);
        dialog.setCancelable(false);
        Button btnEnable = (Button) dialog.findViewById(R.id.btn_enable);
        Button btnNotNow = (Button) dialog.findViewById(R.id.btn_not_now);

        /**
         * Button click listener for negative button
         */
        btnEnable.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(0, false);
                }

            }
        });
        btnNotNow.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }



    /**
     * One-button message that shows only the description. Cancelability is left at the Dialog
     * default, so the back key can close it without reaching the listener.
     */
    public static void showGenericDialog(Context context, String header,String desc,
                                         final IntBooleanListener onPositiveClickListener) {
        final android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog_generic);

        Button btnWelcomeStart = (Button) dialog.findViewById(R.id.btn_welcome_start);
        TextView textHeader = (TextView)dialog.findViewById(R.id.tv_dialog_header);
        TextView textDesc = (TextView)dialog.findViewById(R.id.tv_dialog_desc);
        LinearLayout btnLinholder = (LinearLayout) dialog.findViewById(R.id.lin_lay_alert_container);
        // The layout's alert container is hidden, so only the description and the button remain.
        btnLinholder.setVisibility(View.GONE);

        // The header is capitalized and set but then hidden, so it never shows.
        header = AppUtils.capitalizeFirst(header);
        textHeader.setText(header);
        textHeader.setVisibility(View.GONE);
        textDesc.setText(desc);



        btnWelcomeStart.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onValueChanged(0, false);
                }
            }
        });
        dialog.show();
    }

	/**
	 * Delete reports 0 and Decline reports 1; the close icon is removed.
	 */
	public static void showBillerDeleteDialog(Context ctx, final IntBooleanListener mListener) {
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_biller_delete);
			
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnDecline = (Button) d.findViewById(R.id.btn_decline);
		Button btnDelete = (Button) d.findViewById(R.id.btn_billers_delete);

		btnDialogClose.setVisibility(View.GONE);
			
		btnDelete.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });

		btnDecline.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		
		d.show();
		
	}
	
	
	/**
	 * Upgrade reports 0 and the not-now button reports 1.
	 */
	public static void showSoloMaxUpgradeDialog(Context ctx, final IntBooleanListener mListener) {
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_solo_max_upgrade);
			
		Button btnDialogSoloMaxUpgrade = (Button) d.findViewById(R.id.btn_ok);
		Button btnDialogSoloMaxNotNow= (Button) d.findViewById(R.id.btn_not_now);
			
			
		btnDialogSoloMaxUpgrade.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });
		
		btnDialogSoloMaxNotNow.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		d.show();
		
	}
	
	
	/**
	 * OK reports 0 and "not now" reports 1; the close icon dismisses without a callback.
	 */
	public static void showOnboardStep4Dialog(Context ctx, final IntBooleanListener mListener) {
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_onboard_step4);
			
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnOK = (Button) d.findViewById(R.id.btn_ok);
		TextView tvNotNow = (TextView) d.findViewById(R.id.tv_not_now);


		btnDialogClose.setOnClickListener(view -> d.dismiss());

		tvNotNow.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		btnOK.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });
		
		
		d.show();
		
	}

	
	/**
	 * Save-as prompt. Pay gets the enabled style once the name is non-empty and reports 0 with the
	 * name; Decline and close report 1 with an empty string.
	 */
	public static void showBillerSaveAsDialog(Context ctx, final ResultCallback mCallback) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_biller_save_as);

		Button btnPay = (Button) d.findViewById(R.id.btn_biller_pay);
		Button btnDecline = (Button) d.findViewById(R.id.btn_decline);
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		EditText etName = (EditText) d.findViewById(R.id.et_biller_save_as_name);

		// style continue button
		ButtonStyles.styleButtonDisabled(btnPay, ctx);

		etName.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// For example typing "Home" gives the enabled style and clearing the field returns
				// the disabled one.
				if (s.length() > 0) {
					ButtonStyles.styleLoginButtonEnabled(btnPay, ctx);
				} else {
					ButtonStyles.styleButtonDisabled(btnPay, ctx);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.equals("")) {

				}
			}
		});

		btnPay.setOnClickListener(view -> {
            // success here
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(0, false, etName.getText().toString());

        });

		btnDecline.setOnClickListener(view -> {
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(1, false, "");

        });

		btnDialogClose.setOnClickListener(view -> {
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(1, false, "");

        });

		d.show();

	}


	/**
	 * Onboarding tour across three cards. The eligibility flags choose the first card and each
	 * FAB's next step; when no later card applies, the dialog reports 0 and closes.
	 */
	public static void showOnboardJoyRideDialog(final Context ctx, final IntBooleanListener mListener, boolean isSoloMaxEligible, boolean isWalletEligible, boolean otherOptions, boolean isDebitCardEligible, boolean isFixedDepositEligible, boolean isHELoanEligible) {

		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_onboard_joy_ride_main);

		final CardView cvSoloMax = (CardView) d.findViewById(R.id.card_solo_max);
		final CardView cvWallet = (CardView) d.findViewById(R.id.card_wallet);
		final CardView cvOtherOptions = (CardView) d.findViewById(R.id.card_other_option);
		final FloatingActionButton fbtnSoloMax = (FloatingActionButton) d.findViewById(R.id.fab_next_max_acc);
		final FloatingActionButton fbtnOtherOptions = (FloatingActionButton) d.findViewById(R.id.fab_other_options);
		final FloatingActionButton fbtnWallet = (FloatingActionButton) d.findViewById(R.id.fab_wallet);

		// hide all
		cvSoloMax.setVisibility(View.GONE);
		cvWallet.setVisibility(View.GONE);
		cvOtherOptions.setVisibility(View.GONE);

		// The wallet card's second title line gets one text by default and, below, a different one
		// when another product card comes before it.
		TextView textView = (TextView) cvWallet.findViewById(R.id.tv_wallet_jr_title_2);

		// The tour is marked as shown as soon as it is built, before the user steps through it.
		AppUtils.saveWellcomeJoyRideShown(ctx, true);

		textView.setText(ctx.getString(R.string.create_a_wallet_with_an_existing_HNB_bank_account));

		// For example isDebitCardEligible and isWalletEligible both true switches to the wording
		// meant for the wallet card following the product card.
		if ((isSoloMaxEligible || isFixedDepositEligible || isDebitCardEligible || isHELoanEligible) && isWalletEligible) {
			textView.setText(ctx.getString(R.string.or_create_a_wallet_with_an_existing_HNB_bank_account));
		}

		// Priority order: any account-type flag shows the product card first, otherwise the wallet
		// card, otherwise the other-options card.
		if (isSoloMaxEligible || isFixedDepositEligible || isDebitCardEligible || isHELoanEligible) {
			// go with solomax first

			cvSoloMax.setVisibility(View.VISIBLE);

		} else if (isWalletEligible) {
			// if not eligible for solo max go with wallet

			cvWallet.setVisibility(View.VISIBLE);

		}
		else {
			// otherwise show other options

			cvOtherOptions.setVisibility(View.VISIBLE);

		}

		// next max acc listener
		fbtnSoloMax.setOnClickListener(v -> {

			// next max acc clicked

			if (isWalletEligible) {
				// next wallet
				cvSoloMax.setVisibility(View.GONE);
				// From the product card the next stop is the wallet card when eligible, then other
				// options when that flag is set; with neither, the tour ends.
				cvWallet.setVisibility(View.VISIBLE);
				cvOtherOptions.setVisibility(View.GONE);

			} else if (otherOptions) {
				// other options

				cvSoloMax.setVisibility(View.GONE);
				cvWallet.setVisibility(View.GONE);
				cvOtherOptions.setVisibility(View.VISIBLE);

			} else {
				// close dialog
				if (mListener != null) {
					// Here the listener runs before dismiss, the reverse of most dialogs in this
					// class, so the listener runs while the dialog is still showing.
					mListener.onValueChanged(0, false);
				}
				d.dismiss();
			}

		});

		// From the wallet card only the other-options card can follow; without that flag the tour
		// ends with 0.
		fbtnWallet.setOnClickListener(v -> {

			if (otherOptions) {
				// other options

				cvSoloMax.setVisibility(View.GONE);
				cvWallet.setVisibility(View.GONE);
				cvOtherOptions.setVisibility(View.VISIBLE);

			} else {
				// close dialog
				if (mListener != null) {
					mListener.onValueChanged(0, false);
				}
				d.dismiss();
			}

		});

		// The other-options card is always last, so its FAB always ends the tour.
		fbtnOtherOptions.setOnClickListener(v -> {
            // close dialog
            if (mListener != null) {
                mListener.onValueChanged(0, false);
            }
            d.dismiss();

        });

		d.show();

	}

	/**
	 * Reminder setup with frequency spinner, date, time and amount. OK reports 0 with the selected
	 * option text, date, time and amount through ResultCallback3; close reports 1 with four empty
	 * strings.
	 */
	public static void showBillerReminderDialog(Context ctx, String amount, final ResultCallback3 mCallback) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_biller_reminder);

		final Spinner spinner = (Spinner) d.findViewById(R.id.spinner);
		final EditText sDate = (EditText) d.findViewById(R.id.et_date);
		final EditText sTime = (EditText) d.findViewById(R.id.et_time);
		final EditText reminderAmount = (EditText) d.findViewById(R.id.et_remind_amount);
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnOK = (Button) d.findViewById(R.id.btn_ok);

		// style the disabled button
		ButtonStyles.styleButtonDisabled(btnOK, ctx);

		// set amount
		if (amount != null || !TextUtils.isEmpty(amount)) {
			// Only the letters "LKR" are removed, so "LKR 1,500.00" becomes " 1,500.00" with its
			// leading space and commas kept.
			reminderAmount.setText(amount.replaceAll("LKR", ""));
		}

		reminderAmount.addTextChangedListener(new DecimalInputWatcher(reminderAmount));//keypadtype amount
		reminderAmount.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "app_font_bold.ttf"));

		// reformat the amount once the keyboard is hidden
		try {
			// The cast needs ctx to be an Activity. Any other Context throws ClassCastException,
			// which the catch logs, and the amount is then never reformatted when the keyboard
			// hides.
			KeyboardVisibilityEvent.setEventListener((Activity) ctx, new KeyboardVisibilityEventListener() {
				@Override
				public void onVisibilityChanged(boolean keyboardVisible) {
					// When the keyboard hides, commas are stripped and the value is reformatted to
					// two decimals if it is above zero. For example "1500" becomes the formatted
					// 1500.00, while "0", "" or a lone "." is left as typed.
					if(!keyboardVisible) {
						String amountString = reminderAmount.getText().toString();
						if (amountString == null) amountString = "";
						amountString = amountString.replace(",", "");

						if(amountString != null &&  amountString.length() > 0 && !".".equalsIgnoreCase(amountString)) {
							double sendAmount = Double.parseDouble(amountString);
							if(sendAmount > 0) {
								String newAmnt = AppUtils.formatAmount(sendAmount, 2, true);
								reminderAmount.setText(newAmnt);
							}
						}
					}
				}
			});
		} catch (Exception e) {
			Logger.log("I", "ERROR ;" + e.getMessage());

		}


		// Index 0 is the placeholder option, which the selection listener treats as no choice.
		String[] array =
				{
						ctx.getString(R.string.bill_reminder_option_dialog_default),
						ctx.getString(R.string.bill_reminder_option_daily),
						ctx.getString(R.string.bill_reminder_option_weekly),
						ctx.getString(R.string.bill_reminder_option_monthly),
						ctx.getString(R.string.bill_reminder_option_quarterly),
						ctx.getString(R.string.bill_reminder_option_biannually),
						ctx.getString(R.string.bill_reminder_option_annually) };


		List<String> list = Arrays.asList(array);
		StringSpinnerAdapter spinnerArrayAdapter = new StringSpinnerAdapter(ctx, R.layout.simple_spinner_dropdown_item, list);

		spinner.setAdapter(spinnerArrayAdapter);

		// Selection 0 starts on the placeholder, so OK keeps its disabled style until a real
		// frequency is chosen.
		spinner.setSelection(0); // set the default index to 0

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

				// OK gets the enabled style only when both date and time are filled and the
				// selected text differs from the placeholder, compared ignoring case.
				if (sTime.getText().toString().length() > 0 && sDate.getText().toString().length() > 0) {
					// both filled

					// enable continue button only if activity selected
					if (spinner.getSelectedItem().toString().equalsIgnoreCase(ctx.getString(R.string.bill_reminder_option_dialog_default))) {
						ButtonStyles.styleButtonDisabled(btnOK, ctx);
					}
					else
						ButtonStyles.styleLoginButtonEnabled(btnOK, ctx);
				} else {
					ButtonStyles.styleButtonDisabled(btnOK, ctx);
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

				// none selected

			}

		});

		// The picker listeners start from today. Calendar.MONTH is zero-based, so January is 0.
		Calendar mcurrentTime = Calendar.getInstance();
		final int year = mcurrentTime.get(Calendar.YEAR);
		final int month = mcurrentTime.get(Calendar.MONTH);
		final int day = mcurrentTime.get(Calendar.DAY_OF_MONTH);

		//date pick
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		//DatePickerClickListener
		sDate.setOnClickListener(new DatePickerClickListener(ctx, df, sDate,sTime, spinner, btnOK, year, month, day));

		// TimePickerClickListener


		sTime.setOnClickListener(new TimePickerClickListener(mcurrentTime, ctx, sTime, sDate, spinner, btnOK));

		// The values are read at click time, so OK sends whatever the spinner and fields hold at
		// that moment, including any formatting the amount field was given.
		btnOK.setOnClickListener(view -> {
            // success here
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(0, false, spinner.getSelectedItem().toString(), sDate.getText().toString(), sTime.getText().toString(), reminderAmount.getText().toString());

        });

		btnDialogClose.setOnClickListener(view -> {
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(1, false, "", "", "", "");

        });

		d.show();

	}


	/**
	 * Timed notice with no buttons; the close icon is hidden and the dialog closes itself after
	 * 3000 ms.
	 */
	public static void showBmtDisabledDialog(Context ctx, final IntBooleanListener mListener) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_bmt_disabled);

		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		btnDialogClose.setVisibility(View.GONE);

		// close the dialog automatically after 3 seconds
		final Timer t= new Timer();
		// The task runs on the Timer's background thread, so dismiss and the listener's 0 are
		// called from there.
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				d.dismiss();
				t.cancel();
				if (mListener != null)
					mListener.onValueChanged(0, false);
			}
		}, 3000L);
		// If the window goes away first, the Timer is cancelled and neither the dismiss nor the
		// callback happens.
		DialogHelper.onWindowGone(d, () -> t.cancel());

		d.show();

	}

	/**
	 * Shows message in the description view and relabels the button; with no listener, the button
	 * only dismisses.
	 */
	public static void showPoiReferenceRequiredDialog(Context ctx, String message) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_poi_reference_required);

		Button btnWellcomeClose = (Button) d.findViewById(R.id.btn_welcome_start);
		TextView tvDialogDesc = (TextView) d.findViewById(R.id.tv_dialog_desc);

		tvDialogDesc.setText(message);
		btnWellcomeClose.setText(ctx.getString(R.string.send_money_close_why_this_requred_txt));

		btnWellcomeClose.setOnClickListener(view -> d.dismiss());

		d.show();

	}
	
	//favorite fail
	public static void showAddToFavoriteFailDialog(Context ctx, final String titel,final IntBooleanListener mListener) {		
		
		// A null title keeps the layout header. OK reports 0 and close reports 1.
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_dp_add_to_fav__fail);
			
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnOk = (Button) d.findViewById(R.id.btn_ok);
		btnDialogClose.setVisibility(View.VISIBLE);
		
		TextView tvTitel = (TextView) d.findViewById(R.id.tv_dialog_header);
		
		if(titel != null) {
			tvTitel.setText(titel);
		}
			
		btnOk.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });
		
		
		btnDialogClose.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		d.show();
		
	}
	
	//favorite success
	public static void showAddToFavoriteSuccessDialog(Context ctx, final String titel, final IntBooleanListener mListener) {		
		
		// Success twin of the add-to-favourite fail dialog: a null title keeps the layout header,
		// OK reports 0 and close reports 1.
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_dp_add_to_fav_success);
			
		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		Button btnOk = (Button) d.findViewById(R.id.btn_ok);
		btnDialogClose.setVisibility(View.VISIBLE);
		
		TextView tvTitel = (TextView) d.findViewById(R.id.tv_dialog_header);
		
		if(titel != null) {
			tvTitel.setText(titel);
		}
			
		btnOk.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(0, false);
        });
		
		
		btnDialogClose.setOnClickListener(view -> {
            d.dismiss();
            if (mListener != null)
                mListener.onValueChanged(1, false);
        });
		
		d.show();
		
	}

	
	/**
	 * Warning with no listener; OK and close both only dismiss.
	 */
	public static void showDisableCasaCardWarningDialog(Context ctx) {		
		
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_disable_casa_card_warning);
				
		Button btnOK = (Button) d.findViewById(R.id.btn_biller_ok);
		ImageButton btnClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		
		btnOK.setOnClickListener(view -> d.dismiss());
		
		btnClose.setOnClickListener(view -> d.dismiss());
		
		d.show();
		
	}

	
	/**
	 * Edits an email. Pay gets the enabled style only while the field holds a valid email. Pay
	 * reports 0 and close reports 1, and both pass the current text.
	 */
	public static void showTransferStep2Dialog(String name, Context ctx, final ResultCallback mCallback) {
		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_transfer_step2);
		
			
		Button btnPay = (Button) d.findViewById(R.id.btn_biller_pay);
		ImageButton btnDecline = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);
		final EditText etName = (EditText) d.findViewById(R.id.et_biller_save_as_name);
		
		etName.addTextChangedListener(new TextWatcher() {

		    public void afterTextChanged(Editable s) {
		    	
		    	// For example "a@b" gets whichever style AppUtils.isValidEmail decides, while an
		    	// empty field always gets the disabled style.
		    	if (s.toString().length() == 0) {
		    		ButtonStyles.styleButtonDisabled(btnPay, ctx);
		    	}
		    	else if (AppUtils.isValidEmail(s.toString())) {
		    		ButtonStyles.styleLoginButtonEnabled(btnPay, ctx);
		    	}
		    	else {
		    		ButtonStyles.styleButtonDisabled(btnPay, ctx);
		    	}

		    	
		    }

		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		        
		    }

		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	
		    	

		    }
		});
		
		
		// The watcher is attached before this prefill, so a valid name passed in puts Pay in its
		// enabled style straight away.
		if(name != null && name.length() > 0) {
			etName.setText(name);
		}

			

		
		btnPay.setOnClickListener(view -> {
            // success here
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(0, false, etName.getText().toString());
            d.dismiss();

        });
		
		btnDecline.setOnClickListener(view -> {
            d.dismiss();
            if (mCallback != null)
                mCallback.onResult(1, false, etName.getText().toString());

        });		
		
		d.show();
		
	}

	/**
	 * Branch picker. A placeholder entry is put first in the spinner, a real selection gives OK
	 * its enabled style, and OK returns the picked branch through DataCallback with code 0. Close
	 * only dismisses.
	 */
	public static void showSoloMaxSelectBankDialog( Context ctx, String selectedBankCode, final DataCallback branchCallback, List<BankBranch> banks) {


		ThemedDialog d = new ThemedDialog(ctx, R.style.DefaultDialogTheme);
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.custom_dialog_solo_max_select_bank);

		final Spinner spinner = (Spinner) d.findViewById(R.id.spinner_filter);

		Button btnOk = (Button) d.findViewById(R.id.btn_ok);

		// style continue button
		ButtonStyles.styleButtonDisabledAlt(btnOk, ctx);

		// One object outlives each selection: the spinner listener copies the chosen branch's
		// fields into it, and OK hands it to the callback.
		final BankBranch selectedBranch = new BankBranch();

		ImageButton btnDialogClose = (ImageButton) d.findViewById(R.id.btn_dialog_welcome_close);

		// Close only dismisses. branchCallback is not called.
		btnDialogClose.setOnClickListener(view -> d.dismiss());

		// add default banks text
		final String defText = ctx.getString(R.string.select_branch);
		// The placeholder is inserted into the caller's own list, so that list grows by one, and a
		// fixed-size list such as one from Arrays.asList throws UnsupportedOperationException
		// here.
		banks.add(0, new BankBranch("", defText,""));

		final AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(ctx, R.layout.simple_spinner_dropdown_item, banks);
				
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

				// The try covers the whole lookup; any exception is swallowed silently and leaves
				// OK's style unchanged.
				try {
						final BankBranch currBank = adapter.getItem(position);
						// Compares by reference, not by text. Only the placeholder built above
						// holds this exact defText instance, so that entry keeps OK disabled.
						if (currBank != null && currBank.name != defText) {
							
							// Copying the fields, rather than keeping currBank, means later
							// spinner moves change only what the next copy writes.
							selectedBranch.bankBranchId = currBank.bankBranchId;
							selectedBranch.name = currBank.name;
							selectedBranch.branchCode = currBank.branchCode;
							
							ButtonStyles.styleLoginButtonEnabledAlt(btnOk, ctx);

						} else {
							ButtonStyles.styleButtonDisabledAlt(btnOk, ctx);

						}
				} catch (Exception e){
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		spinner.setAdapter(adapter);

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {

				// The same reference test as in the selection listener applies, so a click while
				// the placeholder is selected leaves the dialog open.
				if (selectedBranch != null && selectedBranch.name != defText) {
					d.dismiss();
					if (branchCallback != null)
						branchCallback.onData(0, selectedBranch);
				}

			}
		});

		d.show();

	}

    // Builds and shows the app's dialogs; the chosen action is reported to the caller's listener as an int code.
    public static void showConfirmNumberDialog(Context context, String mobileNumber, final IntBooleanListener intBooleanListener) {
        // Reuses the replace-number layout to confirm a mobile number, swapping in the confirm
        // header, description and button label. Confirm reports 0, Decline 1 and close 7.
        final ThemedDialog confirmDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.custom_dialog_poi_replace_number);

        TextView tvMobileNo = confirmDialog.findViewById(R.id.tv_mobile_no);
        Button btnDecline = confirmDialog.findViewById(R.id.btn_decline);
        Button btnConfirm = confirmDialog.findViewById(R.id.btn_billers_delete);
        ImageButton btnClose = confirmDialog.findViewById(R.id.btn_dialog_welcome_close);
        TextView tvDialogHeader = confirmDialog.findViewById(R.id.tv_dialog_header);
        TextView tvDialogDesc = confirmDialog.findViewById(R.id.tv_dialog_desc);
        tvMobileNo.setText(mobileNumber);
        btnConfirm.setText(context.getString(R.string.btn_confirm));
        tvDialogHeader.setText(context.getString(R.string.str_confirm_no));
        tvDialogDesc.setText(context.getString(R.string.str_confirm_no_des));
        btnConfirm.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        btnDecline.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });
        btnClose.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (intBooleanListener != null) {
                // Close reports its own code, 7, instead of sharing Decline's 1.
                intBooleanListener.onValueChanged(7, false);
            }
        });
        confirmDialog.show();
    }

    /**
     * Shows accountReference after KYC. The close icon is hidden, so OK, which reports 0, is the
     * only way out.
     */
    public static void showKycSuccessDialog(Context context, String accountReference, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_kyc_onboarding_successfull);

        ImageButton btnClose = welcomeDialog.findViewById(R.id.btn_dialog_welcome_close);
        Button btnOk = welcomeDialog.findViewById(R.id.btn_biller_pay);
        TextView tvAccRef = welcomeDialog.findViewById(R.id.tv_acc_ref);
        btnClose.setVisibility(View.GONE);
        tvAccRef.setText(accountReference);
        btnOk.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        btnClose.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });
        welcomeDialog.show();
    }

    /**
     * Duplicate-ID notice on the generic layout. isNic picks the word "NIC" or "Passport" for the
     * header, description and button formats. The hot-line link reports 2 and the button reports
     * 0.
     */
    public static void showDuplicateNicDialog(Context context, boolean isNic, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_generic);

        Button btnStart = welcomeDialog.findViewById(R.id.btn_welcome_start);
        TextView tvDialogHeader = welcomeDialog.findViewById(R.id.tv_dialog_header);
        TextView tvDialogDesc = welcomeDialog.findViewById(R.id.tv_dialog_desc);
        TextView tvAttempCount = welcomeDialog.findViewById(R.id.tv_attempt_count);
        TextView tvHotLine = welcomeDialog.findViewById(R.id.tv_hot_line_info);
        ((ImageView) welcomeDialog.findViewById(R.id.img_view_dialog_logo)).setImageResource(R.drawable.ic_duplicate_nic_pp);
        tvAttempCount.setVisibility(View.GONE);

        Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "app_font_bold.ttf");
        // The span covers characters 5 to 16, twelve in all, of inquiries_hot_line_info; like the
        // other hot-line spans it relies on fixed offsets, and a shorter text is caught and
        // logged.
        SpannableString hotLineText = new SpannableString(context.getString(R.string.inquiries_hot_line_info));
        try {
            // Makes the hot line part of the text a bold, underlined link
            hotLineText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    welcomeDialog.dismiss();
                    IntBooleanListener listener = intBooleanListener;
                    if (listener != null) {
                        listener.onValueChanged(2, false);
                    }
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setUnderlineText(true);
                    textPaint.setColor(-16752209);
                    textPaint.setTypeface(boldFont);
                }
            }, 5, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
        tvHotLine.setText(hotLineText);
        tvHotLine.setHighlightColor(Color.TRANSPARENT);
        tvHotLine.setMovementMethod(LinkMovementMethod.getInstance());
        tvHotLine.setVisibility(View.VISIBLE);

        // The same three format resources serve both cases; only the inserted word changes.
        if (isNic) {
            tvDialogHeader.setText(String.format(context.getString(R.string.duplicate_nic_number_h1), "NIC"));
            tvDialogDesc.setText(String.format(context.getString(R.string.duplicate_nic_number_h2), "NIC"));
            btnStart.setText(String.format(context.getString(R.string.duplicate_nic_number_btn), "NIC"));
        } else {
            tvDialogHeader.setText(String.format(context.getString(R.string.duplicate_nic_number_h1), "Passport"));
            tvDialogDesc.setText(String.format(context.getString(R.string.duplicate_nic_number_h2), "Passport"));
            btnStart.setText(String.format(context.getString(R.string.duplicate_nic_number_btn), "Passport"));
        }
        btnStart.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        welcomeDialog.show();
    }

    /**
     * Start reports 0 and the view-status link reports 8.
     */
    public static void showDisputeSuccessDialog(Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_dispute_created);

        Button btnStart = welcomeDialog.findViewById(R.id.btn_welcome_start);
        TextView tvViewStatus = welcomeDialog.findViewById(R.id.txt_View_Status);
        btnStart.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        tvViewStatus.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(8, false);
            }
        });
        welcomeDialog.show();
    }

    /**
     * Its confirm button, the only one wired, reports 0.
     */
    public static void showExistingCardDialog(Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog confirmDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.custom_dialog_existing_card);

        Button btnConfirm = confirmDialog.findViewById(R.id.btn_confirm_yes);
        TextView tvDialogDesc = confirmDialog.findViewById(R.id.tv_dialog_desc);
        TextView tvDialogHeader = confirmDialog.findViewById(R.id.tv_dialog_header);
        tvDialogHeader.setText(context.getString(R.string.card_add_existing_title));
        tvDialogDesc.setText(context.getString(R.string.card_add_existing_msg));
        btnConfirm.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        confirmDialog.show();
    }

    /**
     * Edits a saved nickname. The confirm button gets the enabled style only for non-empty text
     * that differs from savedAs ignoring case. Confirm reports 0 and close reports 1, and both
     * pass the current text.
     */
    public static void showEditNicknameDialog(Context context, String savedAs, final ResultCallback resultCallback) {
        final ThemedDialog confirmDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.custom_dialog_transfer_nickname);

        Button btnConfirm = confirmDialog.findViewById(R.id.btn_biller_pay);
        ImageButton btnClose = confirmDialog.findViewById(R.id.btn_dialog_welcome_close);
        TextView tvDialogHeader = confirmDialog.findViewById(R.id.tv_dialog_header);

        EditText etNickName = confirmDialog.findViewById(R.id.et_biller_save_as_name);
        ButtonStyles.styleButtonDisabled(btnConfirm, context);

        tvDialogHeader.setText(context.getResources().getString(R.string.send_money_edit_nickname_dialog_msg));
        btnConfirm.setText(context.getResources().getString(R.string.send_money_edit_nickname_dialog_btn_txt));

        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 0) {
                    ButtonStyles.styleButtonDisabled(btnConfirm, context);
                } else {
                    // For example with savedAs "Mom", "MOM" keeps the disabled style and "Mother"
                    // gets the enabled one.
                    if (editable.toString().equalsIgnoreCase(savedAs)) {
                        ButtonStyles.styleButtonDisabled(btnConfirm, context);
                    } else {
                        ButtonStyles.styleLoginButtonEnabled(btnConfirm, context);
                    }
                }
            }
        });


        // The prefill runs after the watcher is attached, so it fires the watcher; since the text
        // equals savedAs, the button keeps its disabled style.
        etNickName.setText(savedAs);
        btnConfirm.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (resultCallback != null) {
                resultCallback.onResult(0, false, etNickName.getText().toString());
            }
            confirmDialog.dismiss();
        });
        btnClose.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (resultCallback != null) {
                resultCallback.onResult(1, false, etNickName.getText().toString());
            }
        });
        confirmDialog.show();
    }

    /**
     * Uses the forgot-password step 6 layout as a dialog with the login label on its button, which
     * reports 0.
     */
    public static void showForgotPasswordDialog(Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.activity_forgot_pw_step6);

        Button btnStart = welcomeDialog.findViewById(R.id.btn_profile_edit_go);
        TextView tvDialogHeader = welcomeDialog.findViewById(R.id.tv_prf_dialog_header);
        tvDialogHeader.setText(context.getString(R.string.forget_pwd_step_6_h1));
        btnStart.setText(context.getString(R.string.btn_onboard_login));
        btnStart.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        welcomeDialog.show();
    }

    /**
     * Confirms a saved friend with the close icon hidden; the OK button reports 0.
     */
    public static void showBillerSaveDialog(Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_transaction_biller_save);

        ImageButton btnClose = welcomeDialog.findViewById(R.id.btn_dialog_welcome_close);
        Button btnPay = welcomeDialog.findViewById(R.id.btn_biller_ok);
        TextView tvSuccess = welcomeDialog.findViewById(R.id.tv_dialog_success_txt);
        tvSuccess.setText(context.getResources().getString(R.string.send_money_save_friend_success));

        btnClose.setVisibility(View.GONE);
        // The dialog is shown before the button is wired; both happen in this one call, so the
        // listener is in place before any click arrives.
        welcomeDialog.show();
        btnPay.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
            welcomeDialog.dismiss();
        });
    }

    /**
     * Its confirm button reports 0.
     */
    public static void showSearchFriendDialog(Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog confirmDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.custom_dialog_search_a_friend);

        Button btnConfirm = confirmDialog.findViewById(R.id.btn_confirm_yes);
        btnConfirm.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        confirmDialog.show();
    }

    /**
     * Home onboarding tour. OK is handled by a CardClickListener built from the flags, three
     * cards, the dialog and the listener. The next FAB moves to the wallet card or ends the tour
     * with 0, the wallet FAB reports 0, and "not now" only dismisses.
     */
    public static void showJoyRideWalletDialog(Context context, final IntBooleanListener intBooleanListener,
                                               boolean isWithSoloMax, boolean isOnlySoloMaxAvailable, boolean isWithMulti2OrMulti, boolean isOnlyMultiOneAvailable, boolean isWithSoloBasic) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_onboard_joy_ride_home_create_wallet);

        CardView cardWelcome = welcomeDialog.findViewById(R.id.card_welcome);
        CardView cardSoloMaxAcc = welcomeDialog.findViewById(R.id.card_solo_max);
        CardView cardWallet = welcomeDialog.findViewById(R.id.card_wallet);
        FrameLayout cardOther = welcomeDialog.findViewById(R.id.card_other_option);
        Button btnStart = welcomeDialog.findViewById(R.id.btn_ok);
        TextView tvNotNow = welcomeDialog.findViewById(R.id.tvNotNow);
        FloatingActionButton fabNextScreen = welcomeDialog.findViewById(R.id.fab_next_max_acc);
        FloatingActionButton fabWallet = welcomeDialog.findViewById(R.id.fab_wallet);
        cardSoloMaxAcc.setVisibility(View.GONE);
        cardWallet.setVisibility(View.GONE);
        cardOther.setVisibility(View.GONE);
        // The tour is marked as shown while it is being built, so it counts as seen even if "not
        // now" is tapped right away.
        AppUtils.saveJoyRideShown(context, true);
        TextView tvTitle = cardWallet.findViewById(R.id.tv_wallet_jr_title_2);
        tvTitle.setText(context.getString(R.string.create_a_wallet_with_an_existing_HNB_bank_account));
        // For example isWithSoloBasic and isOnlySoloMaxAvailable both true switch the wallet line
        // to the alternate wording.
        if ((isWithSoloMax || isWithMulti2OrMulti || isOnlyMultiOneAvailable || isWithSoloBasic) && isOnlySoloMaxAvailable) {
            //IF SOLO MAX or MULTI is there, change the text
            tvTitle.setText(context.getString(R.string.or_create_a_wallet_with_an_existing_HNB_bank_account));
        }
        CardClickListener cardClickListener = new CardClickListener(isWithSoloMax, isWithMulti2OrMulti,
                isOnlyMultiOneAvailable, isWithSoloBasic, cardWelcome, cardSoloMaxAcc, cardWallet, isOnlySoloMaxAvailable, welcomeDialog,
                intBooleanListener);
        btnStart.setOnClickListener(cardClickListener);
        fabNextScreen.setOnClickListener(v -> {
            // With isOnlySoloMaxAvailable set, the next FAB shows the wallet card; otherwise it
            // ends the tour and reports 0.
            if (isOnlySoloMaxAvailable) {
                cardWelcome.setVisibility(View.GONE);
                cardSoloMaxAcc.setVisibility(View.GONE);
                cardWallet.setVisibility(View.VISIBLE);
            } else {
                welcomeDialog.dismiss();
                if (intBooleanListener != null) {
                    intBooleanListener.onValueChanged(0, false);
                }
            }
        });
        fabWallet.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        // Not now closes the tour without calling the listener.
        tvNotNow.setOnClickListener(v -> {
            welcomeDialog.dismiss();
        });


        welcomeDialog.show();

    }

    /**
     * Generic error dialog using the DefaultDialogThemeNormal style instead of the usual theme. A
     * null or empty message falls back to server_error, and the button reports 0.
     */
    public static void showErrorDialog(Context context, String title, String message, String buttonTitle, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogThemeNormal);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_generic);

        Button btnStart = welcomeDialog.findViewById(R.id.btn_welcome_start);
        TextView tvDialogHeader = welcomeDialog.findViewById(R.id.tv_dialog_header);
        TextView tvDialogDesc = welcomeDialog.findViewById(R.id.tv_dialog_desc);
        // Both null and "" end up as the server error text, the same rule
        // showGenericSecondaryDialog applies.
        if (message == null) {
            message = context.getString(R.string.server_error);
        } else {
            if (message.length() == 0) {
                message = context.getString(R.string.server_error);
            }
        }
        tvDialogHeader.setText(title);
        tvDialogDesc.setText(message);
        btnStart.setText(buttonTitle);
        btnStart.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        welcomeDialog.show();
    }

    /**
     * The call-assistance link reports 2 and the start button reports 0.
     */
    public static void showWalletInactiveDialog(Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_wallet_inactive);

        TextView tvCall = welcomeDialog.findViewById(R.id.tv_call_assistance);
        ImageButton btnClose = welcomeDialog.findViewById(R.id.btn_dialog_welcome_close);
        Button btnStart = welcomeDialog.findViewById(R.id.btn_welcome_start);

        tvCall.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(2, false);
            }

        });

        btnStart.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        welcomeDialog.show();
    }

    /**
     * The message is placed in the header view, and the button label comes from buttonTitle; the
     * button reports 0.
     */
    public static void showInvalidQrDialog(Context context, String title, String message, String buttonTitle, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_invalid_qr);
        Button btnStart = welcomeDialog.findViewById(R.id.btn_welcome_start);
        TextView tvDialogHeader = welcomeDialog.findViewById(R.id.tv_dialog_header);
        tvDialogHeader.setText(message);
        btnStart.setText(buttonTitle);
        btnStart.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        welcomeDialog.show();
    }

    /**
     * Include-me choice: the first button reports 0, Decline reports 1 and the close icon reports
     * 3.
     */
    public static void showSplitBillIncludeDialog(Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog deleteDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.custom_dialog_splitbill_include_me);

        Button btnDelete = deleteDialog.findViewById(R.id.btn_billers_delete);
        Button btnDecline = deleteDialog.findViewById(R.id.btn_decline);
        ImageButton btnClose = deleteDialog.findViewById(R.id.btn_dialog_welcome_close);

        btnDelete.setOnClickListener(v -> {
            deleteDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        btnDecline.setOnClickListener(v -> {
            deleteDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });
        btnClose.setOnClickListener(v -> {
            deleteDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(3, false);
            }
        });
        deleteDialog.show();
    }

    /**
     * Notice after the last allowed PIN attempt on the generic layout, with the attempt and
     * hot-line rows hidden; the button reports 0.
     */
    public static void showLastPinErrorDialog(Context context, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_generic);

        Button btnStart = welcomeDialog.findViewById(R.id.btn_welcome_start);
        TextView tvDialogHeader = welcomeDialog.findViewById(R.id.tv_dialog_header);
        TextView tvDialogDesc = welcomeDialog.findViewById(R.id.tv_dialog_desc);
        TextView tvAttempCount = welcomeDialog.findViewById(R.id.tv_attempt_count);
        TextView tvHotLine = welcomeDialog.findViewById(R.id.tv_hot_line_info);
        tvDialogHeader.setText(context.getString(R.string.last_five_pin_error_h));
        tvDialogDesc.setText(context.getString(R.string.last_five_pin_error_des));
        tvAttempCount.setVisibility(View.GONE);
        tvHotLine.setVisibility(View.GONE);

        btnStart.setOnClickListener(v -> {
            welcomeDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        welcomeDialog.show();
    }

    public static void showSplitBillInvalidAmountDialog(Context context, String remainingAmount, final IntBooleanListener intBooleanListener) {
        final ThemedDialog splitBillInfoDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        splitBillInfoDialog.setCancelable(false);
        splitBillInfoDialog.setCanceledOnTouchOutside(false);
        splitBillInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        splitBillInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        splitBillInfoDialog.setContentView(R.layout.custom_dialog_splitbill_invalid_amount);

        Button btnConfirm = splitBillInfoDialog.findViewById(R.id.btn_welcome_start);
        TextView tvRemainingAmount = splitBillInfoDialog.findViewById(R.id.tv_call_assistance);
        // remainingAmount must be a parseable number. A null value throws NullPointerException and
        // a non-numeric one throws NumberFormatException, before the dialog is built. Grouping
        // commas are removed from the formatted result before the check below.
        String remainingAmountFormat = AppUtils.formatAmount(Double.parseDouble(remainingAmount), 2, true);
        // With a two-decimal result such as "1,500.00", removing commas gives 1500.0, whose
        // remainder modulo 1 is 0, so the integer branch runs; "1,500.50" leaves a remainder of
        // 0.5 and keeps its decimals.
        if (Double.valueOf(remainingAmountFormat.replace(",", "")) % 1 != 0) {
            //Remaining has decimals
            Logger.log("I", "Remaining decimal");
        } else {
            Logger.log("I", "Remaining integer");
            //Remaining has no decimals. Hide decimals
            remainingAmountFormat = remainingAmountFormat.substring(0, remainingAmountFormat.length() - 3);
        }
        tvRemainingAmount.setText("LKR " + remainingAmountFormat);
        // The button reports 0 after closing the dialog.
        btnConfirm.setOnClickListener(v -> {
            splitBillInfoDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        splitBillInfoDialog.show();
    }
}
