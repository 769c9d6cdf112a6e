/*
 * Binds the wallet home screen's views. These are the quick action buttons and their layouts, the
 * wallet start and inactive-check buttons, the balance texts with a visibility toggle, the action
 * card and pay option lists with a pager indicator, and the containers for the intro, balance,
 * features and inactive states. Unlike the other bindings it has no inflate method: bind takes a
 * tree that already exists, checks each required ID in a fixed order and throws
 * NullPointerException naming the first one missing. The root is stored as the plain View given,
 * with no cast, so any container type works as the root.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Type-safe view bindings for the wallet home views; binds to an already inflated view.
 */
public final class WalletHomeBinding {

  /**
   * Typed as View, not a layout class, because bind stores its argument without casting it.
   */
  private final View rootView;
  /**
   * For the action row, field names map to IDs as follows: myQrButton to btn_myqr, receiveButton
   * to btn_receive, sendButton to btn_send and transferButton to btn_transfer.
   */
  public final ImageButton myQrButton;
  public final ImageButton receiveButton;
  public final ImageButton sendButton;
  public final ImageButton transferButton;
  /**
   * walletInactiveCheckButton and walletStartButton are platform Buttons, unlike the four
   * ImageButtons above; the declared type decides which cast bind applies.
   */
  public final Button walletInactiveCheckButton;
  public final Button walletStartButton;
  /**
   * bottomBarLayout and topBarLayout come from con_lay_bottom_bar and con_lay_Top_bar.
   */
  public final ConstraintLayout bottomBarLayout;
  public final ConstraintLayout topBarLayout;
  /**
   * Bound from ib_Amount_visible; the mixed case in the ID must match the resource exactly.
   */
  public final ImageButton amountVisibilityButton;
  /**
   * Comes from the scrolling pager indicator library imported above, not from the platform
   * widgets.
   */
  public final ScrollingPagerIndicator pagerIndicator;
  /**
   * requestLayout is bound from lin_lay_request and myQrLayout from lin_lay_MyQr; the IDs use
   * mixed case and must match exactly.
   */
  public final LinearLayout myQrLayout;
  public final LinearLayout requestLayout;
  public final LinearLayout sendLayout;
  public final LinearLayout transferLayout;
  /**
   * These two ConstraintLayouts keep their ID-derived names, max_wallet_features_container and
   * max_wallet_inactive_container, unchanged as field names.
   */
  public final ConstraintLayout maxWalletFeaturesContainer;
  public final ConstraintLayout maxWalletInactiveContainer;
  /**
   * actionCardRecyclerView and payOptionRecyclerView are found but get no adapter or layout
   * manager here; both are left for the caller to set up before they show items.
   */
  public final RecyclerView actionCardRecyclerView;
  public final RecyclerView payOptionRecyclerView;
  /**
   * addMoneyText comes from tv_add_money; amountText and amountMaskText come from tv_amount and
   * tv_amount_mask.
   */
  public final TextView addMoneyText;
  public final TextView amountText;
  public final TextView amountMaskText;
  /**
   * walletBalanceContainer and walletIntroContainer are both required; bind fails if the layout
   * holds only one of them.
   */
  public final ConstraintLayout walletBalanceContainer;
  public final ConstraintLayout walletIntroContainer;

