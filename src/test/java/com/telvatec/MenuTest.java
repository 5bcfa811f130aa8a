/*
 * Checks the splash screen and the main menu. The splash test waits for the splash's timer to
 * finish, then reads the activity it started and checks that the splash is finishing. The menu
 * test clicks each difficulty button in turn and checks which round it opens and that the level is
 * between 1 and 10. It then clicks exit and checks that only that click finishes the menu.
 */
package com.telvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void splashOpensTheMenuAfterItsWaitAndFinishes() throws Exception {
        StartScreenActivity splash = Robolectric.setupActivity(StartScreenActivity.class);
        // join blocks until the splash's timer thread ends, so its start of the menu is recorded
        // before it is read; without it next could still be null.
        splash.timer.join();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachDifficultyOpensItsRoundWithALevelAndExitCloses() {
        Activity menu = Robolectric.setupActivity(StartMainActivity.class);
        // buttons and rounds are parallel arrays: index i pairs a button with the round activity
        // it must start, so both must keep the same order.
        int[] buttons = {R.id.easy, R.id.medium, R.id.hard};
        Class<?>[] rounds = {EasyActivity.class, MediumActivity.class, HardActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent round = shadowOf(menu).getNextStartedActivity();
            assertEquals(rounds[i].getName(), round.getComponent().getClassName());
            int level = round.getIntExtra("init", 0);
            assertTrue(level >= 1 && level <= 10);
            // Choosing a difficulty leaves the menu open; only the exit click below finishes it.
            assertFalse(menu.isFinishing());
        }

        menu.findViewById(R.id.exit).performClick();
        assertTrue(menu.isFinishing());
    }
}
