/*
 * Runs the loyalty screen: a header with a back button, a points banner, and a three-page pager
 * for the earned, redeemed and expired lists. LoyaltyPagerAdapter creates each page. onCreate
 * binds the views and creates that adapter, links pager and tabs both ways, then adds a listener
 * that restyles the three custom tab labels. The banner starts blank and is filled only when
 * EarnedFragment passes a successful response to showLoyaltyInfo. As SensitiveParams and
 * ShareView, this activity supplies the token and device id, returns null page bounds and ignores
 * history responses.
 */
package com.syrovex.digital.payApp.ui.activity.loyalty;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.dto.points.PointsResponse;
import com.syrovex.digital.payApp.binding.LoyaltyHomeBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.PointsInfoBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ShareView;
import com.syrovex.digital.payApp.request.LoyaltyHistoryService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

public class LoyaltyMainActivity extends BaseActivity implements SensitiveParams, ShareView{

    /**
     * Built from the runtime class name when the instance is created, e.g. "LoyaltyMainActivity:
     * ".
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private LoyaltyHomeBinding binding;
    public SwipeDisabledViewPager viewPager;
    public TabLayout tabLayout;

    private TextView titleText, earnedPointsText, availablePointsText, pointsText , expiryText;
    private ImageButton backButton, hiddenButtonLeft, hiddenButtonRight;
    private ImageView pointsIcon;
    private TextView earnedTabText,redeemTabText,historyTabText;
    private LinearLayout contentLayout;

    // Pager adapter
    private LoyaltyPagerAdapter pagerAdapter;

    /**
     * Passed to TextView.setTextSize, which reads a bare float as scaled pixels. The selected
     * label uses 16 and the others 12.
     */
    float unselectedTextSize = 12;
    float selectedTextSize = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoyaltyHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new LoyaltyHistoryService(this, logTag);

