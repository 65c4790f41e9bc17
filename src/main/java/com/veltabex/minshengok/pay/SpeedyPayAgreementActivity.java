/*
 * Displays the quick payment agreement. On creation it reads the speed_agreement.txt asset through
 * AssetReader and puts the whole text into one TextView.
 */
package com.veltabex.minshengok.pay;

import android.os.Bundle;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.AssetReader;
import com.veltabex.minshengok.base.BaseActivity;

/**
 * 快捷支付协议
 */
public class SpeedyPayAgreementActivity extends BaseActivity{

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speedyagreement);
		setTitleText("快捷支付协议");
		TextView agreementTv = (TextView) findViewById(R.id.speed_agreement_tv);
		// The asset is read on the main thread during onCreate, before the text is shown.
		String agreementContent= AssetReader.readAsset(this,"speed_agreement.txt");
		agreementTv.setText(agreementContent);

	}
}
