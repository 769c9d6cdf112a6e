/*
 * Lets the user type a mobile number or pick one from contacts, asks the backend to validate it,
 * and on success opens SendMoneyStep2Activity. A TextWatcher enables Next once the input reaches 9
 * characters. Next formats the number and calls checkMobileNumber, whose reply arrives at
 * onMobileNumberValidated. The contact button and fillFriend set isNumberEnteredManually to false,
 * and openStep2 uses that flag to decide which customer object goes forward. The fragment casts
 * its context to SendMoneyStep1Activity for loading contacts and showing dialogs, so it only works
 * inside that host.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.CustomerFriendListResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.api.profile.FriendListResponse;
import com.syrovex.digital.payApp.app.listener.EntryView;
import com.syrovex.digital.payApp.app.listener.TaskView;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.RequestPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ContactBookUploader;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.List;

/**
 * Implements TaskView so the contact sync started in submitNumber can report its result through
 * onFriendListLoaded.
 */
public class MobileNumberFragment extends BaseFragment implements SensitiveParams, EntryView, TaskView {

    /**
     * Becomes true when typed input reaches 9 characters and false when a contact is chosen;
     * openStep2 uses it to pick the intent extra and the customer object to send.
     */
    public boolean isNumberEnteredManually = false;
    private Context context;
    private EditText mobileInput;
    private TextView errorText;
    private Button nextButton;
    private ImageView locationButton;
    private RequestPresenter contactPresenter;
    /**
     * Set by fillFriend; openStep2 uses it only when the number was not entered manually.
     */
    private Customer selectedFriend;

    /**
     * Set to true on every text change, and set to false just before a chosen contact's number
     * replaces the typed text.
     */
    private boolean inputChanged;

