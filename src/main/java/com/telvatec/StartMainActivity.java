/*
 * Shows the home menu, where each of three buttons opens the easy, medium or hard puzzle activity,
 * and a fourth closes the app. Each puzzle launch carries a fresh random start value under
 * Utils.INIT_KEY.
 */
package com.telvatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvatec.util.Utils;

import java.util.Random;

public class StartMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setOrientation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        findViewById(R.id.easy).setOnClickListener(view -> {
            Intent in = new Intent(StartMainActivity.this, EasyActivity.class);
            // nextInt(10) gives 0 to 9, so the start value is 1 to 10. ResultActivity passes the
            // same key on a replay or a new puzzle.
            in.putExtra(Utils.INIT_KEY, new Random().nextInt(10) + 1);
            startActivity(in);
        });
        findViewById(R.id.medium).setOnClickListener(view -> {
            Intent in = new Intent(StartMainActivity.this, MediumActivity.class);
            in.putExtra(Utils.INIT_KEY, new Random().nextInt(10) + 1);
            startActivity(in);
        });
        findViewById(R.id.hard).setOnClickListener(view -> {
            Intent in = new Intent(StartMainActivity.this, HardActivity.class);
            in.putExtra(Utils.INIT_KEY, new Random().nextInt(10) + 1);
            startActivity(in);
        });
        findViewById(R.id.exit).setOnClickListener(view -> {
            // Finishes this activity and every activity below it in the same task, not only the
            // menu.
            finishAffinity();
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
