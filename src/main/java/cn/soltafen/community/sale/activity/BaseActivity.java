package cn.soltafen.community.sale.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the older version's screens.
 */
public class BaseActivity extends FragmentActivity {
    /** Whether the screen is one for a logged-in user; a guest screen answers false. */
    public boolean isLoginRequired() {
        return true;
    }
}