    // TextWatcher to the mobile number editText
    protected TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // Empty input disables Next and leaves the error text's visibility as it was.
            if (text.length() > 0) {
                // Counts characters, not digits. For example, "12345678" (8 characters) keeps Next
                // disabled, while "123456789" (9 characters) enables it.
                if (editable.length() >= 9) {
                    //if the input field meets the requirements enable the button
                    ButtonStyles.styleLoginButtonEnabled(nextButton, context);
                    errorText.setVisibility(View.INVISIBLE);
                    isNumberEnteredManually = true;
                } else {
                    //disable the button
                    ButtonStyles.styleButtonDisabled(nextButton, context);
                    errorText.setVisibility(View.INVISIBLE);
                }
            } else {
                //disable the button
                ButtonStyles.styleButtonDisabled(nextButton, context);
            }
            inputChanged = true;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };

    /**
     * For a picked contact, the stored selectedFriend is serialized and also written into
     * response.response.customer, so the forwarded validation response carries that contact. For a
     * typed number, the customer returned by the server is sent instead. Both paths then add the
     * manual flag and the whole response as JSON.
     */
    private void openStep2(CustomerWalletInfoResponse response, Customer friend) {

        Gson gson = new Gson();

        Intent intent = new Intent(context, SendMoneyStep2Activity.class);
        if (!isNumberEnteredManually) {
            intent.putExtra("send_money_selected_friend_contacts", gson.toJson(selectedFriend, Customer.class));
            //set Friend Object to response
            response.response.customer = selectedFriend;
        } else {
            intent.putExtra("send_money_selected_friend", gson.toJson(friend, Customer.class));
        }
        intent.putExtra("send_money_manually)entered", isNumberEnteredManually);
        intent.putExtra("send_money_validate_resp", new Gson().toJson(response, CustomerWalletInfoResponse.class));
        Logger.log("I", "isNumberEnteredManually sending-" + isNumberEnteredManually);

        startActivity(intent);
    }

    private void hideError() {
        errorText.setVisibility(View.INVISIBLE);
        // Also disables Next, so the button starts disabled until the watcher sees 9 characters.
        ButtonStyles.styleButtonDisabled(nextButton, context);

    }

    private void setupListeners() {

        mobileInput.addTextChangedListener(textWatcher);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The number is formatted before it is sent. The result arrives later in
                // onMobileNumberValidated, not as a return value here.
                String key = AppUtils.formatMobileNumber(mobileInput.getText().toString());

                contactPresenter.checkMobileNumber(key);

            }
        });
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before loading contacts, so a number filled from the picker counts as a
                // chosen contact.
                isNumberEnteredManually = false;
                ((SendMoneyStep1Activity) context).loadContacts();

            }
        });

    }

    /**
     * Stores the chosen contact. If the input is empty, the number is filled in directly;
     * otherwise a dialog asks first and replaces the number only on choice 0. A number starting
     * with "+" is used only when it is exactly 12 characters long, with its first 3 characters
     * removed, so "+12345678901" becomes "345678901". A "+" number of any other length leaves the
     * input unchanged.
     */
    public void fillFriend(Customer selectedFriend) {


        this.selectedFriend = selectedFriend;

        Logger.log("I", "SoloRegisteredFriends isNumberEnteredManually" + isNumberEnteredManually);

        // phone1 must be non-null, because startsWith is called on it directly.
        String phone = selectedFriend.phone1;

        if (mobileInput.getText().toString().length() == 0) {
            if (phone.startsWith("+")) {
                if (phone.length() == 12) {
                    phone = phone.substring(3);
                    mobileInput.setText(phone);
                }
            } else {
                mobileInput.setText(phone);
            }

        } else {
            // Copied into an effectively final local so the dialog listener can capture it.
            String finalPhone = phone;
            // ask before replacing a number that is already typed in
            DialogFactory.showPoiReplaceNumber(context, phone, new IntBooleanListener() {
                @Override
                public void onValueChanged(int Index, boolean isTrue) {

                    // Only choice 0 replaces the number; any other choice keeps the typed number
                    // and leaves the flags unchanged.
                    if (Index == 0) {
                        inputChanged = false;
                        // The watcher is detached so that setText does not run afterTextChanged,
                        // which would mark a 9+ character number as entered manually.
                        mobileInput.removeTextChangedListener(textWatcher);
                        if (finalPhone.startsWith("+")) {
                            if (finalPhone.length() == 12) {
                                String localPhone = finalPhone.substring(3);
                                mobileInput.setText(localPhone);
                            }
                        } else {
                            mobileInput.setText(finalPhone);
                        }
                        isNumberEnteredManually = false;
                        // Reattached so that later typing updates the button again.
                        mobileInput.addTextChangedListener(textWatcher);
                    }
                }

            });


        }

    }

    /**
     * Handles the reply from the contact sync. soloFriendList must be non-null. A non-empty list
     * opens the host's contact list; an empty list shows an alert instead. Each friend's name and
     * phone are logged first.
     */
    @Override
    public void onFriendListLoaded(FriendListResponse friendListResponse) {
        List<Customer> friends = friendListResponse.soloFriendList;
        dismissDialog();
        if (friends.size() > 0) {
            Logger.log("I", "SoloRegisteredFriends -------------START--------------\n\n");
            for (int i = 0; i < friends.size(); i++) {
                Logger.log("I", "SoloRegisteredFriends Name-" + friends.get(i).firstName + " phone-" + friends.get(i).phone1);
            }
            Logger.log("I", "SoloRegisteredFriends -------------END--------------\n\n");

            ((SendMoneyStep1Activity) context).openContactList(friendListResponse);
        } else {
            ((SendMoneyStep1Activity) context).showDialog(getString(R.string.alert), "No Solo registered friends");
        }

    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(context);
    }

    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse response) {
        dismissDialog();

        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String msg = baseResponse.message;
            String code = baseResponse.responseCode;
            ErrorResponse erroR = baseResponse.errorResponse;
            // The screen moves on only when the status is "success" and the code is "00". A
            // success status with any other code just leaves the dialog closed.
            if ("success".equalsIgnoreCase(status)) {
                if ("00".equalsIgnoreCase(code)) {
                    openStep2(response, response.response.customer);
                }
            } else {

                // Three specific codes show a warning dialog, each with its own title. Login error
                // codes open the timeout screen, and anything else shows the server message
                // through the host.
                if ("13115".equalsIgnoreCase(code)) {

                    DialogFactory.showWarningDialog(context, msg, (getString(R.string.str_sorry)));

                } else if ("13116".equalsIgnoreCase(code)) {

                    DialogFactory.showWarningDialog(context, msg, (getString(R.string.string_oops)));

                } else if ("13121".equalsIgnoreCase(code)) {

                    DialogFactory.showWarningDialog(context, msg, (getString(R.string.alert)));

                } else {
                    if (AppUtils.isLoginErrorCode(code)) {
                        AppUtils.openSessionTimeOutScreen(context, null);
                    } else {
                        ((SendMoneyStep1Activity) context).showDialog(getString(R.string.alert), msg);
                    }
                }
            }

        } catch (Exception e) {
            // Exceptions such as a null response body end in a generic alert shown by the host.
            Logger.log("I", "Error " + e);
            ((SendMoneyStep1Activity) context).showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }


    }

    @Override
    public void showFriends(CustomerFriendListResponse response) {

    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(context);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            this.context = context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transfer_mobile_number, container, false);

        // Bound to this fragment, so validation replies come back through onMobileNumberValidated.
        contactPresenter = new RequestPresenter(this, "MobileNumberFragment : ");

        errorText = rootView.findViewById(R.id.textinput_error);
        mobileInput = rootView.findViewById(R.id.et_mobile_num);
        nextButton = rootView.findViewById(R.id.btn_next);
        locationButton = rootView.findViewById(R.id.iv_get_current_address);

        setupListeners();
        hideError();

        return rootView;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Starts a contact-book sync with this fragment as its TaskView, whose result arrives in
     * onFriendListLoaded. hideProgress is called as soon as syncContacts returns.
     */
    public void submitNumber() {


        ContactBookUploader uploader = new ContactBookUploader(context, this, "MobileNumberFragment : ", true);
        uploader.syncContacts();
        hideProgress();

    }
}
