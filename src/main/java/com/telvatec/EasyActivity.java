/*
 * Runs one timed word-matching round in which eight draggable option words are dropped onto eight
 * choice words, and a drop scores when both words begin with the same letter. onCreate reads the
 * level index and inflates the layout. initView then looks up the views and posts a delayed fill
 * of that level's words, while setListener plays the start sound and wires touch listeners on the
 * options and drag listeners on the choices. The first touch on any option starts a countdown, and
 * each touch-down adds one attempt, up to 14. The fields count, successful, control and
 * countDownTimer are shared by both listener classes, the timer and reset. The round hands off to
 * ResultActivity with the score, elapsed seconds and level index when time runs out, on the eighth
 * match, or on any drop once the attempts reach 14.
 */
package com.telvatec;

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
 * Keeps every piece of round state in instance fields rather than in the listeners, so the
 * per-view listener objects created in setListener and reset can be replaced without losing any
 * counts.
 */
public class EasyActivity extends Activity {

    /**
     * text is the countdown label and counter the attempts label; both are written by the delayed
     * fill, the touch and drop listeners and the timer. next is assigned only inside the delayed
     * callback.
     */
    public TextView text, counter, next;
    /**
     * Each option view is a drag source and each choice view a drop target; in every level block
     * option_N and choice_N are given the same word, which reset relies on when it copies option
     * text back.
     */
    private TextView
            option_1, option_2, option_3, option_4, option_5, option_6, option_7, option_8,
            choice_1, choice_2, choice_3, choice_4, choice_5, choice_6, choice_7, choice_8;
    /**
     * 121 * 1000 = 121000 ms, one second more than the 120 s the label shows before the first
     * touch; with interval at 1000 ms the timer calls onTick about once a second.
     */
    public final long startTime = 121 * 1000;
    public final long interval = 1 * 1000;
    /**
     * Seconds elapsed since the countdown began, rewritten on every tick and passed on to
     * ResultActivity as a string extra.
     */
    public long time_saver = 0;
    /**
     * count holds option touch-downs, capped at 14; successful holds matching drops, and 8 of them
     * end the level; miss holds non-matching drops; control is 0 until the first touch starts the
     * timer and only grows after that; level is the word set index.
     */
    private int count = 0, miss = 0, successful = 0, control = 0, level;
    /**
     * True from the first touch until the timer is cancelled or finishes; onBackPressed checks it
     * because countDownTimer is still null before the first touch.
     */
    private boolean timerHasStarted = false;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setOrientation(this);
        super.onCreate(savedInstanceState);
        // level is the index from the "init" extra. Values 1 to 10 select a word set, and the
        // default 0 selects none.
        level = getIntent().getIntExtra(Utils.INIT_KEY, 0);
        setContentView(R.layout.working);
        // initView must follow setContentView, since its findViewById calls need the inflated
        // layout, and setListener must follow initView, since it attaches listeners to the option
        // and choice fields that initView fills.
        initView();
        setListener();
    }

    private void initView() {
        // These sixteen views are locals captured by the delayed callback; the matching logic
        // never reads them, and only the level fill writes them.
        TextView texta = findViewById(R.id.text_1);
        TextView textb = findViewById(R.id.text_2);
        TextView textc = findViewById(R.id.text_3);
        TextView textd = findViewById(R.id.text_4);
        TextView texte = findViewById(R.id.text_5);
        TextView textf = findViewById(R.id.text_6);
        TextView textg = findViewById(R.id.text_7);
        TextView texth = findViewById(R.id.text_8);
        TextView texti = findViewById(R.id.text_9);
        TextView textj = findViewById(R.id.text_10);
        TextView textk = findViewById(R.id.text_11);
        TextView textl = findViewById(R.id.text_12);
        TextView textm = findViewById(R.id.text_13);
        TextView textn = findViewById(R.id.text_14);
        TextView texto = findViewById(R.id.text_15);
        TextView textp = findViewById(R.id.text_16);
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
        // R.id.timer is the countdown label and R.id.counter the attempts label.
        text = findViewById(R.id.timer);
        counter = findViewById(R.id.counter);

        // Every level's words and the next field are assigned only after this 700 ms delay.
        // Anything reading next must run after this callback. A level outside 1..10 leaves every
        // word view with its layout text.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Each level block writes the same sixteen other views, the eight choices and the
            // eight options, giving option_N the same word as choice_N; since level never changes
            // after onCreate, at most one block runs.
            if (level == 1) {
                texta.setText("azewuoqoiaqeri");
                choice_1.setText("orange");
                textb.setText("e");
                textc.setText("poethm");
                choice_5.setText("nut");
                textd.setText("poewuqioqno");
                texte.setText("cmv");
                choice_2.setText("coconut");
                textf.setText("pzbrwonqilb");
                textg.setText("qpwoeimqapo");
                choice_6.setText("jackfruit");
                texth.setText("mj");
                texti.setText("xoprp");
                choice_3.setText("damson");
                textj.setText("pnikagenliy");
                textk.setText("qoteysaqwyljyq");
                choice_4.setText("pear");
                textl.setText("zxzw");
                textm.setText("pmn");
                choice_7.setText("strawberry");
                textn.setText("poeurteim");
                texto.setText("obbw");
                choice_8.setText("feijoa");
                textp.setText("apoqterwxbicd");

                option_1.setText("orange");
                option_2.setText("coconut");
                option_3.setText("damson");
                option_4.setText("pear");
                option_5.setText("nut");
                option_6.setText("jackfruit");
                option_7.setText("strawberry");
                option_8.setText("feijoa");
            }

            if (level == 2) {
                texta.setText("ersheobiwx");
                choice_1.setText("horse");
                textb.setText("ccimqw");
                textc.setText("moincjqisaoim");
                choice_5.setText("buffalo");
                textd.setText("wz");
                texte.setText("m");
                choice_2.setText("duck");
                textf.setText("uqrbcgsponbzawe");
                textg.setText("oiqo");
                choice_6.setText("chicken");
                texth.setText("opiqazfsquio");
                texti.setText("obxaqlbpxex");
                choice_3.setText("jambul");
                textj.setText("uenc");
                textk.setText("lkjasdmdci");
                choice_4.setText("nice");
                textl.setText("opinaadc");
                textm.setText("qwonbmfd");
                choice_7.setText("pain");
                textn.setText("akihzwoe");
                texto.setText("qoimgdhsrwon");
                choice_8.setText("lion");
                textp.setText("swork");

                option_1.setText("horse");
                option_2.setText("duck");
                option_3.setText("jambul");
                option_4.setText("nice");
                option_5.setText("buffalo");
                option_6.setText("chicken");
                option_7.setText("pain");
                option_8.setText("lion");
            }

            if (level == 3) {
                texta.setText("weldopnew");
                choice_1.setText("moose");
                textb.setText("riskefq");
                textc.setText("owe");
                choice_5.setText("spider");
                textd.setText("mbgdeoawpoc");
                texte.setText("coldwater");
                choice_2.setText("zebra");
                textf.setText("somnepw");
                textg.setText("stonetmoy");
                choice_6.setText("tiger");
                texth.setText("smakerws");
                texti.setText("pakintelwpkihws");
                choice_3.setText("quail");
                textj.setText("ow");
                textk.setText("mybridgei");
                choice_4.setText("oyster");
                textl.setText("woeissx");
                textm.setText("thxis");
                choice_7.setText("whale");
                textn.setText("niypersonalwi");
                texto.setText("axiwxmaf");
                choice_8.setText("goldfish");
                textp.setText("somuxi");

                option_1.setText("moose");
                option_2.setText("zebra");
                option_3.setText("quail");
                option_4.setText("oyster");
                option_5.setText("spider");
                option_6.setText("tiger");
                option_7.setText("whale");
                option_8.setText("goldfish");
            }

            if (level == 4) {
                texta.setText("paiqie");
                choice_1.setText("banana");
                textb.setText("zaivyoeb");
                textc.setText("fmbdv");
                choice_5.setText("honeydew");
                textd.setText("oqnak");
                texte.setText("gdahasjd");
                choice_2.setText("avocado");
                textf.setText("isgei");
                textg.setText("nqoakegxwi");
                choice_6.setText("grape");
                texth.setText("qtub");
                texti.setText("qoamj");
                choice_3.setText("cherry");
                textj.setText("yebzaiewl");
                textk.setText("gpare");
                choice_4.setText("prune");
                textl.setText("lagqjhgepo");
                textm.setText("bmxtuiyeiuort");
                choice_7.setText("lemon");
                textn.setText("oe");
                texto.setText("buq");
                choice_8.setText("jackfruit");
                textp.setText("xnwvmyql");

                option_1.setText("banana");
                option_2.setText("avocado");
                option_3.setText("cherry");
                option_4.setText("prune");
                option_5.setText("honeydew");
                option_6.setText("grape");
                option_7.setText("lemon");
                option_8.setText("jackfruit");
            }

            if (level == 5) {
                texta.setText("qwe");
                choice_1.setText("lime");
                textb.setText("spoiuytqwocub");
                textc.setText("uxdheio");
                choice_5.setText("apple");
                textd.setText("awipiybnit");
                texte.setText("qazdepomi");
                choice_2.setText("though");
                textf.setText("sazagt");
                textg.setText("pioyrncgdej");
                choice_6.setText("currant");
                texth.setText("qoiu");
                texti.setText("pvxfskjteyroe");
                choice_3.setText("jujube");
                textj.setText("snb");
                textk.setText("yeumin");
                choice_4.setText("quince");
                textl.setText("qiuetsirqr");
                textm.setText("oqwieuuei");
                choice_7.setText("pomelo");
                textn.setText("tyueb");
                texto.setText("aqweiooujj");
                choice_8.setText("date");
                textp.setText("sdeazqo");

                option_1.setText("lime");
                option_2.setText("though");
                option_3.setText("jujube");
                option_4.setText("quince");
                option_5.setText("apple");
                option_6.setText("currant");
                option_7.setText("pomelo");
                option_8.setText("date");
            }

            // The surrounding views are written in a different order from levels 1 to 5, but each
            // of the sixteen still gets exactly one string, so the result does not depend on that
            // order.
            if (level == 6) {
                texta.setText("stuiuytqwobuc");
                choice_1.setText("global");
                textb.setText("see");
                textd.setText("txdheif");
                choice_5.setText("ability");
                textc.setText("uwipiybniq");
                textf.setText("mzdepmoe");
                choice_2.setText("easy");
                texte.setText("xazagp");
                texth.setText("pioyrncgdei");
                choice_6.setText("ballot");
                textg.setText("foiom");
                textj.setText("rvxfskjteyrot");
                choice_3.setText("mango");
                texti.setText("mnt");
                textl.setText("feumint");
                choice_4.setText("daily");
                textk.setText("iuetsmirqx");
                textn.setText("oqwieumuei");
                choice_7.setText("fatel");
                textm.setText("tyuebi");
                textp.setText("sqweiuou");
                choice_8.setText("carrier");
                texto.setText("mdeazq");

                option_1.setText("global");
                option_2.setText("easy");
                option_3.setText("mango");
                option_4.setText("daily");
                option_5.setText("ability");
                option_6.setText("ballot");
                option_7.setText("fatel");
                option_8.setText("carrier");
            }

            if (level == 7) {
                texta.setText("vwoq");
                choice_1.setText("manual");
                textb.setText("rnyamndmkc");
                textd.setText("pmybnqtxdheifv");
                choice_5.setText("dictate");
                textc.setText("uwi");
                textf.setText("zagpmzidepmoe");
                choice_2.setText("sensor");
                texte.setText("xa");
                texth.setText("pioyrncg");
                choice_6.setText("weave");
                textg.setText("deifoiocdm");
                textj.setText("mskjtrvxft");
                choice_3.setText("praise");
                texti.setText("mntehyrot");
                textl.setText("mntfeum");
                choice_4.setText("house");
                textk.setText("rqxiuetsmx");
                textn.setText("mueioqwfeu");
                choice_7.setText("baloon");
                textm.setText("ebfityu");
                textp.setText("eufousqnsie");
                choice_8.setText("year");
                texto.setText("azqmden");

                option_1.setText("manual");
                option_2.setText("sensor");
                option_3.setText("praise");
                option_4.setText("house");
                option_5.setText("dictate");
                option_6.setText("weave");
                option_7.setText("baloon");
                option_8.setText("year");
            }

            if (level == 8) {
                texta.setText("siheobi");
                choice_1.setText("sudden");
                textb.setText("xcimqwer");
                textc.setText("cjqisaoim");
                choice_5.setText("delight");
                textd.setText("moinwz");
                texte.setText("zqrbcgsc");
                choice_2.setText("bride");
                textf.setText("vonbzawe");
                textg.setText("srcqazfoiqo");
                choice_6.setText("flying");
                texth.setText("osqutio");
                texti.setText("qlbpxex");
                choice_3.setText("launch");
                textj.setText("obxauenc");
                textk.setText("pnalkjasdmdc");
                choice_4.setText("wound");
                textl.setText("adc");
                textm.setText("zwoqwoibmfd");
                choice_7.setText("memory");
                textn.setText("ae");
                texto.setText("dhrwon");
                choice_8.setText("public");
                textp.setText("sorkiqomg");

                option_1.setText("sudden");
                option_2.setText("bride");
                option_3.setText("launch");
                option_4.setText("wound");
                option_5.setText("delight");
                option_6.setText("flying");
                option_7.setText("memory");
                option_8.setText("public");
            }

            // In this set fight and friend both begin with f, so under the first-letter test
            // either of those options scores on either of those two choices; in every other set
            // the eight words have distinct first letters.
            if (level == 9) {
                texta.setText("iheobisd");
                choice_1.setText("button");
                textb.setText("rxcimqwe");
                textc.setText("mcjqisaoi");
                choice_5.setText("defends");
                textd.setText("wzmon");
                texte.setText("czqrbcgs");
                choice_2.setText("fight");
                textf.setText("ewvonbzia");
                textg.setText("ofsrcqaziqo");
                choice_6.setText("friend");
                texth.setText("squoto");
                texti.setText("xeqlbpx");
                choice_3.setText("hunger");
                textj.setText("bxaucenc");
                textk.setText("mpnalkjasddc");
                choice_4.setText("lunch");
                textl.setText("cvda");
                textm.setText("qzwowoibmfd");
                choice_7.setText("memory");
                textn.setText("ea");
                texto.setText("wodhrn");
                choice_8.setText("people");
                textp.setText("orkiqomso");

                option_1.setText("button");
                option_2.setText("fight");
                option_3.setText("hunger");
                option_4.setText("lunch");
                option_5.setText("defends");
                option_6.setText("friend");
                option_7.setText("memory");
                option_8.setText("people");
            }


            if (level == 10) {
                texta.setText("isd");
                choice_1.setText("china");
                textb.setText("rxcmqwemiheob");
                textc.setText("mcj");
                choice_5.setText("srilanka");
                textd.setText("qisaoiwzmon");
                texte.setText("czq");
                choice_2.setText("africa");
                textf.setText("ewvonbziarbcgs");
                textg.setText("otoofsrcqaqo");
                choice_6.setText("malaysia");
                texth.setText("squ");
                texti.setText("ucencxeqlbpx");
                choice_3.setText("france");
                textj.setText("bxa");
                textk.setText("mpndc");
                choice_4.setText("germany");
                textl.setText("akasdcvda");
                textm.setText("qoiqzwgd");
                choice_7.setText("brazil");
                textn.setText("owoebmea");
                texto.setText("wodhrnorkdqomso");
                choice_8.setText("japan");
                textp.setText("x");

                option_1.setText("china");
                option_2.setText("africa");
                option_3.setText("france");
                option_4.setText("germany");
                option_5.setText("srilanka");
                option_6.setText("malaysia");
                option_7.setText("brazil");
                option_8.setText("japan");
            }


            // next is only looked up and hidden here; nothing else in this class changes its
            // visibility.
            next = findViewById(R.id.button_next);
            next.setVisibility(View.INVISIBLE);

            // When an option is touched during the 700 ms wait, count is already above 0, so these
            // starting labels are skipped and the attempt count and timer text set by that touch
            // stay on screen.
            if (count == 0) {
                counter.setText(" Attempts : 0/14 ");
                text.setText(" Time : 120s ");
            }
        }, 700);
    }

    private void setListener() {
        // MediaPlayer.create returns an already prepared player, so start can follow directly;
        // releasing it on completion frees it without keeping a reference, the same pattern every
        // sound in the class uses.
        final MediaPlayer mp = MediaPlayer.create(this, R.raw.start);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
        // Each option gets its own listener object, but the listeners keep no state of their own
        // and work only on the activity's fields.
        option_1.setOnTouchListener(new ChoiceTouchListener());
        option_2.setOnTouchListener(new ChoiceTouchListener());
        option_3.setOnTouchListener(new ChoiceTouchListener());
        option_4.setOnTouchListener(new ChoiceTouchListener());
        option_5.setOnTouchListener(new ChoiceTouchListener());
        option_6.setOnTouchListener(new ChoiceTouchListener());
        option_7.setOnTouchListener(new ChoiceTouchListener());
        option_8.setOnTouchListener(new ChoiceTouchListener());

        // Choices receive drops only while they hold a listener; a matched choice has its listener
        // removed by the drop handler, and reset attaches new ones.
        choice_1.setOnDragListener(new ChoiceDragListener());
        choice_2.setOnDragListener(new ChoiceDragListener());
        choice_3.setOnDragListener(new ChoiceDragListener());
        choice_4.setOnDragListener(new ChoiceDragListener());
        choice_5.setOnDragListener(new ChoiceDragListener());
        choice_6.setOnDragListener(new ChoiceDragListener());
        choice_7.setOnDragListener(new ChoiceDragListener());
        choice_8.setOnDragListener(new ChoiceDragListener());
    }

    /**
     * Starts a drag on touch-down and counts that touch as one attempt, whether or not the drag
     * later lands on a choice or matches.
     */
    private final class ChoiceTouchListener implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip carries no data that is read; the drop handler identifies the dragged
                // option through the local state passed to startDrag instead.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The guard caps count at 14: a touch at 13 raises it to 14, and later touches
                // leave both count and the label at 14.
                if (count <= 13) {
                    count++;
                    counter.setText("Attempts : " + count + "/14");
                }
                // control is 0 only before the first touch, so the countdown is created and
                // started once per activity, and later touches leave the running timer alone.
                // startTime / 1000 is 121 and is appended to the current label, so " Time : 120s "
                // reads " Time : 120s 121" until a tick rewrites it.
                if (control == 0) {

                    countDownTimer = new MyCountDownTimer(startTime, interval);
                    text.setText(text.getText() + String.valueOf(startTime / 1000));
                    countDownTimer.start();
                    timerHasStarted = true;
                    control++;
                }
                // The touched view is passed as local state so ChoiceDragListener can cast it back
                // and read its word; returning true consumes the down event.
                view.startDrag(data, shadowBuilder, view, 0);
                return true;
            } else {
                // Move and up events are not consumed, so they fall through to the view's default
                // handling.
                return false;
            }
        }
    }

    /**
     * Created inside onTouch on the main thread, so onTick and onFinish are delivered on that
     * thread and can write the labels directly.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // counter now shows successful matches out of 14, not attempts used. The extras mirror
            // the attempt-limit paths in the drop handler: successful and time_saver as strings,
            // and pre_index as the int read again from the starting intent, which is the same
            // value as level.
            text.setText(" Time up! ");
            counter.setText(" Attempts : " + successful + "/14");
            countDownTimer.cancel();
            timerHasStarted = false;
            Utils.mToast(EasyActivity.this, " Time Up ! ");
            Intent intent1 = new Intent(EasyActivity.this, ResultActivity.class);
            intent1.putExtra("next_activity", Utils.EA_KEY);
            intent1.putExtra("successful", "" + successful);
            intent1.putExtra("time_saver", "" + time_saver);
            intent1.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
            startActivity(intent1);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the partial second: with 95400 ms left this shows " Time :
            // 95s ", and the line below stores 120 - 95 = 25.
            time_saver = millisUntilFinished / 1000;
            text.setText(" Time : " + time_saver + "s ");
            // Stored as elapsed seconds, not remaining ones
            time_saver = 120 - time_saver;
        }
    }

    /**
     * Returning true for every event keeps the choice receiving the events of each drag after
     * ACTION_DRAG_STARTED; only ACTION_DROP changes anything.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // The casts hold because only options start drags and only choices carry this
                // listener. Both words must be non-empty, since charAt(0) is read from each.
                // Dropping an option on its own choice always scores, and a different choice
                // scores only when its word starts with the same letter.
                View view = (View) event.getLocalState();
                TextView target = (TextView) v;
                TextView dropped = (TextView) view;
                // A drop counts as a match when both words start with the same letter
                if (target.getText().toString().charAt(0) == dropped.getText().toString().charAt(0)) {
                    // The matched option is hidden so it cannot be dragged again, and the later
                    // setVisibility call repeats this. Setting the target's own text keeps its
                    // word, while bold and yellow mark the choice as matched until reset.
                    view.setVisibility(View.INVISIBLE);
                    target.setText(target.getText().toString());
                    target.setTypeface(Typeface.DEFAULT_BOLD);
                    target.setTextColor(Color.YELLOW);
                    successful++;
                    // Each drop creates a fresh player that releases itself when the sound ends.
                    MediaPlayer mp = MediaPlayer.create(EasyActivity.this, R.raw.successful);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    Utils.mToast(EasyActivity.this, " Successful Attempt ");
                    view.setVisibility(View.INVISIBLE);
                    // count reaches 14 on the fourteenth touch. The drop that follows ends the
                    // round whether or not it matched; an eighth hit ends it below instead.
                    if (count == 14 && successful != 8) {
                        // count is exactly 14 on this path, so the label is set to its final value
                        // before leaving.
                        counter.setText("Attempts : 14/14");
                        countDownTimer.cancel();
                        timerHasStarted = false;
                        Intent intent1 = new Intent(EasyActivity.this, ResultActivity.class);
                        intent1.putExtra("next_activity", Utils.EA_KEY);
                        intent1.putExtra("successful", "" + successful);
                        intent1.putExtra("time_saver", "" + time_saver);
                        intent1.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
                        startActivity(intent1);
                        finish();
                    }
                    // The eighth match ends the level at any attempt count; the successful != 8
                    // test above keeps this branch and the attempt-limit branch from both
                    // launching ResultActivity on one drop. Here the score goes out as an int
                    // under successful_complete, not as a string under successful.
                    if (successful == 8) {
                        countDownTimer.cancel();
                        timerHasStarted = false;
                        Utils.mToast(EasyActivity.this, " Level Complete ");
                        final Intent intent = new Intent(EasyActivity.this, ResultActivity.class);
                        intent.putExtra("next_activity", Utils.EA_KEY);
                        intent.putExtra("successful_complete", successful);
                        intent.putExtra("time_saver", "" + time_saver);
                        intent.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
                        startActivity(intent);
                        finish();
                    }
                    // finish() does not leave this method, so these steps still run after either
                    // launch above. A tag on the choice would name an option from an earlier drop,
                    // which is shown again before the new option's id is stored; removing the
                    // listener then makes the matched choice ignore drops until reset gives it a
                    // new one.
                    Object tagObject = target.getTag();
                    if (tagObject != null) {
                        int existingID = (Integer) tagObject;
                        findViewById(existingID).setVisibility(View.VISIBLE);
                    }
                    target.setTag(dropped.getId());
                    target.setOnDragListener(null);
                } else {
                    // On a miss the option stays visible and the choice keeps its listener, so
                    // both can be tried again; the attempt itself was already counted at
                    // touch-down.
                    miss++;
                    MediaPlayer mp = MediaPlayer.create(EasyActivity.this, R.raw.unsuccessful);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // Once all 14 attempts are used, a miss ends the round with the same extras as
                    // time-up. countDownTimer is never null here, because a drop can only follow a
                    // touch, and the first touch created the timer.
                    if (count == 14) {
                        countDownTimer.cancel();
                        timerHasStarted = false;
                        Intent intent1 = new Intent(EasyActivity.this, ResultActivity.class);
                        intent1.putExtra("next_activity", Utils.EA_KEY);
                        intent1.putExtra("successful", "" + successful);
                        intent1.putExtra("time_saver", "" + time_saver);
                        intent1.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
                        counter.setText("Attempts : 14/14");
                        countDownTimer.cancel();
                        timerHasStarted = false;
                        startActivity(intent1);
                        finish();
                    }
                }
            }
            return true;
        }
    }

    /**
     * This restores option visibility, clears tags, typeface and the yellow text color, and
     * reattaches drag listeners. Each choice gets back its option's word, which every level sets
     * alike, and successful starts again from 0. count, control and the running timer are left
     * unchanged.
     */
    public void reset(View view) {
        successful = 0;
        // Options become draggable again, but count is kept, so attempts used before a reset still
        // count toward the 14 that end the round.
        option_1.setVisibility(View.VISIBLE);
        option_2.setVisibility(View.VISIBLE);
        option_3.setVisibility(View.VISIBLE);
        option_4.setVisibility(View.VISIBLE);
        option_5.setVisibility(View.VISIBLE);
        option_6.setVisibility(View.VISIBLE);
        option_7.setVisibility(View.VISIBLE);
        option_8.setVisibility(View.VISIBLE);

        choice_1.setText(option_1.getText());
        choice_2.setText(option_2.getText());
        choice_3.setText(option_3.getText());
        choice_4.setText(option_4.getText());
        choice_5.setText(option_5.getText());
        choice_6.setText(option_6.getText());
        choice_7.setText(option_7.getText());
        choice_8.setText(option_8.getText());

        choice_1.setTag(null);
        choice_2.setTag(null);
        choice_3.setTag(null);
        choice_4.setTag(null);
        choice_5.setTag(null);
        choice_6.setTag(null);
        choice_7.setTag(null);
        choice_8.setTag(null);

        choice_1.setTypeface(Typeface.DEFAULT);
        choice_2.setTypeface(Typeface.DEFAULT);
        choice_3.setTypeface(Typeface.DEFAULT);
        choice_4.setTypeface(Typeface.DEFAULT);
        choice_5.setTypeface(Typeface.DEFAULT);
        choice_6.setTypeface(Typeface.DEFAULT);
        choice_7.setTypeface(Typeface.DEFAULT);
        choice_8.setTypeface(Typeface.DEFAULT);
        // getTextColors copies the option's whole color state list onto the choice.
        choice_1.setTextColor(option_1.getTextColors());
        choice_2.setTextColor(option_2.getTextColors());
        choice_3.setTextColor(option_3.getTextColors());
        choice_4.setTextColor(option_4.getTextColors());
        choice_5.setTextColor(option_5.getTextColors());
        choice_6.setTextColor(option_6.getTextColors());
        choice_7.setTextColor(option_7.getTextColors());
        choice_8.setTextColor(option_8.getTextColors());

        // Fresh listeners are needed because matched choices had theirs set to null; unmatched
        // choices simply swap one listener for another.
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
        // countDownTimer is null before the first touch, and the flag is false again after time-up
        // or an end-of-round drop, so cancel is only called on a timer that was started.
        if (timerHasStarted) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
        finish();
    }
}
