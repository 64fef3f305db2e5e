/*
 * Binds the fragment_control_more layout, a FrameLayout root holding a ListView. bind looks up
 * item_list among the root's descendants and throws NullPointerException with its resource name if
 * it is absent. The root itself is exposed both through getRoot and as moreChildContent, and
 * inflate builds the tree and delegates to bind.
 */
package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaVo.china.R;

public final class FragmentControlMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final FrameLayout moreChildContent;

  private FragmentControlMoreBinding(@NonNull FrameLayout rootView, @NonNull ListView itemList,
      @NonNull FrameLayout moreChildContent) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.moreChildContent = moreChildContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_control_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_list;
      // Only item_list is searched for; the root's own view is taken directly, without a lookup.
      ListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // This is the same object as rootView, so changes made through moreChildContent affect the
      // view that getRoot returns.
      FrameLayout moreChildContent = (FrameLayout) rootView;

      return new FragmentControlMoreBinding((FrameLayout) rootView, itemList, moreChildContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
