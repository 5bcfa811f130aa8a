package com.telvatec;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.telvatec.util.Utils;

import java.util.Random;

/**
 * Shows the result of a round, then after RESULT_TIME_OUT ms (8 s) reopens the puzzle activity
 * named in the "next_activity" extra.
 */
public class ResultActivity extends Activity {

    private static final int RESULT_TIME_OUT = 8000;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setOrientation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        TextView successfulText = findViewById(R.id.successful);
        TextView timerText = findViewById(R.id.timer);
        MediaPlayer mp = MediaPlayer.create(ResultActivity.this, R.raw.result);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        Intent it = getIntent();
        String successfulCount = it.getStringExtra("successful");
        int successfulComplete = it.getIntExtra("successful_complete", 0);
        String timeSaver = it.getStringExtra("time_saver");
        int preTime = it.getIntExtra("pre_time", 0);
        String pre_activity = it.getStringExtra("next_activity");
        // 8 counts as a full success; the check at the handler must use the same number, or the
        // text and the next puzzle will disagree.
        if (successfulComplete == 8) {
            successfulText.setText(" CONGRATULATION ");
            timerText.setText("  Time :  " + timeSaver + " seconds");
            Utils.mToast(ResultActivity.this," loading new puzzle ... ");
        } else {
            successfulText.setText("Successful Attempts : " + successfulCount + "/8");
            timerText.setText(" Time : " + timeSaver + " seconds");
            Utils.mToast(ResultActivity.this," loading (play again) ... ");
        }
        // After the delay, open the next puzzle: a new one on full success, otherwise the same one again
        handler.postDelayed(() -> {
            try {
                // "next_activity" must be a simple class name in com.telvatec, e.g. "EasyActivity"; if
                // no class matches, nothing starts and this screen stays open.
                Class cls = Class.forName("com.telvatec." + pre_activity);
                Intent i = new Intent(ResultActivity.this, cls);
                if (successfulComplete == 8) {
                    // nextInt(10) + 1 gives a new puzzle index from 1 to 10.
                    i.putExtra(Utils.INIT_KEY, new Random().nextInt(10) + 1);
                    i.putExtra("time_controller", preTime);
                } else {
                    // Replays the same puzzle; a missing "pre_index" falls back to 0.
                    i.putExtra(Utils.INIT_KEY, it.getIntExtra("pre_index", 0));
                    i.putExtra("time_controller", preTime);
                }
                startActivity(i);
                finish();
            } catch (ClassNotFoundException ignore) {
            }
        }, RESULT_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // Leaving this screen with back cancels the next puzzle.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
