/*
 * Binds one row of the biller history list: a CardView root holding a constraint layout and four
 * text views for amount, billed time, payment source and reference. inflate creates the row
 * without attaching it, adds it to the parent only on request, and hands the row root to bind.
 * bind resolves the children by id. A missing child ends it with a NullPointerException naming
 * that id, and a root that is not a CardView ends it with a ClassCastException.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class MyBillerHistoryItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView billedTimeText;

  @NonNull
  public final TextView paymentSourceText;

  @NonNull
  public final TextView referenceText;

  private MyBillerHistoryItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout conLayMyBillersList, @NonNull CardView colMyBillerHistItem,
      @NonNull TextView tvBillerAmt, @NonNull TextView tvBillerBilledTime,
      @NonNull TextView tvBillerPaymentSource, @NonNull TextView tvBillerRef) {
    this.rootView = rootView;
    this.amountText = tvBillerAmt;
    this.billedTimeText = tvBillerBilledTime;
    this.paymentSourceText = tvBillerPaymentSource;
    this.referenceText = tvBillerRef;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBillerHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's CardView. With true the inflater would
    // return the parent, and bind's cast to CardView would be applied to that parent.
    View root = inflater.inflate(R.layout.row_my_biller_history_list_item, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBillerHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.con_lay_my_billers_list;
      ConstraintLayout conLayMyBillersList = rootView.findViewById(id);
      if (conLayMyBillersList == null) {
        break missingId;
      }

      // The item card is the root itself, so it is cast rather than looked up. colMyBillerHistItem
      // and rootView therefore refer to the same object.
      CardView colMyBillerHistItem = (CardView) rootView;

      id = R.id.tv_biller_amt;
      // The four text lookups run in id order, so if both tv_biller_amt and tv_biller_ref are
      // absent, the error names tv_biller_amt.
      TextView tvBillerAmt = rootView.findViewById(id);
      if (tvBillerAmt == null) {
        break missingId;
      }

      id = R.id.tv_biller_billed_time;
      TextView tvBillerBilledTime = rootView.findViewById(id);
      if (tvBillerBilledTime == null) {
        break missingId;
      }

      id = R.id.tv_biller_payment_source;
      TextView tvBillerPaymentSource = rootView.findViewById(id);
      if (tvBillerPaymentSource == null) {
        break missingId;
      }

      id = R.id.tv_biller_ref;
      TextView tvBillerRef = rootView.findViewById(id);
      if (tvBillerRef == null) {
        break missingId;
      }

      return new MyBillerHistoryItemBinding((CardView) rootView, conLayMyBillersList,
          colMyBillerHistItem, tvBillerAmt, tvBillerBilledTime, tvBillerPaymentSource, tvBillerRef);
    }
    // This is reached only through a break, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
