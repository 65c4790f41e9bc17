/*
 * Builds a bare LinearLayout root with the id android.R.id.content and adds a ProductListFragment
 * into it as the whole screen.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

public class ProductListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setId(android.R.id.content);
        setContentView(root);

        final ProductListFragment fragment = new ProductListFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
