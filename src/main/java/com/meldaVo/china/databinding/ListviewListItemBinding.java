package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaVo.china.R;

/**
 * Holds one listview_list_item row. The root is a LinearLayout, and parentFrame is a separate
 * LinearLayout found inside it.
 */
public final class ListviewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final CardView historyCvProductImg;

  @NonNull
  public final LinearLayout parentFrame;

  @NonNull
  public final TextView productGenre;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView sourceImage;

  private ListviewListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView brandName,
      @NonNull CardView historyCvProductImg, @NonNull LinearLayout parentFrame,
      @NonNull TextView productGenre, @NonNull TextView productName,
      @NonNull ImageView sourceImage) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.historyCvProductImg = historyCvProductImg;
    this.parentFrame = parentFrame;
    this.productGenre = productGenre;
    this.productName = productName;
    this.sourceImage = sourceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For an adapter row, pass the ListView as the parent with attachToParent false. The parent
    // then supplies layout params. Passing true would call addView on an AdapterView, which throws
    // UnsupportedOperationException.
    View root = inflater.inflate(R.layout.listview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The six lookups run in field order and stop at the first missing view. Only that id is named
    // in the exception.
    missingId: {
      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.history_cv_product_img;
      CardView historyCvProductImg = ViewBindings.findChildViewById(rootView, id);
      if (historyCvProductImg == null) {
        break missingId;
      }

      id = R.id.parentFrame;
      LinearLayout parentFrame = ViewBindings.findChildViewById(rootView, id);
      if (parentFrame == null) {
        break missingId;
      }

      id = R.id.productGenre;
      TextView productGenre = ViewBindings.findChildViewById(rootView, id);
      if (productGenre == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.sourceImage;
      ImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListviewListItemBinding((LinearLayout) rootView, brandName, historyCvProductImg,
          parentFrame, productGenre, productName, sourceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
