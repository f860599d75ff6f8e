/*
 * Each countDownTo call cancels any running timer and starts a new one for the time left. The new
 * timer updates the text every second until it shows the match-started string, and detaching from
 * the window cancels it.
 */
package ke.co.ipandasoft.premiumtipsfree.core.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import ke.co.ipandasoft.premiumtipsfree.R;

/** A TextView that counts down, a second at a time, to a fixture's start. */
public class Counter extends AppCompatTextView {
    private CountDownTimer timer;

    public Counter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void countDownTo(long startMillis) {
        if (timer != null) {
            timer.cancel();
        }
        // A start time already in the past gives a zero duration, so the finish text appears at
        // once.
        timer = new CountDownTimer(Math.max(0, startMillis - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long left) {
                long seconds = left / 1000;
                // Days are not capped; for example, 90061 s left shows 1d 01:01:01.
                setText(String.format(Locale.US, "%dd %02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                setText(R.string.match_started);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
