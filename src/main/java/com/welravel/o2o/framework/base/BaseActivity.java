/*
 * Gives every screen its shared parts: it registers with ExitManager in onCreate, lazily makes a
 * main-thread Handler, shows toasts and dialogs, and turns dialog buttons into DialogCallback
 * calls that subclasses override. Teardown runs in a fixed order in onDestroy: unRegistListener,
 * cleanUp and releaseResources (all empty here), then release of whichever of mViewHolder and
 * presenter is set, then removal from ExitManager before the framework's own onDestroy.
 */
package com.welravel.o2o.framework.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.welravel.o2o.util.ExitManager;

/**
 * Base of the app's screens: its view holder (mViewHolder, or presenter for the screens that name
 * it so), toasts, the message and alert dialogs that answer through {@link DialogCallback}, and the
 * teardown hooks that onDestroy runs.
 */
public abstract class BaseActivity<T extends ViewHolder> extends FragmentActivity implements DialogCallback {
    /**
     * Both stay null until a subclass sets them; onDestroy releases each one that is non-null,
     * independently of the other.
     */
    public T mViewHolder = null;
    public T presenter = null;
    private Handler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitManager.getInstance().add(this);
    }

    /**
     * Made on first use and kept for the screen's life; it is bound to the main looper, so
     * whatever thread posts to it, the work runs on the UI thread.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void toastMsg(int resId) {
        toastMsg(getString(resId));
    }

    public void toastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        toastMsg(resId);
    }

    public void showToast(String msg) {
        toastMsg(msg);
    }

    public void showMessage(String msg) {
        alertCancelableMsg(msg);
    }

    public void alertCancelableMsg(int resId) {
        alertCancelableMsg(getString(resId));
    }

    /**
     * OK has no listener and the dialog keeps the builder's default cancelable setting, so OK or
     * back closes it with no callback.
     */
    public void alertCancelableMsg(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    public void alertUnCancelableMsg(int resId, int dialogId) {
        alertUnCancelableMsg(getString(resId), dialogId);
    }

    /** A message that only its OK closes; OK answers onConfirm(dialogId). */
    public void alertUnCancelableMsg(String msg, final int dialogId) {
        new AlertDialog.Builder(this).setMessage(msg).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm(dialogId);
                    }
                }).show();
    }

    /** An alert with an action button (its text btnRes) that answers onOKClicked(dialogId), and cancel. */
    public void alertCancelableAlert(String msg, final int dialogId, int btnRes) {
        // Cancel has no listener, so cancelling by button or back gives no callback; only the
        // action button reaches onOKClicked.
        new AlertDialog.Builder(this).setMessage(msg).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(btnRes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onOKClicked(dialogId);
                    }
                }).show();
    }

    /**
     * Empty defaults: a screen that opens these dialogs overrides them and tells its dialogs apart
     * by the dialogId it passed in.
     */
    @Override
    public void onConfirm(int dialogId) {
    }

    @Override
    public void onOKClicked(int dialogId) {
    }

    public void finishActivityAndNotSetResult() {
        finish();
    }

    /**
     * The result is set before finish so the starting screen's onActivityResult sees RESULT_OK
     * with this data, which may be null.
     */
    public void finishActivityAndSetResultOK(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    public FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    /** Takes the screen's listeners off the bus. */
    protected void unRegistListener() {
    }

    protected void cleanUp() {
    }

    protected void releaseResources() {
    }

    @Override
    protected void onDestroy() {
        // Listeners come off first, so no bus event reaches the screen while its holders are being
        // released.
        unRegistListener();
        cleanUp();
        releaseResources();
        if (mViewHolder != null) {
            mViewHolder.release();
        }
        if (presenter != null) {
            presenter.release();
        }
        // Matches the add in onCreate, and runs before the framework's own teardown.
        ExitManager.getInstance().remove(this);
        super.onDestroy();
    }
}
