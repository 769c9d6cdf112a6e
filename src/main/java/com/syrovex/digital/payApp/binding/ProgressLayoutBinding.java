package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovex.digital.payApp.R;

/**
 * Binds lay_progress, whose root is a LinearLayout that contains the pBar progress bar, or a
 * layout whose root is itself the progress LinearLayout (then progressBar is null).
 */
public final class ProgressLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout linLayProgress;

  /** The root under the names the onboarding screens read. */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  private ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar) {
    this(rootView, rootView, progressBar);
  }

  private ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linLayProgress) {
    this(rootView, linLayProgress, null);
  }

  private ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linLayProgress,
      @Nullable ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.linLayProgress = linLayProgress;
    this.layoutRoot = rootView;
    this.root = rootView;
    this.container = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.lay_progress, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView. A root that is not a LinearLayout throws
    // ClassCastException below.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    // Without pBar the block is left, and the root itself is bound as the progress layout.
    int id;
    missingId: {
      id = R.id.pBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressLayoutBinding((LinearLayout) rootView, progressBar);
    }
    LinearLayout linLayProgress = (LinearLayout) rootView;
    return new ProgressLayoutBinding(linLayProgress, linLayProgress);
  }
}
