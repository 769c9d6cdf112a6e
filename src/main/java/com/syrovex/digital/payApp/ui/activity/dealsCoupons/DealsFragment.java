/*
 * Runs the deals tab from start to finish. Building the view clears the shared prefs for city,
 * filter tag and search, creates a DealsRequester that reports back to this fragment, and asks it
 * for the first deal load. Each response callback rebuilds the horizontal nearby and featured
 * lists, the filter tag row or the vertical search list, and chooses which of the main,
 * search-results and empty layouts is shown. Those lists hold two kinds of placeholder rows:
 * "-999" opens a full list or stands for the "All" tag, and "empty" marks a section with no deals.
 * Later screens and two broadcast receivers (registered in onResume, unregistered in onPause)
 * leave state in prefs that onResume and the click handlers read to decide what to reload.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPack;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.deals.Deal;
import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.FilterTag;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.request.DealsRequester;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.activity.deals.AllDealsActivity;
import com.syrovex.digital.payApp.ui.activity.deals.DealDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.deals.LocationFilterActivity;
import com.syrovex.digital.payApp.ui.adapter.VerticalDealAdapter;
import com.syrovex.digital.payApp.ui.adapter.NearbyDealsAdapter;
import com.syrovex.digital.payApp.ui.adapter.DealsAdapter;
import com.syrovex.digital.payApp.ui.adapter.FilterTagAdapter2;

import java.util.ArrayList;

/**
 * Deals tab of the deals-and-coupons screen: filter tags, horizontal nearby and featured lists,
 * and a vertical list for search results. The host reached through getActivity() must be a
 * DealsAndCouponsActivity, or the casts throw ClassCastException. Filter and search state is
 * shared through string prefs.
 */
public class DealsFragment extends BaseFragment implements SensitiveParams, CouponActionListener, ViewEventListener, View.OnClickListener {
    /**
     * Passed to DealsRequester when it is built in onCreateView.
     */
    private final String logTag = this.getClass().getSimpleName() + ": DealsFragment";
    private DealsRequester presenter;
    /**
     * "selected_city_na" is also the city text cityReceiver treats as "no city chosen".
     * clearFilter puts this value back.
     */
    private String selectedCityId = "selected_city_na";
    /**
     * Set from the last clicked tag and only logged in the shown code. The filter that is actually
     * in effect lives in the "selected_filtertag_id" pref.
     */
    private String selectedFilterTagId = "no_filter_tag";
    /**
     * True from onCreateView until the first onDealListResponse. While it is true,
     * resetSearchState leaves the text and its watcher alone, because searchWatcher does not exist
     * until setupSearch runs.
     */
    private boolean isFirstLoad = false;
    /**
     * Written by updateEmptyState. When the search text is emptied, afterTextChanged reads it to
     * choose between the empty layout and the main layout.
     */
    private boolean noDealsFound = false;
    /**
     * Set by openDealDetails and cleared by onResume, so coming back from a detail screen opened
     * from the vertical list runs the stored search again.
     */
    private boolean reloadOnResume=false;
    /**
     * Section containers that updateEmptyState hides one at a time when only nearby or only
     * featured deals are empty.
     */
    private LinearLayout nearbyLayout, recommendedLayout;

    //Components
    private EditText searchInput;
    private RecyclerView filterRecyclerView;
    private RecyclerView nearbyRecyclerView;
    private RecyclerView featuredRecyclerView;
    private RecyclerView allDealsRecyclerView;
    private ImageButton searchLocationButton;
    private TextView nearbyTitle, recommendedTitle, emptyTitle, emptyText;
    private ImageButton clearFilterButton,clearSearchButton;
    private ConstraintLayout mainLayout, allDealsLayout, emptyLayout;

    //Adapters

    private FilterTagAdapter2 filterTagAdapter;
    private NearbyDealsAdapter nearbyAdapter;
    private DealsAdapter featuredAdapter;
    private VerticalDealAdapter verticalAdapter;

    /**
     * Each horizontal list holds at most ten deals plus a "-999" row, or a single "empty" row.
     * These fields are reassigned to new lists on every load, so the setup methods must run
     * afterwards to rebind an adapter.
     */
    private ArrayList<Deal> nearbyDeals;
    private ArrayList<Deal> featuredDeals;
    private ArrayList<Deal> verticalDeals;

    /**
     * Index 0 is always the synthetic "All" tag with id "-999", which onDealListResponse adds in
     * front of the server tags.
     */
    private ArrayList<FilterTag> filterTags;

    private boolean cityChanged;
    /**
     * Created in setupSearch. Code that sets the search text itself removes this watcher first and
     * adds it back afterwards, so that its own setText calls do not count as user typing.
     */
    private TextWatcher searchWatcher;

