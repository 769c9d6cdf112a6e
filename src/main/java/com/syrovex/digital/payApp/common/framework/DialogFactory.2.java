package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import c.d.a.t;
import c.d.a.x;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.merchantPayment.BulkPushStatusResponse;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.notification.NotificationData;
import com.syrovex.digital.payApp.util.AppUtils;
import java.util.concurrent.TimeUnit;

/**
 * Static builders for the app's modal dialogs. Each one inflates a fixed layout on a transparent
 * window and reports through the listener. Code 0 means the main or confirming action, and 1
 * usually means decline or cancel.
 */
public class DialogFactory {

    static boolean dialogFlag;
    private static long lastDialogTime;


    /**
     * show success dialog that closes itself after three seconds
     * @param context context from where this call from
     * @param requestCallback call back need to be handle viw success fail situation
     */
    public static void showSuccessDialog(Context context, final IntBooleanListener requestCallback){
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        // Back and outside touches cannot close the dialog. Only its buttons, or a timer, can
        // close it, so each dialog's callbacks are reached only through those paths.
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, because Android throws once
        // content has been added. Every builder here keeps that order.
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_biller_save);
        ImageButton imgBtnClose =  (ImageButton) rProDialog.findViewById(R.id.btn_dialog_welcome_close);
        Button btnOk = rProDialog.findViewById(R.id.btn_biller_ok);
        TextView txtHeader = (TextView) rProDialog.findViewById(R.id.tv_dialog_success_txt);
        ConstraintLayout layoutContainer = (ConstraintLayout)rProDialog.findViewById(R.id.container);
        layoutContainer.setVisibility(View.VISIBLE);

        txtHeader.setText(context.getResources().getString(R.string.send_money_edit_nickname_eidtedt_success));
        btnOk.setVisibility(View.GONE);
        imgBtnClose.setVisibility(View.GONE);

