/*
 * Lets the user pick how many loyalty points to redeem against an amount with a seek bar, shows
 * the balance left, and hands the choice back to the host activity. The minimum, maximum and
 * original amount arrive as argument strings. onCreateView parses them, sets the bar's range and
 * starts the bar at the maximum. The seek callbacks snap the value down to a multiple of pointStep
 * and pass it to updatePointsDisplay, which rewrites the balance, the points label and the redeem
 * button. submitRedeem later reads the values back out of those labels, so both methods must keep
 * the same text format.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.math.BigDecimal;

public class LoyaltyPointsFragment extends BaseFragment implements SensitiveParams {

    IndicatorSeekBar pointsSeekBar;
    private TextView balanceText;
    private TextView originalAmountText;
    private TextView loyaltyPointsText;

    /**
     * Step used for snapping; a progress of 137 becomes 130.
     */
    int pointStep = 10;
    /**
     * Float parse of maxPoints, used as the top of the bar when the maximum has a fractional part,
     * such as 250.5.
     */
    private float maxRedeemable;
    private View indicatorView;
    private Button redeemButton;
    private String originalAmount;
    private String minPoints;
    private String maxPoints;
    private int minPointsValue;
    private int maxPointsValue;
    private final String logTag = LoyaltyPointsFragment.class.getSimpleName() + ": LoyaltyPointsFragment";
    /**
     * Selects between the float range (maxRedeemable) and the truncated integer range
     * (maxPointsValue) for the bar.
     */
    private boolean hasDecimalMax = false;

    public LoyaltyPointsFragment() {
    }

    /**
     * Values go into the argument Bundle rather than fields so they survive re-creation, which
     * uses the no-argument constructor; onCreateView reads them back by these keys.
     */
    public LoyaltyPointsFragment(String minPoints, String maxPoints, int initialDiff, String originalAmount) {
        Bundle args = new Bundle();
        args.putString("minPoints", minPoints);
        args.putString("maxPoints", maxPoints);
        args.putString("originalAmount", originalAmount);
        setArguments(args);
    }

    /**
     * Turns text such as "250.00" into "250" and returns other input unchanged: "250.50" stays as
     * it is, and "250." or null end in the catch and come back as given.
     */
    private String stripTrailingZeroDecimal(String value) {
        String formatted = value;

        try {
            // Only deal with string if we have a decimal point at all
            if (value.indexOf('.') != -1) {
                // Split string at decimal point
                String[] split = value.split("\\.");

                // Only one decimal point is handled; "1.2.3" splits into three parts and is left
                // unchanged.
                if (split.length < 3) {
                    // Parse the fractional part as integer
                    int zeroCheck = Integer.parseInt(split[1]);
                    if (zeroCheck == 0) {
                        // String is X.00 so we set formatted string to just X
                        formatted = split[0];
                    }
                }
            }
        } catch (Exception e) {
            formatted = value;
        }
        return formatted;
    }

    /**
     * Returns 0 for null or non-numeric text instead of throwing, so bad arguments collapse to a
     * zero maximum.
     */
    private float parseFloatOrZero(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    /**
     * Parses as a double first so decimal text still yields an int: "150.75" truncates to 150, and
     * null or unparsable text gives 0.
     */
    private int parseIntOrZero(String value) {
        double d;
        try {
            d = Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
        return (int) d;
    }

    /**
     * True only for a nonzero number with a fractional part: "150.75" gives true and "150" gives
     * false, while "0" and unparsable text give false because d stays 0.
     */
    private boolean hasFractionalPart(String value) {
        double d = 0;
        try {
            d = Double.parseDouble(value);
        } catch (Exception e) {

        }
        if (d != 0) {
            double dec = d % 1;
            if (dec != 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_by_loyalty_points, container, false);
        // requireArguments throws if the fragment was created without its Bundle.
        this.maxPoints = requireArguments().getString("maxPoints");
        this.minPoints = requireArguments().getString("minPoints");
        this.originalAmount = requireArguments().getString("originalAmount");

        Logger.log("I", "minRedeemablePoints: " + minPoints);
        Logger.log("I", "maxRedeemablePoints: " + maxPoints);

        // Truncated integer bounds drive the bar when the maximum is whole, and they drive the
        // max-position checks in the listener.
        minPointsValue = parseIntOrZero(minPoints);
        maxPointsValue = parseIntOrZero(maxPoints);

        pointsSeekBar = view.findViewById(R.id.points_seek);
        balanceText = view.findViewById(R.id.textView9);
        originalAmountText = view.findViewById(R.id.tv_original_amt);
        loyaltyPointsText = view.findViewById(R.id.tv_loyalty_points);
        redeemButton = view.findViewById(R.id.button);

        // The original amount is shown struck through next to the reduced balance.
        originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The floating indicator is hidden while the thumb is dragged and shown again once a value
        // is applied.
        indicatorView = pointsSeekBar.getIndicator().getContentView();
        indicatorView.setVisibility(View.INVISIBLE);

        // Two decimal places let the bar reach a fractional maximum such as 250.5.
        pointsSeekBar.setDecimalScale(2);

        hasDecimalMax = hasFractionalPart(this.maxPoints);
        maxRedeemable = parseFloatOrZero(this.maxPoints);

        // With a fractional maximum, the ends are labelled with the raw argument strings and the
        // bar runs to the float maximum; otherwise both ends use truncated integers.
        if (hasDecimalMax) {
            // create strings that you need to display under ticks
            String[] texts = {minPoints, maxPoints};
            pointsSeekBar.customTickTexts(texts);

            pointsSeekBar.setMin(minPointsValue);
            pointsSeekBar.setMax(maxRedeemable);
            pointsSeekBar.setProgress(maxRedeemable); // note that this sets default to max
        } else {
            pointsSeekBar.setMin(minPointsValue);
            pointsSeekBar.setMax(maxPointsValue);
            pointsSeekBar.setProgress(maxPointsValue); // note that this sets default to max
        }

        // Set a typeface on the seek bar's tick texts
        try {
            Typeface tf = ResourcesCompat.getFont(requireContext(), R.font.app_font_regular);
            pointsSeekBar.customTickTextsTypeface(tf);
        } catch (Exception e) {
            Logger.log("I", "Typeface Error " + e.getMessage());
        }

        pointsSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                indicatorView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekParams) {
                indicatorView.setVisibility(View.INVISIBLE);
                int progress = seekParams.getProgress();
                float v = seekParams.getProgressFloat();

                // No snapping happens at the exact integer maximum, so a whole maximum that is not
                // a multiple of pointStep, such as 255, can still be selected.
                if (progress == maxPointsValue) {
                    // Leave progress alone if max
                } else {
                    int remainder = progress % 10; // Get the 1s digit

                    // Snap down to a multiple of pointStep
                    int multiple10 = progress / pointStep;
                    int rounded = Math.round(multiple10);

                    // Integer division floors the value: a progress of 137 gives 13, then 13 * 10
                    // = 130.
                    int proceedWithProgress = rounded * pointStep;

                    // At the top of a fractional range the bar jumps to the exact float maximum
                    // instead of the floored integer, so 250.5 is not cut to 250.
                    if (v >= maxRedeemable && hasDecimalMax) {
                        pointsSeekBar.setProgress(maxRedeemable); // note that this sets default to max
                        indicatorView.setVisibility(View.VISIBLE);
                    } else {
                        pointsSeekBar.setProgress(proceedWithProgress); // keep progress at the snapped value
                        indicatorView.setVisibility(View.VISIBLE);
                        // Update display, using the snapped progress
                        updatePointsDisplay(proceedWithProgress + "");
                    }
                }
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                indicatorView.setVisibility(View.INVISIBLE);

                // The int progress drives the snapping, while the float value detects the
                // fractional maximum.
                final int progress = seekParams.progress;
                float v = seekParams.progressFloat;

                Logger.log("I", "v " + v);

                // handle progress while seeking
                if (v < 1.00f) {
                    // below 1, display the full maximum points
                    updatePointsDisplay(stripTrailingZeroDecimal(maxPoints + ""));
                    indicatorView.setVisibility(View.VISIBLE);
                } else if (progress == maxPointsValue) {
                    // Leave progress alone if max
                    if (v == maxRedeemable) {
                        // Float text such as "250.0" goes through stripTrailingZeroDecimal so a
                        // whole maximum shows as "250".
                        updatePointsDisplay(stripTrailingZeroDecimal(v + ""));
                        indicatorView.setVisibility(View.VISIBLE);
                    } else if (progress == maxPointsValue) {
                        updatePointsDisplay(progress + "");
                        indicatorView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Get the 1s digit
                    int remainder = progress % 10;
                    Logger.log("I", "Remainder " + remainder);
                    // Values already on a multiple of ten update the display only when they equal
                    // the maximum; any other multiple keeps the value shown last.
                    if (remainder == 0) {
                        if (v == maxRedeemable) {
                            updatePointsDisplay(maxRedeemable + "");
                            indicatorView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Snap down to a multiple of pointStep
                        int toRound = (progress / 10) * 10;
                        int multiple10 = toRound / pointStep;
                        int rounded = Math.round(multiple10);

                        int proceedWithProgress = rounded * pointStep;

                        if (v >= maxRedeemable && hasDecimalMax) {
                            pointsSeekBar.setProgress(maxRedeemable); // note that this sets default to max
                            Logger.log("I", "progress (max) " + maxRedeemable);
                            updatePointsDisplay(maxRedeemable + "");
                            indicatorView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.log("I", "progress " + proceedWithProgress);
                            // Setting the progress from inside onSeeking makes the thumb move in
                            // steps of pointStep while it is dragged.
                            pointsSeekBar.setProgress(proceedWithProgress); // keep progress at the snapped value
                            updatePointsDisplay(proceedWithProgress + "");
                            indicatorView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        redeemButton.setOnClickListener(this::onRedeemClick);

        // The first display matches the bar's starting position at its maximum.
        if (!hasDecimalMax) {
            updatePointsDisplay(maxPointsValue + "");
        } else {
            updatePointsDisplay(maxPoints);
        }

        return view;
    }

    private void onRedeemClick(View view) {
        submitRedeem();
    }

    /**
     * Needs a plain numeric string, because the BigDecimal constructor throws on anything else;
     * with originalAmount 1500 and points "130", the balance shown is 1370 after the currency
     * label.
     */
    private void updatePointsDisplay(String points) {
        Logger.log("I", "points(dynamic value): " + points);

        BigDecimal pts = new BigDecimal(points);
        BigDecimal org = new BigDecimal(originalAmount);

        // Reduce original amount by points used
        BigDecimal balance = org.subtract(pts);

        balanceText.setText(getString(R.string.lkr) + " " + AppUtils.formatAmount(balance.doubleValue(), 2, true));

        if (balance.equals(originalAmount)) {
            originalAmountText.setVisibility(View.INVISIBLE);
        } else {
            originalAmountText.setText(getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(originalAmount), 2, true));
        }

        // submitRedeem strips this same format text out again, so any change to redeem_points also
        // changes what that method parses.
        String amountPointsText = String.format(getString(R.string.redeem_points), points);
        loyaltyPointsText.setText(amountPointsText);

        // hide the redeem button unless some points are redeemed
        if (pts.doubleValue() > 0) {
            redeemButton.setVisibility(View.VISIBLE);
        } else {
            redeemButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Recovers the chosen points and the balance by removing label text, commas and spaces from
     * the on-screen strings; the host must be a SelectCouponVoucherActivity, or the cast throws
     * ClassCastException.
     */
    private void submitRedeem() {
        // Removing the placeholder leaves only the fixed wording of the format, which is then cut
        // from the points label.
        String replaceText = getString(R.string.redeem_points).replace("%1$s", "");
        String enteredPoints = loyaltyPointsText.getText().toString().replace(replaceText, "").replace(",", "").replace(" ", "");
        String balance = balanceText.getText().toString().replace(",", "").replace(" ", "").replace(getString(R.string.lkr), "");

        ((SelectCouponVoucherActivity) getActivity()).returnLoyaltyPointsResult(enteredPoints, balance, originalAmount);
    }
}
