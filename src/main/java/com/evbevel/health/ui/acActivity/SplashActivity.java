/*
 * Chooses the first screen at launch: with a non-empty stored token it initialises the
 * application's SDKs and opens MainActivity, otherwise it opens LoginActivity. Either way it
 * finishes itself, so back does not return here.
 */
package com.evbevel.health.ui.acActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseActivity;
import com.evbevel.health.base.BaseApplication;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {


    /**
     * open activity
     * @param context
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    private void initLoginData() {
        // tokenStr comes from BaseActivity; SDK setup runs only on the logged-in path.
        if(tokenStr.length()>0) {
            ((BaseApplication)getApplication()).initSdks();

            MainActivity.openActivity(this);
            finish();
        } else {
            LoginActivity.openActivity(this);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        initLoginData();
    }
}
