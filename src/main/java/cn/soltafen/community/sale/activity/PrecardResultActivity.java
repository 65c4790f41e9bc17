/*
 * Shows the result of a prepaid card activation, naming the card number passed in the "cardno"
 * extra, and offers two ways out: the card list or another activation.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

public class PrecardResultActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_precard_result);
		// cardNo is null when the extra is missing, and the success message then keeps its layout
		// text.
		cardNo = getIntent().getStringExtra("cardno");
		initViews();
	}
	Button viewCardsButton,reactivateButton;
	TextView messageText,hintText;
	String cardNo;
	private void initViews() {
		viewCardsButton = (Button)findViewById(R.id.pre_card_btn_view_list);
		viewCardsButton.setOnClickListener(this);
		reactivateButton = (Button)findViewById(R.id.bt_reactivate);
		reactivateButton.setOnClickListener(this);
		messageText = (TextView)findViewById(R.id.first_txt_message);
		TextView textView_message0 = (TextView)findViewById(R.id.textView_message0);
		hintText = (TextView)findViewById(R.id.hint_txt_message);
		if(cardNo != null)
		{
			messageText.setText("预付卡"+cardNo+"已激活成功");
		}
	}
	private int stepIndex = 1;

	@Override
	public void onClick(View v) {
		// Both buttons finish this screen so it does not stay behind the list or the new
		// activation screen.
		switch(v.getId())
		{
		case R.id.pre_card_btn_view_list:
			startActivity(new Intent(this,PreCardListActivity.class));
			finish();
			break;
		case R.id.bt_reactivate:
			startActivity(new Intent(this,ActivatePreCardActivity.class));
			finish();
			break;
		}
	}
}
