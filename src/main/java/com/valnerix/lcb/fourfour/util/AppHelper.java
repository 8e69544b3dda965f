package com.valnerix.lcb.fourfour.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.app.MyApp;

import java.util.List;

/**
 * Small helpers shared by the screens: toasts, log, input checks and the stored user.
 */
public class AppHelper {

    private static final String TAG = "fourfour";

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void log(String text) {
        Log.d(TAG, text);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /**
     * The most recently stored user, or null when nobody has signed in.
     */
    public static AppSettings getCurrentUser() {
        List<AppSettings> users = MyApp.getInstance().getDaoSession().getAppSettingsDao().loadAll();
        return users.isEmpty() ? null : users.get(users.size() - 1);
    }

    public static String getUserId() {
        AppSettings user = getCurrentUser();
        return user == null ? null : user.getUserId();
    }
}
