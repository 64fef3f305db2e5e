/*
 * Binds the fragment_control_setting layout: a FrameLayout root with a back button, a frame image,
 * caption text views, and two Switch widgets paired with sound and vibrate labels. bind resolves
 * nine children by id in a fixed order and throws NullPointerException with the resource name of
 * the first missing one; otherwise it constructs the binding with all of them. inflate creates the
 * tree from the resource, attaches it to a parent only when asked, and routes the result through
 * bind.
 */
package com.meldaVo.china.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaVo.china.R;

public final class FragmentControlSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView cameraSettingText;

  @NonNull
  public final ImageView settingFrame;

  @NonNull
  public final TextView sound;

  @NonNull
  public final TextView soundOnOff;

  /**
   * The view with id soundOnOff_button must be an android.widget.Switch, or the typed assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch soundOnOffButton;

  @NonNull
  public final TextView vibrate;

  @NonNull
  public final TextView vibrateOnOff;

  @NonNull
  public final Switch vibrateOnOffButton;

  private FragmentControlSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView cameraSettingText,
      @NonNull ImageView settingFrame, @NonNull TextView sound, @NonNull TextView soundOnOff,
      @NonNull Switch soundOnOffButton, @NonNull TextView vibrate, @NonNull TextView vibrateOnOff,
      @NonNull Switch vibrateOnOffButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraSettingText = cameraSettingText;
    this.settingFrame = settingFrame;
    this.sound = sound;
    this.soundOnOff = soundOnOff;
    this.soundOnOffButton = soundOnOffButton;
    this.vibrate = vibrate;
    this.vibrateOnOff = vibrateOnOff;
    this.vibrateOnOffButton = vibrateOnOffButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.fragment_control_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in order. For example, if sound is present but soundOnOff is absent, id
    // is R.id.soundOnOff when the block exits and the Switch lookups are skipped.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_setting_text;
      TextView cameraSettingText = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingText == null) {
        break missingId;
      }

      id = R.id.setting_frame;
      ImageView settingFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingFrame == null) {
        break missingId;
      }

      id = R.id.sound;
      TextView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      // soundOnOff and soundOnOff_button are separate ids: the first resolves to the TextView
      // field and the second to the Switch.
      id = R.id.soundOnOff;
      TextView soundOnOff = ViewBindings.findChildViewById(rootView, id);
      if (soundOnOff == null) {
        break missingId;
      }

      id = R.id.soundOnOff_button;
      Switch soundOnOffButton = ViewBindings.findChildViewById(rootView, id);
      if (soundOnOffButton == null) {
        break missingId;
      }

      id = R.id.vibrate;
      TextView vibrate = ViewBindings.findChildViewById(rootView, id);
      if (vibrate == null) {
        break missingId;
      }

      id = R.id.vibrateOnOff;
      TextView vibrateOnOff = ViewBindings.findChildViewById(rootView, id);
      if (vibrateOnOff == null) {
        break missingId;
      }

      id = R.id.vibrateOnOff_button;
      Switch vibrateOnOffButton = ViewBindings.findChildViewById(rootView, id);
      if (vibrateOnOffButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentControlSettingBinding((FrameLayout) rootView, backButton, cameraSettingText,
          settingFrame, sound, soundOnOff, soundOnOffButton, vibrate, vibrateOnOff,
          vibrateOnOffButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
