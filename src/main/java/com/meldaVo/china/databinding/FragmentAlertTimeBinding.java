/*
 * Binds the fragment_alert_time layout, a FrameLayout root with one image button, backScanButton.
 * inflate produces the tree, and bind checks that the button exists before constructing the
 * binding; if it does not, bind throws NullPointerException with the button's resource name.
 */
package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaVo.china.R;

public final class FragmentAlertTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backScanButton;

  private FragmentAlertTimeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backScanButton) {
    this.rootView = rootView;
    this.backScanButton = backScanButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; if attachToParent is set, the root is added to parent
    // below, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_alert_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single child, the labeled block has one exit, taken only when backScanButton cannot
    // be found under the root.
    missingId: {
      id = R.id.backScanButton;
      ImageButton backScanButton = ViewBindings.findChildViewById(rootView, id);
      if (backScanButton == null) {
        break missingId;
      }

      // This fails with ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentAlertTimeBinding((FrameLayout) rootView, backScanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
