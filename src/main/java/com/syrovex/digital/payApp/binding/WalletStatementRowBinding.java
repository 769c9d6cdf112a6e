/*
 * Binds one wallet statement row, whose root is a TableLayout, to its balance, date and
 * description text views. inflate builds the row from R.layout.row_wallet_statement and calls
 * bind. bind looks up the three views in order and throws on the first one absent.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovex.digital.payApp.R;

/**
 * Binding class for {@link R.layout#row_wallet_statement}.
 */
public final class WalletStatementRowBinding {

  /**
   * The row's TableLayout root, returned by getRoot for the caller to place.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  private WalletStatementRowBinding(@NonNull TableLayout rootView, @NonNull TextView tvBalance,
      @NonNull TextView tvDate, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent so layout params come from it, but inflates detached. The row is added to parent
   * only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static WalletStatementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_wallet_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletStatementRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming that view. tv_balance is checked first, so it is the
    // one reported if it and tv_date are both absent.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The TableLayout cast runs after all three lookups succeed, so a root of another type
      // throws ClassCastException.
      return new WalletStatementRowBinding((TableLayout) rootView, tvBalance, tvDate, tvDescription);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
