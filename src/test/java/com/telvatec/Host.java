package com.telvatec;

import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** What the device and the player's finger do for the tests, with Robolectric as the host. */
final class Host {

    /** The players created since {@link #playSounds()}. */
    private static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Gives every sound a length, so MediaPlayer.create plays it, and records the players. */
    static void playSounds() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static List<Integer> played() {
        List<Integer> ids = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            if (player.getState() == ShadowMediaPlayer.State.STARTED
                    || player.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED
                    || player.getState() == ShadowMediaPlayer.State.END) {
                ids.add(player.getSourceResId());
            }
        }
        return ids;
    }

    /** A finger down on an option: an attempt, and the start of its drag. */
    static void press(View option) {
        long now = SystemClock.uptimeMillis();
        option.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** The option dropped on a choice. */
    static void drop(View option, View choice) {
        DragEvent event = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain");
        ReflectionHelpers.setField(event, "mAction", DragEvent.ACTION_DROP);
        ReflectionHelpers.setField(event, "mLocalState", option);
        choice.dispatchDragEvent(event);
    }

    private Host() {
    }
}
