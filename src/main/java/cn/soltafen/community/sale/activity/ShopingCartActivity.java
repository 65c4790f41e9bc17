/*
 * Uses a plain LinearLayout with the id android.R.id.content as its content view. The cart
 * fragment is passed in only on a fresh start, when savedInstanceState is null.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

public class ShopingCartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        LinearLayout view = new LinearLayout(this);
        view.setId(android.R.id.content);
        setContentView(view);

        if (savedInstanceState == null) {
            f().a().a(android.R.id.content, new ShopingCartFragment()).a();
        }
    }


}
