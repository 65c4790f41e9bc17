/*
 * Screen where the logged-in user changes their nickname. The field and save button are bound in
 * onCreate, and the save click checks the trimmed input and sends an update request with the
 * current user's id.
 */
package com.veltabex.minshengok.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

/**
 * 修改昵称
 */
public class EditNickActivity extends BaseActivity {

    EditText etNick;
    Button btnSaveNick;

    /**
     * The nick that was sent; EditNickCallback posts it once the server accepted it.
     */
    String nick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick);
        setTitleText("修改昵称");
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    void saveNick() {
        // The input is trimmed first, so spaces alone count as empty and show the prompt without
        // sending a request.
        nick = etNick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            ToastUtil.showToast(getApplicationContext(), "请输入昵称");
            return;
        }
        String memberId = null;
        try {
            memberId = UserManager.getCurrentUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
        // The activity serves as the request tag and is passed to EditNickCallback, which handles
        // the reply.
        RequestManager.forTag(this).add(ApiRequests.updateNickName(memberId, nick), new EditNickCallback(this, this));
    }
}
