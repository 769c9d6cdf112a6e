package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binding for a layout whose root is itself the progress LinearLayout. No inflate is offered, only
 * bind.
 */
public final class ProgressLayoutBinding {
  @NonNull
  public final LinearLayout linLayProgress;

  private ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linLayProgress) {
    this.linLayProgress = linLayProgress;
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView. A root that is not a LinearLayout throws
    // ClassCastException below.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    } else {
        LinearLayout linLayProgress = (LinearLayout) rootView;
        return new ProgressLayoutBinding(linLayProgress, linLayProgress);
    }
  }
}
