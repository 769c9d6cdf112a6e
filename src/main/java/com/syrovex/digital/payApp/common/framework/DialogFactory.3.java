package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.d.a.t;
import c.d.a.x;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetail;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionDetails;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;

/**
 * Builds the app's custom dialogs. Listeners receive 0 for the positive action and 1 for
 * the negative or close action.
 */
public class DialogFactory {

    static boolean dialogOpen = false;


    /**
     * Shows an expired request to pay with merchant name, time, amount, reference and logo. Close
     * reports 1, and the notify button reports 0 or 1 depending on bulkPush. A null listener is
     * allowed in every builder here.
     */
    public static void showRequestToPayExpired(final Context context,
                                               final MerchantTransactionDetails merchantTransactionDetails,
                                               final IntBooleanListener intBooleanListener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        // Neither a back press nor a touch outside the dialog can dismiss it, so the listener is
        // reached only through the buttons wired below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The transparent window background leaves only the layout's own background visible, not
        // the theme's default frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added. Keep this order in every builder here.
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

        // merchantTransactionDetails and its merchant must be non-null. Only the individual fields
        // read below are null-checked.
        final String name_ = merchantTransactionDetails.merchant.name;

        if (name_ != null) {
            tvVendorName.setText(name_);
        }

        final String timeStamp_ = merchantTransactionDetails.transactionDateTime;

        if (timeStamp_ != null) {
            tvTimeStamp.setText(AppUtils.formatPushDate(timeStamp_));
        }

        final String times = merchantTransactionDetails.originalAmount;

        if (times != null) {

            // Only null is guarded here. An empty or non-numeric originalAmount makes parseDouble
            // throw NumberFormatException, and the dialog is never shown.
            Double ds = Double.parseDouble(times);

            // The text is the lkr string, a space, then formatAmount with 2 decimals. For "1500"
            // that is the lkr text, a space and formatAmount(1500.0, 2, true).
            String am = context.getString(R.string.lkr) + " " +
                    AppUtils.formatAmount(ds, 2, true);
            tvPayAct.setText(am);
        }

        final String refString = merchantTransactionDetails.merchantReference;

        if (refString != null) {
            tvRefNo.setText(refString);
        } else {
            // INVISIBLE rather than GONE keeps the reference row's space, so the rest of the
            // layout does not shift when there is no reference.
            refLayout.setVisibility(View.INVISIBLE);
        }

        // Bulk pushes relabel the notify button, and its handler below reports 1 instead of 0.
        if (merchantTransactionDetails.bulkPush) {
            btnOk.setText("Ok");
        }

        // Only uuid and logo are copied, so every other Merchant field keeps its default when the
        // URL is built.
        Merchant m = new Merchant();
        m.uuid = merchantTransactionDetails.merchant.uuid;
        m.logo = merchantTransactionDetails.merchant.logo;

        String logoUrl = AppUtils.getMerchantImageUrl(m);

        final x loadRequest = t.p(context).k(logoUrl);
        loadRequest.c(R.drawable.ic_filter_all);
        loadRequest.f(vendorImage);

        // Every handler in this class dismisses the dialog before calling the listener. The
        // listener always receives false as its second argument.
        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        // Without bulkPush this button reports 0. With bulkPush it reports 1, the same code as the
        // close button, so the listener cannot tell the two apart.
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
     * Shows the digital PIN success notice. Start reports 0 and close reports 1.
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
     * Asks the user to confirm cancelling a request to pay. Yes reports 0 and No reports 1.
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
     * Asks the user to confirm exiting. Yes reports 0 and No reports 1.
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
     * Shows the request-to-pay cancelled notice. Its single OK button reports 0, so 1 is never
     * sent.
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
     * Takes no listener, and the only button just dismisses, so the caller gets no callback.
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
     * Shows the request-to-pay declined notice. Its single OK button reports 0, so 1 is never
     * sent.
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
     * Asks whether to replace the number with the given mobile. Yes reports 0, while both No and
     * close report 1, so the caller cannot tell those two apart.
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
     * Read-only status dialog for a request the merchant cancelled, with close as the only action,
     * reporting 1. The merchant must be non-null, and originalAmount must parse as a number when
     * present.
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

        final String times = merchantTransactionDetails.originalAmount;

        if (times != null) {

            Double ds = Double.parseDouble(times);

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

        final x loadRequest = t.p(context).k(logoUrl);
        loadRequest.c(R.drawable.ic_filter_all);
        loadRequest.f(vendorImage);


        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Shows a request to pay from another person. Accept reports 0, decline reports 1, and close
     * dismisses without calling the listener.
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

        // TextUtils.isEmpty rejects both null and "", so missing fields keep the layout's text and
        // an empty amount never reaches parseDouble. A non-numeric amount still throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(fundTransferDetail.requestorName)) {
            tvVendorName.setText(fundTransferDetail.requestorName);
        }

        if (!TextUtils.isEmpty(fundTransferDetail.requestorNumber)) {
            tvNumber.setText(fundTransferDetail.requestorNumber);
        }

        if (!TextUtils.isEmpty(fundTransferDetail.requestedAmount)) {
            double amount = Double.parseDouble(fundTransferDetail.requestedAmount);
            // The prefix here is the literal "LKR ", not the lkr string resource used by the
            // merchant dialogs.
            String amountString = "LKR " + AppUtils.formatAmount(amount, 2, true);
            tvPayAct.setText(amountString);
        }

        if (!TextUtils.isEmpty(fundTransferDetail.requestedDateAndTime)) {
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

        // Close only dismisses, so the caller sees neither 0 nor 1 for this path.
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
     * Read-only status dialog for a cancelled request, with close as the only action, reporting 1.
     * The merchant must be non-null, and originalAmount must parse as a number when present.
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

        final String times = merchantTransactionDetails.originalAmount;

        if (times != null) {

            Double ds = Double.parseDouble(times);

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

        final x loadRequest = t.p(context).k(logoUrl);

        loadRequest.c(R.drawable.ic_filter_all);
        loadRequest.f(vendorImage);

        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Shows the biller-exists notice with the attempt count and hotline views hidden. OK reports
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
     * Read-only status dialog for a declined request, with close as the only action, reporting 1.
     * The merchant must be non-null, and originalAmount must parse as a number when present.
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

        final String times = merchantTransactionDetails.originalAmount;

        if (times != null) {

            Double ds = Double.parseDouble(times);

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

        final x loadRequest = t.p(context).k(logoUrl);

        loadRequest.c(R.drawable.ic_filter_all);
        loadRequest.f(vendorImage);


        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();

            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(1, false);
            }
        });

        dialog.show();
    }

    /**
     * Shows the add-money prompt. OK reports 0.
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

        // Close dismisses without calling the listener.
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
     * Reuses the biller-exists layout with the header and description replaced. Unlike
     * showBillerExists, the attempt count and hotline views keep the visibility the layout gives
     * them. OK reports 0.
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

}
