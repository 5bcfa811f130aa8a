package com.telvatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartScreenActivity extends Activity {

    Thread timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Keeps the splash up for 3 s on a background thread instead of the UI thread.
        timer = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(3000);
                } catch (Exception ignore) {

                } finally {
                    // Runs in finally, so the menu still opens if the sleep is interrupted, but
                    // not once the user has left the splash.
                    if (!isFinishing()) {
                        Intent mIntent = new Intent(StartScreenActivity.this, StartMainActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                }
            }
        };
        timer.start();
    }
}
