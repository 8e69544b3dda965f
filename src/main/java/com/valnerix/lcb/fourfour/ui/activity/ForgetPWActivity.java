/*
 * Lets a user reset a password with phone, verification code and new password. submit checks the
 * three inputs in order and stops at the first failure with a toast. It then sends an asynchronous
 * request with the app token. The server's message is always shown, and only a code of 200 opens
 * the login screen and closes this one.
 */
package com.valnerix.lcb.fourfour.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.api.ApiClient;
import com.valnerix.lcb.fourfour.servise.modle.FogetBean;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.xmnews.lcb.fourfour.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Password reset: phone, verification code and new password; on success the login screen opens again.
 */
public class ForgetPWActivity extends AppCompatActivity {

    private EditText phone, code, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        phone = findViewById(R.id.fp_phone);
        code = findViewById(R.id.fp_code);
        password = findViewById(R.id.fp_pw);
        findViewById(R.id.fp_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String p = phone.getText().toString();
        String c = code.getText().toString();
        String pw = password.getText().toString();
        // Checks run in field order, so only the first problem is reported. For example, a bad
        // phone hides a missing code.
        if (!AppHelper.isPhoneNumber(p)) {
            AppHelper.showToast(this, "请输入格式正确的号码");
            return;
        }
        // Only digits pass, which also rejects an empty field. This check is what allows
        // Long.parseLong below, where "4821" is sent as 4821.
        if (!c.matches("\\d+")) {
            AppHelper.showToast(this, "请输入验证码");
            return;
        }
        // The password is only checked for being non-empty; no length or content rule is applied
        // here.
        if (!AppHelper.isNotEmpty(pw)) {
            AppHelper.showToast(this, "请输入密码");
            return;
        }
        ApiClient.getInstance().getService().retrievePassword(p, Long.parseLong(c), pw, MyApp.getAppToken())
                .enqueue(new Callback<FogetBean>() {
                    @Override
                    public void onResponse(Call<FogetBean> call, Response<FogetBean> response) {
                        // Retrofit gives a null body for non-2xx responses, which is reported here
                        // the same way as a network failure.
                        FogetBean bean = response.body();
                        if (bean == null) {
                            AppHelper.showToast(ForgetPWActivity.this, "网络异常");
                            return;
                        }
                        // The server's message is shown for success and for refusal alike.
                        AppHelper.showToast(ForgetPWActivity.this, bean.getMsg());
                        if (bean.getCode() == 200) {
                            startActivity(new Intent(ForgetPWActivity.this, LRActivity.class));
                            // Finishing after starting the login screen removes this screen from
                            // the back stack, so Back does not return to the reset form.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<FogetBean> call, Throwable throwable) {
                        AppHelper.showToast(ForgetPWActivity.this, "网络异常");
                    }
                });
    }
}