        // bindViews must come first, because it creates pagerAdapter and finds the pager and tab
        // views that setupViewPager uses. Tab 0 is selected before setupTabListener adds the style
        // listener, so the first styling comes from bindViews.
        bindViews();
        setupViewPager();
        setupTabListener();
    }
    /**
     * Only a new selection restyles the labels; reselecting or leaving a tab does nothing extra.
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When tab is selected
                int position = tab.getPosition();
                updateTabStyles(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The balloon anchors to pointsIcon whichever view was clicked.
     */
    private void onInfoClicked(String message,View v) {
        showInfoBalloon(message);
    }

    private void onBackClicked(View v) {
        this.finish();
    }


    /**
     * The two hidden header buttons use INVISIBLE, so they still take their space in the layout.
     * Banner texts stay blank until showLoyaltyInfo fills them. The labels start with Earned
     * styled as selected, to match page 0.
     */
    private void bindViews() {
        NavHeaderBinding nav = binding.navHeader;
        titleText = nav.titleText;
        backButton = nav.navBackButton;
        hiddenButtonLeft = nav.navCloseButton;
        hiddenButtonRight = nav.navBackCloseButton;
        viewPager = binding.pager;
        tabLayout = binding.tabLayout;

        titleText.setText(getString(R.string.loyalty_main_title));
        hiddenButtonLeft.setVisibility(View.INVISIBLE);
        hiddenButtonRight.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
         pagerAdapter = new LoyaltyPagerAdapter(getSupportFragmentManager());
        // Setup listeners
        backButton.setOnClickListener(this::onBackClicked);

        // Bind balance panel
        PointsInfoBinding b = binding.loyaltyBanner;
        earnedPointsText = b.totalPoints;
        availablePointsText = b.redeemablePoints;
        pointsText = b.expPoints;
        expiryText = b.expPointsDate;
        pointsIcon = b.pointsIcon;

        earnedTabText = binding.tabText0;
        redeemTabText=binding.tabText1;
        historyTabText=binding.tabText2;

        contentLayout =binding.layLoyaltySelection;
        contentLayout.setVisibility(View.VISIBLE);

        earnedPointsText.setText("");
        availablePointsText.setText("");
        pointsText.setText("");
        expiryText.setText("");

        earnedTabText.setTextSize(selectedTextSize);
        earnedTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));

        redeemTabText.setTextSize(unselectedTextSize);
        redeemTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

        historyTabText.setTextSize(unselectedTextSize);
        historyTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
    }

    /**
     * The two listeners keep pager and tabs in step: swiping updates the tab, and selecting a tab
     * moves the pager. getTabAt(0) needs the tab layout to hold at least one tab already,
     * otherwise select is called on null.
     */
    private void setupViewPager() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);

        // Connect TabLayout
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // Select first tab by default
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.select();
    }

    // Update tab styles based on selected tab
    private void updateTabStyles(int selectedPosition) {
        // The selected label gets 16 and colorStatusBar, and the other two get 12 and
        // colorControl. A position outside 0–2 changes nothing.
        if (selectedPosition == 0) {
            // Earned tab selected
            earnedTabText.setTextSize(selectedTextSize);
            earnedTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));

            redeemTabText.setTextSize(unselectedTextSize);
            // getContext returns this activity, so this resolves the same colour as the other
            // calls.
            redeemTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorControl));

            historyTabText.setTextSize(unselectedTextSize);
            historyTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

        } else if (selectedPosition == 1) {
            // Redeem tab selected
            earnedTabText.setTextSize(unselectedTextSize);
            earnedTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

            redeemTabText.setTextSize(selectedTextSize);
            redeemTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));

            historyTabText.setTextSize(unselectedTextSize);
            historyTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

        } else if (selectedPosition == 2) {
            // History tab selected
            earnedTabText.setTextSize(unselectedTextSize);
            earnedTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

            redeemTabText.setTextSize(unselectedTextSize);
            redeemTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

            historyTabText.setTextSize(selectedTextSize);
            historyTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));

        }
    }
    /**
     * Shows a tooltip below pointsIcon with its arrow on top, aligned to the icon. It closes by
     * itself after 3.5 seconds.
     */
    private void showInfoBalloon(String msg) {

        Balloon.Builder builder = new Balloon.Builder(this);
        builder.setArrowSize( 10);
        builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP);
        builder.setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR);
        builder.setArrowPosition( 0.8f);
        // Integer.MIN_VALUE is the Balloon library's wrap-content size, so the height follows the
        // text.
        builder.setHeight(Integer.MIN_VALUE);
        builder.setTextSize( 15);
        builder.setCornerRadius( 8);
        builder.setAlpha( 0.9f);
        builder.setText(msg);
        builder.setMarginRight( 40);
        builder.setTextColor(ContextCompat.getColor(this, R.color.colorLoyaltyPopupText));
        builder.setPaddingTop(12);
        builder.setPaddingBottom(15);
        builder.setPaddingLeft(9);
        builder.setPaddingRight( 9);
        builder.setAutoDismissDuration(3500L);
        builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT);
        builder.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));


       android.view.View info_Icon = pointsIcon;
        Balloon balloon = builder.build();
        balloon.showAlignBottom(info_Icon);

    }
    /**
     * This activity does not page, so both bounds are null and history responses are ignored.
     */
    @Override
    public String getPageStart() {
        return null;
    }

    @Override
    public String getPageEnd() {
        return null;
    }

    @Override
    public void onLoyaltyHistoryResponse(PointsResponse result) {

    }

    /**
     * adapter for main View Pager
     */
    public class LoyaltyPagerAdapter extends FragmentPagerAdapter {

        /**
         * With this behavior the adapter calls setUserVisibleHint(true) on the current page's
         * fragment and false on the others as the page changes.
         */
        LoyaltyPagerAdapter(FragmentManager fm) {
            // the tabs load their list when they are told they are visible
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int index) {
            Logger.log("I","Loyalty tab position:"+ index);
            // Any index other than 0 or 1 gives the expired list; getCount's 3 limits that to
            // index 2.
            if (index == 0) {
                return new EarnedFragment();
            } else if (index == 1) {
                return new LoyaltyRedeemedFragment();
            } else {
                return new LoyaltyExpiredFragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    public String getAuthToken() {
        // Read from the activity itself, while EarnedFragment reads from the context it kept on
        // attach.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Returns the activity itself, which updateTabStyles uses as a Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Called by EarnedFragment after each successful response, so data must be non-null. Empty or
     * null balances show "0". Empty expiry points or an empty date keep the previous text, which
     * bindViews starts as blank. The tap listener is replaced only when pointHoldValue is present;
     * otherwise any earlier listener stays.
     */
    public void showLoyaltyInfo(PointsResponse.PointsResponseData data) {
        if(!TextUtils.isEmpty(data.pointBalance))
        {
          this.earnedPointsText.setText(data.pointBalance);
        }else {
            this.earnedPointsText.setText("0");
        }

        if(!TextUtils.isEmpty(data.redeemablePointBalance))
        {
            this.availablePointsText.setText(data.redeemablePointBalance);
        }else {
            this.availablePointsText.setText("0");
        }

        if(!TextUtils.isEmpty(data.latestExpiryPoint))
        {
            String msg= String.format(this.getString(R.string.no_of_points), data.latestExpiryPoint);
            this.pointsText.setText(msg);
        }

        if(!TextUtils.isEmpty(data.expiryDate))
        {
            String msg= String.format(this.getString(R.string.points_will_expire_on), data.expiryDate);
            this.expiryText.setText(msg);
        }
        if (!TextUtils.isEmpty(data.pointHoldValue)) {
            String msg = String.format(this.getString(R.string.points_will_be_held), data.pointHoldValue);
            // msg is captured now, so a tap shows the hold value from the latest response that had
            // one.
            pointsIcon.setOnClickListener(v -> onInfoClicked(msg, v));
        }
    }

}