  /**
   * Parameter order must match the argument list in bind. That list follows the IDs in
   * alphabetical order, ignoring case, so con_lay_ActionBar comes before
   * con_lay_actionCard_wrapper. Many neighbours share a type, so a swap would compile and silently
   * wire the wrong view.
   */
  private WalletHomeBinding(
          View rootView,
          ImageButton btnMyQr,
          ImageButton btnReceive,
          ImageButton btnSend,
          ImageButton btnTransfer,
          Button btnWalletInactiveCheck,
          Button btnWalletStart,
          ConstraintLayout conLayActionBar,
          ConstraintLayout conLayActionCardWrapper,
          ConstraintLayout conLayBottomBar,
          ConstraintLayout conLayCreditCardWrapper,
          ConstraintLayout conLayLKRWrapper,
          ConstraintLayout conLayTopBar,
          ImageButton ibAmountVisible,
          ImageView imgIntroducingWallet,
          ScrollingPagerIndicator indicator,
          LinearLayout linLayMyQr,
          LinearLayout linLayNavBar,
          LinearLayout linLayRequest,
          LinearLayout linLaySend,
          LinearLayout linLayTransfer,
          LinearLayout linearLayout2,
          ConstraintLayout maxWalletFeaturesContainer,
          ConstraintLayout maxWalletInactiveContainer,
          RecyclerView recyclerViewActionCard,
          RecyclerView recyclerViewPayOption,
          RelativeLayout rlyLayBirthdayCard,
          RelativeLayout rlyLayCreditCard,
          ScrollView svMain,
          TextView textView10,
          TextView tvAddMoney,
          TextView tvAmount,
          TextView tvAmountMask,
          TextView tvHeader,
          TextView tvTitle,
          ConstraintLayout walletBalanceContainer,
          ConstraintLayout walletIntroContainer
  ) {
    this.rootView = rootView;
    this.myQrButton = btnMyQr;
    this.receiveButton = btnReceive;
    this.sendButton = btnSend;
    this.transferButton = btnTransfer;
    this.walletInactiveCheckButton = btnWalletInactiveCheck;
    this.walletStartButton = btnWalletStart;
    this.bottomBarLayout = conLayBottomBar;
    this.topBarLayout = conLayTopBar;
    this.amountVisibilityButton = ibAmountVisible;
    this.pagerIndicator = indicator;
    this.myQrLayout = linLayMyQr;
    this.requestLayout = linLayRequest;
    this.sendLayout = linLaySend;
    this.transferLayout = linLayTransfer;
    this.maxWalletFeaturesContainer = maxWalletFeaturesContainer;
    this.maxWalletInactiveContainer = maxWalletInactiveContainer;
    this.actionCardRecyclerView = recyclerViewActionCard;
    this.payOptionRecyclerView = recyclerViewPayOption;
    this.addMoneyText = tvAddMoney;
    this.amountText = tvAmount;
    this.amountMaskText = tvAmountMask;
    this.walletBalanceContainer = walletBalanceContainer;
    this.walletIntroContainer = walletIntroContainer;
  }

