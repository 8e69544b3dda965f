/*
 * Shows the login screen by placing a LoginFragment into lr_container.
 */
package com.valnerix.lcb.fourfour.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valnerix.lcb.fourfour.ui.fragment.LoginFragment;
import com.xmnews.lcb.fourfour.R;

/**
 * Hosts LoginFragment, which finishes this activity after a login.
 */
public class LRActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lr);
        // A non-null state means the fragment manager restores the earlier fragment itself; adding
        // again would stack a second LoginFragment over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.lr_container, new LoginFragment()).commit();
        }
    }
}
