/*
 * Binds the activity_joy_ride_home_main layout, whose required children are five included step
 * views with ids vwStep1 to vwStep5. bind finds each step view in order and wraps it in its own
 * binding class: WalletTypeTermsBinding for the first, and TermsConsentBinding through
 * TermsConsentBinding4 for the rest. It then stores those nested bindings together with the root.
 * The nested binding type at each step has to match the view found at that id, because each nested
 * bind receives that view.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class JoyRideHomeBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for vwStep1. The numbering of the nested binding classes is offset from the step
     * fields; for example, stepThree holds a TermsConsentBinding2 and stepFive a
     * TermsConsentBinding4.
     */
    @NonNull
    public final WalletTypeTermsBinding stepOne;

    @NonNull
    public final TermsConsentBinding stepTwo;

    @NonNull
    public final TermsConsentBinding2 stepThree;

    @NonNull
    public final TermsConsentBinding3 stepFour;

    @NonNull
    public final TermsConsentBinding4 stepFive;

    private JoyRideHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull WalletTypeTermsBinding stepOne, @NonNull TermsConsentBinding stepTwo,
            @NonNull TermsConsentBinding2 stepThree, @NonNull TermsConsentBinding3 stepFour,
            @NonNull TermsConsentBinding4 stepFive) {
        this.rootView = rootView;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.stepFour = stepFour;
        this.stepFive = stepFive;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoyRideHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoyRideHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params for the root; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_joy_ride_home_main, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup and the nested bind alternate step by step, so each nested bind runs before the
     * next step is searched. A missing vwStep3, for example, is reported only after steps one and
     * two have already been bound.
     */
    @NonNull
    public static JoyRideHomeBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends the lookup.
        int id;
        missingId: {
            id = R.id.vwStep1;
            View vwStep1 = rootView.findViewById(id);
            if (vwStep1 == null) {
                break missingId;
            }
            WalletTypeTermsBinding binding_stepOne = WalletTypeTermsBinding.bind(vwStep1);

            id = R.id.vwStep2;
            View vwStep2 = rootView.findViewById(id);
            if (vwStep2 == null) {
                break missingId;
            }
            TermsConsentBinding binding_stepTwo = TermsConsentBinding.bind(vwStep2);

            id = R.id.vwStep3;
            View vwStep3 = rootView.findViewById(id);
            if (vwStep3 == null) {
                break missingId;
            }
            TermsConsentBinding2 binding_stepThree = TermsConsentBinding2.bind(vwStep3);

            id = R.id.vwStep4;
            View vwStep4 = rootView.findViewById(id);
            if (vwStep4 == null) {
                break missingId;
            }
            TermsConsentBinding3 binding_stepFour = TermsConsentBinding3.bind(vwStep4);

            id = R.id.vwStep5;
            View vwStep5 = rootView.findViewById(id);
            if (vwStep5 == null) {
                break missingId;
            }
            TermsConsentBinding4 binding_stepFive = TermsConsentBinding4.bind(vwStep5);

            // Throws ClassCastException if the root is not a ConstraintLayout, even after all five
            // steps were found and bound.
            return new JoyRideHomeBinding((ConstraintLayout) rootView, binding_stepOne,
                    binding_stepTwo, binding_stepThree, binding_stepFour, binding_stepFive);
        }
        // Names the step id that failed, since id is left at the last value tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
