/*
 * Lets the user pick one discount for a payment from up to three tabs: claimed coupons, sellable
 * vouchers and loyalty points, each shown only when the launching Intent flags it as available.
 * setupTabs adds the tabs in that fixed order and sets a pager whose page count equals the tab
 * count; createTabFragment maps each page position back to a fragment using the same three flags,
 * so the two must stay in step. The tab fragments call back into returnCouponResult,
 * returnVoucherResult or returnLoyaltyPointsResult, which put the choice into the result Intent
 * with RESULT_OK and finish. The back button finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.CustomDialogPayByCouponsBinding;
import com.syrovex.digital.payApp.api.coupon.PayableCoupon;
import com.syrovex.digital.payApp.voucher.model.CustomerDiscountVoucher;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class SelectCouponVoucherActivity extends BaseActivity implements SensitiveParams {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    private String merchantId;
    private String amount;
    private TabLayout.Tab couponTab;
    private TabLayout.Tab voucherTab;
    private TabLayout.Tab loyaltyPointsTab;
    private boolean isVoucherAvailable = false;
    private boolean isCouponAvailable = false;
    private boolean isLoyaltyPointsAvailable = false;
    private String minLoyaltyPoints;
    private String maxLoyaltyPoints;
    private CouponPagerAdapter pagerAdapter;
    private String outletId;
    private CustomDialogPayByCouponsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomDialogPayByCouponsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing boolean extra reads as false, so that tab is left out.
        merchantId = getIntent().getStringExtra("inten_merchant_id");
        amount = getIntent().getStringExtra("inten_amount");
        isVoucherAvailable = getIntent().getBooleanExtra("inten_is_voucher_available", false);
        isCouponAvailable = getIntent().getBooleanExtra("inten_is_coupon_available", false);
        isLoyaltyPointsAvailable = getIntent().getBooleanExtra("inten_is_loyalty_points_available", false);
        outletId = getIntent().getStringExtra("inten_outlet_id");

        setupTabs();
    }

    /**
     * handle click listeners
     */
    private void initClickListeners() {
        binding.btnBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void setupTabs() {
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;

        initClickListeners();

        // This first adapter is built before any tab is added and is replaced below once the tab
        // count is final.
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Links pager and tabs both ways: swiping selects the matching tab and selecting a tab
        // moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tabs are added in the order coupon, voucher, points; createTabFragment assumes this
        // order when it turns a position into a fragment.
        if (isCouponAvailable) {
            couponTab = tabLayout.newTab();
            couponTab.setTag("tbCoupon");
            couponTab.setText(getString(R.string.coupon));
            tabLayout.addTab(couponTab);
        }

        if (isVoucherAvailable) {
            voucherTab = tabLayout.newTab();
            voucherTab.setTag("tbVoucher");
            voucherTab.setText(getString(R.string.voucher));
            tabLayout.addTab(voucherTab);
        }

        // The loyalty bounds are read only when the points tab is shown; otherwise they stay null.
        if (isLoyaltyPointsAvailable) {
            minLoyaltyPoints = getIntent().getStringExtra("inten_min_loyalty_points");
            maxLoyaltyPoints = getIntent().getStringExtra("inten_max_loyalty_points");
            loyaltyPointsTab = tabLayout.newTab();
            loyaltyPointsTab.setTag("tbPoints");
            loyaltyPointsTab.setText(getString(R.string.rewards));
            tabLayout.addTab(loyaltyPointsTab);
        }

        // Built after all tabs are added so getCount matches the visible tabs, for example 2 when
        // only coupons and points are available.
        CouponPagerAdapter tabsAdapter
                = new CouponPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(tabsAdapter);

        // Adds a listener that moves the pager to the selected tab's position.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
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
     * Builds a new fragment for a pager position from the three availability flags; the
     * non-short-circuit & on booleans gives the same result as && here. Example: with coupons and
     * points but no vouchers, position 0 is ClaimedCouponFragment and position 1 is
     * LoyaltyPointsFragment. The points fragment is given 0 in the three-tab case and 1 in every
     * other case. Returns null when no branch or position matches.
     */
    private Fragment createTabFragment(int position) {
        Fragment fragment = null;
        if (isCouponAvailable & isVoucherAvailable & isLoyaltyPointsAvailable) {
            if (position == 0) {
                fragment = new ClaimedCouponFragment(merchantId, amount, outletId);
            } else if (position == 1) {
                fragment = new SellableVoucherFragment(merchantId, amount);
            } else {
                fragment = new LoyaltyPointsFragment(minLoyaltyPoints, maxLoyaltyPoints, 0, amount);
            }
        } else if (isCouponAvailable & isVoucherAvailable & !isLoyaltyPointsAvailable) {
            if (position == 0) {
                fragment = new ClaimedCouponFragment(merchantId, amount, outletId);
            } else {
                fragment = new SellableVoucherFragment(merchantId, amount);
            }
        } else if (!isVoucherAvailable & isCouponAvailable & isLoyaltyPointsAvailable) {
            if (position == 0) {
                fragment = new ClaimedCouponFragment(merchantId, amount, outletId);
            } else {
                fragment = new LoyaltyPointsFragment(minLoyaltyPoints, maxLoyaltyPoints, 1, amount);
            }
        } else if (!isCouponAvailable & isVoucherAvailable & isLoyaltyPointsAvailable) {
            if (position == 0) {
                fragment = new SellableVoucherFragment(merchantId, amount);
            } else {
                fragment = new LoyaltyPointsFragment(minLoyaltyPoints, maxLoyaltyPoints, 1, amount);
            }
        } else if (!isVoucherAvailable & isCouponAvailable & !isLoyaltyPointsAvailable) {
            // The single-tab cases build only position 0, matching the one tab setupTabs adds.
            if (position == 0) {
                fragment = new ClaimedCouponFragment(merchantId, amount, outletId);
            }
        } else if (!isCouponAvailable & !isVoucherAvailable & isLoyaltyPointsAvailable) {
            if (position == 0) {
                fragment = new LoyaltyPointsFragment(minLoyaltyPoints, maxLoyaltyPoints, 1, amount);
            }
        } else if (!isCouponAvailable & isVoucherAvailable & !isLoyaltyPointsAvailable) {
            if (position == 0) {
                fragment = new SellableVoucherFragment(merchantId, amount);
            }
        }
        return fragment;
    }

    /**
     * Called from ClaimedCouponFragment when a coupon is tapped; the coupon travels as Gson JSON
     * under inten_coupon_data, and the discount type is the localized coupon label.
     */
    public void returnCouponResult(PayableCoupon coupon) {
        Gson gson = new Gson();
        String couponJson = gson.toJson(coupon);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("inten_discount_type", getString(R.string.coupon));
        resultIntent.putExtra("inten_coupon_data", couponJson);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Passes the three strings through unchanged; the discount type is the localized loyalty
     * points label.
     */
    public void returnLoyaltyPointsResult(String selectedPoints, String finalAmount, String originalAmount) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("inten_discount_type", getString(R.string.loyalty_points));
        resultIntent.putExtra("inten_final_amount", finalAmount);
        resultIntent.putExtra("inten_points_selected", selectedPoints);
        resultIntent.putExtra("inten_original_amount", originalAmount);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Same pattern as returnCouponResult, with the voucher as JSON under inten_voucher_data.
     */
    public void returnVoucherResult(CustomerDiscountVoucher voucher) {
        Gson gson = new Gson();
        String voucherJson = gson.toJson(voucher);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("inten_discount_type", getString(R.string.voucher));
        resultIntent.putExtra("inten_voucher_data", voucherJson);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * An inner, non-static class so getItem can reach the outer activity's flags and extras
     * through createTabFragment. The page count is fixed when the adapter is constructed.
     */
    public class CouponPagerAdapter extends FragmentStatePagerAdapter {
        int count;

        public CouponPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The base PagerAdapter returns null here, so tab titles come only from the texts set
            // on the tabs in setupTabs.
            return super.getPageTitle(position);
        }

        @Override
        public Fragment getItem(int position) {
            return createTabFragment(position);
        }
    }
}
