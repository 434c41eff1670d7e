package com.galmenix.android.sdk.uikit;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the SDK screens: onCreate sets the layout the subclass names and then runs its init
 * hook. The screens name the hooks differently; each name falls back to the next, so a subclass
 * overrides whichever one it uses.
 */
public class HHActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView(savedInstanceState);
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    public void initView(@Nullable Bundle savedInstanceState) {
        initialize(savedInstanceState);
    }

    public void initialize(@Nullable Bundle savedInstanceState) {
        afterCreate(savedInstanceState);
    }

    public void afterCreate(@Nullable Bundle savedInstanceState) {
        onSetupContent(savedInstanceState);
    }

    public void onSetupContent(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The toolbar becomes the action bar, with an up arrow that closes the screen.
     */
    public void setupToolbar(Toolbar toolbar) {
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setToolbar(Toolbar toolbar) {
        setupToolbar(toolbar);
    }

    public void initToolbar(Toolbar toolbar) {
        setupToolbar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
