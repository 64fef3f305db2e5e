package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.cameramodule.STCameraView;
import com.meldaVo.china.R;

/**
 * Holds the fifteen views of the fragment_scan_control layout, including the STCameraView and the
 * zoom, flash and setting controls.
 */
public final class FragmentScanControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cameraSetting;

  @NonNull
  public final ImageButton flash;

  @NonNull
  public final ImageButton flash2;

  @NonNull
  public final FrameLayout flash2Frame;

  @NonNull
  public final TextView guideText;

  /**
   * This is not a child view. It is the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout scanChildContent;

  @NonNull
  public final ConstraintLayout scanClSetting;

  @NonNull
  public final STCameraView stCamera;

  @NonNull
  public final ImageButton zoom;

  @NonNull
  public final ImageButton zoom10;

  @NonNull
  public final ImageButton zoom15;

  @NonNull
  public final ImageButton zoom20;

  @NonNull
  public final ConstraintLayout zoomBox;

  @NonNull
  public final ImageButton zoomMore;

  @NonNull
  public final FrameLayout zoomMoreFrame;

  private FragmentScanControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton cameraSetting, @NonNull ImageButton flash, @NonNull ImageButton flash2,
      @NonNull FrameLayout flash2Frame, @NonNull TextView guideText,
      @NonNull FrameLayout scanChildContent, @NonNull ConstraintLayout scanClSetting,
      @NonNull STCameraView stCamera, @NonNull ImageButton zoom, @NonNull ImageButton zoom10,
      @NonNull ImageButton zoom15, @NonNull ImageButton zoom20, @NonNull ConstraintLayout zoomBox,
      @NonNull ImageButton zoomMore, @NonNull FrameLayout zoomMoreFrame) {
    this.rootView = rootView;
    this.cameraSetting = cameraSetting;
    this.flash = flash;
    this.flash2 = flash2;
    this.flash2Frame = flash2Frame;
    this.guideText = guideText;
    this.scanChildContent = scanChildContent;
    this.scanClSetting = scanClSetting;
    this.stCamera = stCamera;
    this.zoom = zoom;
    this.zoom10 = zoom10;
    this.zoom15 = zoom15;
    this.zoom20 = zoom20;
    this.zoomBox = zoomBox;
    this.zoomMore = zoomMore;
    this.zoomMoreFrame = zoomMoreFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the parent still provides layout
    // params. Passing a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_scan_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. Only that id is reported, and
    // later ids are never checked.
    missingId: {
      id = R.id.camera_setting;
      ImageButton cameraSetting = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetting == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageButton flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.flash2;
      ImageButton flash2 = ViewBindings.findChildViewById(rootView, id);
      if (flash2 == null) {
        break missingId;
      }

      id = R.id.flash2_frame;
      FrameLayout flash2Frame = ViewBindings.findChildViewById(rootView, id);
      if (flash2Frame == null) {
        break missingId;
      }

      id = R.id.guideText;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The root is cast directly with no id lookup. A root of another type throws
      // ClassCastException here, not the missing-view exception below.
      FrameLayout scanChildContent = (FrameLayout) rootView;

      id = R.id.scan_cl_setting;
      ConstraintLayout scanClSetting = ViewBindings.findChildViewById(rootView, id);
      if (scanClSetting == null) {
        break missingId;
      }

      id = R.id.st_camera;
      STCameraView stCamera = ViewBindings.findChildViewById(rootView, id);
      if (stCamera == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageButton zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // The ids zoom_1_0, zoom_1_5 and zoom_2_0 become the fields zoom10, zoom15 and zoom20.
      id = R.id.zoom_1_0;
      ImageButton zoom10 = ViewBindings.findChildViewById(rootView, id);
      if (zoom10 == null) {
        break missingId;
      }

      id = R.id.zoom_1_5;
      ImageButton zoom15 = ViewBindings.findChildViewById(rootView, id);
      if (zoom15 == null) {
        break missingId;
      }

      id = R.id.zoom_2_0;
      ImageButton zoom20 = ViewBindings.findChildViewById(rootView, id);
      if (zoom20 == null) {
        break missingId;
      }

      id = R.id.zoom_box;
      ConstraintLayout zoomBox = ViewBindings.findChildViewById(rootView, id);
      if (zoomBox == null) {
        break missingId;
      }

      id = R.id.zoom_more;
      ImageButton zoomMore = ViewBindings.findChildViewById(rootView, id);
      if (zoomMore == null) {
        break missingId;
      }

      id = R.id.zoom_more_frame;
      FrameLayout zoomMoreFrame = ViewBindings.findChildViewById(rootView, id);
      if (zoomMoreFrame == null) {
        break missingId;
      }

      // Reaching this line means the cast for scanChildContent already succeeded. This second cast
      // of the same root cannot fail.
      return new FragmentScanControlBinding((FrameLayout) rootView, cameraSetting, flash, flash2,
          flash2Frame, guideText, scanChildContent, scanClSetting, stCamera, zoom, zoom10, zoom15,
          zoom20, zoomBox, zoomMore, zoomMoreFrame);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
