/*
 * Lets the user pick an ID document type from a dialog list and type its number, then returns both
 * to the caller. onCreate loads the screen and wires the type row and the finish button to
 * onClick. The row opens the type dialog, and finish validates the input and sets the result.
 */
package com.veltabex.minshengok.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.pay.a.IdCardAdapter;
import com.veltabex.minshengok.pay.bean.IDCard;

import java.util.ArrayList;

/**
 * 选择id类型
 */
public class SelectIDActivity extends BaseActivity implements View.OnClickListener{
	TextView sortView;
	EditText cardNoInput;
	/**
	 * The chosen type's name and id. cardId stays empty until it is set, and an empty cardId
	 * blocks finishing.
	 */
	String cardName = "";
	String cardId = "";
	String cardNumber = "";

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectid);
		setTitleText("证件类型");
		initViews();
	}

	private void initViews(){
		Button finishBtn = (Button) findViewById(R.id.select_idcard_finish);
		finishBtn.setOnClickListener(this);
		cardNoInput = (EditText) findViewById(R.id.select_idcard_no);
		sortView = (TextView) findViewById(R.id.select_idcard_sort);
		TableRow trView = (TableRow) findViewById(R.id.select_idcard_tr);
		trView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.select_idcard_tr:
				showIdTypeDialog();
				break;
			case R.id.select_idcard_finish:
				// Read at tap time, so the latest typed text is the one checked.
				cardNumber = cardNoInput.getText().toString();

				// The type is checked before the number, so with both empty only the type prompt
				// shows.
				if(TextUtils.isEmpty(cardId)){
					ToastUtil.showToast(SelectIDActivity.this, "请选择证件类型");
					return;
				}

				if(TextUtils.isEmpty(cardNumber)){
					ToastUtil.showToast(SelectIDActivity.this, "请填写证件号");
					return;
				}

				// 不为空，返回信息
				Intent data=new Intent();
				data.putExtra("idCardName", cardName);
				data.putExtra("idCardID", cardId);
				data.putExtra("idCardValue", cardNumber);
				// The caller receives result code 20 with the name, id and number under
				// idCardName, idCardID and idCardValue.
				setResult(20, data);
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * 显示选择证件类型的对话框
	 */
	private void showIdTypeDialog() {
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_idcard, null);
		final Dialog mDialog = new Dialog(this, R.style.dialog);
		mDialog.setContentView(dialogView);
		mDialog.show();

		// Entries come from the shared BankCatalog.idCardTypes list, and the item listener
		// receives this activity, the list, the adapter and the dialog.
		ArrayList<IDCard> cardList = BankCatalog.idCardTypes;
		ListView lvDialog = (ListView) dialogView.findViewById(R.id.dialog_adress_list);
		IdCardAdapter adapter = new IdCardAdapter(this, cardList);
		lvDialog.setAdapter(adapter);
		lvDialog.setOnItemClickListener(new IdCardItemClickListener(this,cardList,adapter,mDialog));

	}

}
