package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.graphics.Color;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.qrcode.MerchantProfile;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.qrcode.QrCodeInfo;

/**
 * These are static builders for the app's modal dialogs. Each uses DefaultDialogTheme and one
 * layout. Results go back as small integer codes through an optional listener, and a null listener
 * just dismisses the dialog.
 */
public class DialogFactory {
    private static long mLastClickTime = 0;
    /**
     * In this class, only showEditProfileDialog uses this flag. There it means the password field
     * holds text and OK may act.
     */
    static boolean isDialogOpen;

    public static void showReferenceRequiredDialog(Context context, String title) {
        // Every dialog here is non-cancelable, so the only way out is one of its own buttons, each
        // of which dismisses it and reports a code.
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The window background is made transparent, so only the layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before content is set. Moving this
        // after setContentView throws AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_poi_reference_required);

        final Button btnClosePoiDialogue = (Button) dialog.findViewById(R.id.btn_welcome_start);
        btnClosePoiDialogue.setText(context.getString(R.string.btn_close));

        final TextView tvDialogMsg = (TextView) dialog.findViewById(R.id.tv_dialog_desc);
        tvDialogMsg.setText(title);

        // Close dismisses the dialog without any callback, which is why this method takes no
        // listener.
        btnClosePoiDialogue.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public static void showReloadStepDialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_mobile_reload_step);

