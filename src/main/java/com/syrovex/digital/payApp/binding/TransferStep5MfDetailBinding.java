/*
 * Provides typed access to the transfer step-five detail screen. inflate builds the tree from
 * R.layout.activity_transfer_step5_mf_detail and calls bind. bind looks up the button, top bar,
 * header, list and both text views by id in a fixed order and throws on the first one absent. On
 * success, bind wraps the header with NavHeaderBinding and returns a holder with final public
 * fields and a ConstraintLayout root.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

/**
 * Binding class for {@link R.layout#activity_transfer_step5_mf_detail}.
 */
public final class TransferStep5MfDetailBinding {

  @NonNull
  public final Button btnNext;

  /**
   * Bound from the view at R.id.navHeader, written in camel case, so the layout must use exactly
   * that id.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * bind only locates this RecyclerView, and nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvPhoneNumber;

  private TransferStep5MfDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout linLayTopBar, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView recyclerViewHistory, @NonNull TextView tvFriendName,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.navHeader = navHeader;
    this.recyclerViewHistory = recyclerViewHistory;
    this.tvFriendName = tvFriendName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static TransferStep5MfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false leave the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStep5MfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root instead of parent, and the root is then
    // added manually. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_step5_mf_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStep5MfDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view's id and skips the constructor. When
    // btn_next and tv_phone_number are both absent, only btn_next is reported because it is looked
    // up first.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lin_lay_top_bar;
      LinearLayout linLayTopBar = rootView.findViewById(id);
      if (linLayTopBar == null) {
        break missingId;
      }

      id = R.id.navHeader;
      // Fetched as a plain View so that NavHeaderBinding.bind can resolve the header's own
      // children.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup passed, so a root of another type
      // throws ClassCastException here.
      return new TransferStep5MfDetailBinding((ConstraintLayout) rootView, btnNext, linLayTopBar,
          binding_navHeader, recyclerViewHistory, tvFriendName, tvPhoneNumber);
    }
    // Converts the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
