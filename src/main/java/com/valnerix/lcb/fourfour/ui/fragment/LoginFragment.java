/*
 * Logs a user in with a phone number and password. A click on the login view validates both fields
 * and then posts them with the app token through the Retrofit service. A 200 response with data is
 * stored as an AppSettings row, announced through an "isLogin" broadcast, and the host LRActivity
 * is closed. The forgot-password click opens ForgetPWActivity and closes the host. onDestroyView
 * sets loginActivity to null, and both network callbacks return early on null, so late responses
 * never touch a destroyed screen.
 */
package com.valnerix.lcb.fourfour.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.greendao.gen.AppSettingsDao;
import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.app.MyApp;
import com.valnerix.lcb.fourfour.servise.api.ApiClient;
import com.valnerix.lcb.fourfour.servise.modle.LoginBean;
import com.valnerix.lcb.fourfour.ui.activity.ForgetPWActivity;
import com.valnerix.lcb.fourfour.ui.activity.LRActivity;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.xmnews.lcb.fourfour.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {

    @BindView(R.id.l_put_phone)
    EditText lPutPhone;
    @BindView(R.id.l_put_pw)
    EditText lPutPw;

    private LRActivity loginActivity;
    private AppSettingsDao appSettingsDao;
    Unbinder unbinder;

    /**
     * Read once when the fragment instance is constructed, not on each login.
     */
    private String appToken = MyApp.getAppToken();
    /**
     * validateInput fills these from the text fields and login reads them for the request, so
     * login must call validateInput first.
     */
    private String phone;
    private String password;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The cast requires the host to be an LRActivity; any other host throws ClassCastException
        // here.
        loginActivity = (LRActivity) getActivity();
        // DAO used to persist the login result, taken from the application's DAO session.
        appSettingsDao = MyApp.getInstance().getDaoSession().getAppSettingsDao();
        return view;
    }

    @OnClick({R.id.l_login, R.id.l_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l_login: {
                login();
                break;
            }
            case R.id.l_forget: {
                startActivity(new Intent(getActivity(), ForgetPWActivity.class));
                loginActivity.finish();
                break;
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, phone that
     * fails isPhoneNumber, empty password. For example, a valid number with a blank password gives
     * the password toast and false.
     */
    private boolean validateInput() {
        phone = lPutPhone.getText().toString();
        password = lPutPw.getText().toString();
        if (!AppHelper.isNotEmpty(phone)) {
            AppHelper.showToast(getActivity(), "请输入帐号 ");
            return false;
        }
        if (!AppHelper.isPhoneNumber(phone)) {
            AppHelper.showToast(getActivity(), "请输入格式正确的号码");
            return false;
        }
        if (!AppHelper.isNotEmpty(password)) {
            AppHelper.showToast(getActivity(), "请输入密码");
            return false;
        }
        return true;
    }

    private void login() {
        if (!validateInput())
            return;
        // The first argument names the remote method; the call runs asynchronously, so its
        // callbacks may arrive after the view is gone.
        ApiClient.getInstance().getService().login("App.User_User.Login", phone, password, appToken)
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        if (loginActivity == null)
                            return;
                        // An HTTP error status carries no parsed body.
                        if (response.body() == null) {
                            AppHelper.showToast(loginActivity, "网络异常");
                            return;
                        }
                        // A 200 code with null data does nothing, and any other code is ignored
                        // without a toast.
                        if (response.body().getCode() == 200) {
                            LoginBean.DataBean data = response.body().getData();
                            if (data != null) {
                                // The token itself is never written to the log.
                                AppHelper.log("token: [hidden]");
                                AppHelper.log("userId: " + data.getUser_id());
                                AppHelper.log("type: " + data.getType());
                                // Fixed defaults fill the profile fields that the login response
                                // lacks; insertOrReplace overwrites any stored row with the same
                                // primary key.
                                AppSettings appSettings = new AppSettings(data.getUser_user(), "男", "这个人很酷...", null,
                                        data.getUser_id(), data.getToken(), data.getType(), null, "1", data.getUser_phone(), null, 0, 0, 0, 0);
                                appSettingsDao.insertOrReplace(appSettings);
                                Intent intent = new Intent();
                                // Receivers registered for the "isLogin" action get
                                // to_do=fresh_data, and the broadcast goes out before the host
                                // finishes.
                                intent.setAction("isLogin");
                                intent.putExtra("to_do", "fresh_data");
                                loginActivity.sendBroadcast(intent);
                                loginActivity.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable throwable) {
                        if (loginActivity == null)
                            return;
                        // Failures are classified by the exception's text. A JSON parse error
                        // becomes a hint to register first, a timeout becomes a retry hint, and
                        // anything else becomes a network error.
                        if (throwable.toString().contains("JsonSyntaxException"))
                            AppHelper.showToast(loginActivity, "如未注册请先注册");
                        else if (throwable.toString().contains("timeout"))
                            AppHelper.showToast(loginActivity, "网络超时，请重新登录");
                        else
                            AppHelper.showToast(loginActivity, "网络异常");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callbacks' null checks rely on loginActivity being nulled here to ignore responses
        // that arrive after the view is destroyed.
        loginActivity = null;
        unbinder.unbind();
    }
}
