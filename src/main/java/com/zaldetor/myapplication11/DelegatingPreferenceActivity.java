package com.zaldetor.myapplication11;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sends a PreferenceActivity's content, menu, title and lifecycle calls through an
 * AppCompatDelegate, so preference screens can use the support ActionBar.
 */
public abstract class DelegatingPreferenceActivity extends PreferenceActivity {

    private AppCompatDelegate delegate;

    /**
     * Created lazily because onCreate uses it before super.onCreate runs. No callback is passed.
     */
    private AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }

    /**
     * Content added here goes through the delegate, not the framework window.
     */
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().d(view, params);
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @SuppressWarnings({"ResourceType", "deprecation"})
    @Override
    public void invalidateOptionsMenu() {
        getDelegate().p();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    /**
     * Both delegate calls run before super.onCreate; keep that order.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getDelegate().o();
        getDelegate().r(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The framework teardown runs first, then the delegate call.
        super.onDestroy();
        getDelegate().s();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        getDelegate().t(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().u();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().x();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Keeps the support action bar title matched to the activity title.
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }

    /**
     * All setContentView overloads go to the delegate so the layout sits under the support action
     * bar.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        getDelegate().C(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().D(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().E(view, params);
    }

}
