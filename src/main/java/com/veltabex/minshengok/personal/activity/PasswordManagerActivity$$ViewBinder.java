/*
 * Wires the password manager screen's views into the activity's fields and sends their clicks to
 * one handler. bind finds each required view in the source and casts it into the matching field of
 * the target. For five of the seven views it also installs a click listener that passes the
 * clicked view to switchByView. unbind clears the same seven fields, so it belongs after bind,
 * once the views are no longer needed.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.widget.SwitchButton;

public class PasswordManagerActivity$$ViewBinder<T extends PasswordManagerActivity> implements ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can call back into it. The description
   * strings name the field and method for ButterKnife's error message when a view id is missing
   * from the layout.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swibtn_show_psd_gesture, "field 'swibtnShowPsdGesture' and method 'switchByView'");
    target.swibtnShowPsdGesture = finder.castView(view, R.id.swibtn_show_psd_gesture, "field 'swibtnShowPsdGesture'");
    // DebouncingOnClickListener lets ButterKnife drop a tap that arrives before the previous one
    // has been handled, so switchByView is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.switchByView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gesture_psd, "field 'rlGesturePsd' and method 'switchByView'");
    target.rlGesturePsd = finder.castView(view, R.id.rl_gesture_psd, "field 'rlGesturePsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.switchByView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_gesture_track_switch, "field 'showGestureTrackSwitch' and method 'switchByView'");
    target.showGestureTrackSwitch = finder.castView(view, R.id.show_gesture_track_switch, "field 'showGestureTrackSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.switchByView(p0);
      }
    });
    // The track-visibility row is only bound as a field; unlike its switch, it gets no click
    // listener.
    view = finder.findRequiredView(source, R.id.turn_gesture_pwd_track_layout, "field 'turnGesturePwdTrackLayout'");
    target.turnGesturePwdTrackLayout = finder.castView(view, R.id.turn_gesture_pwd_track_layout, "field 'turnGesturePwdTrackLayout'");
    view = finder.findRequiredView(source, R.id.edit_gesture_pwd_layout, "field 'editGesturePwdLayout' and method 'switchByView'");
    target.editGesturePwdLayout = finder.castView(view, R.id.edit_gesture_pwd_layout, "field 'editGesturePwdLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.switchByView(p0);
      }
    });
    // The container shown or hidden with the gesture switch is bound as a field only; it takes no
    // clicks.
    view = finder.findRequiredView(source, R.id.ll_show_psd_gesture, "field 'llShowPsdGesture'");
    target.llShowPsdGesture = finder.castView(view, R.id.ll_show_psd_gesture, "field 'llShowPsdGesture'");
    view = finder.findRequiredView(source, R.id.rl_update_login_psd, "field 'rlUpdateLoginPsd' and method 'switchByView'");
    target.rlUpdateLoginPsd = finder.castView(view, R.id.rl_update_login_psd, "field 'rlUpdateLoginPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.switchByView(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same set, so the activity does not keep
   * references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.swibtnShowPsdGesture = null;
    target.rlGesturePsd = null;
    target.showGestureTrackSwitch = null;
    target.turnGesturePwdTrackLayout = null;
    target.editGesturePwdLayout = null;
    target.llShowPsdGesture = null;
    target.rlUpdateLoginPsd = null;
  }
}