        final Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);

        // OK dismisses the dialog and reports 0. This is the only outcome, since the dialog cannot
        // be cancelled.
        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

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

        // The button label comes from the caller, and the single outcome is code 0.
        btnClosePayment.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    public static void showDeleteConfirmDialog2(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_rm_confirm_delete);

        final Button btnConfirmNo = (Button) dialog.findViewById(R.id.btn_confirm_no);
        final Button btnConfirmYes = (Button) dialog.findViewById(R.id.btn_confirm_yes);

        // Yes reports 0 and No reports 1.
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
        // This goes through AppUtils.disableTextClipboard, so the password field takes the
        // restrictions that helper applies.
        AppUtils.disableTextClipboard(passwordField, context);

        ButtonStyles.styleButtonDisabled(btnOk, context);

        // The static flag is reset each time this dialog is built, so OK starts inactive even if a
        // previous edit-profile dialog left it true.
        isDialogOpen = false;

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // OK acts only while the password field is non-empty. The flag and the button style
            // are updated together here.
            @Override
            public void afterTextChanged(Editable s) {
                final String strData = passwordField.getText().toString();
                if (strData.length() == 0) {
                    isDialogOpen = false;
                    ButtonStyles.styleButtonDisabled(btnOk, context);
                } else {
                    isDialogOpen = true;
                    ButtonStyles.styleLoginButtonEnabled(btnOk, context);
                }
            }
        });

        // While the field is empty, a tap does nothing and the dialog stays open. A null listener
        // has the same effect.
        btnOk.setOnClickListener(view -> {
            if (listener != null && isDialogOpen) {
                dialog.dismiss();
                listener.onResult(0, false, passwordField.getText().toString());
            }
        });
        // Close reports code 1 with an empty string, so callers must check the code rather than
        // the text.
        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onResult(1, false, "");
            }
        });
        dialog.show();
    }

    public static void showDeleteSuccessDialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_rm_delete_success);

        Button btnSuccessOk = (Button) dialog.findViewById(R.id.btn_dialog_rp_ok);

        // This is a single acknowledgement that reports 0.
        btnSuccessOk.setOnClickListener(view -> {
            dialog.dismiss();

            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        dialog.show();
    }

    /**
     * attempts is shown as given, with no formatting. The Close button reports 0 and the hot line
     * link reports 2.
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

        SpannableString hotLineSpan = new SpannableString(context.getString(R.string.unblock_hot_line_info_unblock));
        // setSpan throws IndexOutOfBoundsException when the hot line string is shorter than 20
        // characters. The catch only logs it, so the text is still shown, just without the link.
        try {
            // Characters 8..20 of the hot line text act as a clickable link
            hotLineSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The dialog closes before code 2 is sent.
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
        // This clears the highlight the link would otherwise get while it is pressed.
        tvHotLineInformation.setHighlightColor(Color.TRANSPARENT);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. Without
        // this line, code 2 is never sent.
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

        btnCancelRequestNo.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        // In this dialog, Yes sends 1 and No sends 0, the reverse of the delete confirm dialog.
        // The close button sends 1, the same as Yes.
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
     * This shows the merchant's display name and email, lets the user edit either, and reports the
     * result through listener.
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

        ButtonStyles.styleButtonDisabled(btnContinue, context);

        // Both fields start as read-only text. Continue stays hidden until one of the edit links
        // is tapped.
        tvBusinessNameText.setVisibility(View.VISIBLE);
        etBusinessName.setVisibility(View.GONE);

        tvEmailAddressText.setVisibility(View.VISIBLE);
        etEmailAddress.setVisibility(View.GONE);

        btnContinue.setVisibility(View.GONE);

        // Prefilling the EditTexts happens before the watchers are added below, so setting the
        // starting text does not trigger their enable checks.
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

        // Tapping this swaps the text for its EditText and reveals Continue. Continue stays
        // disabled until a watcher enables it.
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

        // beforeTextChanged sees the text as it was before the edit. afterTextChanged runs later
        // for the same edit, so its styling is the one that sticks.
        etBusinessName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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

            // Continue is enabled only when the name is non-empty, differs from the original
            // ignoring case, and the current email passes isValidEmail. Example: original "Acme",
            // typed "ACME" leaves it disabled.
            @Override
            public void afterTextChanged(Editable s) {
                final String newBusinessName = s.toString();
                if (newBusinessName.length() > 0) {
                    if (originalBusinessName.equalsIgnoreCase(newBusinessName)) {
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

            // Continue is enabled only when the email is non-empty, valid, differs from the
            // original ignoring case, and the business name is non-empty.
            @Override
            public void afterTextChanged(Editable s) {
                final String newEmailAddress = s.toString();
                if (newEmailAddress.length() > 0) {
                    if (AppUtils.isValidEmail(newEmailAddress)) {
                        if (originalEmailAddress.equalsIgnoreCase(newEmailAddress)) {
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

        // This returns code 0 with the current text of both EditTexts. A field that was never
        // opened still holds its prefilled value.
        btnContinue.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onResult(0, false,
                        etBusinessName.getText().toString(), etEmailAddress.getText().toString());
            }
        });

        // Close returns code 1 with two empty strings.
        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onResult(1, false, "", "");
            }
        });

        dialog.show();
    }

    public static void showBillerSaveReminderDialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_biller_save_with_reminder);

        final Button btnFundTransferOk = dialog.findViewById(R.id.btn_welcome_start);
        final Button btnFundTransferCancel = dialog.findViewById(R.id.btn_decline);
        final ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_dialog_welcome_close);

        // show() runs before the listeners are attached. Both happen in this one call on the UI
        // thread, so no click is handled before they are set.
        dialog.show();

        btnFundTransferOk.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });

        // Close and Cancel both report 1. Only OK reports 0.
        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(1, false);
            }
        });
        btnFundTransferCancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(1, false);
            }
        });
    }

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
        // With no QR data the image view keeps whatever the layout sets.
        if (qrCodeData != null && qrCodeData.length() > 0) {
            qrCodeImage.setImageBitmap(h.a.a.a.c_2.c(qrCodeData).b());
        }

        final String amount = merchantQr.amount;
        // A non-empty amount must parse as a number, or Double.parseDouble throws
        // NumberFormatException. An absent amount hides the title.
        if (amount != null && amount.length() > 0) {
            final String outAmount =
                    AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
            tvTitle.setText(String.format(context.getString(R.string.txn_rs), outAmount));
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        final String billingNickName = merchantQr.qrReference;
        if (billingNickName != null && billingNickName.length() > 0) {
            // A reference containing "***" blanks the subtitle instead of being shown.
            if (billingNickName.contains("***")) {
                tvSubTitle.setText("");
            } else {
                tvSubTitle.setText(billingNickName);
            }
        }

        final String customerName = AppUtils.getCustomerName(context);
        // The owner line is filled only when businessName is non-empty. Otherwise the layout's own
        // text stays.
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

        // Share reports 5, download 6 and close 1. The dialog is dismissed before each callback.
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

    public static void showTransferStep1Dialog(Context context, IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_transfer_step1);

        final Button btnTransferOk = dialog.findViewById(R.id.btn_ok);
        final Button btnTransferCancel = dialog.findViewById(R.id.btn_not_now);

        // OK reports 0 and Not now reports 1.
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

        final Button btnCancelRequestNo = (Button) dialog.findViewById(R.id.btn_ok);

        // This reports 0. The variable name aside, this is the dialog's only button.
        btnCancelRequestNo.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });
        dialog.show();
    }

    public static void showBillReminderIntroDialog(Context context,
                                                   IntBooleanListener listener) {
        final ThemedDialog dialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_bill_reminder_intro);

        final Button btnReminerOk = (Button) dialog.findViewById(R.id.btn_ok);

        // Dismissing and reporting 0 is the only way out of this intro dialog.
        btnReminerOk.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onValueChanged(0, false);
            }
        });
        dialog.show();
    }
}
