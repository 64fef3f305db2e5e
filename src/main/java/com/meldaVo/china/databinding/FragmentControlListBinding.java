/*
 * Binds the fragment_control_list layout and exposes only its root FrameLayout, under two
 * references. This bind does no id lookup, unlike the ones that search for children: it checks
 * rootView for null and casts it.
 */
package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldaVo.china.R;

public final class FragmentControlListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout listChildContent;

  private FragmentControlListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listChildContent) {
    this.rootView = rootView;
    this.listChildContent = listChildContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_control_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlListBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation; a null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listChildContent is the root itself, so this field and getRoot return the same FrameLayout
    // object.
    FrameLayout listChildContent = (FrameLayout) rootView;

    return new FragmentControlListBinding((FrameLayout) rootView, listChildContent);
  }
}
