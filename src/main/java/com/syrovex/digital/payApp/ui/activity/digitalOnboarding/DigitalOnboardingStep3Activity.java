/*
 * Third onboarding step: collects a permanent and a communication address, then starts step 4 with
 * them plus the five details received from the previous step. onCreate reads the incoming extras,
 * then bindViews caches the views and sets the disabled start state, then setupListeners wires the
 * two text watchers and the checkbox. bindViews must run first because the checkbox listener is
 * attached through the field it fills. The watchers and the checkbox together keep one rule: Next
 * is styled enabled only while both addresses have text, and the checkbox is usable only once the
 * permanent address has text.
 */
package com.syrovex.digital.payApp.ui.activity.digitalOnboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.binding.KycOnboardingStep3Binding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class DigitalOnboardingStep3Activity extends BaseActivity implements SensitiveParams {
	private static final String TAG = DigitalOnboardingStep3Activity.class.getSimpleName() + ": ";
	private ImageButton navBackButton;
	private TextView titleView;
	private Button nextButton;
	private TextInputEditText permanentAddressInput;
	private TextInputEditText communicationAddressInput;
	private AppCompatCheckBox sameAddressCheckBox;

	/**
	 * Details from the earlier step; they stay null if the launching intent had no extras and are
	 * forwarded unchanged to step 4.
	 */
	private String salutation;
	private String fullName;
	private String occupation;
	private String email;
	private String dob;

	private KycOnboardingStep3Binding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding=KycOnboardingStep3Binding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		Intent intent = getIntent();
		if(intent.getExtras()!= null){
			salutation = intent.getExtras().getString("salutation");
			fullName = intent.getExtras().getString("full_name");
			occupation = intent.getExtras().getString("occupation");
			email = intent.getExtras().getString("email");
			dob = intent.getExtras().getString("dob");
		}

		bindViews();
		setupListeners();

	}


	/**
	 * Stops the user from focusing and editing the field, while setText still works, so the
	 * checkbox can keep a copied address in it.
	 */
	private void lockField(EditText editText) {
		editText.setFocusableInTouchMode(false);
		editText.setFocusable(false);
	}

	private void unlockField(EditText editText) {
		editText.setFocusableInTouchMode(true);
		editText.setFocusable(true);
	}

	/**
	 * Hands two fixed string extras back with RESULT_OK before finishing; the caller sees them
	 * only if it started this screen for a result.
	 */
	private void closeWithResult() {
		Intent intent = new Intent();
		intent.putExtra("ac_st_name", "ac_close");
		intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
		setResult(RESULT_OK, intent);
		finish();
	}

	private void goToStep4() {
		String permanentAddress = permanentAddressInput.getText().toString();
		String communicationAddress = communicationAddressInput.getText().toString();

		Logger.log("I", "DIGITAL_ONBOARDING_STEP_3 ->> permanant address-" + permanentAddress + " communication address-" + communicationAddress);

		Intent nextPage = new Intent(DigitalOnboardingStep3Activity.this, DigitalOnboardingStep4Activity.class);

		nextPage.putExtra("salutation",salutation);
		nextPage.putExtra("full_name",fullName);
		nextPage.putExtra("occupation",occupation);
		nextPage.putExtra("email",email);
		nextPage.putExtra("dob",dob);
		// These key strings, spelling included, must match the ones
		// DigitalOnboardingStep4Activity.onCreate reads.
		nextPage.putExtra("permanant_address",permanentAddress);
		nextPage.putExtra("communication_address",communicationAddress);
		startActivity(nextPage);
	}

	private void setupListeners() {
		binding.navHeader.navBackButton.setOnClickListener(this::onCloseClicked);
		binding.btnNext.setOnClickListener(this::onNextClicked);

		// afterTextChanged also fires on programmatic setText, so the checkbox listener and
		// onPermanentAddressChanged re-run the Next-button check on the other field whenever they
		// write to it.
		binding.etPermanentAddress.addTextChangedListener(new android.text.TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			@Override
			public void afterTextChanged(android.text.Editable s) {
				onPermanentAddressChanged(s.toString());
			}
		});

		binding.etCommunicationAddress.addTextChangedListener(new android.text.TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			@Override
			public void afterTextChanged(android.text.Editable s) {
				onCommunicationAddressChanged(s.toString());
			}
		});

		// Checking copies the permanent address into the communication field and locks it; that
		// setText fires the communication watcher, which restyles Next. Unchecking clears the
		// copy, which styles Next disabled through the same watcher.
		sameAddressCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				String permanentAddress = permanentAddressInput.getText().toString();
				communicationAddressInput.setText(permanentAddress);
				lockField(communicationAddressInput);
				communicationAddressInput.requestFocus();
			} else {
				communicationAddressInput.setText("");
				String getPermAddress = permanentAddressInput.getText().toString();
				// With an empty permanent address the field keeps its current focusability;
				// onPermanentAddressChanged unlocks it once text is typed while the box is
				// unchecked.
				if (getPermAddress.length() > 0) {
					unlockField(communicationAddressInput);
					communicationAddressInput.requestFocus();
					Logger.log("I", "FIARING");
				}
			}
		});
	}

	private void onCloseClicked(View v) {
		closeWithResult();
	}

	private void onNextClicked(View v) {
		goToStep4();
	}


	private void bindViews() {
		NavHeaderBinding navHeaderBinding = binding.navHeader;

		navBackButton = navHeaderBinding.navBackButton;
		navBackButton = navHeaderBinding.navCloseButton ;

		titleView = navHeaderBinding.titleText;

		nextButton = binding.btnNext;

		permanentAddressInput = binding.etPermanentAddress;
		communicationAddressInput = binding.etCommunicationAddress;
		sameAddressCheckBox = binding.cbSameAddress;


		titleView.setText(getResources().getString(R.string.digital_onboarging_create_account_title));
		// navBackButton holds the header close button after the reassignment above, so the close
		// button is the one hidden here; the back button keeps the click listener set in
		// setupListeners.
		navBackButton.setVisibility(View.INVISIBLE);

		ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep3Activity.this);

		sameAddressCheckBox.setEnabled(false);
	}

	/**
	 * Enables Next only when both fields have text; for example communication "A" with an empty
	 * permanent address stays disabled.
	 */
	public void onCommunicationAddressChanged(CharSequence sequence) {
		String communicationAddress = sequence.toString();
		if (communicationAddress.length() == 0) {
			ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep3Activity.this);
		} else {
			String permanentAddress = permanentAddressInput.getText().toString();
			if (permanentAddress.length() > 0) {
				ButtonStyles.styleLoginButtonEnabled(nextButton, DigitalOnboardingStep3Activity.this);
			} else {
				ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep3Activity.this);
			}
		}
	}

	public void onPermanentAddressChanged(CharSequence sequence) {
		String permanentAddress = sequence.toString();
		if (permanentAddress.length() == 0) {
			// Empty permanent address
			ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep3Activity.this);
			sameAddressCheckBox.setEnabled(false);
			// If the box was checked, unchecking fires its listener, which clears the
			// communication field as well; the setText below covers the unchecked case.
			sameAddressCheckBox.setChecked(false);
			communicationAddressInput.setText("");
		} else {
			// Permanent address has value
			sameAddressCheckBox.setEnabled(true);
			// While the box is checked, each edit of the permanent address is mirrored into the
			// locked communication field, so the two stay equal.
			if (sameAddressCheckBox.isChecked()) {
				communicationAddressInput.setFocusableInTouchMode(true);
				communicationAddressInput.setText("");
				communicationAddressInput.setText(sequence.toString());
				lockField(communicationAddressInput);
			} else {
				unlockField(communicationAddressInput);
			}

			// Read after the mirroring above, so in the checked case it sees the freshly copied
			// text.
			String communAddress = communicationAddressInput.getText().toString();
			if (communAddress.length() > 0) {
				ButtonStyles.styleLoginButtonEnabled(nextButton, DigitalOnboardingStep3Activity.this);
			} else {
				ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep3Activity.this);
			}
		}
	}
}
