package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;

// Builds and shows the app's dialogs; the chosen action is reported to the caller's listener as an int code.
public class DialogFactory {
    /**
     * Asks the user to confirm a mobile number. The listener gets 0 for confirm, 1 for decline and
     * 7 for the close icon. The boolean is always false.
     */
    public static void showConfirmReplaceNumberDialog(Context context, String mobileNumber, final IntBooleanListener intBooleanListener) {
        final ThemedDialog confirmDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        // Every dialog here uses this same setup. The back key and outside taps cannot dismiss it,
        // so it closes only through its own buttons. requestWindowFeature must come before
        // setContentView, or Android throws once content has been added.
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
                intBooleanListener.onValueChanged(7, false);
            }
        });
        confirmDialog.show();
    }

    /**
     * Shows the account reference after KYC onboarding succeeds. OK reports code 0. The close icon
     * is hidden, so only the OK button is reachable.
     */
    public static void showKycOnboardingSuccessDialog(Context context, String accountReference, final IntBooleanListener intBooleanListener) {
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
     * Duplicate NIC or passport notice. The button reports 0 and the hot line link reports 2. The
     * same three string resources serve both ID types, with the type name passed as the format
     * argument.
     */
    public static void showDuplicateIdDialog(Context context, boolean isNic, final IntBooleanListener intBooleanListener) {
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

        // Loaded outside the try, so a missing font asset throws here and not in the logged catch
        // below.
        Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "app_font_bold.ttf");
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
                    // The super call sets the default link styling first, so the underline, colour
                    // and bold typeface set next take its place.
                    super.updateDrawState(textPaint);
                    textPaint.setUnderlineText(true);
                    textPaint.setColor(-16752209);
                    textPaint.setTypeface(boldFont);
                }
            }, 5, 17, 33);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
        tvHotLine.setText(hotLineText);
        // Clears the highlight the TextView would otherwise draw behind the link while it is
        // pressed.
        tvHotLine.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the ClickableSpan never receives taps, so the hot line would
        // not report code 2.
        tvHotLine.setMovementMethod(LinkMovementMethod.getInstance());
        tvHotLine.setVisibility(View.VISIBLE);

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
     * Reports 0 for the main button and 8 for "View status".
     */
    public static void showDisputeCreatedDialog(Context context, final IntBooleanListener intBooleanListener) {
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
     * Single-button notice that the card is already added. It reports code 0.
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
     * Lets the user rename a saved entry. The callback gets 0 for confirm or 1 for close, plus the
     * text in the field.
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
                // The confirm button is enabled only for non-empty text that differs from savedAs
                // ignoring case. For example, with savedAs "Mom", typing "mom" keeps it disabled
                // and "Mum" enables it. If savedAs is null, any non-empty text enables it.
                if (editable.toString().length() == 0) {
                    ButtonStyles.styleButtonDisabled(btnConfirm, context);
                } else {
                    if (editable.toString().equalsIgnoreCase(savedAs)) {
                        ButtonStyles.styleButtonDisabled(btnConfirm, context);
                    } else {
                        ButtonStyles.styleLoginButtonEnabled(btnConfirm, context);
                    }
                }
            }
        });


        // Set after the watcher is attached, so afterTextChanged runs on the prefilled nickname.
        // The confirm button then stays disabled until the text differs from savedAs.
        etNickName.setText(savedAs);
        btnConfirm.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (resultCallback != null) {
                // The current field text is sent with code 0 (confirm) and also with code 1
                // (close), so callers must check the code before saving the name.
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
     * Shown as the last step of password reset. The button reports code 0 and is labelled as the
     * login action.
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
     * The click handler is attached after show(). This is safe because clicks are delivered on the
     * same thread after this method returns.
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
     * Single-button dialog that reports code 0.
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
     * Shows the create-wallet onboarding dialog. Only the welcome card is visible at first. The
     * Solo Max, wallet and other-option cards start hidden and are revealed by the handlers below.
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
        // The flag is saved while the dialog is being built, before any choice. So it is set even
        // if the user leaves through "Not now".
        AppUtils.saveJoyRideShown(context, true);
        TextView tvTitle = cardWallet.findViewById(R.id.tv_wallet_jr_title_2);
        tvTitle.setText(context.getString(R.string.create_a_wallet_with_an_existing_HNB_bank_account));
        // The "or" wording is used only when just Solo Max is offered together with at least one
        // other account option.
        if ((isWithSoloMax || isWithMulti2OrMulti || isOnlyMultiOneAvailable || isWithSoloBasic) && isOnlySoloMaxAvailable) {
            //IF SOLO MAX or MULTI is there, change the text
            tvTitle.setText(context.getString(R.string.or_create_a_wallet_with_an_existing_HNB_bank_account));
        }
        // The start button's behaviour for the given account flags lives in CardClickListener,
        // which also gets the cards, the dialog and the listener.
        CardClickListener cardClickListener = new CardClickListener(isWithSoloMax, isWithMulti2OrMulti,
                isOnlyMultiOneAvailable, isWithSoloBasic, cardWelcome, cardSoloMaxAcc, cardWallet, isOnlySoloMaxAvailable, welcomeDialog,
                intBooleanListener);
        btnStart.setOnClickListener(cardClickListener);
        fabNextScreen.setOnClickListener(v -> {
            // With only Solo Max available, this button does not close the dialog. It swaps to the
            // wallet card in place, and fabWallet then reports code 0.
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
        tvNotNow.setOnClickListener(v -> {
            // Closes without calling the listener, so the caller gets no code when the user
            // declines.
            welcomeDialog.dismiss();
        });


        welcomeDialog.show();

    }

    /**
     * Uses DefaultDialogThemeNormal, unlike the other dialogs here. A null or empty message is
     * replaced with the generic server error text. The title and button text are shown exactly as
     * passed.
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
     * The call-assistance text reports 2 and the main button reports 0.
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
     * The message goes into the header view of the invalid-QR layout. The button reports code 0.
     */
    public static void showInvalidQrDialog(Context context, String title, String message, String buttonTitle, final IntBooleanListener intBooleanListener) {
        final ThemedDialog welcomeDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        welcomeDialog.setCancelable(false);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.custom_dialog_invalid_qr);
        Button btnStart = welcomeDialog.findViewById(R.id.btn_welcome_start);
        TextView tvDialogDesc = welcomeDialog.findViewById(R.id.tv_dialog_header);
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
     * Reports 0 for the main button, 1 for decline and 3 for the close icon.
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
     * Reuses the generic layout with the attempt count and hot line hidden. The button reports
     * code 0.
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

    /**
     * Shows the remaining split-bill amount in LKR, dropping ".00" when the amount is whole.
     */
    public static void showSplitBillInvalidAmountDialog(Context context, String remainingAmount, final IntBooleanListener intBooleanListener) {
        final ThemedDialog splitBillInfoDialog = new ThemedDialog(context, R.style.DefaultDialogTheme);
        splitBillInfoDialog.setCancelable(false);
        splitBillInfoDialog.setCanceledOnTouchOutside(false);
        splitBillInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        splitBillInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        splitBillInfoDialog.setContentView(R.layout.custom_dialog_splitbill_invalid_amount);

        Button btnConfirm = splitBillInfoDialog.findViewById(R.id.btn_welcome_start);
        TextView tvOwnNumber = splitBillInfoDialog.findViewById(R.id.tv_call_assistance);
        // remainingAmount must be a parseable number. A null value throws NullPointerException and
        // a non-numeric one throws NumberFormatException, before the dialog is built. The
        // formatted result must also parse with Double.valueOf for the check below.
        String remainingAmountFormat = AppUtils.formatAmount(Double.parseDouble(remainingAmount), 2, true);
        if (Double.valueOf(remainingAmountFormat) % 1 != 0) {
            //Remaining has decimals
            Logger.log("I", "Remaining decimal");
        } else {
            Logger.log("I", "Remaining integer");
            //Remaining has no decimals. Hide decimals
            remainingAmountFormat = remainingAmountFormat.substring(0, remainingAmountFormat.length() - 3);
        }
        tvOwnNumber.setText("LKR " + remainingAmountFormat);
        btnConfirm.setOnClickListener(v -> {
            splitBillInfoDialog.dismiss();
            if (intBooleanListener != null) {
                intBooleanListener.onValueChanged(0, false);
            }
        });
        splitBillInfoDialog.show();
    }
}