    /**
     * Listens for "deal_and_coupons_tab" while the fragment is resumed. When the extra reports tab
     * "0", it puts back the same defaults as onCreateView and reloads the unfiltered deals.
     */
    private BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String positionFromTab = intent.getStringExtra("deal_and_coupons_tab_changed");
            // Any other position, or a missing extra, leaves the state as it is.
            if (positionFromTab != null && "0".equals(positionFromTab)) {
                Logger.log("I", " SelectedTab " + "deals");
                ((DealsAndCouponsActivity) getActivity()).hideMyCouponsButton();
                // Clearing these keys before loadDeals means the reload and later filter clicks
                // start with no city, tag or search. The like flag is reset so that onResume does
                // not trigger a second reload.
                AppUtils.savePrefString(getActivity(), "selected_city_id", "");
                AppUtils.savePrefString(getActivity(), "selected_city", "");
                AppUtils.savePrefString(getActivity(), "selected_filtertag_id", "");
                AppUtils.savePrefString(getActivity(), "deal_text_search_value", "");
                AppUtils.savePrefString(getActivity(), "deal_text_search_enabled", "false");
                AppUtils.savePrefString(getActivity(), "deal_like_button_cliked", "false");
                presenter.loadDeals();

            }
        }
    };

    /**
     * Handles "user_city_selection" broadcasts. The "selected_city" extra carries either a city
     * name or one of two control values, and it must be present because equals is called on it.
     * With "selected_city_na", deals are reloaded with or without the stored tag. With
     * "selected_city_clear_data", the plain deal list is reloaded. Any other value loads deals for
     * that city.
     */
    private BroadcastReceiver cityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("selected_city");
            String cityId = intent.getStringExtra("selected_city_id");
            // The city name is placed into the deals_explore_city format string. The two control
            // branches below overwrite this title with the "nearby" one.
            String titleMessage = String.format(context.getString(R.string.deals_explore_city), message);
            Logger.log("I", "Explore text " + titleMessage + " city id " + cityId);
            nearbyTitle.setText(titleMessage);

            // The filtered look is set up front for every case. The two control branches then turn
            // it back to the unfiltered button and hidden clear icon.
            clearFilterButton.setVisibility(View.VISIBLE);
            searchLocationButton.setImageResource(R.drawable.button_circular_deals_filter_selected);
            selectedCityId = cityId;
            AppUtils.savePrefString(getActivity(), "selected_city_id", cityId);
            AppUtils.savePrefString(getActivity(), "selected_city", message);
            String filterTagId = AppUtils.getStringPref(getActivity(), "selected_filtertag_id");
            // An empty stored tag id means no tag filter. For example, the "na" value with tag ""
            // calls loadDeals, while the same value with tag "7" calls loadFilteredDeals.
            if (message.equals("selected_city_na")) {

                if (filterTagId.equals("")) {
                    presenter.loadDeals();
                } else {
                    presenter.loadFilteredDeals();
                }

                nearbyTitle.setText(getResources().getString(R.string.deals_explore_nearby));
                clearFilterButton.setVisibility(View.INVISIBLE);
                searchLocationButton.setImageResource(R.drawable.button_circular_deals_filter);
            } else if (message.equals("selected_city_clear_data")) {
                presenter.loadDeals();
                nearbyTitle.setText(getResources().getString(R.string.deals_explore_nearby));
                clearFilterButton.setVisibility(View.INVISIBLE);
                searchLocationButton.setImageResource(R.drawable.button_circular_deals_filter);
            } else {
                //Show location based results
                presenter.loadDealsByCity(message, cityId);
                // Set only on the city-specific path. Nothing in the shown code reads it.
                cityChanged = true;
            }
        }
    };


    /**
     * Handles taps on the two horizontal lists, where title is "nearby" or "feature". A "-999" row
     * opens AllDealsActivity with the user's position and a search_type of "nearby" or "featured".
     * Any other row opens DealDetailsActivity for that deal id. Any other title does nothing. The
     * position must index the list that title names.
     */
    @Override
    public void onDealClicked(int position, String title) {
        Logger.log("I", "CLICKED ON " + title + " position " + position);
        if (title != null && title.equals("nearby")) {
            // "-999" is the "more" row that the load handlers append after the first ten deals.
            if (nearbyDeals.get(position).dealId.equals("-999")) {
                //Open all deals screen
                String fromLatitude = String.valueOf(this.getLatitude());
                String fromLongitude = String.valueOf(this.getLongitude());
                Logger.log("I", "LATNADLONGS before All " + fromLatitude + " lon " + fromLongitude);
                Intent intent = new Intent(getActivity(), AllDealsActivity.class);
                intent.putExtra("user_latitude", fromLatitude);
                intent.putExtra("user_longitude", fromLongitude);
                intent.putExtra("search_type", "nearby");
                this.startActivity(intent);

            } else {
                //Open selected deal>
                String selectedDealId = nearbyDeals.get(position).dealId;
                String fromLatitude = String.valueOf(this.getLatitude());
                String fromLongitude = String.valueOf(this.getLongitude());
                Logger.log("I", "LATNADLONGS before details " + fromLatitude + " lon " + fromLongitude);
                Intent intent = new Intent(getActivity(), DealDetailsActivity.class);
                intent.putExtra("selected_deal_id", selectedDealId);
                intent.putExtra("selected_deal_latitude", fromLatitude);
                intent.putExtra("selected_deal_longitude", fromLongitude);
                // On return, onResume reads this flag. A like made on a deal opened from a
                // horizontal list reloads the whole deal set, not the search.
                AppUtils.savePrefString(getActivity(), "calling_from_horizontal_list", "true");
                this.startActivity(intent);
            }


        } else if (title != null && title.equals("feature")) {
            if (featuredDeals.get(position).dealId.equals("-999")) {
                //Open all deals screen
                String fromLatitude = String.valueOf(this.getLatitude());
                String fromLongitude = String.valueOf(this.getLongitude());

                Intent intent = new Intent(getActivity(), AllDealsActivity.class);
                intent.putExtra("user_latitude", fromLatitude);
                intent.putExtra("user_longitude", fromLongitude);
                intent.putExtra("search_type", "featured");
                this.startActivity(intent);

            } else {
                //Open selected deal>
                String selectedDealId = featuredDeals.get(position).dealId;
                String fromLatitude = String.valueOf(this.getLatitude());
                String fromLongitude = String.valueOf(this.getLongitude());

                Intent intent = new Intent(getActivity(), DealDetailsActivity.class);
                intent.putExtra("selected_deal_id", selectedDealId);
                intent.putExtra("selected_deal_latitude", fromLatitude);
                intent.putExtra("selected_deal_longitude", fromLongitude);
                AppUtils.savePrefString(getActivity(), "calling_from_horizontal_list", "true");
                this.startActivity(intent);
            }
        }
    }

    /**
     * Chooses the visible layout from the first element of each server list. It depends on the
     * load handlers having already pushed an "empty" row into any list that arrived empty. Those
     * handlers assign the response list itself to the field before adding, so the row lands in the
     * same list read here. A list of ten or more is copied by firstTen, so its index 0 stays a
     * real deal.
     */
    private void updateEmptyState(DealListResponse response) {


        Logger.log("I", "CHECKLISTSIZE nearBy " + response.response.nearbyDeals.size() + " featured " + response.response.featuredDeals.size());

        noDealsFound = false;
        // Only when both sections are empty does the whole empty layout with the "no deals" texts
        // replace the main and search layouts.
        if (response.response.nearbyDeals.get(0).dealId.equals("empty") && response.response.featuredDeals.get(0).dealId.equals("empty")) {

            noDealsFound = true;

            emptyLayout.setVisibility(View.VISIBLE);

            emptyTitle.setText(getResources().getString(R.string.deals_no_deals_title));

            emptyText.setText(getResources().getString(R.string.deals_no_delas_message_oops));

            allDealsLayout.setVisibility(View.GONE);

            mainLayout.setVisibility(View.GONE);

        } else {
            // The nearby and featured sections are hidden or shown separately. For example, nearby
            // "empty" with three featured deals keeps the main layout showing only the featured
            // title and list.
            if (response.response.nearbyDeals.get(0).dealId.equals("empty")) {

                mainLayout.setVisibility(View.VISIBLE);

                emptyLayout.setVisibility(View.GONE);

                allDealsLayout.setVisibility(View.GONE);

                nearbyTitle.setVisibility(View.GONE);

                nearbyLayout.setVisibility(View.GONE);


            } else {

                mainLayout.setVisibility(View.VISIBLE);

                emptyLayout.setVisibility(View.GONE);

                allDealsLayout.setVisibility(View.GONE);

                nearbyTitle.setVisibility(View.VISIBLE);

                nearbyLayout.setVisibility(View.VISIBLE);
            }


            if (response.response.featuredDeals.get(0).dealId.equals("empty")) {

                mainLayout.setVisibility(View.VISIBLE);

                emptyLayout.setVisibility(View.GONE);

                allDealsLayout.setVisibility(View.GONE);

                recommendedTitle.setVisibility(View.GONE);

                recommendedLayout.setVisibility(View.GONE);

            } else {

                mainLayout.setVisibility(View.VISIBLE);

                emptyLayout.setVisibility(View.GONE);

                allDealsLayout.setVisibility(View.GONE);

                recommendedTitle.setVisibility(View.VISIBLE);

                recommendedLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Emptying the field fires searchWatcher.afterTextChanged, which hides the clear button and
     * restores the layout.
     */
    private void clearSearchText(){
        searchInput.setText("");
    }
    /**
     * Drops the last row of the vertical list, then tells the adapter it is no longer loading.
     * After removal the list size equals the index of the removed row: from 21 rows, index 20 is
     * removed and notifyItemRemoved(20) is sent.
     */
    private void removeLastItem() {
        if (verticalDeals.size() > 0) {
            verticalDeals.remove(verticalDeals.size() - 1);
        }
        verticalAdapter.notifyItemRemoved(verticalDeals.size());
        verticalAdapter.notifyDataSetChanged();
        verticalAdapter.setLoaded();
    }

    /**
     * Copies indices 0 through 9 into a new list, so the caller's list is left alone. The caller
     * must pass at least ten deals, or get throws IndexOutOfBoundsException. Every caller checks
     * size() >= 10 first.
     */
    private ArrayList<Deal> firstTen(ArrayList<Deal> deals) {
        ArrayList<Deal> temp = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            temp.add(deals.get(i));
        }

        return temp;
    }


    /**
     * Drops the city filter but keeps any tag filter. The city id pref becomes "", and the request
     * then depends only on whether a tag id is stored.
     */
    private void clearFilter() {
        searchLocationButton.setImageResource(R.drawable.button_circular_deals_filter);
        clearFilterButton.setVisibility(View.INVISIBLE);
        nearbyTitle.setText(getResources().getString(R.string.deals_explore_nearby));
        // Brings the field back to its "no city" value while the pref uses "". The two stores mark
        // "no city" in different ways.
        selectedCityId = "selected_city_na";
        AppUtils.savePrefString(getActivity(), "selected_city_id", "");
        String filterTagId = AppUtils.getStringPref(getActivity(), "selected_filtertag_id");
        if (filterTagId.equals("")) {
            presenter.loadDeals();
        } else {
            presenter.loadFilteredDeals();
        }
    }

    /**
     * The city picked there returns through the "user_city_selection" broadcast to cityReceiver,
     * not as an activity result.
     */
    private void openLocationFilter() {
        Intent citySelectionScreen = new Intent(getActivity(), LocationFilterActivity.class);
        startActivity(citySelectionScreen);
    }

    /**
     * Registers cityReceiver and wires up the search field. It must run after searchInput is bound
     * in onCreateView.
     */
    private void setupSearch() {
        // From Android 14 (API 34), a context-registered receiver for non-system broadcasts has to
        // declare whether it is exported. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent
        // from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            //Dynamic reciever
            getActivity().registerReceiver(cityReceiver, new IntentFilter("user_city_selection"), Context.RECEIVER_NOT_EXPORTED);

        } else {
            getActivity().registerReceiver(cityReceiver, new IntentFilter("user_city_selection"));
        }

        // Only afterTextChanged does work. The other two callbacks are required by the TextWatcher
        // interface.
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Responds to the field becoming blank, whether the user deleted the text or
            // clearSearchText ran. Any non-blank text only brings back the clear button.
            // Exceptions are printed, so a failure here leaves the layout unchanged.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (searchInput.getText().toString() != null) {
                        // trim() means text of only spaces counts as blank. For example, "  "
                        // hides the clear button and leaves search mode.
                        if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                            //Hide close button
                            clearSearchButton.setVisibility(View.GONE);
                            //Reset the horizontal layout and vertical layouts
                            if (noDealsFound) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                allDealsLayout.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                resetSearchState();
                            }
                            // Marks that the next showAllDeals response is not a search, so it
                            // rebuilds the horizontal lists.
                            AppUtils.savePrefString(getActivity(), "deal_text_search_enabled", "false");
                        }else{
                            //Show close button
                            clearSearchButton.setVisibility(View.VISIBLE);
                        }

                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };

        searchInput.addTextChangedListener(searchWatcher);
        // The keyboard's search action starts a search. Any other editor action returns false so
        // the default handling still runs.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        Logger.log("I", "DealSearch Selected city " + selectedCityId + " Selected FilterTagId " + selectedFilterTagId);
                        showSearchResults();
                        // The raw keyword is stored before the request. Response handlers rebuild
                        // the field text from this pref as "keyword (N results)", and later paging
                        // and re-search read it back from there, since the field by then holds the
                        // count suffix.
                        final String searchKeyword = searchInput.getText().toString();

                        AppUtils.savePrefString(getActivity(), "deal_text_search_value", searchKeyword);

                        presenter.searchDeals(searchKeyword);
                    } else {
                        resetSearchState();
                    }

                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Single selection: only the tag whose id matches gets "true" and the clicked tag's tagName.
     * Every other tag is set to "false". deal.id must be non-null.
     */
    private void updateSelectedTag(FilterTag deal) {

        // Clearing every other tag's selection in the same pass leaves at most one tag marked as
        // selected, provided the ids are distinct.
        final String selectedId = deal.filterTagId;
        //Reset all selections to false
        for (int position = 0; position < filterTags.size(); position++) {


            if (selectedId.equals(filterTags.get(position).filterTagId)) {
                //Update selected tag state
                filterTags.get(position).isFilterTagSelected = "true";
                filterTags.get(position).tagName = deal.tagName;
            } else {
                //Reset all to false
                filterTags.get(position).isFilterTagSelected = "false";
            }

        }
    }

    /**
     * Binds featuredDeals to featuredRecyclerView through a new horizontal DealsAdapter. Because a
     * new adapter is built on each call, the featuredDeals list reassigned by a load handler is
     * picked up here. It must run after that reassignment.
     */
    private void setupNearbyList() {
        //Create horizontal layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setStackFromEnd(false);
        featuredRecyclerView.setLayoutManager(linearLayoutManager);
        //Craete adapter
        featuredAdapter = new DealsAdapter(getActivity(), this, true, this);
        featuredAdapter.setLayoutManager(linearLayoutManager);
        featuredAdapter.setRecyclerView(featuredRecyclerView);

        // Scrolls back to the start so a reload does not leave the row scrolled partway along.
        featuredRecyclerView.scrollToPosition(0);
        featuredRecyclerView.setVerticalScrollBarEnabled(false);
        featuredRecyclerView.setHorizontalScrollBarEnabled(false);
        featuredRecyclerView.setAdapter(featuredAdapter);
        featuredAdapter.setItems(featuredDeals);
        featuredAdapter.notifyDataSetChanged();

    }

    /**
     * Binds filterTags to filterRecyclerView through a new FilterTagAdapter2 each time
     * onDealListResponse has rebuilt the tags.
     */
    private void setupFilterTagList() {
        //Create horizontal layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setStackFromEnd(false);
        filterRecyclerView.setLayoutManager(linearLayoutManager);
        //Craete adapter
        filterTagAdapter = new FilterTagAdapter2(getActivity(), this, true, this);
        filterTagAdapter.setLayoutManager(linearLayoutManager);
        // Unlike the deal lists, the adapter is given a scroll listener on the RecyclerView
        // instead of the RecyclerView itself.
        filterTagAdapter.addScrollListener(filterRecyclerView);

        filterRecyclerView.scrollToPosition(0);

        filterRecyclerView.setVerticalScrollBarEnabled(false);
        filterRecyclerView.setHorizontalScrollBarEnabled(false);
        filterRecyclerView.setAdapter(filterTagAdapter);
        filterTagAdapter.updateItems(filterTags);
        filterTagAdapter.notifyDataSetChanged();

    }

    /**
     * Binds nearbyDeals to nearbyRecyclerView through a new NearbyDealsAdapter. It has the same
     * ordering rule as the featured setup: call it after nearbyDeals has been reassigned.
     */
    private void setupFeaturedList() {
        //Create horizontal layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setStackFromEnd(false);
        nearbyRecyclerView.setLayoutManager(linearLayoutManager);
        //Craete adapter
        nearbyAdapter = new NearbyDealsAdapter(getActivity(), this, true, this);
        nearbyAdapter.setLayoutManager(linearLayoutManager);
        nearbyAdapter.setRecyclerView(nearbyRecyclerView);

        nearbyRecyclerView.scrollToPosition(0);
        nearbyRecyclerView.setVerticalScrollBarEnabled(false);
        nearbyRecyclerView.setHorizontalScrollBarEnabled(false);
        nearbyRecyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter.setItems(nearbyDeals);
        nearbyAdapter.notifyDataSetChanged();

    }

    /**
     * Binds the current verticalDeals list to allDealsRecyclerView through a new
     * VerticalDealAdapter. The paging handlers keep appending to this same list object afterwards.
     */
    private void setupVerticalList() {
        //Create vertical layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        allDealsRecyclerView.setLayoutManager(linearLayoutManager);
        //Craete adapter
        verticalAdapter = new VerticalDealAdapter(getActivity(), this, true, this);
        verticalAdapter.setLayoutManager(linearLayoutManager);
        verticalAdapter.setRecyclerView(allDealsRecyclerView);

        // Uses a smooth scroll, unlike the horizontal lists, so showing results animates back to
        // the top.
        allDealsRecyclerView.smoothScrollToPosition(0);
        allDealsRecyclerView.setVerticalScrollBarEnabled(false);
        allDealsRecyclerView.setHorizontalScrollBarEnabled(false);
        allDealsRecyclerView.setAdapter(verticalAdapter);

        // No explicit notify follows. Attaching a new adapter makes the RecyclerView lay out from
        // scratch.
        verticalAdapter.setItems(verticalDeals);
    }

    /**
     * Replaces the contents of verticalDeals in place, so the list object stays the same. The
     * adapter is rebuilt only when at least one deal arrived. An empty result just clears the
     * rows.
     */
    private void setVerticalDeals(ArrayList<Deal> deals){
        int listSize = deals.size();
        if(listSize>0){
            verticalDeals.clear();
            verticalDeals.addAll(deals);
            setupVerticalList();
        }else{
            verticalDeals.clear();
        }
    }


    private void showHeaderTitles() {
        if (isFirstLoad) {
            searchInput.setVisibility(View.VISIBLE);

            searchLocationButton.setVisibility(View.VISIBLE);

            nearbyTitle.setText(getResources().getString(R.string.deals_explore_nearby));

            recommendedTitle.setText(getResources().getString(R.string.deals_featured));

            searchInput.setHint(getResources().getString(R.string.search_hint));
        }
    }

    private void hideMyCouponsButton() {
        emptyLayout.setVisibility(View.GONE);
        //Hide clear button
        clearFilterButton.setVisibility(View.INVISIBLE);
        //HIde my coupons buttton
        ((DealsAndCouponsActivity) getActivity()).hideMyCouponsButton();
        resetSearchState();
    }

    private void resetSearchState() {
        if (!isFirstLoad) {
            searchInput.removeTextChangedListener(searchWatcher);
            searchInput.setText("");
            searchInput.addTextChangedListener(searchWatcher);
        }
        searchInput.setHint(getResources().getString(R.string.search_hint));
        mainLayout.setVisibility(View.VISIBLE);
        allDealsLayout.setVisibility(View.GONE);
    }

    private void showSearchResults() {

        mainLayout.setVisibility(View.GONE);
        allDealsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles a page of more search results. Deals are added to the end of the shared list. An
     * empty or null page removes the last row through removeLastItem and ends loading.
     */
    private void appendVerticalDeals(ArrayList<Deal> deals){
        if(deals!=null){
            if(deals.size()>0){
                //Add new deals
                verticalDeals.addAll(deals);
                verticalAdapter.setItems(verticalDeals);
                verticalAdapter.setLoaded();

            }else{
                removeLastItem();
            }
        }else{
            removeLastItem();
        }

    }


    /**
     * Response to loadMoreSearchResults. Because it saves the search flag and switches to the
     * results layout first, a later showAllDeals will still treat responses as search results.
     */
    @Override
    public void showDealsList(DealListResponse response) {
        dismissDialog();
        try {
            final String status = response.response.status;

            String responseDec = response.response.messageDescription;

            final String responseCode = response.response.responseCode;

            final ErrorResponse errorResponse = response.response.errorResponse;
            AppUtils.savePrefString(getActivity(), "deal_text_search_enabled", "true");
            this.showSearchResults();
            // Paging results are judged by response code "00" here, while the other handlers use
            // the status string. Any failure in the try block drops the last row; another
            // failure code only lets scrolling ask for the page again.
            if ("00".equalsIgnoreCase(responseCode)) {

                appendVerticalDeals(response.response.deals);


            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
            } else {
                verticalAdapter.setLoaded();
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            removeLastItem();
        }
    }
    /**
     * Response to a text search. The vertical list is emptied first (removeAll with the list
     * itself), so even a failed response leaves no old results behind. On success the rows are
     * replaced, an "empty" row is added if nothing came back, and the field shows the result
     * count.
     */
    @Override
    public void showDealList(DealListResponse response) {
        dismissDialog();

        if(this.verticalDeals!=null){
            this.verticalDeals.removeAll(verticalDeals);
        }


        try {
            final String status = response.response.status;

            String responseDec = response.response.messageDescription;

            final String responseCode = response.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {

                AppUtils.savePrefString(getActivity(), "deal_text_search_enabled", "true");

                // A null deals list throws inside the try block and ends in the unknown-error
                // dialog.
                setVerticalDeals(response.response.deals);

                // The "empty" row gives the vertical adapter one item to show when the search
                // finds nothing.
                if(verticalDeals.size()==0){
                    Deal empty = new Deal();
                    empty.dealId ="empty";
                    verticalDeals.add(empty);

                }

                // For example, a stored keyword "pizza" with 7 returned deals sets the field to
                // "pizza (7 results)". Because the watcher is still attached, afterTextChanged
                // sees non-blank text and shows the clear button.
                String search = AppUtils.getStringPref(getActivity(),"deal_text_search_value");
                String resultCount = String.valueOf(response.response.deals.size());
                searchInput.setText("");
                searchInput.setText(search+" ("+resultCount+" results)");
                AppUtils.savePrefString(getActivity(), "deal_text_search_enabled", "true");

                Logger.log("I", "DealsVertial");
                this.showSearchResults();

                setupVerticalList();

            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
            } else {
                this.showDialog(this.getString(R.string.alert), responseDec);

            }
        } catch (Exception exception) {
            this.showDialog(this.getString(R.string.alert), this.getString(R.string.alert_error_un_known));
            exception.printStackTrace();
        }

    }

    /**
     * Returns the JWT that AppUtils holds for the current activity.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(getActivity());
    }

    /**
     * Returns the stored registered customer id from AppUtils.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(getActivity());
    }

    /**
     * Opens details for a row of the vertical list. It sets reloadOnResume and saves "false" for
     * calling_from_horizontal_list, so the search is run again on return instead of reloading
     * everything.
     */
    @Override
    public void openDealDetails(String dealId, String title, String description) {
        reloadOnResume = true;
        Logger.log("I","VERTICALDEAL state "+reloadOnResume);
        final String fromLatitude = String.valueOf(this.getLatitude());
        final String fromLongitude = String.valueOf(this.getLongitude());

        Intent entireOfferActivity = new Intent(this.getActivity(), DealDetailsActivity.class);
        entireOfferActivity.putExtra("selected_deal_id", dealId);
        entireOfferActivity.putExtra("selected_deal_latitude", fromLatitude);
        entireOfferActivity.putExtra("selected_deal_longitude", fromLongitude);
        AppUtils.savePrefString(getActivity(), "calling_from_horizontal_list", "false");

        this.startActivity(entireOfferActivity);
    }


    /**
     * Inflates and binds the views, resets the shared prefs, creates the lists and the presenter,
     * then queues the first load. The host must be a DealsAndCouponsActivity, which is cast right
     * away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.log("I", "SelectedTab " + "FirstTime Deals");
        View view = inflater.inflate(R.layout.fragment_deals, container, false);
        ((DealsAndCouponsActivity) this.getActivity()).hideMyCouponsButton();

        // Built before any request, so it exists by the time the receivers and listeners can call
        // it.
        this.presenter = new DealsRequester(getActivity(), this, logTag);

        this.searchInput = view.findViewById(R.id.et_deals_search);
        this.filterRecyclerView = view.findViewById(R.id.rv_deal_filter);
        this.nearbyRecyclerView = view.findViewById(R.id.rv_nearby_deals);
        this.featuredRecyclerView = view.findViewById(R.id.rv_recommended_deals);

        this.allDealsRecyclerView = view.findViewById(R.id.rv_all_deals);

        this.searchLocationButton = view.findViewById(R.id.img_btn_deals_search_location);
        nearbyTitle = view.findViewById(R.id.tv_deals_nearby_title);
        recommendedTitle = view.findViewById(R.id.tv_deals_recommended_title);

        clearFilterButton = view.findViewById(R.id.btn_clear_filter);

        mainLayout = view.findViewById(R.id.con_lay_main);

        allDealsLayout = view.findViewById(R.id.con_lay_all);

        emptyLayout = view.findViewById(R.id.con_lay_deals_empty);

        emptyTitle = view.findViewById(R.id.tv_deals_empty_title);
        nearbyLayout = view.findViewById(R.id.lin_lay_deals_nearby);
        recommendedLayout = view.findViewById(R.id.lin_lay_deals_recommended);
        emptyText = view.findViewById(R.id.tv_deals_empty_txt);

        clearSearchButton = view.findViewById(R.id.imgbtn_clear_text_search);


        clearSearchButton.setOnClickListener(this);
        searchInput.setOnClickListener(this);

        // Clearing these keys on every view creation starts the tab with no city, tag, text search
        // or pending like reload, whatever an earlier session left.
        AppUtils.savePrefString(getActivity(), "selected_city_id", "");
        AppUtils.savePrefString(getActivity(), "selected_city", "");
        AppUtils.savePrefString(getActivity(), "selected_filtertag_id", "");
        AppUtils.savePrefString(getActivity(), "deal_text_search_value", "");
        AppUtils.savePrefString(getActivity(), "deal_text_search_enabled", "false");
        AppUtils.savePrefString(getActivity(), "deal_like_button_cliked", "false");
        searchLocationButton.setOnClickListener(this);
        clearFilterButton.setOnClickListener(this);


        // New empty lists, so the handlers and adapters never see null before the first response.
        filterTags = new ArrayList<>();

        nearbyDeals = new ArrayList<>();

        featuredDeals = new ArrayList<>();

        verticalDeals = new ArrayList<>();

        // This must be set before hideMyCouponsButton below, whose resetSearchState call would
        // otherwise remove and add searchWatcher while it is still null.
        isFirstLoad = true;

        nearbyTitle.setVisibility(View.GONE);
        this.hideMyCouponsButton();
        this.setupSearch();

        // A Handler created on the main thread posts the first loadDeals 100 ms later, after this
        // method has returned the view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Load data
                presenter.loadDeals();
            }
        }, 100);


        return view;
    }


    /**
     * Handles a tag tap. It stores the tag in prefs ("" for the "All" tag), marks it as the only
     * selected tag, and sends one of three requests depending on the search text and stored city.
     */
    @Override
    public void onFilterTagClicked(int position, FilterTag filterTag) {
        Logger.log("I", "Clicked tag " + filterTag.tagName);
        // "-999" is the synthetic "All" tag. Storing "" for it is what the other pref readers
        // treat as no tag filter.
        if (filterTag.filterTagId.equals("-999")) {
            AppUtils.savePrefString(getActivity(), "selected_filtertag_id", "");

        } else {

            AppUtils.savePrefString(getActivity(), "selected_filtertag_id", filterTag.filterTagId);
        }


        // Only the model flags change here. The tag row picks them up when the next
        // onDealListResponse rebuilds it.
        updateSelectedTag(filterTag);

        filterRecyclerView.scrollToPosition(position);
        // onDealListResponse sets this back to "true" after it rebuilds the lists.
        AppUtils.savePrefString(getActivity(), "selected_filtertag_initial_load", "false");
        selectedFilterTagId = filterTag.filterTagId;

        // The field text may include a count suffix such as "pizza (7 results)", so only its
        // length is checked. The keyword sent is the stored one.
        String searchedText = searchInput.getText().toString();
        String selectedCity = AppUtils.getStringPref(getActivity(), "selected_city_id");

        if (searchedText != null && searchedText.length() > 0) {
            final String searchKeyword = AppUtils.getStringPref(getActivity(), "deal_text_search_value");
            presenter.searchFilteredDeals(searchKeyword);

        } else {
            // For example, "All" with no stored city calls loadDeals, "All" with city "12" calls
            // loadFilteredDeals, and tag "5" always calls loadFilteredDeals.
            if (filterTag.filterTagId.equals("-999") && selectedCity.equals("")) {
                presenter.loadDeals();
            } else {
                presenter.loadFilteredDeals();
            }
        }

    }



    /**
     * Full response for the deals tab: nearby deals, featured deals and filter tags. It is the
     * only handler that rebuilds the tag row and clears isFirstLoad.
     */
    @Override
    public void onDealListResponse(DealListResponse response) {
        dismissDialog();
        // On the very first response isFirstLoad is still true, so this only resets the hint and
        // layouts without touching the text.
        resetSearchState();

        // The header texts must be set before isFirstLoad is cleared, because showHeaderTitles
        // checks the flag.
        if (isFirstLoad) {
            showHeaderTitles();

            isFirstLoad = false;
        }
        // removeAll with the list itself clears it. The field is then reassigned to a new list
        // below.
        if (this.nearbyDeals != null && this.nearbyDeals.size() > 0) {
            this.nearbyDeals.removeAll(nearbyDeals);
        }

        if (this.featuredDeals != null && this.featuredDeals.size() > 0) {
            this.featuredDeals.removeAll(featuredDeals);
        }

        if (this.filterTags != null && this.filterTags.size() > 0) {
            this.filterTags.removeAll(filterTags);
        }


        try {
            final String status = response.response.status;
            String responseDec = response.response.messageDescription;
            final String responseCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                //Add nearby location based deals to horizontal list
                if (response.response.nearbyDeals.size() >= 10) {
                    // Caps the row at ten deals plus a "-999" more row. For example, 15 deals and
                    // 10 deals both give 11 rows, 4 deals are kept as they are, and 0 deals give
                    // one "empty" row.
                    nearbyDeals = firstTen(response.response.nearbyDeals);
                    //"-999" entry opens the full list
                    Deal more = new Deal();
                    more.dealId = "-999";
                    nearbyDeals.add(more);
                } else if (response.response.nearbyDeals.size() == 0) {
                    // This adds the "empty" row to the response's own list, which updateEmptyState
                    // then reads.
                    nearbyDeals = response.response.nearbyDeals;
                    Deal emptyItem = new Deal();
                    emptyItem.dealId = "empty";
                    nearbyDeals.add(emptyItem);
                } else {
                    nearbyDeals = response.response.nearbyDeals;
                }

                //Add featured deals to horizontal list
                if (response.response.featuredDeals.size() >= 10) {
                    featuredDeals = firstTen(response.response.featuredDeals);
                    Deal more = new Deal();
                    more.dealId = "-999";
                    featuredDeals.add(more);
                } else if (response.response.featuredDeals.size() == 0) {
                    featuredDeals = response.response.featuredDeals;
                    Deal empty = new Deal();
                    empty.dealId = "empty";
                    featuredDeals.add(empty);
                } else {
                    featuredDeals = response.response.featuredDeals;
                }

                //Add all filter tags
                FilterTag allTags = new FilterTag();
                // The "All" tag is selected only when no tag id is stored. Otherwise the server
                // tag with the stored id is marked. For example, stored "7" with server tags 3 and
                // 7 marks only tag 7. If the pref read returns null, "All" is added with no id
                // set.
                String selectedTag = AppUtils.getStringPref(getActivity(), "selected_filtertag_id");
                if (selectedTag != null) {
                    if ("".equals(selectedTag)) {
                        allTags.filterTagId = "-999";
                        allTags.isFilterTagSelected = "true";

                    } else {
                        allTags.filterTagId = "-999";
                        allTags.isFilterTagSelected = "false";
                        for (int i = 0; i < response.response.filterTags.size(); i++) {
                            if (selectedTag.equals(response.response.filterTags.get(i).filterTagId)) {
                                response.response.filterTags.get(i).isFilterTagSelected = "true";
                            }
                        }
                    }
                }
                // "All" goes first, so tag positions in the adapter are one more than their index
                // in the server list.
                filterTags.add(allTags);
                filterTags.addAll(response.response.filterTags);


                //Set emptyState
                updateEmptyState(response);
                // Runs after updateEmptyState so the lists are bound into layouts whose visibility
                // is already settled.
                setupFilterTagList();
                setupFeaturedList();
                setupNearbyList();
                // onFilterTagClicked sets this to "false".
                AppUtils.savePrefString(getActivity(), "selected_filtertag_initial_load", "true");


            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
            } else {
                this.showDialog(this.getString(R.string.alert), responseDec);
            }
        } catch (Exception exception) {
            this.showDialog(this.getString(R.string.alert), this.getString(R.string.alert_error_un_known));
            exception.printStackTrace();
        }


    }

    /**
     * Result of likeDeal or unlikeDeal. On success it flips the liked string of the deal at
     * position in the list named by type and stores the server's likeTotal as its count. The
     * position must still point at the same deal in that list. A reload in between would attach
     * the result to whatever row now has that index.
     */
    @Override
    public void onDealLikeResult(DealLikeResponse response, int position, String type) {
        Logger.log("I", "Check like message " + response.response.messageDescription);
        dismissDialog();
        try {
            final String status = response.response.status;

            String responseDec = response.response.messageDescription;

            final String responseCode = response.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                //update data
                if (type != null) {

                    if ("nearby".equals(type)) {
                        String likedState = nearbyDeals.get(position).liked;
                        Logger.log("I", "CHECKLIKESTATE Before changing likeListType " + type + " like " + likedState);
                        // Flips based on the value held locally, not on anything in the response.
                        // Any value other than "true" becomes "true".
                        if (likedState.equals("true")) {
                            nearbyDeals.get(position).liked = "false";
                            nearbyDeals.get(position).likeCount = response.response.likeTotal;
                            nearbyAdapter.notifyDataSetChanged();


                        } else {
                            nearbyDeals.get(position).liked = "true";
                            nearbyDeals.get(position).likeCount = response.response.likeTotal;
                            nearbyAdapter.notifyDataSetChanged();
                        }
                    } else if ("feature".equals(type)) {
                        String likedState = featuredDeals.get(position).liked;
                        Logger.log("I", "CHECKLIKESTATE Before changing likeListType " + type + " like " + likedState);
                        if (likedState.equals("true")) {
                            //Update feature list
                            featuredDeals.get(position).liked = "false";
                            featuredDeals.get(position).likeCount = response.response.likeTotal;
                            featuredAdapter.notifyDataSetChanged();
                        } else {
                            //Update feature list
                            featuredDeals.get(position).liked = "true";
                            featuredDeals.get(position).likeCount = response.response.likeTotal;
                            featuredAdapter.notifyDataSetChanged();
                        }
                    } else if ("vertical".equals(type)) {
                        String likedState = verticalDeals.get(position).liked;
                        Logger.log("I", "CHECKLIKESTATE likeListType " + type + " like " + likedState);
                        if (likedState.equals("true")) {
                            verticalDeals.get(position).liked = "false";
                            verticalDeals.get(position).likeCount = response.response.likeTotal;
                            verticalAdapter.notifyDataSetChanged();
                        } else {
                            verticalDeals.get(position).liked = "true";
                            verticalDeals.get(position).likeCount = response.response.likeTotal;
                            verticalAdapter.notifyDataSetChanged();
                        }
                    }

                }

            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
            } else {
                this.showDialog(this.getString(R.string.alert), responseDec);
            }
        } catch (Exception exception) {
            this.showDialog(this.getString(R.string.alert), this.getString(R.string.alert_error_un_known));
            exception.printStackTrace();
        }
    }

    /**
     * Reports how many rows the vertical list holds, placeholder rows included.
     */
    @Override
    public int getLastPosition() {
        return this.verticalDeals.size();
    }

    /**
     * Shared response for a search or a plain reload. The "deal_text_search_enabled" pref decides
     * which branch runs: "true" fills the vertical list, anything else rebuilds the horizontal
     * lists.
     */
    @Override
    public void showAllDeals(DealListResponse response) {
        dismissDialog();

        if(AppUtils.getStringPref(getActivity(), "deal_text_search_enabled").equals("true")){
            //Search
            try{

                // The list is emptied first, so a failed response leaves the results area blank
                // instead of stale.
                if(verticalDeals!=null&&verticalDeals.size()>0){
                    verticalDeals.removeAll(verticalDeals);
                }
                this.showSearchResults();
                final String status = response.response.status;
                String responseDec = response.response.messageDescription;
                final String responseCode = response.response.responseCode;
                if ("success".equalsIgnoreCase(status)) {

                    AppUtils.savePrefString(getActivity(), "deal_text_search_enabled", "true");

                    // Takes the response list itself, unlike showDealList which copies into the
                    // existing list. There is no "empty" row here.
                    this.verticalDeals = response.response.deals;

                    String search = AppUtils.getStringPref(getActivity(),"deal_text_search_value");
                    String resultCount = String.valueOf(verticalDeals.size());
                    // The watcher is detached so that writing "keyword (N results)" does not run
                    // afterTextChanged.
                    searchInput.removeTextChangedListener(searchWatcher);
                    searchInput.setText("");
                    searchInput.setText(search+" ("+resultCount+" results)");
                    searchInput.addTextChangedListener(searchWatcher);

                    setupVerticalList();

                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                } else {

                    this.showDialog(this.getString(R.string.alert), responseDec);

                }
            }catch (Exception exception){
                this.showDialog(this.getString(R.string.alert), this.getString(R.string.alert_error_un_known));
                exception.printStackTrace();
            }
        }else{
            //Clear all existing values
            try {
                // Rebuilds the horizontal lists the same way showDeals does, after
                // resetSearchState has moved back to the main layout.
                if (this.nearbyDeals != null && this.nearbyDeals.size() > 0) {
                    this.nearbyDeals.removeAll(nearbyDeals);
                }

                if (this.featuredDeals != null && this.featuredDeals.size() > 0) {
                    this.featuredDeals.removeAll(featuredDeals);
                }
                this.resetSearchState();

                final String status = response.response.status;

                String responseDec = response.response.messageDescription;

                final String responseCode = response.response.responseCode;

                // The capping below matches onDealListResponse: ten deals plus "-999" for ten or
                // more, a single "empty" row for none.
                if ("success".equalsIgnoreCase(status)) {
                    //Add nearby location based deals to horizontal list
                    if (response.response.nearbyDeals.size() >= 10) {
                        nearbyDeals = firstTen(response.response.nearbyDeals);
                        Deal more = new Deal();
                        more.dealId = "-999";
                        nearbyDeals.add(more);
                    } else if (response.response.nearbyDeals.size() == 0) {
                        nearbyDeals = response.response.nearbyDeals;
                        Deal emptyItem = new Deal();
                        emptyItem.dealId = "empty";
                        nearbyDeals.add(emptyItem);
                    } else {
                        nearbyDeals = response.response.nearbyDeals;
                    }

                    //Add featured deals to horizontal list
                    if (response.response.featuredDeals.size() >= 10) {
                        featuredDeals = firstTen(response.response.featuredDeals);
                        Deal more = new Deal();
                        more.dealId = "-999";
                        featuredDeals.add(more);
                    } else if (response.response.featuredDeals.size() == 0) {
                        featuredDeals = response.response.featuredDeals;
                        Deal empty = new Deal();
                        empty.dealId = "empty";
                        featuredDeals.add(empty);
                    } else {
                        featuredDeals = response.response.featuredDeals;
                    }

                    //Set emptyState
                    updateEmptyState(response);


                    // The filter tag row is not rebuilt here, so current tag selections stay as
                    // they were.
                    setupFeaturedList();
                    setupNearbyList();


                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                } else {

                    this.showDialog(this.getString(R.string.alert), responseDec);

                }
            } catch (Exception exception) {
                this.showDialog(this.getString(R.string.alert), this.getString(R.string.alert_error_un_known));
                exception.printStackTrace();
            }
        }


    }

    /**
     * Treated as the request for the next page of search results. It adds to the current vertical
     * list through showDealsList(DealListResponse).
     */
    @Override
    public void onCancelled() {
        //Append new items
         Logger.log("I","CHECK LISTSS list size" +verticalDeals.size() +" page size 20");
         Logger.log("I", "List size: " + verticalDeals.size());
         Logger.log("I", "Page size: " + 20);

        // More results are only requested once at least 19 rows are held. For example, a first
        // page of 20 qualifies, while 12 results (fewer than 19) means no further request. The
        // search text is read from the stored keyword.
        if(verticalDeals!=null&&verticalDeals.size()>=19){
            this.showSearchResults();
            String search = AppUtils.getStringPref(getActivity(),"deal_text_search_value");
            presenter.loadMoreSearchResults(search);
        }
    }

    /**
     * Shows the empty layout with the search-specific texts and hides the results list. It posts
     * to the main Looper, so it can be called from another thread. The field is rewritten as
     * "keyword( 0 results)" with the watcher detached.
     */
    @Override
    public void showNoSearchResults() {
       new Handler(Looper.getMainLooper()).post(new Runnable() {
           @Override
           public void run() {
               emptyLayout.setVisibility(View.VISIBLE);
               emptyTitle.setText(getResources().getString(R.string.deals_no_deals_title_search));
               emptyText.setText(getResources().getString(R.string.deals_no_delas_message));
               allDealsRecyclerView.setVisibility(View.GONE);
               String search = AppUtils.getStringPref(getActivity(),"deal_text_search_value");
               searchInput.removeTextChangedListener(searchWatcher);
               searchInput.setText("");
               searchInput.setText(search+"( 0 results)");
               searchInput.addTextChangedListener(searchWatcher);

           }
       });
    }

    /**
     * Response used for reloads that do not rebuild the filter tags. The horizontal lists are
     * cleared before parsing, so an error response leaves them empty.
     */
    @Override
    public void showDeals(DealListResponse response) {
        dismissDialog();
        //Clear all existing values
        if (this.nearbyDeals != null) {
            this.nearbyDeals.removeAll(nearbyDeals);
        }

        if (this.featuredDeals != null) {
            this.featuredDeals.removeAll(featuredDeals);
        }


        try {
            final String status = response.response.status;

            String responseDec = response.response.messageDescription;

            final String responseCode = response.response.responseCode;

            // Success is judged by the status string. A login error code opens the session
            // time-out screen, and anything else shows the server's description in a dialog.
            if ("success".equalsIgnoreCase(status)) {
                //Add nearby location based deals to horizontal list
                if (response.response.nearbyDeals.size() >= 10) {
                    nearbyDeals = firstTen(response.response.nearbyDeals);
                    Deal more = new Deal();
                    more.dealId = "-999";
                    nearbyDeals.add(more);
                } else if (response.response.nearbyDeals.size() == 0) {
                    nearbyDeals = response.response.nearbyDeals;
                    Deal emptyItem = new Deal();
                    emptyItem.dealId = "empty";
                    nearbyDeals.add(emptyItem);
                } else {
                    nearbyDeals = response.response.nearbyDeals;
                }

                //Add featured deals to horizontal list
                if (response.response.featuredDeals.size() >= 10) {
                    featuredDeals = firstTen(response.response.featuredDeals);
                    Deal more = new Deal();
                    more.dealId = "-999";
                    featuredDeals.add(more);
                } else if (response.response.featuredDeals.size() == 0) {
                    featuredDeals = response.response.featuredDeals;
                    Deal empty = new Deal();
                    empty.dealId = "empty";
                    featuredDeals.add(empty);
                } else {
                    featuredDeals = response.response.featuredDeals;
                }
                //Set emptyState
                updateEmptyState(response);

                setupFeaturedList();
                setupNearbyList();


            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
            } else {

                this.showDialog(this.getString(R.string.alert), responseDec);

            }
        } catch (Exception exception) {
            this.showDialog(this.getString(R.string.alert), this.getString(R.string.alert_error_un_known));
            exception.printStackTrace();
        }

    }

    /**
     * This and the following callbacks are empty, so these events are ignored on this tab.
     */
    @Override
    public void onSelected(Object dataObject) {

    }

    @Override
    public void onCouponSearchResults(CouponListResponse response) {

    }

    @Override
    public void onUpdated(Object obj, String operation) {

    }

    @Override
    public void onCouponClicked(CouponPack pack) {

    }

    @Override
    public void onCouponsLoaded(CouponListResponse response) {

    }

    @Override
    public void onCouponsListResponse(CouponListResponse response) {

    }

    @Override
    public void showCouponSearchResults(CouponListResponse response) {

    }

    @Override
    public void onRemoved(Object obj) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String type) {

    }

    /**
     * Taken from the host activity, which must be a DealsAndCouponsActivity.
     */
    @Override
    public double getLatitude() {

        return ((DealsAndCouponsActivity) this.getActivity()).getLatitude();
    }

    @Override
    public double getLongitude() {

        return ((DealsAndCouponsActivity) this.getActivity()).getLongitude();
    }

    /**
     * Both receivers are unregistered on every pause. They are registered again in onResume, so
     * broadcasts sent while the fragment is paused are not delivered.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(tabReceiver);
        getActivity().unregisterReceiver(cityReceiver);
    }


    /**
     * Registers both receivers again, then uses prefs left by other screens to decide whether to
     * reload all deals, run the search again, or do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log("I", "On Resume Fragment");
        //Load stored information
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE&& getActivity().getApplicationInfo().targetSdkVersion >= 34) {
            //Dynamic reciever

            getActivity().registerReceiver(tabReceiver, new IntentFilter("deal_and_coupons_tab"), Context.RECEIVER_NOT_EXPORTED);

        } else {
            // This branch also runs when the app targets an SDK below 34 on Android 14 or later.
            // setupSearch checks only the device version.
            getActivity().registerReceiver(tabReceiver, new IntentFilter("deal_and_coupons_tab"));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE&& getActivity().getApplicationInfo().targetSdkVersion >= 34) {
            //Dynamic reciever

            getActivity().registerReceiver(cityReceiver, new IntentFilter("user_city_selection"), Context.RECEIVER_NOT_EXPORTED);

        } else {
            getActivity().registerReceiver(cityReceiver, new IntentFilter("user_city_selection"));
        }

        //Check wheter the like button is called
        String isLikeClicked = AppUtils.getStringPref(getActivity(), "deal_like_button_cliked");

        // The flag set by onDealClicked or openDealDetails records which list the last detail
        // screen was opened from.
        String fromHorizontalList = AppUtils.getStringPref(getActivity(), "calling_from_horizontal_list");

        // This local shadows the field of the same name. The value logged below is the pref, not
        // the field.
        String selectedCityId = AppUtils.getStringPref(getActivity(), "selected_city_id");

        // With a city stored, the filtered look is kept. With none, the button, clear icon, title
        // and stored city name go back to their defaults.
        if (selectedCityId != null && !"".equals(selectedCityId)) {

        } else {
            searchLocationButton.setImageResource(R.drawable.button_circular_deals_filter);
            clearFilterButton.setVisibility(View.INVISIBLE);
            nearbyTitle.setText(getResources().getString(R.string.deals_explore_nearby));
            AppUtils.savePrefString(getActivity(), "selected_city", "");
        }

        // Acts only when the stored like flag is "true". In the horizontal case everything is
        // reloaded and the flag is cleared.
        if (isLikeClicked != null && isLikeClicked.equals("true")) {
            Logger.log("I", "CALLING FROM HORIZONTAL " + fromHorizontalList);
            if (fromHorizontalList.equals("true")) {
                //When liked clicked from horizontal list, reload all datas

                presenter.loadDeals();
                //Reset search clicks
                AppUtils.savePrefString(getActivity(), "deal_like_button_cliked", "false");
                AppUtils.savePrefString(getActivity(), "calling_from_horizontal_list", "true");
            } else {
              // In the non-horizontal case, a stored "all_deal_closed" of "true" reloads all deals
              // and clears that marker. Any other non-null value does nothing. Only a null value
              // runs the stored search again.
              String fromAllDeal = AppUtils.getStringPref(getActivity(),"all_deal_closed");
              if(fromAllDeal!=null){
                  if("true".equals(fromAllDeal)){
                      //Call intial list
                      presenter.loadDeals();
                      AppUtils.savePrefString(getActivity(),"all_deal_closed","false");
                  }
              }else{
                  //Otherwise from vertical list, reload search
                  Logger.log("I", "DealSearch Selected city " + selectedCityId + " Selected FilterTagId " + selectedFilterTagId);
                  // Switches to the results layout before the request, so the response fills a
                  // visible list.
                  showSearchResults();
                  final String searchKeyword = AppUtils.getStringPref(getActivity(), "deal_text_search_value");
                  presenter.searchDeals(searchKeyword);
                  AppUtils.savePrefString(getActivity(), "deal_like_button_cliked", "false");
              }

            }


        }

        // Runs after the like handling above. If both apply, searchDeals may be sent twice on the
        // same resume.
        if(reloadOnResume){
            reloadOnResume = false;
            this.showSearchResults();
            final String searchKeyword = AppUtils.getStringPref(getActivity(), "deal_text_search_value");
           presenter.searchDeals(searchKeyword);
        }

    }


    /**
     * Dispatches the four click targets by view id. Tapping the search field or its clear button
     * empties the text, and searchWatcher then restores the layout.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_deals_search_location:
                openLocationFilter();
                break;
            case R.id.btn_clear_filter:
                clearFilter();
                break;
            case R.id.imgbtn_clear_text_search:
                clearSearchText();
            case R.id.et_deals_search:
                clearSearchText();
        }

    }

    /**
     * Starts a like or unlike for the deal at position in the list named by type ("nearby",
     * "feature" or "vertical"). A "false" state likes the deal and any other non-empty state
     * unlikes it. Nothing is sent if the id or state is null or empty, or if type matches none of
     * the three.
     */
    @Override
    public void onDealLiked(int position, String type) {
        Logger.log("I", "Deal like button clicked." +
                "position " + position +
                " type " + type);


        String dealId = null;
        String likeState = null;
        if (type.equals("nearby")) {
            dealId = nearbyDeals.get(position).dealId;
            likeState = nearbyDeals.get(position).liked;

        } else if (type.equals("feature")) {

            dealId = featuredDeals.get(position).dealId;
            likeState = featuredDeals.get(position).liked;

        } else if (type.equals("vertical")) {

            dealId = verticalDeals.get(position).dealId;
            likeState = verticalDeals.get(position).liked;
        }

        // The result comes back through onDealLikeResult with the same position and type, which
        // that method uses to find the row to update.
        if ((dealId != null && dealId.length() > 0) && (likeState != null && likeState.length() > 0)) {
            if (likeState.equals("false")) {
                //Like deal
                presenter.likeDeal(dealId, position, type);
            } else {
                presenter.unlikeDeal(dealId, position, type);
            }
        }


    }



    /**
     * Undoes the hiding done by showNoSearchResults. It is posted to the main Looper so it can be
     * called off the main thread.
     */
    @Override
    public void showDealsList() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                //Hide empty layout
                emptyLayout.setVisibility(View.GONE);
                allDealsRecyclerView.setVisibility(View.VISIBLE);

            }
        });

    }
}
