package com.ixtatia.sdk.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtatia.sdk.R;

public class SplashActivity extends AppCompatActivity {
    public Class getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    public void startMainActivity() {
        startActivity(new Intent(this, getMainActivityClass()).setData(getIntent().getData()));
        finish();
    }
}
