package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The service phone row: opens the dialer with the number.
 */
class DialServiceListener implements View.OnClickListener {
    final AboutActivity activity;

    DialServiceListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.servicePhone)));
    }
}
