package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaVo.china.R;

/**
 * Holds the two text views of fragment_scan_guide_page_3. The same ids appear on the other guide
 * pages. Each binding searches only beneath the root it is given, so repeated ids are harmless.
 */
public final class FragmentScanGuidePage3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView scanGuidMain;

  @NonNull
  public final TextView scanGuidSub;

  private FragmentScanGuidePage3Binding(@NonNull FrameLayout rootView,
      @NonNull TextView scanGuidMain, @NonNull TextView scanGuidSub) {
    this.rootView = rootView;
    this.scanGuidMain = scanGuidMain;
    this.scanGuidSub = scanGuidSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanGuidePage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanGuidePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the parent provides layout params. A
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_scan_guide_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanGuidePage3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.scanGuid_main;
      TextView scanGuidMain = ViewBindings.findChildViewById(rootView, id);
      if (scanGuidMain == null) {
        break missingId;
      }

      id = R.id.scanGuid_sub;
      TextView scanGuidSub = ViewBindings.findChildViewById(rootView, id);
      if (scanGuidSub == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this throws ClassCastException.
      return new FragmentScanGuidePage3Binding((FrameLayout) rootView, scanGuidMain, scanGuidSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
