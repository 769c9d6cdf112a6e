/*
 * Builds and shows the app's modal dialogs, one static method per dialog, each creating a fresh
 * ThemedDialog with the same theme and inflating its own layout. Every show method turns off
 * back-key and outside-tap cancelling and clears the window background, so the dialog ends only
 * through its own controls or code. Most buttons dismiss the dialog and then, if a listener was
 * given, report a small integer code saying which control was pressed. Within each method the
 * window feature is requested before setContentView, views are looked up only after it, and show()
 * comes last. onWindowGone is the one shared helper; it lets the self-closing dialog cancel its
 * pending timer once its window is removed.
 */
package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import com.syrovex.digital.payApp.R;

/**
 * Holds no fields; each call builds independent views and captures only its own locals and the
 * caller's listener in the click handlers.
 */
public class DialogHelper {

    /**
     * Runs onGone when the dialog's window goes away, for example when its screen is destroyed
     * before a delayed dismiss runs.
     */
    static void onWindowGone(android.app.Dialog dialog, Runnable onGone) {
        // Hooks the decor view's detach event, which fires when the dialog's window is removed,
        // whether through a normal dismiss or because the owning screen went away. The listener is
        // never unregistered, so onGone runs on each detach.
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Runs on the thread that detaches the view. It is used only to remove a queued
                // Runnable, which is harmless if that Runnable has already run.
                onGone.run();
            }
        });
    }
    /**
     * Shows the coming-soon notice with a single button; pressing it dismisses the dialog and
     * reports code 0 to the listener, if one was given.
     */
    public static void showComingSoonDialog(final Context mContext, final IntBooleanListener callback) {
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        // With both flags off, the back key and taps outside the dialog are ignored, so the
        // listener hears about the dialog only through the button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The transparent window background lets the layout's own shape and corners show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come before setContentView, because the framework rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_wallet_home_coming_soon);
        Button mBtnGoToHome = dialog.findViewById(R.id.btn_welcome_start);
        // The dialog is dismissed before the listener runs, so it is already closing however the
        // callback behaves. A null listener is allowed and just means no report.
        mBtnGoToHome.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(0,false);
        });
        dialog.show();
    }

    /**
     * Fills the shared generic layout with the caller's heading, description and button label,
     * hides the attempt-count and hot line rows, and reports code 0 when the button is pressed.
     */
    public static void showGenericDialog(final Context mContext,String heading, String desc, String buttonText, final IntBooleanListener callback) {
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_generic);
        Button mBtnGoToHome = dialog.findViewById(R.id.btn_welcome_start);
        TextView tv_dialog_header = dialog.findViewById(R.id.tv_dialog_header);
        TextView tv_dialog_desc = dialog.findViewById(R.id.tv_dialog_desc);
        TextView tv_attempt_count = dialog.findViewById(R.id.tv_attempt_count);
        TextView tv_hot_line_info = dialog.findViewById(R.id.tv_hot_line_info);
        // A null or zero-length description is replaced with the server_error string, so the body
        // is never left blank. For example, desc "" becomes that resource's text, while heading
        // and buttonText are used exactly as passed.
        if (desc == null){
            desc = mContext.getString(R.string.server_error);
        }
        else if (desc.length() == 0){
            desc = mContext.getString(R.string.server_error);
        }

        tv_dialog_header.setText(heading);
        tv_dialog_desc.setText(desc);
        mBtnGoToHome.setText(buttonText);
        // The generic layout also serves the OTP and blocked-account dialogs; these two rows are
        // hidden here because a plain message has no attempt count or hot line link.
        tv_attempt_count.setVisibility(View.GONE);
        tv_hot_line_info.setVisibility(View.GONE);
        mBtnGoToHome.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(0,false);
        });
        dialog.show();
    }

    /**
     * Two-button confirmation for deleting a QR: the delete button reports 0 and the decline
     * button reports 1. Both dismiss first.
     */
    public static void showDeleteQrDialog(final Context mContext, final IntBooleanListener callback) {
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_aum_delete_qr);
        Button mBtnDelete = dialog.findViewById(R.id.btn_billers_delete);
        Button mBtnDecline = dialog.findViewById(R.id.btn_decline);

        // Code 0 here means delete was chosen; callers must read the codes per method, since other
        // confirmation dialogs in this class number their buttons differently.
        mBtnDelete.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(0,false);
        });
        mBtnDecline.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(1,false);
        });
        dialog.show();
    }

    /**
     * Reuses the generic layout for a wrong-OTP message. It swaps in its own logo and centres it,
     * formats the remaining-attempt text from cnt, and adds a tappable hot line link that reports
     * code 2, while the main button reports 0.
     */
    public static void showInvalidOtpDialog(final Context mContext,String cnt, final IntBooleanListener callback) {
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_generic);
        Button mBtnGoToHome = dialog.findViewById(R.id.btn_welcome_start);
        TextView tv_dialog_header = dialog.findViewById(R.id.tv_dialog_header);
        TextView tv_dialog_desc = dialog.findViewById(R.id.tv_dialog_desc);
        TextView tv_attempt_count = dialog.findViewById(R.id.tv_attempt_count);
        TextView tv_hot_line_info = dialog.findViewById(R.id.tv_hot_line_info);
        ImageView img_view_dialog_logo = dialog.findViewById(R.id.img_view_dialog_logo);
        img_view_dialog_logo.setImageResource(R.drawable.ic_invalid_otp);
        // Copies the layout's current constraints, changes only the logo's horizontal bias, and
        // writes them back. A bias of 0.5 puts the logo midway between its horizontal anchors,
        // whatever bias the layout file gives it.
        ConstraintSet set = new ConstraintSet();
        ConstraintLayout constraintLayout = dialog.findViewById(R.id.top_cons_layout);
        set.clone(constraintLayout);
        set.setHorizontalBias(R.id.img_view_dialog_logo, 0.5f);
        set.applyTo(constraintLayout);

        tv_dialog_header.setText(mContext.getString(R.string.device_binding_invalid_otp_title));
        tv_dialog_desc.setText(mContext.getString(R.string.device_binding_invalid_otp_des));
        // cnt is passed as a String into the format resource, so the resource's placeholder must
        // accept a string argument. For example, cnt "2" is inserted at that placeholder.
        tv_attempt_count.setText(String.format(mContext.getString(R.string.login_incorrect_txt3), cnt));

        // The bold font is loaded from the app's assets on each call and captured by the span
        // below to draw the link text.
        Typeface hotLineWordFont = Typeface.createFromAsset(mContext.getAssets(), "app_font_bold.ttf");
        SpannableString hotLineInfo = new SpannableString(mContext.getString(R.string.unblock_hot_line_info));
        // Clickable hot line part of the info text
        ClickableSpan callHotLine = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#0061af"));
                ds.setTypeface(hotLineWordFont);
            }

            @Override
            public void onClick(View widget) {
                dialog.dismiss();
                if (callback != null)
                    callback.onValueChanged(2,false);
            }
        };
        try {
            // Marks characters 8 to 19 of the localised string, a fixed range that does not depend
            // on the text. If the string is shorter than 20 characters, setSpan throws an
            // IndexOutOfBoundsException; it is logged and the row shows as plain, unclickable
            // text.
            hotLineInfo.setSpan(callHotLine,8,20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logger.log("I",  "Error " + e);
        }

        tv_hot_line_info.setText(hotLineInfo);
        tv_hot_line_info.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what sends taps to the ClickableSpan, and the transparent
        // highlight above stops a coloured box from flashing over the link when it is pressed.
        tv_hot_line_info.setMovementMethod(LinkMovementMethod.getInstance());
        // The generic layout's row is made visible here because the other generic-dialog callers
        // hide it.
        tv_hot_line_info.setVisibility(View.VISIBLE);
        mBtnGoToHome.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(0,false);
        });
        dialog.show();
    }

    /**
     * Two-button confirmation for deleting a friend. Unlike the QR version, the delete button
     * reports 1 and decline reports 0.
     */
    public static void showDeleteFriendDialog(final Context mContext, final IntBooleanListener callback) {
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_send_money_delete_friend);
        TextView mTextViewHeader = dialog.findViewById(R.id.tv_dialog_header);
        TextView mTextViewDesc = dialog.findViewById(R.id.tv_dialog_desc);
        Button mBtnDelete = dialog.findViewById(R.id.btn_billers_delete);
        Button mBtnDecline = dialog.findViewById(R.id.btn_decline);

        // Delete maps to code 1 in this dialog.
        mBtnDelete.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(1,false);
        });
        // Decline maps to code 0 in this dialog.
        mBtnDecline.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(0,false);
        });
        dialog.show();
    }

    /**
     * Blocked-account variant of the generic layout. It uses the same hot line link and codes as
     * the wrong-OTP dialog (2 for the link, 0 for the button), but leaves the logo's position as
     * the layout sets it.
     */
    public static void showAccountBlockedDialog(final Context mContext,String cnt, final IntBooleanListener callback) {
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_generic);
        Button mBtnGoToHome = dialog.findViewById(R.id.btn_welcome_start);
        TextView tv_dialog_header = dialog.findViewById(R.id.tv_dialog_header);
        TextView tv_dialog_desc = dialog.findViewById(R.id.tv_dialog_desc);
        TextView tv_attempt_count = dialog.findViewById(R.id.tv_attempt_count);
        TextView tv_hot_line_info = dialog.findViewById(R.id.tv_hot_line_info);
        ImageView img_view_dialog_logo = dialog.findViewById(R.id.img_view_dialog_logo);
        img_view_dialog_logo.setImageResource(R.drawable.ic_account_blck);

        tv_dialog_header.setText(mContext.getString(R.string.device_binding_account_blocked));
        tv_dialog_desc.setText(mContext.getString(R.string.login_block_txt2));
        // cnt is shown exactly as given, with no format string, so the caller supplies the full
        // sentence.
        tv_attempt_count.setText(cnt);

        Typeface hotLineWordFont = Typeface.createFromAsset(mContext.getAssets(), "app_font_bold.ttf");
        SpannableString hotLineInfo = new SpannableString(mContext.getString(R.string.unblock_hot_line_info));
        // Clickable hot line part of the info text
        ClickableSpan callHotLine = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#0061af"));
                ds.setTypeface(hotLineWordFont);
            }

            @Override
            public void onClick(View widget) {
                dialog.dismiss();
                if (callback != null)
                    callback.onValueChanged(2,false);
            }
        };
        try {
            // Same fixed 8 to 20 range as in the wrong-OTP dialog. A shorter localised string is
            // handled the same way: the exception is logged and the text stays plain.
            hotLineInfo.setSpan(callHotLine,8,20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logger.log("I",  "Error " + e);
        }

        tv_hot_line_info.setText(hotLineInfo);
        tv_hot_line_info.setHighlightColor(Color.TRANSPARENT);
        tv_hot_line_info.setMovementMethod(LinkMovementMethod.getInstance());
        tv_hot_line_info.setVisibility(View.VISIBLE);
        // Code 0 means the dialog was closed with the main button rather than the hot line link.
        mBtnGoToHome.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(0,false);
        });
        dialog.show();
    }

    /**
     * btn_confirm_yes reports 0 and btn_confirm_no reports 1.
     */
    public static void showBillReminderDeleteDialog(final Context mContext, final IntBooleanListener callback) {
        // The layout is chosen after the no-title request, for the same ordering reason as in the
        // other dialogs.
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bill_reminder_delete);
        Button mBtnNo = dialog.findViewById(R.id.btn_confirm_no);
        Button mBtnYes = dialog.findViewById(R.id.btn_confirm_yes);

        mBtnYes.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(0,false);
        });
        mBtnNo.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(1,false);
        });
        dialog.show();
    }

    /**
     * Shows the caller's heading and description with two buttons. OK reports state 0 and Pick
     * reports state 1, and both hand back index unchanged so the caller knows which item the
     * dialog was about.
     */
    public static void showDiscountPickDialog(Context mContext, String heading, String desc, int index, final StateCallback callback) {
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_discount_pick);
        Button mBtnOk = dialog.findViewById(R.id.btn_ok);
        Button mBtnPick = dialog.findViewById(R.id.btn_pick);
        TextView tvHeading = dialog.findViewById(R.id.tv_dialog_header);
        TextView tvDesc = dialog.findViewById(R.id.tv_dialog_desc);

        tvHeading.setText(heading);
        tvDesc.setText(desc);

        // The boolean argument is always false here. Only the first and third values change
        // between the two buttons' calls.
        mBtnOk.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onStateChanged(0,false, index);
        });
        mBtnPick.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onStateChanged(1,false, index);
        });
        dialog.show();
    }

    /**
     * Shows a success message that has no buttons and closes itself; the listener parameter is not
     * called anywhere in this method.
     */
    public static void showQrCreatedDialog(final Context mContext, final IntBooleanListener callback) {
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_aum_qr_created_successfully);
        // Closes itself after three seconds
        final Handler handler = new Handler();
        // Posted with a three-second delay through a Handler created on the calling thread, so
        // this method must run on a thread with a Looper, normally the main thread.
        final Runnable autoDismiss = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        };
        // Registered before show, so if the window goes away early, for example when its screen is
        // destroyed, the pending dismiss is removed rather than run against a dialog that is
        // already gone.
        onWindowGone(dialog, () -> handler.removeCallbacks(autoDismiss));
        // 3000 ms is the on-screen time. When the Runnable dismisses the dialog, the detach hook
        // then removes a callback that has already run, which does nothing.
        handler.postDelayed(autoDismiss, 3000);
        dialog.show();
    }

    /**
     * Generic-layout error with a fixed heading and the caller's text, reporting code 0 on the
     * button. Unlike showGenericDialog, desc is shown as given, with no fallback for null or empty
     * text.
     */
    public static void showCardNumberErrorDialog(final Context mContext, String desc, final IntBooleanListener callback) {
        final ThemedDialog dialog = new ThemedDialog(mContext,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_generic);
        Button mBtnGoToHome = dialog.findViewById(R.id.btn_welcome_start);
        TextView tv_dialog_header = dialog.findViewById(R.id.tv_dialog_header);
        TextView tv_dialog_desc = dialog.findViewById(R.id.tv_dialog_desc);
        TextView tv_attempt_count = dialog.findViewById(R.id.tv_attempt_count);
        TextView tv_hot_line_info = dialog.findViewById(R.id.tv_hot_line_info);

        tv_dialog_header.setText(mContext.getString(R.string.card_number_error_h));
        tv_dialog_desc.setText(desc);
        tv_attempt_count.setVisibility(View.GONE);
        tv_hot_line_info.setVisibility(View.GONE);
        mBtnGoToHome.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(0,false);
        });
        dialog.show();
    }

    /**
     * Start-of-verification dialog with four confirmation boxes, a close button, and three text
     * links that each open a web page in a viewing app. Start reports 0 and close reports 1, and
     * Start can be pressed only once the boxes allow it.
     */
    public static void showKycStartDialog(final Context context, final IntBooleanListener callback) {
        final ThemedDialog dialog = new ThemedDialog(context,R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_kyc_start_new_user);
        ImageButton close = dialog.findViewById(R.id.btn_dialog_welcome_close);
        AppCompatCheckBox checkBoxOne = dialog.findViewById(R.id.cb_welcome_confirm_nic_pp);
        AppCompatCheckBox checkBoxTwo = dialog.findViewById(R.id.cb_welcome_confirm_billing);
        AppCompatCheckBox checkBoxThree = dialog.findViewById(R.id.cb_welcome_confirm_photo);
        AppCompatCheckBox checkBoxFour = dialog.findViewById(R.id.cb_welcome_open_saving);
        Button btnStart = dialog.findViewById(R.id.btn_welcome_start);
        TextView tvTermOne = dialog.findViewById(R.id.tv_terms_one);
        TextView tvTermTwo = dialog.findViewById(R.id.tv_terms_two);
        TextView tvPrivacy = dialog.findViewById(R.id.tv_privacy_policy);
        // Start begins disabled and styled as disabled, because no box is checked when the dialog
        // opens.
        btnStart.setEnabled(false);
        btnStart.setBackgroundResource(R.drawable.button_type_disable);
        btnStart.setTextColor(context.getResources().getColor(R.color.colorDisableButtonText));
        btnStart.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(0,false);
        });
        // The close button is always enabled, so the user can leave without ticking anything and
        // the caller receives code 1.
        close.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onValueChanged(1,false);
        });
        // The start button is enabled only while all four confirmations are checked
        checkBoxOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each of the four listeners applies the same rule: when its own box is unchecked,
                // Start is disabled at once; otherwise it checks the other three. For example,
                // ticking boxes one, two and three leaves Start disabled, ticking four then
                // enables it, and unticking any one disables it again.
                if (isChecked){
                    boolean b = checkBoxTwo.isChecked();
                    boolean a = checkBoxThree.isChecked();
                    boolean c = checkBoxFour.isChecked();
                    if (b && a && c){
                        btnStart.setEnabled(true);
                        btnStart.setBackgroundResource(R.drawable.button_type_login);
                        btnStart.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                    else{
                        btnStart.setEnabled(false);
                        btnStart.setBackgroundResource(R.drawable.button_type_disable);
                        btnStart.setTextColor(context.getResources().getColor(R.color.colorDisableButtonText));
                    }
                }
                else{
                    btnStart.setEnabled(false);
                    btnStart.setBackgroundResource(R.drawable.button_type_disable);
                    btnStart.setTextColor(context.getResources().getColor(R.color.colorDisableButtonText));
                }

            }
        });
        // Same rule as the first box, with box two as the trigger and boxes one, three and four
        // checked.
        checkBoxTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    boolean b = checkBoxOne.isChecked();
                    boolean a = checkBoxThree.isChecked();
                    boolean c = checkBoxFour.isChecked();
                    if (b && a && c){
                        btnStart.setEnabled(true);
                        btnStart.setBackgroundResource(R.drawable.button_type_login);
                        btnStart.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                    else{
                        btnStart.setEnabled(false);
                        btnStart.setBackgroundResource(R.drawable.button_type_disable);
                        btnStart.setTextColor(context.getResources().getColor(R.color.colorDisableButtonText));
                    }
                }
                else{
                    btnStart.setEnabled(false);
                    btnStart.setBackgroundResource(R.drawable.button_type_disable);
                    btnStart.setTextColor(context.getResources().getColor(R.color.colorDisableButtonText));
                }

            }
        });
        // Same rule, with box three as the trigger and boxes one, two and four checked.
        checkBoxThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    boolean b = checkBoxOne.isChecked();
                    boolean a = checkBoxTwo.isChecked();
                    boolean c = checkBoxFour.isChecked();
                    if (b && a && c){
                        btnStart.setEnabled(true);
                        btnStart.setBackgroundResource(R.drawable.button_type_login);
                        btnStart.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                    else{
                        btnStart.setEnabled(false);
                        btnStart.setBackgroundResource(R.drawable.button_type_disable);
                        btnStart.setTextColor(context.getResources().getColor(R.color.colorDisableButtonText));
                    }
                }
                else{
                    btnStart.setEnabled(false);
                    btnStart.setBackgroundResource(R.drawable.button_type_disable);
                    btnStart.setTextColor(context.getResources().getColor(R.color.colorDisableButtonText));
                }

            }
        });

        // Same rule, with box four as the trigger and boxes one, two and three checked.
        checkBoxFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    boolean b = checkBoxOne.isChecked();
                    boolean a = checkBoxTwo.isChecked();
                    boolean c = checkBoxThree.isChecked();
                    if (b && a && c){
                        btnStart.setEnabled(true);
                        btnStart.setBackgroundResource(R.drawable.button_type_login);
                        btnStart.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                    else{
                        btnStart.setEnabled(false);
                        btnStart.setBackgroundResource(R.drawable.button_type_disable);
                        btnStart.setTextColor(context.getResources().getColor(R.color.colorDisableButtonText));
                    }
                }
                else{
                    btnStart.setEnabled(false);
                    btnStart.setBackgroundResource(R.drawable.button_type_disable);
                    btnStart.setTextColor(context.getResources().getColor(R.color.colorDisableButtonText));
                }

            }
        });

        // Opens a fixed terms page through an ACTION_VIEW intent started from the given context.
        // The dialog stays open underneath.
        tvTermOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://www.wallet-provider.example/customer-terms-and-conditions/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        });
        // The second terms text opens the same page as the first.
        tvTermTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://www.wallet-provider.example/customer-terms-and-conditions/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        });
        // Opens the privacy page the same way, leaving the dialog and its checkbox states
        // unchanged.
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://www.wallet-provider.example/privacy-policy/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        });
        // Shown only after every listener is attached, so no box can change before the enable rule
        // is in place.
        dialog.show();
    }

}
