/*
 * Shows the customer's saved transfer friends in a list and opens a details screen for the friend
 * the user taps. Each time the fragment becomes visible it posts a delayed load through the
 * RequestPresenter. The reply arrives at showFriends(CustomerFriendListResponse), which chooses
 * the list, the empty view or an alert from the response code. onResume reloads again only while
 * the fragment is visible and a shared preference flag reports a rename, and it resets that flag
 * so one rename causes one reload. A tapped row reaches onUpdated, which serializes the friend to
 * JSON for SendMoneyFriendDetailsActivity.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.CustomerFriend;
import com.syrovex.digital.payApp.api.profile.CustomerFriendListResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.app.listener.EntryView;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.request.RequestPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.HistoryAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the RequestPresenter's view, supplying the token and device id and receiving
 * friend-list replies, and as the adapter's event listener for row taps.
 */
public class FriendsListFragment extends BaseFragment implements SensitiveParams, EntryView, ViewEventListener {

    // recycler view
    private RecyclerView recyclerView;
    /**
     * Rebuilt on every successful load, because showFriends calls setupRecyclerView each time.
     */
    private HistoryAdapter adapter;

    private LinearLayout emptyContainer;
    private ConstraintLayout dataContainer;

    /**
     * Owned by the fragment and refilled in place, so the same list instance is handed to each new
     * adapter.
     */
    private List<CustomerFriend> friends;
    private RequestPresenter friendPresenter;
    /**
     * Set only when the fragment is attached to an Activity; until then it is null, and the token,
     * preference and intent calls that use it depend on that attach.
     */
    private Context context;
    /**
     * True only while the fragment is visible; it gates the rename check in onResume.
     */
    private boolean needsRefresh = false;

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(context);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(context);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that is not an Activity is ignored and the field keeps its previous value.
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

        // attachToRoot is false because the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_transfer_my_friend, container, false);
        // The presenter is bound to this fragment as its view, so its replies come back through
        // showFriends and onMobileNumberValidated.
        friendPresenter = new RequestPresenter(this, "MobileNumberFragment : ");

        recyclerView = rootView.findViewById(R.id.recycler_view_history);

        emptyContainer = rootView.findViewById(R.id.ll_no_data_container);
        dataContainer = rootView.findViewById(R.id.cl_data_container);
        friends = new ArrayList<>();

        initFriendsView();
        // Both containers start hidden until the first reply decides which one to show.
        hideAll();
        return rootView;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            needsRefresh = true;
            // The load runs 200 ms after the fragment becomes visible. The runnable is not
            // cancelled when the fragment is hidden again, so a load that is already posted still
            // runs.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    friendPresenter.loadFriends();
                }
            }, 200);

        } else {
            needsRefresh = false;
            // Hiding the fragment turns off the onResume reload and closes any dialog that is
            // showing.
            dismissDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            // reload the list when a friend was renamed elsewhere
            String updated = AppUtils.getStringPref(context, "send_money_firend_renamed");
            // Only the value Y, in any case, triggers the reload; a missing, empty or N value does
            // nothing.
            if (!TextUtils.isEmpty(updated) && YesNoFlag.Y.toString().equalsIgnoreCase(updated)) {
                // The flag is reset before the load, so later resumes do not reload again for the
                // same rename.
                AppUtils.savePrefString(context, "send_money_firend_renamed", "N");
                friendPresenter.loadFriends();
            }
        }
    }

    private void initFriendsView() {
    }

    private void setupRecyclerView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Not stacked from the end, so the first friend sits at the top.
        mLayoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new HistoryAdapter(getContext(), this, true);

        adapter.setLayoutManager(mLayoutManager);
        // The adapter watches the RecyclerView through the layout manager it was given to handle
        // load-more.
        adapter.attachLoadMoreListener(recyclerView);

        recyclerView.smoothScrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);

        // set adapter
        recyclerView.setAdapter(adapter);
        adapter.setItems(friends);
    }

    /**
     * Replaces the contents instead of appending. For example, a reload that returns 3 friends
     * after an earlier load of 5 leaves exactly 3 friends in the list.
     */
    private void showFriends(ArrayList<CustomerFriend> friends) {
        this.friends.clear();
        this.friends.addAll(friends);
        setupRecyclerView();
        showList();
    }

    private void hideAll() {
        // RecyclerView Empty container
        emptyContainer.setVisibility(View.GONE);
        // RecyclerView containing the cards
        dataContainer.setVisibility(View.GONE);
    }

    private void showList() {
        emptyContainer.setVisibility(View.GONE);
        dataContainer.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        emptyContainer.setVisibility(View.VISIBLE);
        dataContainer.setVisibility(View.GONE);
    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String touchType) {

    }

    @Override
    public void onUpdated(Object item, String actionCode) {
        if (item != null) {
            // Assumes the adapter reports only CustomerFriend items; the actionCode is not used.
            CustomerFriend friend = (CustomerFriend) item;
            Logger.log("I", "Friend " + friend.savedName + " Cliked");
            Intent transferDetails = new Intent(context, SendMoneyFriendDetailsActivity.class);
            // The friend travels as a JSON string, so the details screen must parse it back with
            // the same class.
            transferDetails.putExtra("send_money_amount_trnas_friend_data", new Gson().toJson(friend, CustomerFriend.class));

            startActivity(transferDetails);
        }
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onRemoved(Object item) {

    }

    @Override
    public void onSelected(Object item) {

    }

    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse walletInfoResponse) {

    }

    @Override
    public void showFriends(CustomerFriendListResponse response) {
        // Closing the dialog first makes sure it closes on every outcome below.
        dismissDialog();

        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String msg = baseResponse.message;
            String code = baseResponse.responseCode;
            ErrorResponse erroR = baseResponse.errorResponse;
            // Code "00" is the success path. If the friend list is null, nothing is changed and
            // the containers keep their current visibility, which is hidden on the first load.
            if ("00".equalsIgnoreCase(code)) {
                try {
                    ArrayList<CustomerFriend> friends = response.response.customerFriends;
                    if (friends != null) {
                        if (friends.size() > 0) {
                            showFriends(response.response.customerFriends);
                        } else {
                            showEmpty();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the list falls back to the empty view.
                    showEmpty();
                }
            } else {
                // Code 13118 is shown as an empty list rather than as an error.
                if ("13118".equalsIgnoreCase(code)) {
                    showEmpty();
                } else {
                    // Login error codes open the session-timeout screen; any other failure shows
                    // the server's message.
                    if (AppUtils.isLoginErrorCode(code)) {
                        AppUtils.openSessionTimeOutScreen(context, null);
                    } else {
                        showDialog(getString(R.string.alert), msg);
                    }
                }
            }

        } catch (Exception e) {
            // Catches failures such as a null response or a null response body and shows a generic
            // alert.
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

}
