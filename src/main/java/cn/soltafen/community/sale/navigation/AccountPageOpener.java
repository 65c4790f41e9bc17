/*
 * Fetches the user's bound bank cards, then opens top-up or withdrawal according to the flag. Both
 * public entry points share one request path, and the screen is chosen only after the reply
 * arrives.
 */
package cn.soltafen.community.sale.navigation;

import android.app.Activity;
import android.content.Intent;

import cn.soltafen.community.sale.activity.ChargeActivity;
import cn.soltafen.community.sale.activity.ChargeBindCardActivity;
import cn.soltafen.community.sale.activity.GetCashActivity;
import cn.soltafen.community.sale.bean.AccountCard;
import cn.soltafen.community.sale.bean.GetBandCardResponse;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Opens top-up and withdrawal with the user's bound cards (extra cardList); a top-up without a
 * bound card starts from binding one.
 */
public class AccountPageOpener {
    public static void openCharge(Activity activity) {
        open(activity, true);
    }

    public static void openWithdraw(Activity activity) {
        open(activity, false);
    }

    private static void open(final Activity activity, final boolean charge) {
        // With showLoading true, the loading dialog shows while the call runs. If the call fails,
        // nothing opens and the default onFail shows the message as a toast.
        ApiClient.execute(RequestBuilder.build(RequestBuilder.bankCardList()), new SaleApiRequestListener(activity, true) {
            @Override
            public void onSuccess(ResponseDesc response) {
                ArrayList<AccountCard> cards = new ArrayList<AccountCard>();
                GetBandCardResponse reply = new Gson().fromJson(response.getData(), GetBandCardResponse.class);
                // A reply without a card list counts as no cards, so the extra gets an empty list
                // rather than null.
                if (reply.getBandedBankCardList() != null) {
                    cards.addAll(reply.getBandedBankCardList());
                }
                Intent intent;
                // Only a top-up diverts to binding a card when none is bound; withdrawal opens
                // even with an empty list.
                if (charge && cards.isEmpty()) {
                    intent = new Intent(activity, ChargeBindCardActivity.class);
                } else {
                    intent = new Intent(activity, charge ? ChargeActivity.class : GetCashActivity.class);
                    intent.putExtra(GetCashActivity.EXTRA_CARD_LIST, cards);
                }
                activity.startActivity(intent);
            }
        });
    }
}
