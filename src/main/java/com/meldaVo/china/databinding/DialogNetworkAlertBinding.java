/*
 * Binds the dialog_network_alert layout: a LinearLayout root with one text button, two plain View
 * children and two text fields. inflate builds the tree from the resource, adds it to a parent
 * only on request, and hands the root to bind. bind checks the five children in order and either
 * builds the binding or throws NullPointerException naming the first missing id.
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

public final class DialogNetworkAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTvButton;

  /**
   * This field is declared as plain View, so the lookup accepts whatever view type carries this
   * id.
   */
  @NonNull
  public final View alertV1;

  @NonNull
  public final View alertV2;

  @NonNull
  public final TextView networkError;

  @NonNull
  public final TextView networkTryAgain;

  private DialogNetworkAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTvButton, @NonNull View alertV1, @NonNull View alertV2,
      @NonNull TextView networkError, @NonNull TextView networkTryAgain) {
    this.rootView = rootView;
    this.alertTvButton = alertTvButton;
    this.alertV1 = alertV1;
    this.alertV2 = alertV2;
    this.networkError = networkError;
    this.networkTryAgain = networkTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params be resolved against
    // that parent while inflate still returns the layout root itself.
    View root = inflater.inflate(R.layout.dialog_network_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If alert_v_1 is missing, for instance, the break happens with id equal to R.id.alert_v_1 and
    // the three later lookups never run.
    missingId: {
      id = R.id.alert_tv_button;
      TextView alertTvButton = ViewBindings.findChildViewById(rootView, id);
      if (alertTvButton == null) {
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

      return new DialogNetworkAlertBinding((LinearLayout) rootView, alertTvButton, alertV1, alertV2,
          networkError, networkTryAgain);
    }
    // The resource name is looked up only on the failure path, after the break has fixed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
