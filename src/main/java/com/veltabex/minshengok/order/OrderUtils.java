/*
 * Static helpers for order screens: status labels, launching MyOrderActivity, a scroll-position
 * check for list views, and opening the order page in a web view.
 */
package com.veltabex.minshengok.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.AbsListView;

import com.veltabex.minshengok.order.activity.MyOrderActivity;
import com.veltabex.minshengok.webview.WebViewLauncher;

public class OrderUtils {

    /**
     * Maps status codes "1" to "15" to display labels; any other code returns the empty string,
     * and a null status throws NullPointerException at the switch.
     */
    public static String getStatusText(String status){
        String result = "";
        switch (status){
            case "1":result = "未支付";break;
            case "2":result = "已支付-待发货";break;
            case  "3":result = "已发货";break;
            case "4":result = "已入店-待签收";break;
            case "5":result = "已签收";break;
            case  "6":result = "拒收退货";break;
            case  "7":result = "回收入库";break;
            case  "8":result = "订单取消";break;
            case  "9":result = "客服取消";break;
            case "10":result = "退款中";break;
            case "11":
                result = "退款审核通过";break;
            case "12":result = "系统自动取消";break;
            case "13":result = "店员取消";break;
            case "14":result = "运营取消";break;
            case "15": result = "退款完成";break;//flag状态15：退款完成
        }
        return result;
    }




    public static void startMyOrder(Activity context){
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns true while content lies below the viewport. c1 holds when first visible position
     * plus child count is under the item count: 10 + 5 < 20. c2 is checked only when c1 fails and
     * rows are shown, and holds when the last child's bottom passes the height minus bottom
     * padding, so the final row is cut off.
     */
    public static boolean canLoadMore(AbsListView listView) {
        int mVisibleItemCount = listView.getChildCount();
        boolean c1 = listView.getFirstVisiblePosition() + mVisibleItemCount < listView.getCount();
        boolean c2 = false;
        if (!c1 && mVisibleItemCount > 0) {
            c2 = (listView.getChildAt(
                    mVisibleItemCount - 1)
                    .getBottom() > (listView.getHeight() -
                    listView.getListPaddingBottom()));
        }
        if (c1 || c2) {
            return true;
        }
        return false;
    }

    /**
     * Puts session id, user id and mobile into the query string and opens the page through
     * WebViewLauncher.
     */
    public static void openMyOrderPage(Context context, String sessionId, String userId, String mobile){
        String url = "https://mall.example/order/myorder.html?sessionId="+sessionId+"&userId="+userId+"&mobile="+mobile;
        WebViewLauncher.openWebView(url, context);
    }
}
