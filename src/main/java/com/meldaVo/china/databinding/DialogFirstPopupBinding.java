/*
 * Binds the dialog_first_popup layout: a LinearLayout root holding two text buttons, three plain
 * View children and two text fields. bind looks up the seven children by id in declaration order
 * and stops at the first one that is absent, throwing NullPointerException with that id's resource
 * name; otherwise it passes all of them to the private constructor. inflate creates the tree from
 * the resource, adds it to a parent if asked, and delegates to bind, so every path to an instance
 * goes through the same checks.
 */
package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaVo.china.R;

public final class DialogFirstPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTvButton;

  @NonNull
  public final TextView alertTvButton2;

  /**
   * This field is typed only as View, so callers get no widget-specific API, and any view class
   * with this id satisfies the lookup.
   */
  @NonNull
  public final View alertV1;

  @NonNull
  public final View alertV2;

  @NonNull
  public final View alertV3;

  @NonNull
  public final TextView networkError;

  @NonNull
  public final TextView networkTryAgain;

  private DialogFirstPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTvButton,
      @NonNull TextView alertTvButton2, @NonNull View alertV1, @NonNull View alertV2,
      @NonNull View alertV3, @NonNull TextView networkError, @NonNull TextView networkTryAgain) {
    this.rootView = rootView;
    this.alertTvButton = alertTvButton;
    this.alertTvButton2 = alertTvButton2;
    this.alertV1 = alertV1;
    this.alertV2 = alertV2;
    this.alertV3 = alertV3;
    this.networkError = networkError;
    this.networkTryAgain = networkTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below keeps the returned view equal to
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_first_popup, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several children are missing only the first is
    // reported; for example, alert_tv_button is reported before network_error.
    missingId: {
      id = R.id.alert_tv_button;
      TextView alertTvButton = ViewBindings.findChildViewById(rootView, id);
      if (alertTvButton == null) {
        break missingId;
      }

      id = R.id.alert_tv_button2;
      TextView alertTvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (alertTvButton2 == null) {
        break missingId;
      }

      id = R.id.alert_v_1;
      View alertV1 = ViewBindings.findChildViewById(rootView, id);
      if (alertV1 == null) {
        break missingId;
      }

      id = R.id.alert_v_2;
      View alertV2 = ViewBindings.findChildViewById(rootView, id);
      if (alertV2 == null) {
        break missingId;
      }

      id = R.id.alert_v_3;
      View alertV3 = ViewBindings.findChildViewById(rootView, id);
      if (alertV3 == null) {
        break missingId;
      }

      id = R.id.network_error;
      TextView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.network_try_again;
      TextView networkTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (networkTryAgain == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a LinearLayout.
      return new DialogFirstPopupBinding((LinearLayout) rootView, alertTvButton, alertTvButton2,
          alertV1, alertV2, alertV3, networkError, networkTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
