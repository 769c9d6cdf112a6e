/*
 * Static helpers that switch a view between looks and interaction states by setting its
 * background, text colour, icon, tint and clickable and focusable flags together. Each helper
 * overwrites those properties without reading the view's current state, so the last call on a view
 * decides its look, and many helpers come in enabled and disabled pairs. Only the floating action
 * button helpers call setEnabled. Their background tint comes from createTintList, which gives one
 * colour for every state. The Button and ImageView helpers never call setEnabled and change only
 * clickability and focus next to the visuals.
 */
package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.BlendModeCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public class ButtonStyles {

    /**
     * Sets the clicked heart as the left compound drawable at its intrinsic size; passing null for
     * the other three positions removes any top, right or bottom drawable the button had.
     */
    public static void applyHeartClicked(Button btn, Context context) {
        btn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_solo_heart_clicked), null, null, null);
    }

    public static void applyHeartIdle(Button btn, Context context) {
        btn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_solo_heart_idle), null, null, null);
    }

    /**
     * Sets enabled, clickable and focusable to false, so the button neither reacts to taps nor
     * takes keyboard focus. styleFabEnabled reverses all three and uses the same arrow icon, so
     * only the tint differs visibly between the two.
     */
    public static void styleFabDisabled(FloatingActionButton fab, Context context) {
        fab.setBackgroundTintList(createTintList(R.color.colorTadaInactiveLang, context));
        fab.setImageResource(R.drawable.ic_arrow_dp_right);
        fab.setEnabled(false);
        fab.setClickable(false);
        fab.setFocusable(false);
    }

    public static void styleFabEnabled(FloatingActionButton fab, Context context) {
        fab.setBackgroundTintList(createTintList(R.color.colorFABBackground, context));
        fab.setImageResource(R.drawable.ic_arrow_dp_right);
        fab.setEnabled(true);
        fab.setClickable(true);
        fab.setFocusable(true);
    }

    /**
     * Only the text colour and the clickable and focusable flags change; the background stays as
     * it was. A later setOnClickListener call makes a view clickable again, so attaching a
     * listener after this call undoes the disabling.
     */
    public static void styleTextButtonDisabled(Button btn, Context context) {
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorDisable));
        btn.setClickable(false);
        btn.setFocusable(false);
    }

    public static void styleTextButtonEnabled(Button btn, Context context) {
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorDisableButtonText));
        btn.setClickable(true);
        btn.setFocusable(true);
    }

    /**
     * Takes a drawable resource id directly; no Context is needed because the view resolves the
     * resource itself.
     */
    public static void setImageButtonBackground(ImageButton ibtn, int bgresource) {
        ibtn.setBackgroundResource(bgresource);
    }

    /**
     * Differs from styleButtonDisabledAlt only in the text colour resource; both swap in the same
     * disabled background.
     */
    public static void styleButtonDisabled(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.button_type_disable);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorDisableButtonText));
        btn.setClickable(false);
        btn.setFocusable(false);
    }

    public static void setDisputeReplyInactive(ImageView img, Context context) {
        img.setImageDrawable(context.getDrawable(R.drawable.ic_dispute_reply_inactive));
        img.setClickable(false);
        img.setFocusable(false);
    }

    public static void styleButtonDisabledAlt(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.button_type_disable);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorButtonText));
        btn.setClickable(false);
        btn.setFocusable(false);
    }

    /**
     * Alpha 150 on the 0 to 255 scale leaves the background about 59% opaque (150 / 255 ≈ 0.59);
     * the text is not faded. The button stays clickable but cannot take focus.
     */
    public static void styleButtonFaded(Button btn, Context context) {
        btn.getBackground().setAlpha(150);
        btn.setClickable(true);
        btn.setFocusable(false);
    }

    public static void styleLoginButtonDisabled(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.button_type_login_disable);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorDisableLoginButtonText));
        btn.setClickable(false);
        btn.setFocusable(false);
    }

    /**
     * Same as styleLoginButtonDisabled except for the background drawable;
     * styleLoginButtonScaleEnabled sets the matching enabled look.
     */
    public static void styleLoginButtonDisabledScale(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.button_type_login_disable_scale);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorDisableLoginButtonText));
        btn.setClickable(false);
        btn.setFocusable(false);
    }

    public static void styleSelectableDefault(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.button_selectable_default);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
        btn.setClickable(true);
        btn.setFocusable(true);
    }

    /**
     * Pairs with styleTabItemYellow: both keep the tab clickable and focusable and differ only in
     * background and text colour, so a selected tab is shown purely by colour.
     */
    public static void styleTabItemGrey(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.background_tab_item_grey_rippled);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorControl));
        btn.setClickable(true);
        btn.setFocusable(true);
    }

    public static void styleLoginButtonEnabled(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.button_type_login);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorButtonText));
        btn.setClickable(true);
        btn.setFocusable(true);
    }

    /**
     * Pairs with setDisputeReplyInactive: swaps the image, not the background. Context.getDrawable
     * resolves the drawable with the context's theme.
     */
    public static void setDisputeReplyActive(ImageView img, Context context) {
        img.setImageDrawable(context.getDrawable(R.drawable.ic_dispute_reply_active));
        img.setClickable(true);
        img.setFocusable(true);
    }

    /**
     * Identical in effect to styleLoginButtonEnabled. Editing one of these copies does not change
     * the other.
     */
    public static void styleLoginButtonEnabledAlt(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.button_type_login);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorButtonText));
        btn.setClickable(true);
        btn.setFocusable(true);
    }

    public static void styleLoginButtonScaleEnabled(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.button_type_login_scale);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorButtonText));
        btn.setClickable(true);
        btn.setFocusable(true);
    }

    public static void styleSelectableEnabled(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.button_selectable_enable);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorEnableButtonSelectableText));
        btn.setClickable(true);
        btn.setFocusable(true);
    }

    /**
     * This pair and the PIN pair below change text colour, flags and the left icon together and
     * leave the background untouched. Setting the icon replaces all four compound drawables.
     */
    public static void styleRefreshButtonEnabled(Button btn, Context context) {
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        btn.setClickable(true);
        btn.setFocusable(true);
        btn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_solo_refresh), null, null, null);
    }

    public static void styleRefreshButtonDisabled(Button btn, Context context) {
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
        btn.setClickable(false);
        btn.setFocusable(false);
        btn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_solo_refresh_disable), null, null, null);
    }

    /**
     * Unlike the other disabled helpers, this leaves clickability as it was and changes only
     * focus, text colour and the icon.
     */
    public static void styleOtpResendDisabled(Button btn, Context context) {
        // The same value is used for both the text and the icon's colour filter.
        int disabledColor = ContextCompat.getColor(context, R.color.colorOtpResendDisable);
        btn.setTextColor(disabledColor);
        btn.setFocusable(false);
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_solo_refresh_disable);
        // SRC_ATOP paints the colour only where the icon already has pixels and keeps the icon's
        // own alpha, so the icon keeps its shape but takes on disabledColor.
        icon.setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(disabledColor, BlendModeCompat.SRC_ATOP));
        btn.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public static void styleRefreshPinEnabled(Button btn, Context context) {
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        btn.setClickable(true);
        btn.setFocusable(true);
        btn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_solo_refresh_for_pin), null, null, null);
    }

    public static void styleRefreshPinDisabled(Button btn, Context context) {
        btn.setTextColor(ContextCompat.getColor(context, R.color.color_pin_in_active));
        btn.setClickable(false);
        btn.setFocusable(false);
        btn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_solo_refresh_disable_for_pin), null, null, null);
    }

    public static void styleTabItemYellow(Button btn, Context context) {
        btn.setBackgroundResource(R.drawable.background_tab_item_yellow_rippled);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorButtonText));
        btn.setClickable(true);
        btn.setFocusable(true);
    }

    /**
     * Unlike styleFabDisabled, this pair swaps the icon as well as the tint between the two
     * states.
     */
    public static void styleArrowObDisabled(FloatingActionButton fab, Context context) {
        fab.setBackgroundTintList(createTintList(R.color.colorFABBackgroundDisabled, context));
        fab.setImageResource(R.drawable.ic_solo_arrow_ob_right_disable);
        fab.setEnabled(false);
        fab.setClickable(false);
        fab.setFocusable(false);
    }

    public static void styleArrowObEnabled(FloatingActionButton fab, Context context) {
        fab.setBackgroundTintList(createTintList(R.color.colorFABBackground, context));
        fab.setImageResource(R.drawable.ic_solo_arrow_ob_right);
        fab.setEnabled(true);
        fab.setClickable(true);
        fab.setFocusable(true);
    }

    /**
     * Builds a tint from the colour resource id c. ColorStateList returns the colour of the first
     * state spec that matches the view's state. Every state set either contains state_enabled or
     * does not, so the first or second entry always matches and the result is one colour in every
     * state. For example, an enabled, pressed view matches the first entry and gets col before the
     * pressed entry is reached.
     */
    public static ColorStateList createTintList(int c, Context context) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed},
        };

        int col = ContextCompat.getColor(context, c);
        int[] colors = new int[]{
                col,
                col,
                col,
                col,
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Same as styleFabDisabled and styleFabEnabled except for the QR icon.
     */
    public static void styleHomeQrDisabled(FloatingActionButton fab, Context context) {
        fab.setBackgroundTintList(createTintList(R.color.colorTadaInactiveLang, context));
        fab.setImageResource(R.drawable.ic_home_qr);
        fab.setEnabled(false);
        fab.setClickable(false);
        fab.setFocusable(false);
    }

    public static void styleHomeQrEnabled(FloatingActionButton fab, Context context) {
        fab.setBackgroundTintList(createTintList(R.color.colorFABBackground, context));
        fab.setImageResource(R.drawable.ic_home_qr);
        fab.setEnabled(true);
        fab.setClickable(true);
        fab.setFocusable(true);
    }
}
