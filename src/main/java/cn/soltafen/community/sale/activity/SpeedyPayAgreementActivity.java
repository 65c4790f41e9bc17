/*
 * Loads the bundled text asset speed_agreement.txt through PriceFormatter.readAsset and shows it
 * in the layout's agreement TextView when the screen is created.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.util.PriceFormatter;

public class SpeedyPayAgreementActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_agreement_speed);
		TextView agreementText = (TextView) findViewById(R.id.text_agreement);
		agreementText.setText(PriceFormatter.readAsset(this, "speed_agreement.txt"));
	}

}
