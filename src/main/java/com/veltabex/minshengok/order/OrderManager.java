/*
 * Loads the user's order lists for four tabs, keyed by the type codes "0" all, "1" unpaid, "2"
 * paid and "3" cancelled, and keeps a current result, a page counter and a loading flag for each.
 * Every list has a first load, a next-page load and a reload; each checks and sets its flag,
 * builds a request with OrderRequests and hands it to the RequestManager with a callback from this
 * package. That callback writes the result back into these package-private fields, notifies every
 * listener and clears the flag in onComplete. Only the all-orders requests omit the time window;
 * the other three ask for orders from one month ago until now.
 */
package com.veltabex.minshengok.order;

import android.app.Activity;

import com.veltabex.framework.network.model.GsonRequest;
import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.framework.util.TimeUtils;
import com.veltabex.minshengok.order.bean.OrderListAllResult;
import com.veltabex.minshengok.order.bean.OrderListCancelResult;
import com.veltabex.minshengok.order.bean.OrderListNoPayResult;
import com.veltabex.minshengok.order.bean.OrderListPayedResult;
import com.veltabex.minshengok.request.OrderRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderManager {

    /**
     * Items per page for all four lists; public and mutable, so a change applies to every later
     * request.
     */
    public static int pageSize = 5;
    /**
     * Returns the instance held by OrderManagerHolder, built when that class is first initialized.
     */
    public static OrderManager getInstance(){
        return OrderManagerHolder.instance;
    }


    /**
     * Latest result per list: replaced by first-load and reload callbacks, and swapped for the
     * merged page by next-page callbacks; null until that list's first success.
     */
    OrderListNoPayResult noPayResult;
    OrderListPayedResult payedResult;
    OrderListCancelResult cancelledResult;
    OrderListAllResult allResult;
    RequestManager requester;

    /**
     * Number of the last page merged into each result. Next-page calls request this plus one, and
     * only the matching callback advances it on success, so a failed request leaves it unchanged.
     * Reload resets it to 1, but first-load methods send the current value: after two next pages
     * allPage is 3 and loadAll asks for page 3.
     */
    int noPayPage=1;
    int payedPage=1;
    int cancelledPage=1;
    int allPage = 1;

    /**
     * Allows one request per list at a time: set before sending and cleared by the callback's
     * onComplete or by the NoUserException branch; while true, every load, next-page and reload
     * call for that list returns at once.
     */
    boolean noPayLoading=false;
    boolean payedLoading=false;
    boolean cancelledLoading=false;
    boolean allLoading=false;



    /**
     * Each callback notifies these in insertion order.
     */
    List<OrderUpdateListener> listeners = new ArrayList<OrderUpdateListener>();

    OrderManager(){
        // One RequestManager, obtained with this manager as its tag, is reused by every load
        // method.
        requester = RequestManager.forTag(this);
    }

    /**
     * Returns null before the first successful load of the unpaid list.
     */
    public OrderListNoPayResult getNoPayResult() {
        return noPayResult;
    }

    public OrderListPayedResult getPayedResult() {
        return payedResult;
    }

    public OrderListCancelResult getCancelledResult() {
        return cancelledResult;
    }

    public OrderListAllResult getAllResult() {
        return allResult;
    }

    /**
     * True from the moment a request for that list is sent until its callback's onComplete runs.
     */
    public boolean isNoPayLoading() {
        return noPayLoading;
    }

    public boolean isPayedLoading() {
        return payedLoading;
    }

    public boolean isCancelledLoading() {
        return cancelledLoading;
    }

    public boolean isAllLoading() {
        return allLoading;
    }


    public void loadNoPay(Activity activity, LoadingView ui) {
        if(noPayLoading)
            return;
        // The flag is set before the user lookup so a second call returns early; the catch resets
        // it when requireUser throws, or the list would stay blocked.
        noPayLoading = true;
        try {
            String userName = UserManager.requireUser().getUserName();
            // Page and size go out as strings: noPayPage 1 and pageSize 5 give "1" and "5".
            TypedRequestParams request = OrderRequests.buildOrderListRequest("1", String.valueOf(noPayPage), String.valueOf(pageSize), userName, getStartTime(), getEndTime());
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new NoPayFirstPageCallback(this, ui, handler);
            requester.newGsonRequest(request, task);
        } catch (NoUserException e) {
            e.printStackTrace();
            noPayLoading = false;
        }
    }
    public void loadNoPayNextPage(LoadingView ui) {
        if(noPayLoading)
            return;
        noPayLoading = true;
        try {
            String userName = UserManager.requireUser().getUserName();
            // Asks for the page after the last merged one: noPayPage 2 requests "3"; the counter
            // itself moves only in NoPayNextPageCallback.onSuccess.
            TypedRequestParams request = OrderRequests.buildOrderListRequest("1", String.valueOf(noPayPage+1), String.valueOf(pageSize), userName, getStartTime(), getEndTime());
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new NoPayNextPageCallback(this, ui, handler);
            requester.newGsonRequest(request, task);
        } catch (NoUserException e) {
            e.printStackTrace();
            noPayLoading = false;
        }
    }
    public void reloadNoPay(LoadingView ui) {
        if(noPayLoading)
            return;
        noPayLoading = true;
        // The reset happens before the request, so even if the request fails the counter stays at
        // 1 and the next page asked for is 2.
        noPayPage=1;
        try {
            String userName = UserManager.requireUser().getUserName();
            TypedRequestParams request = OrderRequests.buildOrderListRequest("1", String.valueOf(noPayPage), String.valueOf(pageSize), userName, getStartTime(), getEndTime());
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new NoPayReloadCallback(this, ui, handler);
            // Reload is submitted through addCached with an explicit GsonRequest, while first load
            // and next page use newGsonRequest.
            requester.addCached(new GsonRequest<OrderListNoPayResult>(request, task));
        } catch (NoUserException e) {
            e.printStackTrace();
            noPayLoading = false;
        }
    }
    public void loadPayed(Activity activity, LoadingView ui) {
        if(payedLoading)
            return;
        payedLoading = true;
        try {
            String userName = UserManager.requireUser().getUserName();
            // Paid orders use buildOrderListSecondRequest with type "2"; the flag and paging rules
            // match the unpaid list.
            TypedRequestParams request = OrderRequests.buildOrderListSecondRequest("2", String.valueOf(payedPage), String.valueOf(pageSize), userName, getStartTime(), getEndTime());
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new PayedFirstPageCallback(this, ui, handler);
            requester.newGsonRequest(request, task);
        } catch (NoUserException e) {
            e.printStackTrace();
            payedLoading = false;
        }
    }
    public void loadPayedNextPage(LoadingView ui) {
        if(payedLoading)
            return;
        payedLoading = true;
        try {
            String userName = UserManager.requireUser().getUserName();
            // payedPage 1 requests "2"; PayedNextPageCallback raises the counter to 2 only on
            // success.
            TypedRequestParams request = OrderRequests.buildOrderListSecondRequest("2", String.valueOf(payedPage+1), String.valueOf(pageSize), userName, getStartTime(), getEndTime());
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new PayedNextPageCallback(this, ui, handler);
            requester.newGsonRequest(request, task);
        } catch (NoUserException e) {
            e.printStackTrace();
            payedLoading = false;
        }
    }
    public void reloadPayed(LoadingView ui) {
        if(payedLoading)
            return;
        payedLoading = true;
        // The counter is reset before sending, as in the other reloads.
        payedPage = 1;
        try {
            String userName = UserManager.requireUser().getUserName();
            TypedRequestParams request = OrderRequests.buildOrderListSecondRequest("2", String.valueOf(payedPage), String.valueOf(pageSize), userName, getStartTime(), getEndTime());
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new PayedReloadCallback(this, ui, handler);
            requester.addCached(new GsonRequest<OrderListPayedResult>(request, task));
        } catch (NoUserException e) {
            e.printStackTrace();
            payedLoading = false;
        }
    }


    public void loadCancelled(Activity activity, LoadingView ui) {
        if(cancelledLoading)
            return;
        cancelledLoading = true;
        try {
            String userName = UserManager.requireUser().getUserName();
            // Cancelled orders use buildOrderListThirdRequest with type "3" and the same one-month
            // window.
            TypedRequestParams request = OrderRequests.buildOrderListThirdRequest("3", String.valueOf(cancelledPage), String.valueOf(pageSize), userName,getStartTime(), getEndTime());
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new CancelledFirstPageCallback(this, ui, handler);
            requester.newGsonRequest(request, task);
        } catch (NoUserException e) {
            e.printStackTrace();
            cancelledLoading = false;
        }
    }
    public void loadCancelledNextPage(LoadingView ui) {
        if(cancelledLoading)
            return;
        cancelledLoading = true;
        try {
            String userName = UserManager.requireUser().getUserName();
            // cancelledPage 1 requests "2"; the counter moves only in
            // CancelledNextPageCallback.onSuccess.
            TypedRequestParams request = OrderRequests.buildOrderListThirdRequest("3", String.valueOf(cancelledPage+1), String.valueOf(pageSize), userName, getStartTime(), getEndTime());
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new CancelledNextPageCallback(this, ui, handler);
            requester.newGsonRequest(request, task);
        } catch (NoUserException e) {
            e.printStackTrace();
            cancelledLoading = false;
        }
    }
    public void reloadCancelled(LoadingView ui) {
        if(cancelledLoading)
            return;
        cancelledLoading = true;
        // The counter is reset before sending, so the reload always asks for page 1.
        cancelledPage = 1;
        try {
            String userName = UserManager.requireUser().getUserName();
            TypedRequestParams request = OrderRequests.buildOrderListThirdRequest("3", String.valueOf(cancelledPage), String.valueOf(pageSize), userName, getStartTime(), getEndTime());
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new CancelledReloadCallback(this, ui, handler);
            requester.addCached(new GsonRequest<OrderListCancelResult>(request, task));
        } catch (NoUserException e) {
            e.printStackTrace();
            cancelledLoading = false;
        }
    }

    public void loadAll(Activity activity, LoadingView ui) {
        if(allLoading)
            return;
        allLoading = true;
        try {
            String userName = UserManager.requireUser().getUserName();
            //全部订单，不需要时间
            TypedRequestParams request = OrderRequests.buildOrderListPagedRequest("0", String.valueOf(allPage), String.valueOf(pageSize), userName);
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new AllFirstPageCallback(this, ui, handler);
            requester.newGsonRequest(request, task);
        } catch (NoUserException e) {
            e.printStackTrace();
            allLoading = false;
        }
    }
    public void loadAllNextPage(LoadingView ui) {
        if(allLoading)
            return;
        allLoading = true;
        try {
            String userName = UserManager.requireUser().getUserName();
            // Same paging rule as the other lists: allPage 3 sends "4".
            TypedRequestParams request = OrderRequests.buildOrderListPagedRequest("0", String.valueOf(allPage+1), String.valueOf(pageSize), userName);
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new AllNextPageCallback(this, ui, handler);
            requester.newGsonRequest(request, task);
        } catch (NoUserException e) {
            e.printStackTrace();
            allLoading = false;
        }
    }
    public void reloadAll(LoadingView ui) {
        if(allLoading)
            return;
        allLoading = true;
        // The counter is reset before sending, so the reload always asks for page 1.
        allPage = 1;
        try {
            String userName = UserManager.requireUser().getUserName();
            TypedRequestParams request = OrderRequests.buildOrderListPagedRequest("0", String.valueOf(allPage), String.valueOf(pageSize), userName);
            ToastErrorHandler handler = new ToastErrorHandler();
            BaseTask task = new AllReloadCallback(this, ui, handler);
            requester.addCached(new GsonRequest<OrderListAllResult>(request, task));
        } catch (NoUserException e) {
            e.printStackTrace();
            allLoading = false;
        }
    }

    /**
     * 添加监听
     */
    public void addListener(OrderUpdateListener l) {
        // Null is ignored; there is no duplicate check, so a listener added twice is notified
        // twice per update.
        if (l != null) {
            listeners.add(l);
        }
    }

    /**
     * 移除监听
     */
    public void  removeListener(OrderUpdateListener l) {
        // ArrayList.remove drops only the first matching entry, so a listener added twice needs
        // two removals.
        if (l !=null) {
            listeners.remove(l);
        }
    }

    /**
     * Upper bound of the time window sent with the unpaid, paid and cancelled requests.
     */
    public String getEndTime(){
        return TimeUtils.getCurrentTime();
    }
    public String getStartTime(){
        // Builds the lower bound as the date one month earlier, formatted by TimeUtils.dateFormat,
        // followed by the current-time string from that same character count onward. If dateFormat
        // yields 10 characters, characters 10 onward of getCurrentTime are appended. This assumes
        // getCurrentTime is at least that long; a shorter string would make substring throw.
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls into the previous year when needed and clamps the day to the shorter
        // month's length.
        calendar.add(Calendar.MONTH,-1);
        return TimeUtils.dateFormat.format(calendar.getTime())+ TimeUtils.getCurrentTime().substring(TimeUtils.dateFormat.format(calendar.getTime()).length(), TimeUtils.getCurrentTime().length());
    }
}
