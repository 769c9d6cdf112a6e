/*
 * Declares a category picker that receives basic table data and an outlet category list, while
 * onCategorySelected hands the chosen OutletCategory back to the implementer.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.merchant.TableDataResponse;
import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.outlet.OutletCategoryResponse;

public interface BusinessCategoryView extends BaseView {
    void onBasicDataResponse(TableDataResponse tableDataResponse);

    void showCategories(OutletCategoryResponse outletCategoryResponse);

    void onCategorySelected(OutletCategory category);
}
