/*
 * Drives the result screen with the extras a round would send and checks its two outcomes. With an
 * int "successful_complete", it congratulates and later opens the same round at a new level from 1
 * to 10. Otherwise it shows the string "successful" as hits out of 8 and later replays
 * "pre_index". Every test reads the text views and then lets after8s move the main looper on by
 * eight seconds to see what starts. An unknown round name starts nothing.
 */
package com.telvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Before
    public void playSounds() {
        // Clears the players recorded by an earlier test and lets every sound play, so Host.played
        // lists only this test's sounds.
        Host.playSounds();
    }

    private static Activity show(Intent extras) {
        // setup runs the activity through create, start and resume, so the text views are filled
        // before any is read.
        return Robolectric.buildActivity(ResultActivity.class, extras).setup().get();
    }

    private static String text(Activity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    /**
     * Pins the delayed start between 7 and 8 seconds. For example, a 6 s delay fails the null
     * check after 7 s, and a 9 s delay returns null after 8 s. It returns null when nothing starts
     * at all.
     */
    private static Intent after8s(Activity result) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(result).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(result).getNextStartedActivity();
    }

    @Test
    public void aFullSuccessCongratulatesAndOpensANewLevel() {
        // The hit count is an int here but a String in the other path, and time_saver is a String
        // shown as seconds. pre_index 3 is not expected back, since a full success picks a fresh
        // level.
        Activity result = show(new Intent().putExtra("next_activity", "HardActivity")
                .putExtra("successful_complete", 8).putExtra("time_saver", "41")
                .putExtra("pre_index", 3));
        assertEquals(Arrays.asList(R.raw.result), Host.played());
        assertEquals(" CONGRATULATION ", text(result, R.id.successful));
        assertTrue(text(result, R.id.timer).contains("41 seconds"));

        Intent next = after8s(result);
        assertEquals(HardActivity.class.getName(), next.getComponent().getClassName());
        int level = next.getIntExtra("init", 0);
        assertTrue(level >= 1 && level <= 10);
        assertTrue(result.isFinishing());
    }

    @Test
    public void otherwiseItCountsTheHitsAndReplaysTheSameLevel() {
        Activity result = show(new Intent().putExtra("next_activity", "EasyActivity")
                .putExtra("successful", "3").putExtra("time_saver", "120")
                .putExtra("pre_index", 6));
        // The String "3" from "successful" is shown against a fixed 8.
        assertEquals("Successful Attempts : 3/8", text(result, R.id.successful));
        assertTrue(text(result, R.id.timer).contains("120 seconds"));

        Intent next = after8s(result);
        assertEquals(EasyActivity.class.getName(), next.getComponent().getClassName());
        // pre_index 6 comes back unchanged as "init", so the same level is replayed.
        assertEquals(6, next.getIntExtra("init", 0));
    }

    @Test
    public void anUnknownRoundStartsNothing() {
        Activity result = show(new Intent().putExtra("next_activity", "Nowhere")
                .putExtra("successful", "0"));
        assertNull(after8s(result));
        // With no matching round nothing is started and the screen does not finish itself.
        assertFalse(result.isFinishing());
    }
}
