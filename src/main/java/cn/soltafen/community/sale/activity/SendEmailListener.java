package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The service e-mail row: opens a mail to the address.
 */
class SendEmailListener implements View.OnClickListener {
    final AboutActivity activity;

    SendEmailListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.serviceEmail)));
    }
}
