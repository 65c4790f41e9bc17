package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.veltabex.minshengok.user.activity.LoginActivity;

/**
 * A guest who taps a product is asked to log in (the program's login).
 */
class NoLoginItemClickListener implements AdapterView.OnItemClickListener {
    private final NoLoginHomeActivity home;

    NoLoginItemClickListener(NoLoginHomeActivity home) {
        this.home = home;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        home.startActivity(new Intent(home, LoginActivity.class));
    }
}
