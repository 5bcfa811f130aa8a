/*
 * A drag-and-drop word-matching round. The level number from the launching intent picks one set of
 * sixteen texts and eight words, which are shown 700 ms after creation. Each word appears twice:
 * on an option view, which is a drag source, and on a choice view, which is a drop target.
 * Touching an option counts an attempt and, on the first touch, starts a 91-second countdown. A
 * drop scores when both texts start with the same letter. The round ends on the eighth hit, on a
 * drop during the twelfth attempt, or when the timer finishes, and each ending opens
 * ResultActivity with the score, the elapsed seconds and the level.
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

public class MediumActivity extends Activity {

    private TextView
            choice_1, choice_2, choice_3, choice_4, choice_5, choice_6, choice_7, choice_8;
    private TextView
            option_1, option_2, option_3, option_4, option_5, option_6, option_7, option_8;
    private int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setOrientation(MediumActivity.this);
        super.onCreate(savedInstanceState);


        // The level comes from the intent extra under Utils.INIT_KEY and defaults to 0. Only the
        // values 1 to 10 match a block in initView, so any other value, including the default,
        // sets none of the texts.
        level = getIntent().getIntExtra(Utils.INIT_KEY, 0);

        // The layout must be set before initView, because every findViewById there searches this
        // content view.
        setContentView(R.layout.working);
        initView();
        setListener();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {

        // These sixteen views are local and only receive level text. The input listeners and reset
        // use only the choice and option fields.
        final TextView text_1 = findViewById(R.id.text_1);
        final TextView text_2 = findViewById(R.id.text_2);
        final TextView text_3 = findViewById(R.id.text_3);
        final TextView text_4 = findViewById(R.id.text_4);
        final TextView text_5 = findViewById(R.id.text_5);
        final TextView text_6 = findViewById(R.id.text_6);
        final TextView text_7 = findViewById(R.id.text_7);
        final TextView text_8 = findViewById(R.id.text_8);
        final TextView text_9 = findViewById(R.id.text_9);
        final TextView text_10 = findViewById(R.id.text_10);
        final TextView text_11 = findViewById(R.id.text_11);
        final TextView text_12 = findViewById(R.id.text_12);
        final TextView text_13 = findViewById(R.id.text_13);
        final TextView text_14 = findViewById(R.id.text_14);
        final TextView text_15 = findViewById(R.id.text_15);
        final TextView text_16 = findViewById(R.id.text_16);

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
        // The timer label and the attempts counter are fields because the touch listener, the drop
        // listener and MyCountDownTimer all write to them.
        text = findViewById(R.id.timer);
        counter = findViewById(R.id.counter);

        // The texts are filled 700 ms after creation, not at once. The field next is first
        // assigned inside this delayed block, so anything that reads it must run after it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Each level block sets all sixteen texts, all eight choices and all eight options
            // once. In levels 6 and 7 the text_ calls run in a different order, but every view is
            // still written exactly once. In each level, option_n gets the same word as choice_n,
            // so every option has one choice it exactly matches.
            if (level == 1) {
                text_1.setText("azewuoqoiaqeri");
                choice_1 .setText("orange");

                text_2.setText("e");
                text_3.setText("poethm");
                choice_5.setText("nut");

                text_4.setText("poewuqioqno");
                text_5.setText("cmv");
                choice_2.setText("coconut");

                text_6.setText("pzbrwonqilb");
                text_7.setText("qpwoeimqapo");
                choice_6.setText("jackfruit");

                text_8.setText("mj");
                text_9.setText("xoprp");
                choice_3.setText("damson");

                text_10.setText("pnikagenliy");
                text_11.setText("qoteysaqwyljyq");
                choice_4.setText("pear");

                text_12.setText("zxzw");
                text_13.setText("pmn");
                choice_7.setText("strawberry");

                text_14.setText("poeurteim");
                text_15.setText("obbw");
                choice_8.setText("feijoa");

                text_16.setText("apoqterwxbicd");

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
                text_1.setText("ersheobiwx");
                choice_1.setText("horse");

                text_2.setText("ccimqw");
                text_3.setText("moincjqisaoim");
                choice_5.setText("buffalo");

                text_4.setText("wz");
                text_5.setText("m");
                choice_2.setText("duck");

                text_6.setText("uqrbcgsponbzawe");
                text_7.setText("oiqo");
                choice_6.setText("chicken");

                text_8.setText("opiqazfsquio");
                text_9.setText("obxaqlbpxex");
                choice_3.setText("jambul");

                text_10.setText("uenc");
                text_11.setText("lkjasdmdci");
                choice_4.setText("nice");

                text_12.setText("opinaadc");
                text_13.setText("qwonbmfd");
                choice_7.setText("pain");

                text_14.setText("akihzwoe");
                text_15.setText("qoimgdhsrwon");
                choice_8.setText("lion");

                text_16.setText("swork");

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
                text_1.setText("weldopnew");
                choice_1.setText("moose");

                text_2.setText("riskefq");
                text_3.setText("owe");
                choice_5.setText("spider");

                text_4.setText("mbgdeoawpoc");
                text_5.setText("coldwater");
                choice_2.setText("zebra");

                text_6.setText("somnepw");
                text_7.setText("stonetmoy");
                choice_6.setText("tiger");

                text_8.setText("smakerws");
                text_9.setText("pakintelwpkihws");
                choice_3.setText("quail");

                text_10.setText("ow");
                text_11.setText("mybridgei");
                choice_4.setText("oyster");

                text_12.setText("woeissx");
                text_13.setText("thxis");
                choice_7.setText("whale");

                text_14.setText("niypersonalwi");
                text_15.setText("axiwxmaf");
                choice_8.setText("goldfish");

                text_16.setText("somuxi");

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
                text_1.setText("paiqie");
                choice_1.setText("banana");

                text_2.setText("zaivyoeb");
                text_3.setText("fmbdv");
                choice_5.setText("honeydew");

                text_4.setText("oqnak");
                text_5.setText("gdahasjd");
                choice_2.setText("avocado");

                text_6.setText("isgei");
                text_7.setText("nqoakegxwi");
                choice_6.setText("grape");

                text_8.setText("qtub");
                text_9.setText("qoamj");
                choice_3.setText("cherry");

                text_10.setText("yebzaiewl");
                text_11.setText("gpare");
                choice_4.setText("prune");

                text_12.setText("lagqjhgepo");
                text_13.setText("bmxtuiyeiuort");
                choice_7.setText("lemon");

                text_14.setText("oe");
                text_15.setText("buq");
                choice_8.setText("jackfruit");

                text_16.setText("xnwvmyql");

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
                text_1.setText("qwe");
                choice_1.setText("lime");

                text_2.setText("spoiuytqwocub");
                text_3.setText("uxdheio");
                choice_5.setText("apple");

                text_4.setText("awipiybnit");
                text_5.setText("qazdepomi");
                choice_2.setText("though");

                text_6.setText("sazagt");
                text_7.setText("pioyrncgdej");
                choice_6.setText("currant");

                text_8.setText("qoiu");
                text_9.setText("pvxfskjteyroe");
                choice_3.setText("jujube");

                text_10.setText("snb");
                text_11.setText("yeumin");
                choice_4.setText("quince");

                text_12.setText("qiuetsirqr");
                text_13.setText("oqwieuuei");
                choice_7.setText("pomelo");

                text_14.setText("tyueb");
                text_15.setText("aqweiooujj");
                choice_8.setText("date");

                text_16.setText("sdeazqo");

                option_1.setText("lime");
                option_2.setText("though");
                option_3.setText("jujube");
                option_4.setText("quince");
                option_5.setText("apple");
                option_6.setText("currant");
                option_7.setText("pomelo");
                option_8.setText("date");
            }

            if (level == 6) {
                text_1.setText("stuiuytqwobuc");
                choice_1.setText("global");

                text_2.setText("see");
                text_4.setText("txdheif");
                choice_5.setText("ability");

                text_3.setText("uwipiybniq");
                text_6.setText("mzdepmoe");
                choice_2.setText("easy");

                text_5.setText("xazagp");
                text_8.setText("pioyrncgdei");
                choice_6.setText("ballot");

                text_7.setText("foiom");
                text_10.setText("rvxfskjteyrot");
                choice_3.setText("mango");

                text_9.setText("mnt");
                text_12.setText("feumint");
                choice_4.setText("daily");

                text_11.setText("iuetsmirqx");
                text_14.setText("oqwieumuei");
                choice_7.setText("fatel");

                text_13.setText("tyuebi");
                text_16.setText("sqweiuou");
                choice_8.setText("carrier");

                text_15.setText("mdeazq");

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
                text_1.setText("vwoq");
                choice_1.setText("manual");

                text_2.setText("rnyamndmkc");
                text_4.setText("pmybnqtxdheifv");
                choice_5.setText("dictate");

                text_3.setText("uwi");
                text_6.setText("zagpmzidepmoe");
                choice_2.setText("sensor");

                text_5.setText("xa");
                text_8.setText("pioyrncg");
                choice_6.setText("weave");

                text_7.setText("deifoiocdm");
                text_10.setText("mskjtrvxft");
                choice_3.setText("praise");

                text_9.setText("mntehyrot");
                text_12.setText("mntfeum");
                choice_4.setText("house");

                text_11.setText("rqxiuetsmx");
                text_14.setText("mueioqwfeu");
                choice_7.setText("baloon");

                text_13.setText("ebfityu");
                text_16.setText("eufousqnsie");
                choice_8.setText("year");

                text_15.setText("azqmden");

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
                text_1.setText("siheobi");
                choice_1.setText("sudden");

                text_2.setText("xcimqwer");
                text_3.setText("cjqisaoim");
                choice_5.setText("delight");

                text_4.setText("moinwz");
                text_5.setText("zqrbcgsc");
                choice_2.setText("bride");

                text_6.setText("vonbzawe");
                text_7.setText("srcqazfoiqo");
                choice_6.setText("flying");

                text_8.setText("osqutio");
                text_9.setText("qlbpxex");
                choice_3.setText("launch");

                text_10.setText("obxauenc");
                text_11.setText("pnalkjasdmdc");
                choice_4.setText("wound");

                text_12.setText("adc");
                text_13.setText("zwoqwoibmfd");
                choice_7.setText("memory");

                text_14.setText("ae");
                text_15.setText("dhrwon");
                choice_8.setText("public");

                text_16.setText("sorkiqomg");

                option_1.setText("sudden");
                option_2.setText("bride");
                option_3.setText("launch");
                option_4.setText("wound");
                option_5.setText("delight");
                option_6.setText("flying");
                option_7.setText("memory");
                option_8.setText("public");
            }

            if (level == 9) {
                text_1.setText("iheobisd");
                choice_1.setText("button");

                text_2.setText("rxcimqwe");
                text_3.setText("mcjqisaoi");
                choice_5.setText("defends");

                text_4.setText("wzmon");
                text_5.setText("czqrbcgs");
                choice_2.setText("fight");

                text_6.setText("ewvonbzia");
                text_7.setText("ofsrcqaziqo");
                choice_6.setText("friend");

                text_8.setText("squoto");
                text_9.setText("xeqlbpx");
                choice_3.setText("hunger");

                text_10.setText("bxaucenc");
                text_11.setText("mpnalkjasddc");
                choice_4.setText("lunch");

                text_12.setText("cvda");
                text_13.setText("qzwowoibmfd");
                choice_7.setText("memory");

                text_14.setText("ea");
                text_15.setText("wodhrn");
                choice_8.setText("people");

                text_16.setText("orkiqomso");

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
                text_1.setText("isd");
                choice_1.setText("china");

                text_2.setText("rxcmqwemiheob");
                text_3.setText("mcj");
                choice_5.setText("srilanka");

                text_4.setText("qisaoiwzmon");
                text_5.setText("czq");
                choice_2.setText("africa");

                text_6.setText("ewvonbziarbcgs");
                text_7.setText("otoofsrcqaqo");
                choice_6.setText("malaysia");

                text_8.setText("squ");
                text_9.setText("ucencxeqlbpx");
                choice_3.setText("france");

                text_10.setText("bxa");
                text_11.setText("mpndc");
                choice_4.setText("germany");

                text_12.setText("akasdcvda");
                text_13.setText("qoiqzwgd");
                choice_7.setText("brazil");

                text_14.setText("owoebmea");
                text_15.setText("wodhrnorkdqomso");
                choice_8.setText("japan");

                text_16.setText("x");

                option_1.setText("china");
                option_2.setText("africa");
                option_3.setText("france");
                option_4.setText("germany");
                option_5.setText("srilanka");
                option_6.setText("malaysia");
                option_7.setText("brazil");
                option_8.setText("japan");
            }

            // The next button is looked up and hidden inside the delayed block, so the field next
            // stays null for the first 700 ms.
            next = findViewById(R.id.button_next);
            next.setVisibility(View.INVISIBLE);

            // This check stops the starting labels from overwriting live values. If the player
            // touched an option before the 700 ms passed, count is already 1 or more, and the
            // touch listener has set the counter and started the timer.
            if (count == 0) {
                counter.setText(" Attempts : 0/12 ");
                text.setText(" Time : 90s ");
            }
        }, 700);
    }

    private void setListener() {

        // The start sound plays once when the listeners are set up. Each sound in this class
        // creates its own MediaPlayer and releases it in its completion callback, so none is held
        // after it finishes.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.start);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        // Each option gets its own listener instance. They keep no state of their own and all
        // update the activity's shared fields.
        option_1.setOnTouchListener(new choice_TouchListener());
        option_2.setOnTouchListener(new choice_TouchListener());
        option_3.setOnTouchListener(new choice_TouchListener());
        option_4.setOnTouchListener(new choice_TouchListener());
        option_5.setOnTouchListener(new choice_TouchListener());
        option_6.setOnTouchListener(new choice_TouchListener());
        option_7.setOnTouchListener(new choice_TouchListener());
        option_8.setOnTouchListener(new choice_TouchListener());

        // Only the choices accept drops. A choice keeps this listener until it scores a hit, and
        // reset gives it a fresh one.
        choice_1.setOnDragListener(new choice_DragListener());
        choice_2.setOnDragListener(new choice_DragListener());
        choice_3.setOnDragListener(new choice_DragListener());
        choice_4.setOnDragListener(new choice_DragListener());
        choice_5.setOnDragListener(new choice_DragListener());
        choice_6.setOnDragListener(new choice_DragListener());
        choice_7.setOnDragListener(new choice_DragListener());
        choice_8.setOnDragListener(new choice_DragListener());
    }

    //Public so it can be bound to a button in the layout; shows all options again,
    // restores the choices and gives the drop targets back their drag listeners.
    public void reset(View v) {
        // Hits start again from zero, while count keeps its value. After one reset, the next
        // twelve-attempt ending can therefore report fewer hits than were scored in total.
        successful = 0;
        // Options hidden by a hit become visible, so they can be dragged again.
        option_1.setVisibility(View.VISIBLE);
        option_2.setVisibility(View.VISIBLE);
        option_3.setVisibility(View.VISIBLE);
        option_4.setVisibility(View.VISIBLE);
        option_5.setVisibility(View.VISIBLE);
        option_6.setVisibility(View.VISIBLE);
        option_7.setVisibility(View.VISIBLE);
        option_8.setVisibility(View.VISIBLE);

        // In every level option_n holds choice_n's word, so the choices get their words back
        // from the options. count, miss and the timer are not changed by reset.
        choice_1.setText(option_1.getText());
        choice_2.setText(option_2.getText());
        choice_3.setText(option_3.getText());
        choice_4.setText(option_4.getText());
        choice_5.setText(option_5.getText());
        choice_6.setText(option_6.getText());
        choice_7.setText(option_7.getText());
        choice_8.setText(option_8.getText());

        // Clearing the tags forgets which option id each choice last accepted.
        choice_1.setTag(null);
        choice_2.setTag(null);
        choice_3.setTag(null);
        choice_4.setTag(null);
        choice_5.setTag(null);
        choice_6.setTag(null);
        choice_7.setTag(null);
        choice_8.setTag(null);

        // The typeface and colour changes below undo the bold yellow that a hit applies. Each
        // choice takes its colours from the matching option, which a hit never restyles.
        choice_1.setTypeface(Typeface.DEFAULT);
        choice_2.setTypeface(Typeface.DEFAULT);
        choice_3.setTypeface(Typeface.DEFAULT);
        choice_4.setTypeface(Typeface.DEFAULT);
        choice_5.setTypeface(Typeface.DEFAULT);
        choice_6.setTypeface(Typeface.DEFAULT);
        choice_7.setTypeface(Typeface.DEFAULT);
        choice_8.setTypeface(Typeface.DEFAULT);
        choice_1.setTextColor(option_1.getTextColors());
        choice_2.setTextColor(option_2.getTextColors());
        choice_3.setTextColor(option_3.getTextColors());
        choice_4.setTextColor(option_4.getTextColors());
        choice_5.setTextColor(option_5.getTextColors());
        choice_6.setTextColor(option_6.getTextColors());
        choice_7.setTextColor(option_7.getTextColors());
        choice_8.setTextColor(option_8.getTextColors());

        // A hit removes its choice's drag listener, so new listeners are attached here to let
        // every choice accept drops again.
        choice_1.setOnDragListener(new choice_DragListener());
        choice_2.setOnDragListener(new choice_DragListener());
        choice_3.setOnDragListener(new choice_DragListener());
        choice_4.setOnDragListener(new choice_DragListener());
        choice_5.setOnDragListener(new choice_DragListener());
        choice_6.setOnDragListener(new choice_DragListener());
        choice_7.setOnDragListener(new choice_DragListener());
        choice_8.setOnDragListener(new choice_DragListener());
    }

    /**
     * countDownTimer stays null until the first touch creates it, so any cancel before then would
     * fail. onBackPressed checks timerHasStarted for this reason.
     */
    public CountDownTimer countDownTimer;
    /**
     * 91 000 ms counted down in 1 000 ms ticks. onTick shows the whole seconds left and stores the
     * elapsed seconds measured from 90.
     */
    public final long startTime = 91 * 1000;
    public final long interval = 1000;
    public TextView text, next, counter;

    //setting variables
    public long time_saver = 0;
    /**
     * count is the number of attempts, raised on each touch and held at 12 or below by the guard
     * in the touch listener. successful is the number of hits since creation or the last reset.
     * miss is raised on each non-matching drop.
     */
    private int count = 0, miss = 0, successful = 0;
    /**
     * control is 0 until the first touch starts the timer and 1 afterwards. reset does not clear
     * it, so the timer is created only once per activity.
     */
    private int control = 0;
    /**
     * True from the first touch until the round ends or the timer finishes. onBackPressed uses it
     * to decide whether there is a timer to cancel.
     */
    private boolean timerHasStarted = false;

    //Here we capture the events on our TextView.
    //This class is shared by all options.
    private final class choice_TouchListener implements View.OnTouchListener {
        @SuppressLint({"SetTextI18n"})
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Only the press starts a drag. Returning false for other actions leaves them to the
            // view's normal handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip data is empty, because the dragged option travels as the local state
                // given to startDrag and is read back in the drop listener.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                //increment count
                if (count <= 11) {
                    count++;
                    counter.setText("Attempts : " + count + "/12");
                }

                // The timer starts on the first touch only. Later touches see control equal to 1
                // and skip this block.
                if (control == 0) {
                    countDownTimer = new MyCountDownTimer(startTime, interval);
                    // This appends 91 (startTime / 1000) to whatever the label shows at that
                    // moment. The first onTick then replaces the whole label.
                    text.setText(text.getText() + String.valueOf(startTime / 1000)); // display timer
                    countDownTimer.start(); // starting timer
                    timerHasStarted = true;
                    control++;
                }
                // The option view itself is passed as the local state. The drop handler casts it
                // back to a TextView to compare letters and to hide it.
                view.startDrag(data, shadowBuilder, view, 0);
                return true;
            } else {
                return false;
            }
        }
    }


    //This listener is shared by all choices (drop targets).
    private class choice_DragListener implements View.OnDragListener {

        @SuppressLint("SetTextI18n")
        public boolean onDrag(View v, DragEvent event) {
            // Only the drop event is acted on. Every other drag event falls through to the final
            // return true.
            if (event.getAction() == DragEvent.ACTION_DROP) {

                // Local state is the option passed to startDrag, so the drop can hide it and read
                // its text and id.
                View view = (View) event.getLocalState();
                TextView dropTarget = (TextView) v;
                TextView dragSource = (TextView) view;

                //compare the first letters of both texts
                // charAt(0) throws on empty text, so every choice and option must hold at least
                // one character by the time a drop happens.
                // A match is decided by the first letter alone. For example, a choice reading
                // "pear" also accepts an option reading "prune".
                if (dropTarget.getText().toString().charAt(0) == dragSource.getText().toString().charAt(0)) {
                    // Hiding the matched option removes it from play until reset makes it visible
                    // again.
                    view.setVisibility(View.INVISIBLE);
                    dropTarget.setText(dropTarget.getText().toString());
                    dropTarget.setTypeface(Typeface.DEFAULT_BOLD);
                    dropTarget.setTextColor(Color.YELLOW);

                    // Each choice loses its listener after its first hit, so between resets
                    // successful can reach at most 8, one per choice.
                    successful++;

                    MediaPlayer mp = MediaPlayer.create(MediumActivity.this, R.raw.successful);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    Utils.mToast(MediumActivity.this, " Successful Attempt ");
                    view.setVisibility(View.INVISIBLE);

                    // The twelfth attempt ends the round here even when it was a hit, unless it was
                    // the eighth, which ends it below. This path sends the count as a String under
                    // "successful".
                    if (count == 12 && successful != 8) {
                        counter.setText("Attempts : 12/12");
                        countDownTimer.cancel();
                        timerHasStarted = false;

                        Intent intent = new Intent(MediumActivity.this, ResultActivity.class);
                        intent.putExtra("next_activity", Utils.MA_KEY);
                        intent.putExtra("successful", "" + successful);
                        intent.putExtra("time_saver", "" + time_saver);
                        // The level is passed on again, read from this activity's own launch
                        // intent.
                        intent.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
                        startActivity(intent);
                    }

                    // Eight hits fill every choice, so this ends the round whatever the attempt
                    // count. This path sends the hit count as an int under "successful_complete",
                    // not as a String under "successful".
                    if (successful == 8) {
                        countDownTimer.cancel(); //stopping the timer
                        timerHasStarted = false;
                        Utils.mToast(MediumActivity.this, " Level Complete ");

                        Intent intent = new Intent(MediumActivity.this, ResultActivity.class);
                        intent.putExtra("next_activity", Utils.MA_KEY);
                        intent.putExtra("successful_complete", successful);
                        intent.putExtra("time_saver", "" + time_saver);
                        intent.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
                        startActivity(intent);
                    }

                    //If the drop target already held an option, show that option again
                    Object tag = dropTarget.getTag();
                    if (tag != null) {
                        int existingID = (Integer) tag;
                        findViewById(existingID).setVisibility(View.VISIBLE);
                    }

                    //put ID's to tags.
                    dropTarget.setTag(dragSource.getId());

                    // With its listener removed, this choice ignores all later drags until reset
                    // gives it a new one.
                    dropTarget.setOnDragListener(null);

                } else {
                    // A miss leaves both views unchanged. The option stays visible and the choice
                    // keeps its listener, so the same option can be tried elsewhere.
                    miss++;
                    MediaPlayer mp = MediaPlayer.create(MediumActivity.this, R.raw.unsuccessful);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // count is raised on the touch, so a miss that ends a twelfth-attempt drag has
                    // count equal to 12 here. That ends the round and reports the hits scored
                    // since the last reset.
                    if (count == 12) {
                        countDownTimer.cancel(); //stopping the timer
                        timerHasStarted = false;
                        Intent intent = new Intent(MediumActivity.this, ResultActivity.class);
                        intent.putExtra("next_activity", Utils.MA_KEY);
                        intent.putExtra("successful", "" + successful);
                        intent.putExtra("time_saver", "" + time_saver);
                        intent.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));

                        counter.setText("Attempts : 12/12");
                        countDownTimer.cancel();
                        timerHasStarted = false;

                        startActivity(intent);
                    }
                }
            }
            // The listener returns true for every drag event, including the start event. On
            // Android a view that does not accept the drag start gets no drop event for that drag.
            return true;
        }
    }

    /**
     * The timer is an inner class so its callbacks can write to the activity's labels and fields
     * and launch the result screen.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * When the countdown runs out, the round ends with the hits scored so far. This path sends
         * the elapsed time from the last tick.
         */
        public void onFinish() {

            text.setText(" Time up! ");
            // After time runs out, the counter label shows the hit count over 12, not the attempt
            // count.
            counter.setText(" Attempts : " + successful + "/12");
            countDownTimer.cancel(); //stopping the timer
            timerHasStarted = false;

            Utils.mToast(MediumActivity.this, " Time Up ! ");
            Intent intent = new Intent(MediumActivity.this, ResultActivity.class);
            intent.putExtra("next_activity", Utils.MA_KEY);
            intent.putExtra("successful", "" + successful);
            intent.putExtra("time_saver", "" + time_saver);
            intent.putExtra("pre_index", getIntent().getIntExtra(Utils.INIT_KEY, 0));
            startActivity(intent);
        }

        public void onTick(long millisUntilFinished) {

            // For example, with 60 500 ms left, 60 500 / 1000 is 60, so the label shows 60s.
            // time_saver then becomes 90 - 60, which is 30 seconds elapsed.
            time_saver = millisUntilFinished / 1000;
            text.setText(" Time : " + time_saver + "s ");
            time_saver = 90 - time_saver;
        }
    }

    @Override
    public void onBackPressed() {
        // The timer is cancelled only if it was started, because countDownTimer is still null
        // before the first touch. Cancelling stops a later onFinish from launching ResultActivity
        // after this screen has closed.
        if (timerHasStarted) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
        finish();
    }
}
