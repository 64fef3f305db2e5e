/*
 * Wraps the activity_scan_success layout, whose root is a ScrollView, and holds ten typed child
 * views as final fields so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up each child
 * by id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. getRoot returns the ScrollView so it can be set as content.
 */
package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaVo.china.R;

/**
 * Every public field is set once in the constructor and is non-null, because bind only constructs
 * the object after every lookup has succeeded.
 */
public final class ActivityScanSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView brandView;

  @NonNull
  public final ImageView dataFrame;

  @NonNull
  public final TextView genreView;

  @NonNull
  public final ImageButton goWebBrowser;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final CardView productImage;

  @NonNull
  public final TextView productView;

  @NonNull
  public final TextView scanSuccess;

  /**
   * The constructor is private, so inflate and bind are the only ways to get an instance, and both
   * take all the views from one checked tree.
   */
  private ActivityScanSuccessBinding(@NonNull ScrollView rootView, @NonNull ImageButton backButton,
      @NonNull TextView brandView, @NonNull ImageView dataFrame, @NonNull TextView genreView,
      @NonNull ImageButton goWebBrowser, @NonNull ImageView imageView,
      @NonNull ImageView parentImage, @NonNull CardView productImage,
      @NonNull TextView productView, @NonNull TextView scanSuccess) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.brandView = brandView;
    this.dataFrame = dataFrame;
    this.genreView = genreView;
    this.goWebBrowser = goWebBrowser;
    this.imageView = imageView;
    this.parentImage = parentImage;
    this.productImage = productImage;
    this.productView = productView;
    this.scanSuccess = scanSuccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand below, so bind
    // receives the layout root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_scan_success, parent, false);
    // When attachToParent is true, parent must be non-null; the single-argument overload never
    // takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the resource being searched. For example, if brandView is absent, id equals R.id.brandView
    // and the eight later lookups are skipped.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.brandView;
      TextView brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.data_frame;
      ImageView dataFrame = ViewBindings.findChildViewById(rootView, id);
      if (dataFrame == null) {
        break missingId;
      }

      id = R.id.genreView;
      TextView genreView = ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.go_webBrowser;
      ImageButton goWebBrowser = ViewBindings.findChildViewById(rootView, id);
      if (goWebBrowser == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.parent_image;
      ImageView parentImage = ViewBindings.findChildViewById(rootView, id);
      if (parentImage == null) {
        break missingId;
      }

      id = R.id.product_image;
      CardView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productView;
      TextView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.scan_success;
      TextView scanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccess == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityScanSuccessBinding((ScrollView) rootView, backButton, brandView,
          dataFrame, genreView, goWebBrowser, imageView, parentImage, productImage, productView,
          scanSuccess);
    }
    // This turns the numeric id into its full resource name, so the exception message names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
