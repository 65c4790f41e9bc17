package cn.soltafen.community.sale.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping a usable coupon picks it (flag "0") and unpicks the others; tapping the picked one
 * unpicks it. Confirm then keeps the row tapped last.
 */
class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectCouponActivity activity;

    CouponItemClickListener(SelectCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean pick = !"0".equals(activity.validCoupons.get(position).getSelected());
        for (int i = 0; i < activity.validCoupons.size(); i++) {
            activity.validCoupons.get(i).setSelected(pick && i == position ? "0" : "1");
        }
        activity.selectedIndex = position;
        activity.validAdapter.notifyDataSetChanged();
    }
}
