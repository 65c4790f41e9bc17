/*
 * Collects an ID type and an ID number and returns them to the calling screen. Tapping the type
 * row opens a dialog listing IdCardData.idCardTypes, and item clicks go to IdCardItemClickListener
 * together with the list, adapter and dialog. The OK button needs both a type id and a number. It
 * then sets result code 20 with the name, id and number as extras and finishes.
 */
package cn.soltafen.community.sale.activity;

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
import cn.soltafen.community.sale.adapter.IdCardAdapter;
import cn.soltafen.community.sale.bean.IDCard;
import cn.soltafen.community.sale.util.IdCardData;
import cn.soltafen.community.sale.util.ToastUtil;

import java.util.ArrayList;

/**
 *选择/填写证件类型
 */
public class SelectIDActivity extends  BaseActivity implements View.OnClickListener {
    EditText idNumberInput;
    /**
     * Both type fields start empty, so OK is refused with a toast until idTypeId holds a value.
     */
    String idTypeName = "";//证件类型名称
    String idTypeId = "";//证件类型ID
    String idNumber = "";//证件编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_id);
        initViews();
    }

    TextView idTypeText;
    private void initViews() {
        Button okButton = (Button) findViewById(R.id.okButton);
        okButton.setOnClickListener(this);

        idNumberInput = (EditText) findViewById(R.id.idNumberInput);
        idTypeText = (TextView) findViewById(R.id.idTypeText);

        TableRow idRow = (TableRow) findViewById(R.id.idRow);
        idRow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.idRow:
                showIdTypeDialog();
                break;
            case R.id.okButton:
                // The number is read only when OK is pressed, and the type is checked before it.
                idNumber = idNumberInput.getText().toString();
                if (TextUtils.isEmpty(idTypeId)) {
                    ToastUtil.show(SelectIDActivity.this, "请选择证件类型");
                    return ;
                }
                if (TextUtils.isEmpty(idNumber)) {
                    ToastUtil.show(SelectIDActivity.this, "请填写证件号");
                    return ;
                }
                Intent intent = new Intent();
                intent.putExtra("idCardName", idTypeName);
                intent.putExtra("idCardID", idTypeId);
                intent.putExtra("idCardValue", idNumber);
                // The caller receives result code 20, with the values under the keys idCardName,
                // idCardID and idCardValue.
                setResult(20, intent);
                finish();
                break;
        }
    }

    private void showIdTypeDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View v = inflater.inflate(R.layout.idtype_dialog_list, null);
        // A new dialog is built on every tap of the row, styled with R.style.dialog, and shown
        // before its list is filled.
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(v);
        dialog.show();
        ArrayList<IDCard> dataList = IdCardData.idCardTypes;
        ListView listView = (ListView) v.findViewById(R.id.idType_list);
        IdCardAdapter adapter = new IdCardAdapter(this, dataList);
        listView.setAdapter(adapter);
        // The listener receives the list, adapter and dialog, so a picked item is handled outside
        // this activity.
        listView.setOnItemClickListener(new IdCardItemClickListener(this, dataList, adapter, dialog));
    }
}
