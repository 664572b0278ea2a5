/*
 * Counts calls to tick() up from a start value and reports finished once the count reaches the
 * interval; reset() starts the count again from zero.
 */
package engine.common;

public class Countdown {

    private int current_time;
    private final int interval;
    private boolean isFreeze = false;

    public Countdown(int interval) {
        this.interval = interval;
        this.current_time = 0;
    }

    public Countdown(int current_time, int interval) {
        if (current_time >= 0 && current_time <= interval) this.current_time = current_time;
        else this.current_time = 0;
        this.interval = interval;
    }

    public void tick() {
        if (!isFreeze) {
            current_time++;
            // Freezing at the interval stops all further counting, so with interval 3 the third
            // tick leaves current_time at 3 and later ticks change nothing.
            if (current_time >= interval) isFreeze = true;
        }
    }

    public boolean finished() {
        if (current_time >= interval) return true;
        else
            return false;
    }

    public void reset() {
        current_time = 0;
        isFreeze = false;
    }
}
