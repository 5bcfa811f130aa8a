/*
 * Runs every round test once for each of the three round activities, each with its own attempt
 * limit and countdown. A test builds the round at level 4 and waits 700 ms for the words to
 * appear. It then presses and drops options through Host and checks the counter text, option
 * visibility, choice styling and the order of sounds played. It ends by checking the intent that
 * opens ResultActivity. That intent carries the round's name and level and either the int
 * "successful_complete" or the String "successful".
 */
package com.telvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The three rounds are separate code: each runs every test. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RoundTest {

    /**
     * CHOICES and OPTIONS are index-aligned: at level 4, option n dropped on choice n is the
     * match, and any other pairing is a miss.
     */
    private static final int[] CHOICES = {R.id.choice_1, R.id.choice_2, R.id.choice_3,
            R.id.choice_4, R.id.choice_5, R.id.choice_6, R.id.choice_7, R.id.choice_8};
    private static final int[] OPTIONS = {R.id.option_1, R.id.option_2, R.id.option_3,
            R.id.option_4, R.id.option_5, R.id.option_6, R.id.option_7, R.id.option_8};
    /** Level 4's choices, whose first letters all differ. */
    private static final int LEVEL = 4;

    /**
     * Each run is named after the round class it tests.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> rounds() {
        // Each row holds the round, its attempt limit and its countdown in seconds. For example,
        // Easy expects the counter "Attempts : 1/14" after one try and ends after 120 s.
        return Arrays.asList(new Object[][]{
                {EasyActivity.class, 14, 120},
                {MediumActivity.class, 12, 90},
                {HardActivity.class, 10, 60}});
    }

    private final Class<? extends Activity> round;
    private final int attempts;
    private final int seconds;
    /**
     * Set afresh by each test, through start or directly.
     */
    private Activity activity;

    public RoundTest(Class<? extends Activity> round, int attempts, int seconds) {
        this.round = round;
        this.attempts = attempts;
        this.seconds = seconds;
    }

    @Before
    public void playSounds() {
        Host.playSounds();
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(round, intent).setup().get();
        // The 700 ms idle lets the round put the level's words in place before the test reads or
        // drops anything.
        idle(Duration.ofMillis(700));
    }

    private void start() {
        start(new Intent().putExtra("init", LEVEL));
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /**
     * A press counts an attempt, and dropping the option on the choice with the same index is a
     * hit.
     */
    private void hit(int n) {
        Host.press(view(OPTIONS[n]));
        Host.drop(view(OPTIONS[n]), view(CHOICES[n]));
    }

    /**
     * Removes the next started intent and checks it, so a second call sees only a later start. If
     * nothing was started, reading its component throws.
     */
    private Intent result() {
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(round.getSimpleName(), result.getStringExtra("next_activity"));
        assertEquals(LEVEL, result.getIntExtra("pre_index", 0));
        return result;
    }

    @Test
    public void eightHitsCompleteTheLevel() {
        start();
        // Only the start sound has played once the words are shown.
        assertEquals(Arrays.asList(R.raw.start), Host.played());
        assertEquals("banana", view(CHOICES[0]).getText().toString());
        for (int n = 0; n < 8; n++) {
            hit(n);
            assertEquals(View.INVISIBLE, view(OPTIONS[n]).getVisibility());
            assertEquals(Typeface.BOLD, view(CHOICES[n]).getTypeface().getStyle());
            assertEquals(Color.YELLOW, view(CHOICES[n]).getCurrentTextColor());
        }

        assertEquals(8, result().getIntExtra("successful_complete", 0));
        // The start sound is at index 0 and each counted drop adds one sound, so index 8 belongs
        // to the eighth hit, which plays the success sound.
        assertEquals(R.raw.successful, (int) Host.played().get(8));
    }

    @Test
    public void aMissLeavesTheTargetOpenAndAHitLocksIt() {
        start();
        Host.press(view(OPTIONS[0]));
        Host.drop(view(OPTIONS[0]), view(CHOICES[1]));

        // A miss still uses an attempt, and the option stays visible for another try.
        assertEquals("Attempts : 1/" + attempts, view(R.id.counter).getText().toString());
        assertEquals(View.VISIBLE, view(OPTIONS[0]).getVisibility());
        // Index 0 is the start sound and index 1 the miss.
        assertEquals(R.raw.unsuccessful, (int) Host.played().get(1));
        hit(1);
        assertEquals(View.INVISIBLE, view(OPTIONS[1]).getVisibility());
        // Dropping the same option again on its matched choice plays nothing, so the list stays at
        // start, miss and hit.
        Host.drop(view(OPTIONS[1]), view(CHOICES[1]));
        assertEquals("a matched target is locked", 3, Host.played().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theDropAfterTheLastAttemptEndsTheRound() {
        start();
        hit(0);
        // One hit plus attempts - 1 misses uses every attempt; for Easy that is 1 + 13 = 14. The
        // result must not start before the final drop.
        for (int n = 1; n < attempts; n++) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            Host.press(view(OPTIONS[1]));
            Host.drop(view(OPTIONS[1]), view(CHOICES[2]));
        }

        assertEquals("Attempts : " + attempts + "/" + attempts,
                view(R.id.counter).getText().toString());
        // The single hit is reported as the String "1".
        assertEquals("1", result().getStringExtra("successful"));
    }

    @Test
    public void theRoundEndsWhenTimeRunsOut() {
        start();
        hit(0);
        // The round must still be running at seconds - 1 and must have ended by seconds + 1. For
        // example, Hard is open at 59 s and closed by 61 s.
        idle(Duration.ofSeconds(seconds - 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(Duration.ofSeconds(2));

        assertEquals(" Time up! ", view(R.id.timer).getText().toString());
        assertEquals("1", result().getStringExtra("successful"));
    }

    @Test
    public void withoutALevelTheLayoutsWordsStay() {
        // Without "init" the layout's own words stay, and choice 4 and option 4 still match each
        // other.
        start(new Intent());
        assertEquals("lychee", view(CHOICES[4]).getText().toString());
        assertEquals("lychee", view(OPTIONS[4]).getText().toString());
        hit(4);
        assertEquals(View.INVISIBLE, view(OPTIONS[4]).getVisibility());
    }

    @Test
    public void resetShowsTheOptionsAndReopensTheTargets() {
        start();
        hit(0);
        hit(4);

        ((ViewGroup) view(R.id.button_next).getParent()).getChildAt(0).performClick();

        // After the click on the first sibling of button_next, every option is visible again and
        // each choice is back to normal style with its option's text color.
        for (int n = 0; n < 8; n++) {
            assertEquals(View.VISIBLE, view(OPTIONS[n]).getVisibility());
            assertEquals(Typeface.NORMAL, view(CHOICES[n]).getTypeface().getStyle());
            assertEquals(view(OPTIONS[n]).getCurrentTextColor(),
                    view(CHOICES[n]).getCurrentTextColor());
        }
        // The reset keeps the level's word ("honeydew") rather than restoring the layout's
        // "lychee".
        assertEquals("the level's word", "honeydew", view(CHOICES[4]).getText().toString());
        // With the two hits from before the reset, these six would total eight. No result may
        // start, so the reset must set the hit count back to zero.
        for (int n = 0; n < 6; n++) {
            hit(n);
            assertEquals(View.INVISIBLE, view(OPTIONS[n]).getVisibility());
        }
        assertEquals(Typeface.BOLD, view(CHOICES[0]).getTypeface().getStyle());
        assertNull("six hits since the reset", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPressBeforeTheWordsAppearCountsAnAttempt() {
        // Built without start(), so the press lands before the 700 ms wait in which the words
        // appear.
        activity = Robolectric.buildActivity(round, new Intent().putExtra("init", LEVEL))
                .setup().get();
        Host.press(view(OPTIONS[0]));
        idle(Duration.ofMillis(700));

        assertEquals("Attempts : 1/" + attempts, view(R.id.counter).getText().toString());
    }

    @Test
    public void anEighthHitOnTheLastAttemptCompletesTheLevelOnce() {
        start();
        // Every row has more than 8 attempts, so attempts - 8 misses come first and the eight hits
        // fill the rest. For Hard that is 2 misses, and the tenth attempt is the eighth hit. Only
        // one result may start, not a second one for running out of attempts.
        for (int n = 8; n < attempts; n++) {
            Host.press(view(OPTIONS[0]));
            Host.drop(view(OPTIONS[0]), view(CHOICES[1]));
        }
        for (int n = 0; n < 8; n++) {
            hit(n);
        }

        assertEquals(8, result().getIntExtra("successful_complete", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingWithBackStopsTheCountdown() {
        start();
        hit(0);
        // After leaving with back, idling past the time limit must start no result.
        activity.onBackPressed();
        idle(Duration.ofSeconds(seconds + 1));

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
