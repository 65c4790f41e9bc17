/*
 * Lets the user change the login password and turn the gesture lock and its visible track on or
 * off. onCreate inflates the layout, binds the views and keeps the LockPreferences singleton.
 * onStart then copies the stored enabled and path-visible flags into the two switches. It does
 * this each time the screen becomes visible, so a lock set up in LockSetupActivity shows as on
 * when the user returns. All clicks go through switchByView, which either changes the preferences
 * at once or opens LockSetupActivity with a mode extra.
 */
package com.veltabex.minshengok.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.personal.gesturelock.LockPreferences;
import com.veltabex.minshengok.personal.gesturelock.LockSetupActivity;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.widget.SwitchButton;

/**
 * 修改密码activity
 */
public class PasswordManagerActivity extends BaseActivity {

   @Bind(R.id.rl_update_login_psd)
   RelativeLayout rlUpdateLoginPsd;
    @Bind(R.id.rl_gesture_psd)
     RelativeLayout rlGesturePsd;
    @Bind(R.id.edit_gesture_pwd_layout)
    LinearLayout editGesturePwdLayout;
    @Bind(R.id.swibtn_show_psd_gesture)
    SwitchButton swibtnShowPsdGesture;
    @Bind(R.id.ll_show_psd_gesture)
    LinearLayout llShowPsdGesture;
    @Bind(R.id.turn_gesture_pwd_track_layout)
    LinearLayout turnGesturePwdTrackLayout;
    @Bind(R.id.show_gesture_track_switch)
    SwitchButton showGestureTrackSwitch;

    private LockPreferences gestureLockManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_manager);
        setTitleRes(R.string.password_manager);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Set here rather than in onStart because onCreate always runs first, and onStart
        // dereferences it.
        gestureLockManager = LockPreferences.getInstance();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Switch states come from the stored preferences, not from the switch itself, so a setup
        // screen that was left without finishing leaves the switch off.
        if(gestureLockManager.isEnabled()){
            swibtnShowPsdGesture.setChecked(true);
        }else {
            swibtnShowPsdGesture.setChecked(false);
        }
        if(gestureLockManager.isPathVisible()){
            showGestureTrackSwitch.setChecked(true);
        }else {
            showGestureTrackSwitch.setChecked(false);
        }
        // Must run after the setChecked calls above because it reads the gesture switch's checked
        // state.
        updateShowGestureVisibility();
    }
   //控制手势背景的
    private void updateShowGestureVisibility() {
        // For example, with the lock enabled, onStart checks the switch and this shows the gesture
        // options container; with it disabled, the container is GONE and takes no space.
        if(swibtnShowPsdGesture.isChecked()){
            llShowPsdGesture.setVisibility(View.VISIBLE);
        } else {
            llShowPsdGesture.setVisibility(View.GONE);
        }
    }
    int clickedViewId;
    @OnClick({R.id.rl_update_login_psd,R.id.rl_gesture_psd,
            R.id.edit_gesture_pwd_layout,R.id.swibtn_show_psd_gesture,R.id.show_gesture_track_switch,
    })
    public void switchByView(View v){
        // Every bound view routes here. The gesture switch and its row open the setup screen
        // (or turn the lock off), the edit row opens it in modify mode.
        clickedViewId = v.getId();
        switch (v.getId()){
            case R.id.rl_update_login_psd:
                UserManager.startUpdateLoginPsd(this);
                break;
            case R.id.rl_gesture_psd:
            case R.id.swibtn_show_psd_gesture:
                // Turning the lock off happens here at once and the UI is updated by hand. Turning
                // it on only opens the setup screen with mode 1; the switch turns on later in
                // onStart if setup stored the lock as enabled.
                if (gestureLockManager.isEnabled()) {
                    gestureLockManager.setEnabled(false);
                    swibtnShowPsdGesture.setChecked(false);
                    updateShowGestureVisibility();
                } else {
                    startActivity(new Intent(this, LockSetupActivity.class).putExtra("mode", 1));
                }
                break;
            case R.id.edit_gesture_pwd_layout:
                // Mode 2 opens the same setup screen for changing an existing gesture.
                startActivity(new Intent(this, LockSetupActivity.class).putExtra("mode", 2));
                break;
            case R.id.show_gesture_track_switch:
                // Flips the stored flag, then reads it back into the switch so the switch always
                // shows the stored value.
                gestureLockManager.setPathVisible(!gestureLockManager.isPathVisible());
                showGestureTrackSwitch.setChecked(gestureLockManager.isPathVisible());
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // No request code is handled here; every result goes to the base class.
        switch (requestCode) {
            default:
                super.onActivityResult(requestCode,resultCode,data);
        }
    }


}
