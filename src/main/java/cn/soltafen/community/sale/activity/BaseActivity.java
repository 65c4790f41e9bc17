package cn.soltafen.community.sale.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the older version's screens.
 */
public class BaseActivity extends FragmentActivity {
}