  /**
   * Returns a plain View; callers that need a layout type must cast it themselves.
   */
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById searches view and its descendants, so any tree containing all 36 IDs passes, and
   * the returned root is whatever view was given.
   */
  @NonNull
  public static WalletHomeBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so the message built from getResourceName names the ID
    // that failed; for this first one it takes the form package:id/btn_myqr.
    int id = R.id.btn_myqr;
    ImageButton btnMyQr = view.findViewById(id);
    if (btnMyQr == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.btn_receive;
    ImageButton btnReceive = view.findViewById(id);
    if (btnReceive == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.btn_send;
    ImageButton btnSend = view.findViewById(id);
    if (btnSend == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // btn_transfer and lin_lay_transfer are distinct IDs, so transferButton and transferLayout
    // hold two different views.
    id = R.id.btn_transfer;
    ImageButton btnTransfer = view.findViewById(id);
    if (btnTransfer == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.btn_wallet_inactive_check;
    Button btnWalletInactiveCheck = view.findViewById(id);
    if (btnWalletInactiveCheck == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.btn_wallet_start;
    Button btnWalletStart = view.findViewById(id);
    if (btnWalletStart == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // Several IDs mix upper and lower case, such as con_lay_ActionBar and con_lay_Top_bar;
    // resource names are case sensitive, so they must match the layout letter for letter.
    id = R.id.con_lay_ActionBar;
    ConstraintLayout conLayActionBar = view.findViewById(id);
    if (conLayActionBar == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.con_lay_actionCard_wrapper;
    ConstraintLayout conLayActionCardWrapper = view.findViewById(id);
    if (conLayActionCardWrapper == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.con_lay_bottom_bar;
    ConstraintLayout conLayBottomBar = view.findViewById(id);
    if (conLayBottomBar == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.con_lay_creditcard_wrapper;
    ConstraintLayout conLayCreditCardWrapper = view.findViewById(id);
    if (conLayCreditCardWrapper == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.con_lay_LKR_wrapper;
    ConstraintLayout conLayLKRWrapper = view.findViewById(id);
    if (conLayLKRWrapper == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.con_lay_Top_bar;
    ConstraintLayout conLayTopBar = view.findViewById(id);
    if (conLayTopBar == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.ib_Amount_visible;
    ImageButton ibAmountVisible = view.findViewById(id);
    if (ibAmountVisible == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // img_introducing_wallet must be an ImageView or a subclass, since the assignment casts to
    // that type.
    id = R.id.img_introducing_wallet;
    ImageView imgIntroducingWallet = view.findViewById(id);
    if (imgIntroducingWallet == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // The declared type ScrollingPagerIndicator is the cast target for findViewById's generic
    // result; a different class at this ID throws ClassCastException, not the missing-view
    // NullPointerException.
    id = R.id.indicator;
    ScrollingPagerIndicator indicator = view.findViewById(id);
    if (indicator == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.lin_lay_MyQr;
    LinearLayout linLayMyQr = view.findViewById(id);
    if (linLayMyQr == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.lin_lay_nav_bar;
    LinearLayout linLayNavBar = view.findViewById(id);
    if (linLayNavBar == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.lin_lay_request;
    LinearLayout linLayRequest = view.findViewById(id);
    if (linLayRequest == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.lin_lay_send;
    LinearLayout linLaySend = view.findViewById(id);
    if (linLaySend == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.lin_lay_transfer;
    LinearLayout linLayTransfer = view.findViewById(id);
    if (linLayTransfer == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // linearLayout2 and textView10 are required like every other ID; renaming either in the layout
    // breaks bind until the lookup here is renamed too.
    id = R.id.linearLayout2;
    LinearLayout linearLayout2 = view.findViewById(id);
    if (linearLayout2 == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.max_wallet_features_container;
    ConstraintLayout maxWalletFeaturesContainer = view.findViewById(id);
    if (maxWalletFeaturesContainer == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // The inactive container is looked up whether or not the wallet is inactive; bind has no
    // branches, so every ID is required in every state of the screen.
    id = R.id.max_wallet_inactive_container;
    ConstraintLayout maxWalletInactiveContainer = view.findViewById(id);
    if (maxWalletInactiveContainer == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.recycler_view_action_card;
    RecyclerView recyclerViewActionCard = view.findViewById(id);
    if (recyclerViewActionCard == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.recycler_view_pay_option;
    RecyclerView recyclerViewPayOption = view.findViewById(id);
    if (recyclerViewPayOption == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // The two RelativeLayouts at rly_lay_birthday_card and rly_lay_credit_card are required, so
    // the layout must keep both IDs for bind to return.
    id = R.id.rly_lay_birthday_card;
    RelativeLayout rlyLayBirthdayCard = view.findViewById(id);
    if (rlyLayBirthdayCard == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.rly_lay_credit_card;
    RelativeLayout rlyLayCreditCard = view.findViewById(id);
    if (rlyLayCreditCard == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // findViewById returns the first view with this ID in the tree, so that one must be a
    // ScrollView.
    id = R.id.sv_main;
    ScrollView svMain = view.findViewById(id);
    if (svMain == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.textView10;
    TextView textView10 = view.findViewById(id);
    if (textView10 == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.tv_add_money;
    TextView tvAddMoney = view.findViewById(id);
    if (tvAddMoney == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.tv_amount;
    TextView tvAmount = view.findViewById(id);
    if (tvAmount == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // bind only finds tv_amount, tv_amount_mask and ib_Amount_visible and sets no text or
    // visibility; any showing or hiding of the balance happens in the caller.
    id = R.id.tv_amount_mask;
    TextView tvAmountMask = view.findViewById(id);
    if (tvAmountMask == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.tv_header;
    TextView tvHeader = view.findViewById(id);
    if (tvHeader == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // tv_header and tv_title must both be TextViews or subclasses for the casts here to pass.
    id = R.id.tv_title;
    TextView tvTitle = view.findViewById(id);
    if (tvTitle == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.wallet_balance_container;
    ConstraintLayout walletBalanceContainer = view.findViewById(id);
    if (walletBalanceContainer == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // Last check; reaching the next statement means all 36 IDs were found.
    id = R.id.wallet_intro_container;
    ConstraintLayout walletIntroContainer = view.findViewById(id);
    if (walletIntroContainer == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // view is stored unchanged as the root, so getRoot returns the same object that was passed
    // to bind.
    return new WalletHomeBinding(
            view,
            btnMyQr,
            btnReceive,
            btnSend,
            btnTransfer,
            btnWalletInactiveCheck,
            btnWalletStart,
            conLayActionBar,
            conLayActionCardWrapper,
            conLayBottomBar,
            conLayCreditCardWrapper,
            conLayLKRWrapper,
            conLayTopBar,
            ibAmountVisible,
            imgIntroducingWallet,
            indicator,
            linLayMyQr,
            linLayNavBar,
            linLayRequest,
            linLaySend,
            linLayTransfer,
            linearLayout2,
            maxWalletFeaturesContainer,
            maxWalletInactiveContainer,
            recyclerViewActionCard,
            recyclerViewPayOption,
            rlyLayBirthdayCard,
            rlyLayCreditCard,
            svMain,
            textView10,
            tvAddMoney,
            tvAmount,
            tvAmountMask,
            tvHeader,
            tvTitle,
            walletBalanceContainer,
            walletIntroContainer
    );
  }
}
