/*
 * Collects the first onboarding details (salutation, full name, occupation) and passes them as
 * extras to the second step. onCreate inflates the binding and calls initViews, which caches the
 * views, wires the listeners, fills the spinner and pre-fills the name from AppUtils. The two text
 * watchers keep the continue button disabled until both the name and occupation fields hold text.
 * The close button ends the flow with a RESULT_OK result instead.
 */
package com.syrovex.digital.payApp.ui.activity.digitalOnboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.KycOnboardingStep1Binding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class DigitalOnboardingStep1Activity extends BaseActivity implements SensitiveParams {

    private final String logTag = getClass().getSimpleName() + ": ";
    private Spinner salutationSpinner;
    private EditText nameInput, occupationInput;
    /**
     * Fixed spinner choices; the selected item's text is forwarded unchanged as the salutation
     * extra.
     */
    private String[] salutations = { "Mr.", "Mrs.", "Miss.", "Dr.", "Rev." };
    private ImageButton backButton;
    private TextView titleView;
    private Button continueButton;

    private KycOnboardingStep1Binding binding;

    /**
     * Returns RESULT_OK with two marker extras to whichever activity started this one for a result
     * so it can read ac_st_name and ac_load_activity, then finishes.
     */
    private void closeWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reads the three inputs at click time, so whatever is on screen is sent; step 2 is started
     * without finishing this activity, which stays on the back stack.
     */
    private void openStep2() {

        String salutation = salutationSpinner.getSelectedItem().toString();
        String customerName = nameInput.getText().toString();
        String customerOccupation = occupationInput.getText().toString();

        Logger.log("I", "DIGITAL_ONBOARDING_STEP_1 ->> " + "salutation-" + salutation + " customerName-"
                + customerName + " customerOccupation-" + customerOccupation);

        Intent intent = new Intent(DigitalOnboardingStep1Activity.this, DigitalOnboardingStep2Activity.class);
        intent.putExtra("salutation", salutation);
        intent.putExtra("full_name", customerName);
        intent.putExtra("occupation", customerOccupation);
        startActivity(intent);

    }

    private void setListeners() {
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);

        binding.btnNext.setOnClickListener(this::onContinueClicked);

        // Edits to the occupation field run onNameChanged, which tests the edited occupation text
        // and then the name field; the name watcher below runs the mirror check, so together the
        // button ends enabled only when both fields are non-empty after the last edit.
        binding.jobInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This is needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                onNameChanged(s.toString());
            }
        });

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This is needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                onOccupationChanged(s.toString());
            }
        });
    }

    private void onCloseClicked(View v) {
        closeWithResult();
    }

    private void onContinueClicked(View v) {
        openStep2();
    }

    private void initViews() {

        NavHeaderBinding navHeader = binding.navHeader;

        backButton = navHeader.navBackButton; // initially hidden
        titleView = navHeader.titleText;

        salutationSpinner = binding.mrMrsSpinner;
        nameInput = binding.nameInput;
        occupationInput = binding.jobInput;

        continueButton = binding.btnNext;

        setListeners();

        titleView.setText(getResources().getString(R.string.digital_onboarging_create_account_title));

        backButton.setVisibility(View.INVISIBLE);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.fragment_kyc_spinner_item, salutations);
        spinnerAdapter.setDropDownViewResource(R.layout.fragment_kyc_spinner_item);
        salutationSpinner.setAdapter(spinnerAdapter);

        String custName = AppUtils.getCustomerName(DigitalOnboardingStep1Activity.this);
        // Setting the text here fires the name watcher registered above; the disable call at the
        // end overrides any enable it causes, so the button always starts disabled even when a
        // saved name is pre-filled.
        nameInput.setText(custName);

        ButtonStyles.styleButtonDisabled(continueButton, this);
    }

    /**
     * Called for occupation edits with the occupation text: an empty argument disables; otherwise
     * the name field decides. Example: occupation text present with an empty name stays disabled;
     * with any non-empty name it enables.
     */
    public void onNameChanged(CharSequence enteredText) {

        if (enteredText.toString().length() == 0) {
            ButtonStyles.styleButtonDisabled(continueButton, this);
        } else {

            int nameLen = nameInput.getText().toString().length();

            if (nameLen > 0) {
                ButtonStyles.styleLoginButtonEnabled(continueButton, this);
            } else {
                ButtonStyles.styleButtonDisabled(continueButton, this);
            }
        }
    }

    /**
     * Called for name edits with the name text; mirrors onNameChanged but consults the occupation
     * field instead.
     */
    public void onOccupationChanged(CharSequence enteredText) {
        if (enteredText.toString().length() == 0) {
            ButtonStyles.styleButtonDisabled(continueButton, this);
        } else {

            int occuLen = occupationInput.getText().toString().length();

            if (occuLen > 0) {
                ButtonStyles.styleLoginButtonEnabled(continueButton, this);
            } else {
                ButtonStyles.styleButtonDisabled(continueButton, this);
            }
        }
    }

    /**
     * initViews reads views from the binding, so inflation and setContentView must come first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KycOnboardingStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

}
