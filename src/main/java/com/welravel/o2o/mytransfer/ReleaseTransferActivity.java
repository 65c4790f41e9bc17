/*
 * Loads the transfer details for one investment and lets the user enter copies and price for
 * release. investId comes from the intent or the saved bundle. onCreate registers investListener
 * and posts an InvestDetailRequest, and handleInvestResponse stores and shows the TransferInfo it
 * returns. Clicks other than back are ignored until that info is loaded. The confirm click checks
 * the input and posts a ReleaseTransferEvent. Any RESULT_OK from a started activity closes this
 * screen as well.
 */
package com.welravel.o2o.mytransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.http.InvestDetailRequest;
import com.welravel.o2o.message.http.InvestResponse;
import com.welravel.o2o.message.page.Event;
import com.welravel.o2o.message.event.LoanDetailEvent;
import com.welravel.o2o.message.page.ReleaseTransferEvent;
import com.welravel.o2o.model.TransferInfo;

public class ReleaseTransferActivity extends
        BaseActivity<ReleaseTransferPageViewHolder> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Only this id is saved; transferInfo is not, so a recreated screen reloads it with a new
     * request.
     */
    private String investId = "";
    /**
     * Null until a successful reply with info arrives; onClick uses it as the gate for every
     * action except back.
     */
    private TransferInfo transferInfo = null;

    private final EventListener<InvestResponse> investListener =
            new InvestListener(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null == savedInstanceState) {
            Intent intent = getIntent();

            if (null != intent) {
                investId = intent.getStringExtra("investId");

            }
        } else {
            investId = savedInstanceState.getString("investId");

        }

        mViewHolder = new ReleaseTransferPageViewHolder(this);

        // Registered before posting so the reply is not missed; removed in unRegistListener.
        EventBus.getInstance().register(investListener);
        mViewHolder.showLoading();
        EventBus.getInstance().post(new InvestDetailRequest(investId));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("investId", investId);
    }

    final void handleInvestResponse(final InvestResponse response) {
        mViewHolder.hideLoading();

        if (null == response) {
            alertCancelableMsg(R.string.local_unknown);
            return;
        }

        if (response.isSuccess()) {
            TransferInfo transferInfo = response.getTransferInfo();
            // A success without transfer info leaves the screen unfilled and shows no alert.
            if (null != transferInfo) {
                this.transferInfo = transferInfo;
                mViewHolder.showTransferInfo(transferInfo);
            }

        } else {
            alertCancelableMsg(response.getMessage());
        }
    }

    private static final EventListener<Event> transferReleaseListener =
            new ReleaseTransferEventListener();

    public static final void registerTransferReleaseListener() {
        EventBus.getInstance().register(transferReleaseListener);
    }

    @Override
    public void onClick(final View v) {
        if (v == mViewHolder.getBackView()) {
            onBackPressed();
        } else if (null == transferInfo) {
            return;
        } else if (v == mViewHolder.getRightView()) {
            // Opens the loan's detail screen using the loan and invest ids from the loaded info.
            EventBus.getInstance().post(
                    new LoanDetailEvent(this, String.valueOf(transferInfo.loanId),
                            true, null, String.valueOf(transferInfo.investId), true));

        } else if (v == mViewHolder.getConfirmButton()) {
            // Nothing is posted unless checkInput passes. Copies and price come from the view
            // holder and every other value comes from the loaded info.
            if (mViewHolder.checkInput()) {
                EventBus
                        .getInstance()
                        .post(
                                new ReleaseTransferEvent(this, transferInfo.buyEachAmount,
                                        mViewHolder.getTransferCopies(), mViewHolder.getTransferPrice(),
                                        transferInfo.prescription, transferInfo.sellerFees,
                                        transferInfo.loanId, transferInfo.investId,
                                        transferInfo.title));
            }
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        // Only the agreement checkbox is handled; other checkable views are ignored.
        if (buttonView == mViewHolder.getAgreeCheckBox()) {
            mViewHolder.onAgreeChanged(isChecked);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, and this screen finishes without setting a result of its own.
        if (resultCode == Activity.RESULT_OK) {
            finishActivityAndNotSetResult();
        }
    }

    @Override
    protected void unRegistListener() {
        super.unRegistListener();
        // Removes the detail listener that onCreate registered.
        EventBus.getInstance().unregister(investListener);
    }


}