        rProDialog.show();
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, normally the main thread.
        Handler h = new Handler();
        // The 3000 ms auto-dismiss is the only way this dialog closes, since the OK and close
        // buttons are hidden and cancelling is turned off.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                rProDialog.dismiss();
            }
        }, 3000);

        // The callback fires straight after show(), not when the three-second dismissal runs.
        // Callers must not take it as a sign that the dialog has closed.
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
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_poi_cancel_withdrawal);
        Button btnDecline = (Button) dialog.findViewById(R.id.btn_decline);
        Button btnDelete = (Button) dialog.findViewById(R.id.btn_billers_delete);
        ImageButton btnCLose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        // The delete and close buttons only dismiss. Only decline reports back, with code 0.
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
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_request_to_pay_confirm_delete);
        Button btnNo = (Button) rProDialog.findViewById(R.id.btn_confirm_no);
        Button btnYes = (Button) rProDialog.findViewById(R.id.btn_confirm_yes);

        // Yes reports 0 and No reports 1. Both close the dialog first.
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
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_notification_not_available);
        TextView txtHeader = (TextView) rProDialog.findViewById(R.id.tv_dialog_header);
        TextView txtDesc = (TextView) rProDialog.findViewById(R.id.tv_dialog_desc);
        Button btnOk = rProDialog.findViewById(R.id.btn_ok);

        // Both texts are cleared first, so a null or empty title or description leaves a blank
        // line rather than the layout's default text. notificationData itself must not be null.
        txtHeader.setText("");
        txtDesc.setText("");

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
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_poi_close);
        Button btnDecline = (Button) rProDialog.findViewById(R.id.btn_decline);
        Button btnDelete = (Button) rProDialog.findViewById(R.id.btn_billers_delete);

        // Decline only dismisses. Code 0 is sent only from the second button.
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
    public static void showPoiCtmDialog(Context context, final IntBooleanListener requestCallback){
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_poi_ctm);

        // The flag is saved as soon as the dialog is built, before any click, so it counts as
        // shown even if the user never presses OK.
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
        if (!firstChecked && !secondChecked && !thirdChecked && !fourthChecked) {
            if (showThirdCard) {
                firstCard.setVisibility(View.GONE);
                secondCard.setVisibility(View.GONE);
                thirdCard.setVisibility(View.VISIBLE);
            } else {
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
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This reuses the POI close layout with delete texts put in. Unlike showPoiCloseDialog,
        // decline here also reports, with code 1.
        rProDialog.setContentView(R.layout.custom_dialog_poi_close);
        Button btnDecline = (Button) rProDialog.findViewById(R.id.btn_decline);
        Button btnDelete = (Button) rProDialog.findViewById(R.id.btn_billers_delete);

        TextView txtHeader = (TextView) rProDialog.findViewById(R.id.tv_dialog_header);
        TextView txtDesc = (TextView) rProDialog.findViewById(R.id.tv_dialog_desc);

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
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_payee_save_for_furture_success);
        ImageButton imageButton = rProDialog.findViewById(R.id.btn_dialog_welcome_close);
        Button btnOk = rProDialog.findViewById(R.id.btn_ok);

        // The close icon is hidden, so OK is the only way out and always reports 0.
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
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_payee_delete_confirm);
        Button btnRemove = rProDialog.findViewById(R.id.btn_remove);
        Button btnCancel = rProDialog.findViewById(R.id.btn_cancel);
        ImageButton imgBtnClose =  rProDialog.findViewById(R.id.btn_dialog_welcome_close);

        // Cancel and the close icon dismiss without a callback, so callers hear only about a
        // removal.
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
        final ThemedDialog rProDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        rProDialog.setCancelable(false);
        rProDialog.setCanceledOnTouchOutside(false);
        rProDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rProDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rProDialog.setContentView(R.layout.custom_dialog_transfer_nickname_save_for_later);
        Button btnOk = (Button) rProDialog.findViewById(R.id.btn_biller_pay);
        ImageButton imgBtnClose =  (ImageButton) rProDialog.findViewById(R.id.btn_dialog_welcome_close);
        EditText editText = (EditText) rProDialog.findViewById(R.id.et_biller_save_as_name);

        // Starts in the disabled style until the user types.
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
                // Any non-empty text, including spaces only, switches the button to the enabled
                // style. Clearing the field switches it back.
                if(s.length()>0){
                    ButtonStyles.styleLoginButtonEnabled(btnOk, context);
                }else{
                    ButtonStyles.styleButtonDisabled(btnOk, context);
                }
            }
        });

        btnOk.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                // Returns code 0 with the text as typed, untrimmed. Closing returns code 1 with an
                // empty string.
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
        // attemptCount is formatted into login_incorrect_txt3, so that string needs a matching
        // placeholder or the count will not appear.
        txtAttampCount.setText(String.format(context.getString(R.string.login_incorrect_txt3),	attemptCount));
        // The hotline line is part of the generic layout and is hidden for the PIN message.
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
        btnNotifyToMer.setVisibility(View.GONE);
        // The static field is shared by every request-to-pay dialog, so it is zeroed here to stop
        // a value from an earlier dialog reaching the accept handler before this timer's first
        // tick.
        lastDialogTime = 0;

        // The bulkPush flag picks the data source. Bulk push reads only bulkPushNotification and
        // otherwise only merchantTransactionResponse, so the branch that is used must have its
        // object and merchant non-null. INVISIBLE keeps the decline button's space in the layout.
        if(bulkPushStatus.response.bulkPush){
            btnDecline.setVisibility(View.INVISIBLE);
        }

        if(!bulkPushStatus.response.bulkPush){
            if(bulkPushStatus.response.merchantTransactionResponse.merchant.name!=null){
                txtMerName.setText(bulkPushStatus.response.merchantTransactionResponse.merchant.name);
            }

            if(bulkPushStatus.response.merchantTransactionResponse.dateTime!=null){
                txttime.setText(AppUtils.formatPushDate(bulkPushStatus.response.merchantTransactionResponse.dateTime));
                txttime.setVisibility(View.VISIBLE);
            }

            if(bulkPushStatus.response.merchantTransactionResponse.amount!=null) {
                // The amount string must parse as a double, or a NumberFormatException is thrown.
                // It is shown after the lkr string and a space, with two decimals.
                txtAmount.setText(context.getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(bulkPushStatus.response.merchantTransactionResponse.amount), 2, true));
            }

            if(bulkPushStatus.response.merchantTransactionResponse.referenceNo!=null){
                txtRef.setText(bulkPushStatus.response.merchantTransactionResponse.referenceNo);
            }else{
                // INVISIBLE rather than GONE, so a missing reference keeps its row's space and the
                // layout does not shift.
                linLayMerRef.setVisibility(View.INVISIBLE);
            }

            Merchant  merchant = new Merchant();
            merchant.uuid = bulkPushStatus.response.merchantTransactionResponse.merchant.uuid;
            merchant.logo = bulkPushStatus.response.merchantTransactionResponse.merchant.logo;
            String imageUrl =  AppUtils.getMerchantImageUrl(merchant);
            x request = t.p(context).k(imageUrl);
            request.c(R.drawable.ic_filter_all);
            request.f(imgMerchant);
        }

        if(bulkPushStatus.response.bulkPush){
            if(bulkPushStatus.response.bulkPushNotification.merchant.name!=null){
                txtMerName.setText(bulkPushStatus.response.bulkPushNotification.merchant.name);
            }

            if(bulkPushStatus.response.bulkPushNotification.dateTime!=null){
                txttime.setText(AppUtils.formatPushDate(bulkPushStatus.response.bulkPushNotification.dateTime));
                txttime.setVisibility(View.VISIBLE);
            }

            if(bulkPushStatus.response.bulkPushNotification.amount!=null){
                txtAmount.setText(context.getString(R.string.lkr)+" "+AppUtils.formatAmount(Double.parseDouble(bulkPushStatus.response.bulkPushNotification.amount), 2, true));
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
            x request = t.p(context).k(imageUrl);
            request.c(R.drawable.ic_filter_all);
            request.f(imgMerchant);
        }

        // The remaining time comes as a string of whole seconds and must be numeric, or parseLong
        // throws before the dialog is shown. Example: "125" becomes 125000 ms, counted down in
        // 1000 ms ticks.
        long duration = Long.parseLong(bulkPushStatus.response.remainingTimeInSec);
        duration =  TimeUnit.SECONDS.toMillis(duration);
        final CountDownTimer timer = new CountDownTimer(duration, 1000) {
            public void onTick(long millisUntilFinished) {
                // Each tick stores the remaining milliseconds in the shared static field, and the
                // accept handler saves it from there.
                lastDialogTime = millisUntilFinished;
                // Splits the remaining milliseconds for display. Example: 125000 ms gives 125 s,
                // then 2 minutes and 5 seconds after the modulo steps, shown as "02:05 mins".
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;

                minutes = minutes % 60;
                seconds = seconds % 60;

                Logger.log("I", "Remaining_time frmDialog"+ lastDialogTime);
                // Non-bulk requests show minutes and seconds here. Bulk push hands the whole
                // remaining seconds to setRemainingTimeText instead.
                if (!bulkPushStatus.response.bulkPush) {
                    txtTimer.setText(String.format("%02d:%02d", minutes, seconds) + " " + "mins");
                } else {
                    setRemainingTimeText(TimeUnit.MILLISECONDS.toSeconds(lastDialogTime),txtTimer);
                }
            }

            // When the time runs out, the dialog switches to its expired state. Timer, accept and
            // decline are hidden, the expired label shows, and the notify button appears. For bulk
            // push that button is relabelled "Ok", and it still reports code 4.
            public void onFinish() {
                lastDialogTime = 0;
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

        // Result codes for this dialog are 0 accept, 1 decline, 3 close and 4 notify after expiry.
        // Every path dismisses and cancels the timer, so it stops updating views of a closed
        // dialog.
        btnAccept.setOnClickListener(view -> {
            rProDialog.dismiss();
            if (requestCallback != null) {
                if (timer != null) timer.cancel();
                // The "0" write is overwritten at once by the next call, which stores milliseconds
                // from the last tick, not seconds.
                AppUtils.savePrefString(context, "auth_pay_remaining_time", "0");
                AppUtils.savePrefString(context,
                        "auth_pay_remaining_time", String.valueOf(DialogFactory.lastDialogTime));

                requestCallback.onValueChanged(0, false);
            }
        });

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

        // OK reports 0 and the close icon reports 1.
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

}
