/*
 * Changes a password from an old value and a new value. Each field has an eye icon that flips its
 * input type between masked and visible text while keeping the cursor where it was, and each field
 * has its own boolean for its current state. Confirm sends both trimmed values in a TransferInfo
 * to a ChangePwdRequestTask on a new thread.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.TransferInfo;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backView;
    private EditText oldPwdInput;
    private EditText newPwdInput;
    private ImageView oldPwdToggle;
    private ImageView newPwdToggle;
    private TextView confirmView;
    /**
     * Cursor positions are saved before an input type change and restored after it.
     */
    private int oldSelection;
    private int newSelection;
    private boolean newPwdVisible;
    private boolean oldPwdVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initViews();
    }

    private void initViews() {
        backView = (ImageView) findViewById(R.id.backoff);
        oldPwdInput = (EditText) findViewById(R.id.userPwd);
        newPwdInput = (EditText) findViewById(R.id.newUsrPwd);
        oldPwdToggle = (ImageView) findViewById(R.id.userPwd_show);
        newPwdToggle = (ImageView) findViewById(R.id.newUsrPwd_show);
        confirmView = (TextView) findViewById(R.id.confirm);

        // The back icon uses a separate listener class that holds this activity, while the other
        // three views go through onClick.
        backView.setOnClickListener(new ChangePasswordBackListener(this));
        confirmView.setOnClickListener(this);
        oldPwdToggle.setOnClickListener(this);
        newPwdToggle.setOnClickListener(this);

        oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Both fields start masked, which matches the input types set just above.
        oldPwdVisible = false;
        newPwdVisible = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userPwd_show:
                // setInputType can move the cursor, so its position is read first and set again
                // once the type has changed.
                oldSelection = oldPwdInput.getSelectionStart();
                if (oldPwdVisible) {
                    oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    oldPwdToggle.setImageResource(R.mipmap.eye_close3x);
                    oldPwdVisible = false;
                } else {
                    oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    oldPwdToggle.setImageResource(R.mipmap.eye_open3x);
                    oldPwdVisible = true;
                }
                oldPwdInput.setSelection(oldSelection);
                break;
            case R.id.newUsrPwd_show:
                // The new-password toggle works the same way with its own selection and flag, so
                // the two fields never affect each other.
                newSelection = newPwdInput.getSelectionStart();
                if (newPwdVisible) {
                    newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    newPwdToggle.setImageResource(R.mipmap.eye_close3x);
                    newPwdVisible = false;
                } else {
                    newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPwdToggle.setImageResource(R.mipmap.eye_open3x);
                    newPwdVisible = true;
                }
                newPwdInput.setSelection(newSelection);
                break;
            case R.id.confirm:
                // The old password goes into password and the new one into newPassword, both
                // trimmed; this method makes no length or format check before the thread starts.
                TransferInfo info = new TransferInfo();
                info.password = oldPwdInput.getText().toString().trim();
                info.newPassword = newPwdInput.getText().toString().trim();
                new Thread(new ChangePwdRequestTask(this, info)).start();
        }
    }
}
