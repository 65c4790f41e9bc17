/*
 * Shows the user's invitations: onCreate binds the views and requests the invite data, which
 * MyScanCallback stores in myScan. The two code rows open MyCodeActivity with the invite code, and
 * the record row opens ScanListActivity.
 */
package com.veltabex.minshengok.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.personal.bean.MyScan;
import com.veltabex.minshengok.request.ApiRequests;

//个人信息-我的邀请
public class MyScanActivity extends BaseActivity {

    TextView scan_num_tv;
    TextView myscan_codeedit_tv;
    RelativeLayout rl_my_code;
    RelativeLayout rl_my_scan_code;
    RelativeLayout rl_scan_record;

    /**
     * Set by MyScanCallback once the invite data has loaded.
     */
    MyScan myScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myscan);
        setTitleText("我的邀请");
        ButterKnife.bind(this);
        // Until this request's callback sets myScan, both code rows stay inert.
        RequestManager.forTag(this).add(ApiRequests.getRecommendMember(), new MyScanCallback(this, this));
    }

    //我的二维码: the QR of my invite code
    void gotoMyCode() {
        // A tap before the data arrives is ignored, so the intent never reads the invite code from
        // a null myScan.
        if (myScan == null) {
            return;
        }
        Intent intent = new Intent(this, MyCodeActivity.class);
        intent.putExtra("myScanCode", myScan.getInvitCode());
        startActivity(intent);
    }

    //我的邀请码: the same QR, opened from the code row
    void gotoMyScanCode() {
        gotoMyCode();
    }

    //邀请记录
    void gotoScanRecord() {
        // Needs no loaded data, unlike the two code rows.
        startActivity(new Intent(this, ScanListActivity.class));
    }
}
