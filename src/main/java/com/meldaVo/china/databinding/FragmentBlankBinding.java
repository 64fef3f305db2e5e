/*
 * Binds the fragment_blank layout, a FrameLayout root containing a TextView and an ImageView. bind
 * finds both by id, blank_main first and then box, and throws NullPointerException naming the
 * first one missing. inflate creates the tree from the resource, optionally adds it to a parent,
 * and routes it through bind.
 */
package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaVo.china.R;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blankMain;

  @NonNull
  public final ImageView box;

  private FragmentBlankBinding(@NonNull FrameLayout rootView, @NonNull TextView blankMain,
      @NonNull ImageView box) {
    this.rootView = rootView;
    this.blankMain = blankMain;
    this.box = box;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the value passed to bind is the layout root; any attaching is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both children are missing, only blank_main is reported, because the break happens at the
    // first failed lookup.
    missingId: {
      id = R.id.blank_main;
      TextView blankMain = ViewBindings.findChildViewById(rootView, id);
      if (blankMain == null) {
        break missingId;
      }

      id = R.id.box;
      ImageView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout at the top of the layout.
      return new FragmentBlankBinding((FrameLayout) rootView, blankMain, box);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
