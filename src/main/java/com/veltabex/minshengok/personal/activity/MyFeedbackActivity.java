/*
 * Collects feedback text and sends it: commit trims and checks the input, then submitFeedback
 * posts it with the user id, and FeedbackResultCallback handles the reply.
 */
package com.veltabex.minshengok.personal.activity;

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

public class MyFeedbackActivity extends BaseActivity {

    EditText contentField;

    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitleText("我的反馈");
        ButterKnife.bind(this);
    }

    /**
     * Empty content is refused here; otherwise it is sent together with the current user id.
     */
    void commit() {
        // Trimming first means input made only of spaces counts as empty; for example, "   "
        // becomes "" and is refused.
        String content = contentField.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getApplicationContext(), "请输入反馈内容");
            return;
        }
        submitFeedback(content);
    }

    void submitFeedback(String content) {
        // If requireUser throws NoUserException, userId stays null and the request is still sent
        // with that null id.
        String userId = null;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
        // commit blocks empty text, but submitFeedback itself does not check the content, so a
        // direct caller's text is sent unchanged.
        RequestManager.forTag(this).add(ApiRequests.addFeedback(userId, content),
                new FeedbackResultCallback(this, this));
    }
}
