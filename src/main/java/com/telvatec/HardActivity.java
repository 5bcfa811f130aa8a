/*
 * Runs one timed round of a drag-and-drop word game. The level number from the launching intent
 * picks a fixed set of sixteen words and eight choice words, and these are put on screen after a
 * 700 ms delay. Pressing an option counts an attempt and starts a drag, and the first press also
 * starts a 61,000 ms countdown. Dropping an option on a choice compares their first letters and
 * either marks the choice as matched or counts a miss. The touch, drag and timer classes share the
 * attempt, match and elapsed-time fields, and the round hands these to ResultActivity when ten
 * attempts are used, all eight choices match, or time runs out.
 */
package com.telvatec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telvatec.util.Utils;

/**
 * Keeps all round state in plain fields. The inner listener and timer classes are non-static, so
 * they read and write count, successful, time_saver and the views directly.
 */
public class HardActivity extends Activity {
    /**
     * These are the draggable views. After the delayed setup, each option_n shows the same word as
     * choice_n, and reset relies on this to copy the words back onto the choices.
     */
    private TextView option_1, option_2, option_3, option_4, option_5, option_6, option_7, option_8;
    /**
     * These are the drop targets. A choice that has taken a match loses its drag listener until
     * reset gives it a new one.
     */
    private TextView choice_1, choice_2, choice_3, choice_4, choice_5, choice_6, choice_7, choice_8;
    /**
     * Created only on the first option press, so it is null before then. The drop paths cancel it
     * without a check because a drop always follows a press.
     */
    private CountDownTimer countDownTimer;
    /**
     * The total is 61,000 ms, one second more than the 60 s first shown in the label. onTick works
     * out whole seconds left from this total.
     */
    public final long startTime = 60 * 1000 + 1000;
    /**
     * onTick fires about once per 1,000 ms.
     */
    public final long interval = 1 * 1000;
    /**
     * text shows the time and counter shows the attempts. next is assigned only inside the delayed
     * setup block.
     */
    public TextView text, counter, next;
    /**
     * Holds elapsed seconds, not remaining ones: onTick turns the remaining count into 60 minus
     * it, so 45 s left is stored as 15.
     */
    public long time_saver = 0;
    /**
     * count is the number of option presses, capped at 10, and miss counts drops that do not
     * match. successful counts matches and is cleared by reset. control goes from 0 to 1 on the
     * first press so the timer starts only once, and level comes from the launching intent.
     */
    private int count = 0, miss = 0, successful = 0, control = 0, level;
    /**
     * True while the countdown runs. onBackPressed reads it so it never cancels a timer that was
     * never created.
     */
    private boolean timerHasStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setOrientation(this);
        super.onCreate(savedInstanceState);
        // A missing extra gives 0. Only levels 1 to 10 have word sets, so 0 or any other value
        // leaves the views with their layout text.
        level = getIntent().getIntExtra(Utils.INIT_KEY, 0);
        setContentView(R.layout.working);
        // initView must run before setListener, because setListener attaches listeners to the
        // option and choice fields that initView assigns. In the other order those fields would
        // still be null.
        initView();
        setListener();

    }

    /**
     * Looks up every view at once, then defers filling them with the level's words until the
     * posted block runs.
     */
    private void initView() {

        // The sixteen word views are locals, not fields. The delayed lambda captures them, which
        // needs them to be effectively final, and nothing else in the class reads them.
        TextView word_1 = findViewById(R.id.text_1);
        TextView word_2 = findViewById(R.id.text_2);
        TextView word_3 = findViewById(R.id.text_3);
        TextView word_4 = findViewById(R.id.text_4);
        TextView word_5 = findViewById(R.id.text_5);
        TextView word_6 = findViewById(R.id.text_6);
        TextView word_7 = findViewById(R.id.text_7);
        TextView word_8 = findViewById(R.id.text_8);
        TextView word_9 = findViewById(R.id.text_9);
        TextView word_10 = findViewById(R.id.text_10);
        TextView word_11 = findViewById(R.id.text_11);
        TextView word_12 = findViewById(R.id.text_12);
        TextView word_13 = findViewById(R.id.text_13);
        TextView word_14 = findViewById(R.id.text_14);
        TextView word_15 = findViewById(R.id.text_15);
        TextView word_16 = findViewById(R.id.text_16);

        choice_1 = findViewById(R.id.choice_1);
        choice_2 = findViewById(R.id.choice_2);
        choice_3 = findViewById(R.id.choice_3);
        choice_4 = findViewById(R.id.choice_4);
        choice_5 = findViewById(R.id.choice_5);
        choice_6 = findViewById(R.id.choice_6);
        choice_7 = findViewById(R.id.choice_7);
        choice_8 = findViewById(R.id.choice_8);

        option_1 = findViewById(R.id.option_1);
        option_2 = findViewById(R.id.option_2);
        option_3 = findViewById(R.id.option_3);
        option_4 = findViewById(R.id.option_4);
        option_5 = findViewById(R.id.option_5);
        option_6 = findViewById(R.id.option_6);
        option_7 = findViewById(R.id.option_7);
        option_8 = findViewById(R.id.option_8);
        text = findViewById(R.id.timer);
        counter = findViewById(R.id.counter);

        // Everything in this block runs 700 ms later on the main thread. next stays null until
        // then, so any code that uses it must run after this block.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            //ALL WORDS_Level_1
            if (level == 1) {
                // Each level block sets text on all sixteen word views, all eight choices and all
                // eight options, with option_n given the same word as choice_n. An option
                // therefore matches its own choice and any other choice whose word starts with the
                // same letter.
                word_1.setText("azewuoqoiaqeri");
                choice_1.setText("orange");
                word_2.setText("e");
                word_3.setText("poethm");
                choice_5.setText("nut");
                word_4.setText("poewuqioqno");
                word_5.setText("cmv");
                choice_2.setText("coconut");
                word_6.setText("pzbrwonqilb");
                word_7.setText("qpwoeimqapo");
                choice_6.setText("jackfruit");
                word_8.setText("mj");
                word_9.setText("xoprp");
                choice_3.setText("damson");
                word_10.setText("pnikagenliy");
                word_11.setText("qoteysaqwyljyq");
                choice_4.setText("pear");
                word_12.setText("zxzw");
                word_13.setText("pmn");
                choice_7.setText("strawberry");
                word_14.setText("poeurteim");
                word_15.setText("obbw");
                choice_8.setText("feijoa");
                word_16.setText("apoqterwxbicd");
                // For level 1, dropping option_4 pear on choice_4 pear compares 'p' with 'p' and
                // matches. Dropping it on choice_1 orange compares 'p' with 'o' and counts a miss.
                option_1.setText("orange");
                option_2.setText("coconut");
                option_3.setText("damson");
                option_4.setText("pear");
                option_5.setText("nut");
                option_6.setText("jackfruit");
                option_7.setText("strawberry");
                option_8.setText("feijoa");
            }
            //ALL WORDS_Level_2
            if (level == 2) {
                // For level 2, the eight choice words all start with different letters, so each
                // option matches only its own choice.
                word_1.setText("ersheobiwx");
                choice_1.setText("horse");
                word_2.setText("ccimqw");
                word_3.setText("moincjqisaoim");
                choice_5.setText("buffalo");
                word_4.setText("wz");
                word_5.setText("m");
                choice_2.setText("duck");
                word_6.setText("uqrbcgsponbzawe");
                word_7.setText("oiqo");
                choice_6.setText("chicken");
                word_8.setText("opiqazfsquio");
                word_9.setText("obxaqlbpxex");
                choice_3.setText("jambul");
                word_10.setText("uenc");
                word_11.setText("lkjasdmdci");
                choice_4.setText("nice");
                word_12.setText("opinaadc");
                word_13.setText("qwonbmfd");
                choice_7.setText("pain");
                word_14.setText("akihzwoe");
                word_15.setText("qoimgdhsrwon");
                choice_8.setText("lion");
                word_16.setText("swork");
                option_1.setText("horse");
                option_2.setText("duck");
                option_3.setText("jambul");
                option_4.setText("nice");
                option_5.setText("buffalo");
                option_6.setText("chicken");
                option_7.setText("pain");
                option_8.setText("lion");
            }
            //ALL WORDS_Level_3
            if (level == 3) {
                // For level 3, the first letters are m, z, q, o, s, t, w and g, all different, so
                // each option has exactly one matching choice.
                word_1.setText("weldopnew");
                choice_1.setText("moose");
                word_2.setText("riskefq");
                word_3.setText("owe");
                choice_5.setText("spider");
                word_4.setText("mbgdeoawpoc");
                word_5.setText("coldwater");
                choice_2.setText("zebra");
                word_6.setText("somnepw");
                word_7.setText("stonetmoy");
                choice_6.setText("tiger");
                word_8.setText("smakerws");
                word_9.setText("pakintelwpkihws");
                choice_3.setText("quail");
                word_10.setText("ow");
                word_11.setText("mybridgei");
                choice_4.setText("oyster");
                word_12.setText("woeissx");
                word_13.setText("thxis");
                choice_7.setText("whale");
                word_14.setText("niypersonalwi");
                word_15.setText("axiwxmaf");
                choice_8.setText("goldfish");
                word_16.setText("somuxi");
                option_1.setText("moose");
                option_2.setText("zebra");
                option_3.setText("quail");
                option_4.setText("oyster");
                option_5.setText("spider");
                option_6.setText("tiger");
                option_7.setText("whale");
                option_8.setText("goldfish");
            }
            //ALL WORDS_Level_4
            if (level == 4) {
                word_1.setText("paiqie");
                choice_1.setText("banana");
                word_2.setText("zaivyoeb");
                word_3.setText("fmbdv");
                choice_5.setText("honeydew");
                word_4.setText("oqnak");
                word_5.setText("gdahasjd");
                choice_2.setText("avocado");
                word_6.setText("isgei");
                word_7.setText("nqoakegxwi");
                choice_6.setText("grape");
                word_8.setText("qtub");
                word_9.setText("qoamj");
                choice_3.setText("cherry");
                word_10.setText("yebzaiewl");
                word_11.setText("gpare");
                choice_4.setText("prune");
                word_12.setText("lagqjhgepo");
                word_13.setText("bmxtuiyeiuort");
                choice_7.setText("lemon");
                word_14.setText("oe");
                word_15.setText("buq");
                choice_8.setText("jackfruit");
                word_16.setText("xnwvmyql");
                option_1.setText("banana");
                option_2.setText("avocado");
                option_3.setText("cherry");
                option_4.setText("prune");
                option_5.setText("honeydew");
                option_6.setText("grape");
                option_7.setText("lemon");
                option_8.setText("jackfruit");
            }
            //ALL WORDS_Level_5
            if (level == 5) {
                word_1.setText("qwe");
                choice_1.setText("lime");
                word_2.setText("spoiuytqwocub");
                word_3.setText("uxdheio");
                choice_5.setText("apple");
                word_4.setText("awipiybnit");
                word_5.setText("qazdepomi");
                choice_2.setText("though");
                word_6.setText("sazagt");
                word_7.setText("pioyrncgdej");
                choice_6.setText("currant");
                word_8.setText("qoiu");
                word_9.setText("pvxfskjteyroe");
                choice_3.setText("jujube");
                word_10.setText("snb");
                word_11.setText("yeumin");
                choice_4.setText("quince");
                word_12.setText("qiuetsirqr");
                word_13.setText("oqwieuuei");
                choice_7.setText("pomelo");
                word_14.setText("tyueb");
                word_15.setText("aqweiooujj");
                choice_8.setText("date");
                word_16.setText("sdeazqo");
                option_1.setText("lime");
                option_2.setText("though");
                option_3.setText("jujube");
                option_4.setText("quince");
                option_5.setText("apple");
                option_6.setText("currant");
                option_7.setText("pomelo");
                option_8.setText("date");
            }
            //ALL WORDS_Level_6
            if (level == 6) {
                // In levels 6 and 7 the word views are set in swapped pairs, such as word_4 before
                // word_3. Only the final texts matter, so this order has no effect.
                word_1.setText("stuiuytqwobuc");
                choice_1.setText("global");
                word_2.setText("see");
                word_4.setText("txdheif");
                choice_5.setText("ability");
                word_3.setText("uwipiybniq");
                word_6.setText("mzdepmoe");
                choice_2.setText("easy");
                word_5.setText("xazagp");
                word_8.setText("pioyrncgdei");
                choice_6.setText("ballot");
                word_7.setText("foiom");
                word_10.setText("rvxfskjteyrot");
                choice_3.setText("mango");
                word_9.setText("mnt");
                word_12.setText("feumint");
                choice_4.setText("daily");
                word_11.setText("iuetsmirqx");
                word_14.setText("oqwieumuei");
                choice_7.setText("fatel");
                word_13.setText("tyuebi");
                word_16.setText("sqweiuou");
                choice_8.setText("carrier");
                word_15.setText("mdeazq");
                option_1.setText("global");
                option_2.setText("easy");
                option_3.setText("mango");
                option_4.setText("daily");
                option_5.setText("ability");
                option_6.setText("ballot");
                option_7.setText("fatel");
                option_8.setText("carrier");
            }
            //ALL WORDS_Level_7
            if (level == 7) {
                word_1.setText("vwoq");
                choice_1.setText("manual");
                word_2.setText("rnyamndmkc");
                word_4.setText("pmybnqtxdheifv");
                choice_5.setText("dictate");
                word_3.setText("uwi");
                word_6.setText("zagpmzidepmoe");
                choice_2.setText("sensor");
                word_5.setText("xa");
                word_8.setText("pioyrncg");
                choice_6.setText("weave");
                word_7.setText("deifoiocdm");
                word_10.setText("mskjtrvxft");
                choice_3.setText("praise");
                word_9.setText("mntehyrot");
                word_12.setText("mntfeum");
                choice_4.setText("house");
                word_11.setText("rqxiuetsmx");
                word_14.setText("mueioqwfeu");
                choice_7.setText("baloon");
                word_13.setText("ebfityu");
                word_16.setText("eufousqnsie");
                choice_8.setText("year");
                word_15.setText("azqmden");
                option_1.setText("manual");
                option_2.setText("sensor");
                option_3.setText("praise");
                option_4.setText("house");
                option_5.setText("dictate");
                option_6.setText("weave");
                option_7.setText("baloon");
                option_8.setText("year");
            }
            //ALL WORDS_Level_8
            if (level == 8) {
                // For level 8, the eight first letters are all different, so each option matches
                // only the choice holding the same word.
                word_1.setText("siheobi");
                choice_1.setText("sudden");
                word_2.setText("xcimqwer");
                word_3.setText("cjqisaoim");
                choice_5.setText("delight");
                word_4.setText("moinwz");
                word_5.setText("zqrbcgsc");
                choice_2.setText("bride");
                word_6.setText("vonbzawe");
                word_7.setText("srcqazfoiqo");
                choice_6.setText("flying");
                word_8.setText("osqutio");
                word_9.setText("qlbpxex");
                choice_3.setText("launch");
                word_10.setText("obxauenc");
                word_11.setText("pnalkjasdmdc");
                choice_4.setText("wound");
                word_12.setText("adc");
                word_13.setText("zwoqwoibmfd");
                choice_7.setText("memory");
                word_14.setText("ae");
                word_15.setText("dhrwon");
                choice_8.setText("public");
                word_16.setText("sorkiqomg");
                option_1.setText("sudden");
                option_2.setText("bride");
                option_3.setText("launch");
                option_4.setText("wound");
                option_5.setText("delight");
                option_6.setText("flying");
                option_7.setText("memory");
                option_8.setText("public");
            }
            //ALL WORDS_Level_9
            if (level == 9) {
                word_1.setText("iheobisd");
                choice_1.setText("button");
                word_2.setText("rxcimqwe");
                word_3.setText("mcjqisaoi");
                choice_5.setText("defends");
                word_4.setText("wzmon");
                word_5.setText("czqrbcgs");
                // In this level, choice_2 fight and choice_6 friend both start with 'f'. The drop
                // test therefore also accepts option_2 on choice_6 and option_6 on choice_2 as
                // matches.
                choice_2.setText("fight");
                word_6.setText("ewvonbzia");
                word_7.setText("ofsrcqaziqo");
                choice_6.setText("friend");
                word_8.setText("squoto");
                word_9.setText("xeqlbpx");
                choice_3.setText("hunger");
                word_10.setText("bxaucenc");
                word_11.setText("mpnalkjasddc");
                choice_4.setText("lunch");
                word_12.setText("cvda");
                word_13.setText("qzwowoibmfd");
                choice_7.setText("memory");
                word_14.setText("ea");
                word_15.setText("wodhrn");
                choice_8.setText("people");
                word_16.setText("orkiqomso");
                option_1.setText("button");
                option_2.setText("fight");
                option_3.setText("hunger");
                option_4.setText("lunch");
                option_5.setText("defends");
                option_6.setText("friend");
                option_7.setText("memory");
                option_8.setText("people");
            }
            //ALL WORDS_Level_10
            if (level == 10) {
                // Level 10 is the highest level with a word set. Any higher level value skips
                // every block and leaves the layout text in place.
                word_1.setText("isd");
                choice_1.setText("china");
                word_2.setText("rxcmqwemiheob");
                word_3.setText("mcj");
                choice_5.setText("srilanka");
                word_4.setText("qisaoiwzmon");
                word_5.setText("czq");
                choice_2.setText("africa");
                word_6.setText("ewvonbziarbcgs");
                word_7.setText("otoofsrcqaqo");
                choice_6.setText("malaysia");
                word_8.setText("squ");
                word_9.setText("ucencxeqlbpx");
                choice_3.setText("france");
                word_10.setText("bxa");
                word_11.setText("mpndc");
                choice_4.setText("germany");
                word_12.setText("akasdcvda");
                word_13.setText("qoiqzwgd");
                choice_7.setText("brazil");
                word_14.setText("owoebmea");
                word_15.setText("wodhrnorkdqomso");
                choice_8.setText("japan");
                word_16.setText("x");
                option_1.setText("china");
                option_2.setText("africa");
                option_3.setText("france");
                option_4.setText("germany");
                option_5.setText("srilanka");
                option_6.setText("malaysia");
                option_7.setText("brazil");
                option_8.setText("japan");
            }

            // This view is found here, not in the body of initView, so it is only set once the
            // delay has passed.
            next = findViewById(R.id.button_next);
            // The next view is hidden for the whole round, and nothing else in this class makes it
            // visible again.
            next.setVisibility(View.INVISIBLE);
            // The labels are reset only if no option was pressed during the 700 ms delay.
            // Otherwise the attempt text already written by the touch handler is kept.
            if (count == 0) {
                counter.setText(" Attempts : 0/10 ");
                text.setText(" Time : 60s ");
            }
        }, 700);

    }

    /**
     * Plays the start sound once and gives each option its own touch listener and each choice its
     * own drag listener. Neither listener class has fields of its own.
     */
    private void setListener() {

        MediaPlayer mp = MediaPlayer.create(HardActivity.this, R.raw.start);
        // Releasing the player when playback ends frees it without keeping a reference. Every
        // sound in the class follows this same pattern.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        // Add the touch listener to the option views

        option_1.setOnTouchListener(new ChoiceTouchListener());
        option_2.setOnTouchListener(new ChoiceTouchListener());
        option_3.setOnTouchListener(new ChoiceTouchListener());
        option_4.setOnTouchListener(new ChoiceTouchListener());
        option_5.setOnTouchListener(new ChoiceTouchListener());
        option_6.setOnTouchListener(new ChoiceTouchListener());
        option_7.setOnTouchListener(new ChoiceTouchListener());
        option_8.setOnTouchListener(new ChoiceTouchListener());

        // Add the drag listener to the choice text views
        choice_1.setOnDragListener(new ChoiceDragListener());
        choice_2.setOnDragListener(new ChoiceDragListener());
        choice_3.setOnDragListener(new ChoiceDragListener());
        choice_4.setOnDragListener(new ChoiceDragListener());
        choice_5.setOnDragListener(new ChoiceDragListener());
        choice_6.setOnDragListener(new ChoiceDragListener());
        choice_7.setOnDragListener(new ChoiceDragListener());
        choice_8.setOnDragListener(new ChoiceDragListener());
    }

    //To restore all options to original position

    public void reset(View view) {
        // Puts the matching state back to the start of the round: every option is shown again, and
        // each choice gets back its word, tag, font, colour and drag listener. count, miss,
        // control and the timer are left alone, so attempts already used stay used and the
        // countdown keeps running. The View argument is not read.
        successful = 0;
        // Restore the visibility of all option views
        option_1.setVisibility(View.VISIBLE);
        option_2.setVisibility(View.VISIBLE);
        option_3.setVisibility(View.VISIBLE);
        option_4.setVisibility(View.VISIBLE);
        option_5.setVisibility(View.VISIBLE);
        option_6.setVisibility(View.VISIBLE);
        option_7.setVisibility(View.VISIBLE);
        option_8.setVisibility(View.VISIBLE);

        // Restore the text of all choice text views: each option holds its choice's word
        choice_1.setText(option_1.getText());
        choice_2.setText(option_2.getText());
        choice_3.setText(option_3.getText());
        choice_4.setText(option_4.getText());
        choice_5.setText(option_5.getText());
        choice_6.setText(option_6.getText());
        choice_7.setText(option_7.getText());
        choice_8.setText(option_8.getText());

        // Restore the tag of all choice text views
        choice_1.setTag(null);
        choice_2.setTag(null);
        choice_3.setTag(null);
        choice_4.setTag(null);
        choice_5.setTag(null);
        choice_6.setTag(null);
        choice_7.setTag(null);
        choice_8.setTag(null);

        // Restore the typeface of all choice text views
        choice_1.setTypeface(Typeface.DEFAULT);
        choice_2.setTypeface(Typeface.DEFAULT);
        choice_3.setTypeface(Typeface.DEFAULT);
        choice_4.setTypeface(Typeface.DEFAULT);
        choice_5.setTypeface(Typeface.DEFAULT);
        choice_6.setTypeface(Typeface.DEFAULT);
        choice_7.setTypeface(Typeface.DEFAULT);
        choice_8.setTypeface(Typeface.DEFAULT);
        // Restore the text colour that a match turned yellow
        choice_1.setTextColor(option_1.getTextColors());
        choice_2.setTextColor(option_2.getTextColors());
        choice_3.setTextColor(option_3.getTextColors());
        choice_4.setTextColor(option_4.getTextColors());
        choice_5.setTextColor(option_5.getTextColors());
        choice_6.setTextColor(option_6.getTextColors());
        choice_7.setTextColor(option_7.getTextColors());
        choice_8.setTextColor(option_8.getTextColors());

        // Reset the drag listener for all choice text views
        choice_1.setOnDragListener(new ChoiceDragListener());
        choice_2.setOnDragListener(new ChoiceDragListener());
        choice_3.setOnDragListener(new ChoiceDragListener());
        choice_4.setOnDragListener(new ChoiceDragListener());
        choice_5.setOnDragListener(new ChoiceDragListener());
        choice_6.setOnDragListener(new ChoiceDragListener());
        choice_7.setOnDragListener(new ChoiceDragListener());
        choice_8.setOnDragListener(new ChoiceDragListener());
    }

    @Override
    public void onBackPressed() {
        // countDownTimer is null until the first press, so it is cancelled only once it has
        // started. This stops a running countdown from firing onFinish after the screen is left.
        if (timerHasStarted) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
        finish();
    }

    /**
     * Turns the first finger-down on an option into a drag and counts that press as an attempt.
     * The pressed view itself is carried as the drag's local state, and the drop handler reads it
     * back from there.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final class ChoiceTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Only ACTION_DOWN is consumed. Returning false for every other action leaves those
            // events to the view.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //setup drag

                ClipData data = ClipData.newPlainText("", "");
                // The clip data is empty because the dragged view travels as local state instead.
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

                //Attempts Counter

                if (count <= 9) {
                    // count rises by one per press, up to 10. The tenth press turns 9 into 10 and
                    // shows 10/10, while an eleventh press leaves it at 10 but still starts a
                    // drag.
                    ++count;
                    counter.setText("Attempts : " + count + "/10");
                }
                //Timer Start

                if (control == 0) {
                    // control is 0 only before the first press, so this runs once per activity.
                    // control is never set back to 0, so reset does not restart the timer.
                    countDownTimer = new MyCountDownTimer(startTime, interval);
                    text.setText(text.getText() + String.valueOf(startTime / 1000));
                    countDownTimer.start();
                    timerHasStarted = true;
                    control = control + 1;
                }
                //start dragging
                v.startDrag(data, shadowBuilder, v, 0);
                // Returning true claims the gesture for this listener.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Handles drops on a choice. It compares the first letter of the choice text with that of the
     * dropped option, marks a match or counts a miss, and ends the round once attempts or matches
     * run out.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            //handle the drag events
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // The local state is the option view passed to startDrag. The casts below hold
                // because only the option TextViews start drags.
                View draggedView = (View) event.getLocalState();
                TextView choiceTextView = (TextView) v;
                TextView optionTextView = (TextView) draggedView;

                // Check if the choice text view's starting character is the same as the dragged option view's starting character
                if (choiceTextView.getText().toString().charAt(0) == optionTextView.getText().toString().charAt(0)) {
                    // Both texts must be non-empty, since charAt(0) is read from each. Only the
                    // first letter is compared, not the whole word.
                    draggedView.setVisibility(View.INVISIBLE);

                    // Reassign the choice text view its own text
                    choiceTextView.setText(choiceTextView.getText().toString());

                    // Change the typeface of the text in the choice text view to make it bold
                    choiceTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    // Bold yellow text marks the choice as taken, and reset restores both the font
                    // and the colour.
                    choiceTextView.setTextColor(Color.YELLOW);

                    // Increment the successful attempt count
                    successful++;

                    // The success sound gets its own player, which is released when playback ends.
                    MediaPlayer mp = MediaPlayer.create(HardActivity.this, R.raw.successful);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    // Display a toast message to indicate successful match
                    Utils.mToast(HardActivity.this, " Successful Attempt ");


                    draggedView.setVisibility(View.INVISIBLE);
                    // count reaches 10 on the tenth press, so a matching tenth drop ends the round
                    // here, unless it is the eighth match, which ends it below. successful and
                    // time_saver are sent as strings.
                    if (count == 10 && successful != 8) {
                        counter.setText("Attempts : 10/10");
                        countDownTimer.cancel();
                        timerHasStarted = false;
                        Intent intent = new Intent(HardActivity.this, ResultActivity.class);
                        intent.putExtra("next_activity", Utils.HA_KEY);
                        // The match count goes out as a String under successful. pre_index repeats
                        // the level that onCreate read from the same intent.
                        intent.putExtra("successful", "" + successful);
                        intent.putExtra("time_saver", "" + time_saver);
                        intent.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
                        startActivity(intent);
                    }
                    // Eight matches require every choice to have taken a drop since the last
                    // reset, because each matched choice loses its listener. This path sends the
                    // count as an int under successful_complete, whereas the other paths send a
                    // String under successful.
                    if (successful == 8) {
                        countDownTimer.cancel();
                        timerHasStarted = false;
                        Utils.mToast(HardActivity.this, " Level Complete ");
                        Intent intent = new Intent(HardActivity.this, ResultActivity.class);
                        intent.putExtra("next_activity", Utils.HA_KEY);
                        intent.putExtra("successful_complete", successful);
                        intent.putExtra("time_saver", "" + time_saver);
                        intent.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
                        startActivity(intent);
                    }
                    // Check if the choice text view has a tag (id of a previously dropped option view)
                    Object tag = choiceTextView.getTag();

                    // If an earlier drop stored an option id on this choice, that option is made
                    // visible again. A choice with no tag skips this step.
                    if (tag != null) {
                        int previousId = (int) tag;
                        findViewById(previousId).setVisibility(View.VISIBLE);
                    }
                    // The choice now records which option it holds. Removing its drag listener
                    // stops any further drops on it until reset.
                    choiceTextView.setTag(draggedView.getId());
                    choiceTextView.setOnDragListener(null);
                } else {
                    // If the choice text view and the dragged option view don't match, increment the miss count
                    miss++;
                    // miss is counted only here, and no result intent carries it.
                    MediaPlayer mp = MediaPlayer.create(HardActivity.this, R.raw.unsuccessful);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    // If the number of attempts has reached 10, display the result and stop the timer
                    if (count == 10) {
                        // A miss on the tenth attempt ends the round with the current match count.
                        // A miss before that only plays the sound and waits for the next drag.
                        countDownTimer.cancel();
                        timerHasStarted = false;
                        Intent intent = new Intent(HardActivity.this, ResultActivity.class);
                        intent.putExtra("next_activity", Utils.HA_KEY);
                        intent.putExtra("successful", "" + successful);
                        intent.putExtra("time_saver", "" + time_saver);
                        intent.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
                        counter.setText("Attempts : 10/10");
                        countDownTimer.cancel();
                        timerHasStarted = false;
                        startActivity(intent);
                    }
                }
            }
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
            // receiving events up to the drop.
            return true;
        }
    }

    // Countdown timer for the level

    public class MyCountDownTimer extends CountDownTimer {
        /**
         * Drives the time label and the elapsed-second count and ends the round when time runs
         * out. The total and the tick interval are passed straight to CountDownTimer.
         */
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // When time runs out, the round ends with whatever matches exist. The counter label
            // here shows successful, not count, over 10.
            text.setText(" Time up! ");
            counter.setText(" Attempts : " + successful + "/10");
            countDownTimer.cancel();
            timerHasStarted = false;
            Utils.mToast(HardActivity.this, " Time Up ! ");
            // The result intent uses the same keys and String values as the ten-attempt paths.
            Intent intent = new Intent(HardActivity.this, ResultActivity.class);
            intent.putExtra("next_activity", Utils.HA_KEY);
            intent.putExtra("successful", "" + successful);
            intent.putExtra("time_saver", "" + time_saver);
            intent.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
            startActivity(intent);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Gives whole seconds left, rounded down: 45,300 ms gives 45, and this value is shown
            // in the label before time_saver is changed.
            time_saver = millisUntilFinished / 1000;
            text.setText(" Time : " + time_saver + "s ");
            // Stores elapsed seconds against a 60 s round, so 45 s left becomes 15. The result
            // intents send this value.
            time_saver = 60 - time_saver;
        }
    }
}
