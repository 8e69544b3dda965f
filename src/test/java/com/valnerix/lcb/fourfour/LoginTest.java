package com.valnerix.lcb.fourfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.ui.activity.ForgetPWActivity;
import com.valnerix.lcb.fourfour.ui.activity.LRActivity;
import com.valnerix.lcb.fourfour.ui.activity.MainActivity;
import com.valnerix.lcb.fourfour.util.AppHelper;
import com.xmnews.lcb.fourfour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Login from MainActivity's login control, and the password reset. */
public class LoginTest extends AppTestSupport {

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static LRActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_login).performClick();
        return next(main, LRActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills phone and password and clicks 登录; idles after it, as ButterKnife re-enables clicks by a posted task. */
    private static void login(Activity a, String phone, String password) {
        type(a, R.id.l_put_phone, phone);
        type(a, R.id.l_put_pw, password);
        a.findViewById(R.id.l_login).performClick();
        waitFor(() -> true);
    }

    /** A registered phone and password store the user (state "1"), broadcast isLogin / fresh_data and close login. */
    @Test
    public void login() {
        LRActivity a = openLogin();
        login(a, "13800138000", "123456");
        waitFor(a::isFinishing);
        AppSettings user = AppHelper.getCurrentUser();
        assertEquals("10001", user.getUserId());
        assertEquals("tk10001a8f3", user.getToken());
        assertEquals("期海老张", user.getNickName());
        assertEquals("1", user.getLoginState());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("isLogin", sent.getAction());
        assertEquals("fresh_data", sent.getStringExtra("to_do"));
    }

    /** The forgot link opens ForgetPWActivity and closes login; the reset shows 修改成功 and the new password logs in. */
    @Test
    public void resetPassword() {
        LRActivity a = openLogin();
        a.findViewById(R.id.l_forget).performClick();
        assertTrue(a.isFinishing());
        ForgetPWActivity f = next(a, ForgetPWActivity.class);
        type(f, R.id.fp_phone, "13800138000");
        type(f, R.id.fp_code, "4821");
        type(f, R.id.fp_pw, "newpw88");
        f.findViewById(R.id.fp_submit).performClick();
        waitFor(f::isFinishing);
        assertEquals("修改成功", toast());
        LRActivity again = next(f, LRActivity.class);
        login(again, "13800138000", "newpw88");
        waitFor(again::isFinishing);
        assertEquals("10001", AppHelper.getUserId());
    }

    /** Empty account, a bad phone and an empty password each toast their message; nothing is stored. */
    @Test
    public void inputChecks() {
        LRActivity a = openLogin();
        login(a, "", "123456");
        assertEquals("请输入帐号 ", toast());
        login(a, "1380013800", "123456");
        assertEquals("请输入格式正确的号码", toast());
        login(a, "13800138000", "");
        assertEquals("请输入密码", toast());
        assertNull(AppHelper.getCurrentUser());
        assertFalse(a.isFinishing());
    }

    /** A login answered with an HTTP error status toasts 网络异常 and stores nothing. */
    @Test
    public void httpError() throws Exception {
        HttpServer down = serverError();
        LRActivity a = openLogin();
        login(a, "13800138000", "123456");
        waitFor(() -> "网络异常".equals(toast()));
        assertNull(AppHelper.getCurrentUser());
        assertFalse(a.isFinishing());
        down.stop(0);
    }

    /** An unregistered phone toasts 如未注册请先注册 and stores nothing. */
    @Test
    public void unregistered() {
        LRActivity a = openLogin();
        login(a, "13700000000", "123456");
        waitFor(() -> "如未注册请先注册".equals(toast()));
        assertNull(AppHelper.getCurrentUser());
        assertFalse(a.isFinishing());
    }
}
