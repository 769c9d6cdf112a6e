package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Static builders for the app's modal dialogs. Each one shows a ThemedDialog and reports the
 * user's choice through a listener code, mostly 0 or 1, with the boolean always false. A null
 * listener is allowed: the dialog still dismisses, it just reports nothing.
 */
public class DialogFactory {

    /**
     * Decline reports 0. Both delete and close report 1.
     */
    public static void showCancelRequestDialog2(Context context, final IntBooleanListener
            cancelRequestDListener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        // Together with the next line, this means the back key and outside taps do nothing. The
        // dialog closes only through its own buttons, so the listener always hears about the
        // close.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background means only the layout's own background is drawn, not the
        // theme's window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // A window feature must be requested before setContentView. Android rejects feature
        // requests once content has been added, so this call has to stay above the next line.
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
                // The dialog is dismissed before the listener runs, so the listener can safely
                // open another dialog or screen.
                dialog.dismiss();
                if(cancelRequestDListener!=null){
                    cancelRequestDListener.onValueChanged(0,false);
                }

            }
        });


        /**
         * Button click listener for delete
         */
        btnDelete.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if(cancelRequestDListener!=null){
                    cancelRequestDListener.onValueChanged(1,false);
                }

            }
        });

        /**
         * Button click listener for close
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if(cancelRequestDListener!=null){
                    cancelRequestDListener.onValueChanged(1,false);
                }
            }
        });


        dialog.show();
    }



    /**
     * OK and close both report 0.
     */
    public static void showBmtAlreadyEnabledDialog(Context context, final IntBooleanListener onNegClickListener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bmt_already_enabled);
        dialog.setCancelable(false);
        Button btnDapNeg = (Button) dialog.findViewById(R.id.btn_ok);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        /**
         * Button click listener for negative button
         */
        btnDapNeg.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (onNegClickListener != null) {
                    onNegClickListener.onValueChanged(0, false);
                }

            }
        });

        /**
         * Button click listener for close button
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (onNegClickListener != null) {
                    onNegClickListener.onValueChanged(0, false);
                }


            }
        });

        dialog.show();
    }



    /**
     * OK and close both report 0.
     */
    public static void showNotificationNotAvailableDialog(Context context, final IntBooleanListener
            cancelRequestDListener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_notification_not_available);
        dialog.setCancelable(false);
        Button btnDapNeg = (Button) dialog.findViewById(R.id.btn_ok);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        /**
         * Button click listener for negative button
         */
        btnDapNeg.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(0, false);
                }

            }
        });

        /**
         * Button click listener for close button
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(0, false);
                }


            }
        });

        dialog.show();
    }


    /**
     * OK reports 0 and close reports 1. The message comes from the status argument when one is
     * given.
     */
    public static void showReminderDeleteFailDialog(Context context, String status, final IntBooleanListener
            cancelRequestDListener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_reminder_delete_fail);
        Button btnDapNeg = (Button) dialog.findViewById(R.id.btn_welcome_start);
        TextView tvWelcomeTxt = (TextView) dialog.findViewById(R.id.tv_dialog_success_txt);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        // A null or empty status keeps the message text from the layout.
        if (!TextUtils.isEmpty(status))
            tvWelcomeTxt.setText(status);


        btnDapNeg.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(0, false);
                }

            }
        });


        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }


    /**
     * Shows the bill image from imageUrl. Closing only dismisses the dialog and calls no listener.
     */
    public static void showSplitBillStep2Dialog(Context context, String imageUrl, IntBooleanListener
            cancelRequestDListener) {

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

        // The Glide request is tied to the lifecycle of the given context. A placeholder of 0
        // means no drawable is shown while the image loads.
        Glide
                .with(context)
                .load(imageUrl)
                .placeholder(0)
                .into(billImage);

        dialog.show();
    }




    /**
     * Only the OK button is wired, and it reports 0.
     */
    public static void showBmtUnableToFindDialog(Context context, final IntBooleanListener onNegClickListener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bmt_unable_to_find);
        dialog.setCancelable(false);

        Button btnDapNeg = (Button) dialog.findViewById(R.id.btn_ok);


        /**
         * Button click listener for negative button
         */
        btnDapNeg.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (onNegClickListener != null) {
                    onNegClickListener.onValueChanged(0, false);
                }

            }
        });


        dialog.show();
    }

    /**
     * Reuses the notification-not-available layout. The header and description replace the layout
     * text only when they are non-null and non-empty. Both buttons report 0.
     */
    public static void showHeaderAndDescDialog(Context context, String header, String desc, final IntBooleanListener onNegClickListener) {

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

        Button btnDapNeg = (Button) dialog.findViewById(R.id.btn_ok);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        /**
         * Button click listener for negative button
         */
        btnDapNeg.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (onNegClickListener != null) {
                    onNegClickListener.onValueChanged(0, false);
                }

            }
        });

        /**
         * Button click listener for close button
         */
        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (onNegClickListener != null) {
                    onNegClickListener.onValueChanged(0, false);
                }


            }
        });


        dialog.show();
    }


    /**
     * OK reports 0 and close reports 1. The message comes from the status argument when one is
     * given.
     */
    public static void showReminderDeleteSuccessDialog(Context context, String status, final IntBooleanListener
            cancelRequestDListener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_reminder_delete_successfull);
        Button btnDapNeg = (Button) dialog.findViewById(R.id.btn_welcome_start);
        TextView tvWelcomeTxt = (TextView) dialog.findViewById(R.id.tv_dialog_success_txt);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        // A null or empty status keeps the message text from the layout.
        if (!TextUtils.isEmpty(status))
            tvWelcomeTxt.setText(status);


        btnDapNeg.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(0, false);
                }

            }
        });


        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }






    /**
     * Yes reports 0 and no reports 1.
     */
    public static void showSpDeclineConfirmDialog(Context context, final IntBooleanListener
            cancelRequestDListener) {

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
                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(1, false);
                }

            }
        });


        btnDecline.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(0, false);
                }

            }
        });

        dialog.show();
    }


    /**
     * Shows whole days while at least one day remains, otherwise hours:minutes:seconds. For 93784
     * s this gives 1 day, 2 h, 3 min and 4 s, and only "01 days left " is shown.
     */
    public static void setRemainingTimeText(long secondsIn, TextView remainingTime) {

        int days = (int) TimeUnit.SECONDS.toDays(secondsIn);
        // Each unit subtracts the larger units already counted. For 93784 s, hours are 26 - 24 =
        // 2.
        long hours = TimeUnit.SECONDS.toHours(secondsIn) - TimeUnit.DAYS.toHours(days);
        // For 93784 s, minutes are 1563 - 1440 - 120 = 3.
        long minutes = TimeUnit.SECONDS.toMinutes(secondsIn) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
        // For 93784 s, seconds are 93784 - 86400 - 7200 - 180 = 4.
        long seconds = TimeUnit.SECONDS.toSeconds(secondsIn) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);

        if (days > 0) {
            // Only days below 10 get a leading zero, such as "07 days left " or "12 days left ".
            // Both keep the trailing space.
            if (days < 10)
            {
                remainingTime.setText("0" + days + " days left ");
            }else {
                remainingTime.setText(days + " days left ");
            }

        } else {
            // Hours, minutes and seconds are not zero-padded, so 3725 s shows as "1:2:5".
            remainingTime.setText(hours + ":" + minutes + ":" + seconds);
        }
    }





    /**
     * Asks for a nickname and returns it through ResultCallback. Confirm reports 0 and close
     * reports 1.
     */
    public static void showTransferNicknameDialog(Context context, final ResultCallback
            resultCallback) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_transfer_nickname);

        Button btnDelete = (Button) dialog.findViewById(R.id.btn_biller_pay);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);
        final EditText etNickname = (EditText) dialog.findViewById(R.id.et_biller_save_as_name);

        // The button starts in the disabled style because the nickname field starts empty.
        ButtonStyles.styleButtonDisabled(btnDelete, context);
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
                // Only a zero-length string counts as empty. Spaces alone give the enabled style.
                if(nickname.length()==0){
                    ButtonStyles.styleButtonDisabled(btnDelete,context);
                }else{
                    ButtonStyles.styleLoginButtonEnabled(btnDelete,context);
                }

            }
        });

        btnDelete.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (resultCallback != null) {
                    // Code 0 means confirm, and the typed nickname goes with it.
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
                if (resultCallback != null) {
                    // Close reports 1, still passing whatever text has been typed.
                    resultCallback.onResult(1, false, etNickname.getText().toString());
                }


            }
        });

        dialog.show();
    }





    /**
     * OK reports 0 and close reports 1.
     */
    public static void showBillerAddFailDialog(Context context, String contactInfo, final IntBooleanListener
            onOkClickListener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_add_fail);

        Button btnOk = (Button) dialog.findViewById(R.id.btn_biller_ok);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);
        TextView subHeader = (TextView) dialog.findViewById(R.id.tv_dialog_sub_header);
        // The text is set unconditionally, so a null contactInfo leaves the sub header blank.
        subHeader.setText(contactInfo);

        btnOk.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onValueChanged(0, false);
                }

            }
        });

        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (onOkClickListener != null) {
                    onOkClickListener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }


    /**
     * Shows the declined message, then closes itself after three seconds and reports 0.
     */
    public static void showDeclinedAutoDismissDialog(Context context, final IntBooleanListener onOkClickListener) {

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
        // this dialog closes, so the listener always gets 0.
        btnClose.setVisibility(View.GONE);

        dialog.show();

        // Close the dialog automatically after three seconds
        Timer timerObj = new Timer();
        // A TimerTask runs on the Timer's own background thread, so the listener below is called
        // off the UI thread and must switch to the main thread before touching views. The dismiss
        // call works from here because Dialog hands the dismissal to its own handler thread.
        TimerTask timerTaskObj = new TimerTask() {
            public void run() {
                dialog.dismiss();
                // Cancelling after the single run lets the Timer thread finish; without it, the
                // idle thread would stay alive.
                timerObj.cancel();

                if (onOkClickListener != null) {
                    onOkClickListener.onValueChanged(0, false);
                }
            }
        };
        // The delay counts from this call, right after show(), so the message stays up for about
        // three seconds.
        timerObj.schedule(timerTaskObj, 3000);

    }



    /**
     * Shows nicValue as given. Confirm reports 0 and cancel reports 1.
     */
    public static void showAddAccountNicConfirmDialog(Context context, String nicValue, final IntBooleanListener
            cancelRequestDListener) {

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
                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(0, false);
                }

            }
        });
        btnNo.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }


    /**
     * A four-card intro tour where exactly one card is visible at a time. The last card's button
     * is the only way out, because the dialog is not cancelable.
     */
    public static void showDirectPayIntroDialog(Context context, final IntBooleanListener
            cancelRequestDListener) {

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

        // Every handler below sets all four cards explicitly, so only one card is ever visible,
        // whatever the layout's defaults are.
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

                // The flag is stored as the string "false", not a boolean, so readers must compare
                // strings. It is written only when the tour is finished, before the dialog closes.
                AppUtils.savePrefString(context, "directpay_first_time_run", "false");

                dialog.dismiss();

                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(0, false);
                }

            }
        });

        dialog.show();
    }


    /**
     * Pay reports 0. Decline and close both report 1.
     */
    public static void showBillerAddSuccessDialog(Context context, final IntBooleanListener
            cancelRequestDListener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_add_successfull);

        Button btnSuspend = (Button) dialog.findViewById(R.id.btn_biller_pay);
        Button btnDecline = (Button) dialog.findViewById(R.id.btn_decline);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        /**
         * Button click listener for pay
         */
        btnSuspend.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(0, false);
                }

            }
        });


        btnDecline.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(1, false);
                }

            }
        });

        btnClose.setOnClickListener(new ImageButton.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }




    /**
     * OK reports 0 and not-now reports 1.
     */
    public static void showSplitBillStep1Dialog(Context context, final IntBooleanListener cancelRequestDListener) {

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
                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(0, false);
                }

            }
        });
        btnNotNow.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (cancelRequestDListener != null) {
                    cancelRequestDListener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }



    /**
     * Enable reports 0 and not-now reports 1.
     */
    public static void showBmtSuggestDialog(Context context, final IntBooleanListener onNegClickListener) {

        android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bmt_suggest);
        dialog.setCancelable(false);
        Button btnDapNeg = (Button) dialog.findViewById(R.id.btn_enable);
        Button btnDapPos = (Button) dialog.findViewById(R.id.btn_not_now);

        /**
         * Button click listener for negative button
         */
        btnDapNeg.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (onNegClickListener != null) {
                    onNegClickListener.onValueChanged(0, false);
                }

            }
        });
        btnDapPos.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                if (onNegClickListener != null) {
                    onNegClickListener.onValueChanged(1, false);
                }

            }
        });

        dialog.show();
    }



    /**
     * Shows only the description with a single button, which reports 0.
     */
    public static void showGenericDialog(Context context, String header,String desc,
                                         final IntBooleanListener onPositiveClickListener) {
        // Unlike the other builders, this one never calls setCancelable(false). A back press can
        // therefore dismiss it without calling the listener.
        final android.app.Dialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        // This feature request still comes before setContentView, as Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog_generic);

        Button btnWelcomeStart = (Button) dialog.findViewById(R.id.btn_welcome_start);
        TextView textHeader = (TextView)dialog.findViewById(R.id.tv_dialog_header);
        TextView textDesc = (TextView)dialog.findViewById(R.id.tv_dialog_desc);
        LinearLayout btnLinholder = (LinearLayout) dialog.findViewById(R.id.lin_lay_alert_container);
        // The alert button container is hidden, so the layout shows only its remaining controls.
        btnLinholder.setVisibility(View.GONE);

        // The header is capitalised and set but hidden on the next line, so only the description
        // is visible.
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



}
