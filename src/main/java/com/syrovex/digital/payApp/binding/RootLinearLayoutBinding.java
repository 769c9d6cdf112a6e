package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binds an included layout whose root is a LinearLayout (the progress block of a screen).
 */
public final class RootLinearLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  private RootLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RootLinearLayoutBinding((LinearLayout) rootView);
  }
}
