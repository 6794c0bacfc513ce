package jalnolio.pluginutils.task;

import java.util.HashMap;

public final class Timer {

    /**
     * Shared by every caller in the JVM, so a name is a global key.
     */
    private static HashMap<String, Timer> timerHashMap = new HashMap<>();

    public static Timer getTimer(String name) {
        return timerHashMap.get(name);
    }

    /**
     * Initializes the Timer
     * @param name The Key
     * @return .Timer
     */
    public static Timer createTimer(String name) {
        // An existing timer under this name is returned unchanged, keeping its start and stop
        // times.
        if (timerExists(name)) return getTimer(name);
        Timer timer = new Timer();
        timerHashMap.put(name, timer);
        return timer;
    }

    public static void deleteTimer(String name) {
        timerHashMap.remove(name);
    }

    public static boolean timerExists(String name) {
        return timerHashMap.containsKey(name);
    }

    private long startedAt;
    private long stoppedAt;

    private Timer() {}
    /**
     * Starts the Timer
     */
    public void start() {
        startedAt = System.currentTimeMillis();
        stoppedAt = 0L;
    }

    /**
     * Stops the Timer
     */
    public void stop() {
        stoppedAt = System.currentTimeMillis();
    }

    /**
     * Returns the result of the Operation in milliseconds
     * @return .long
     */
    public long result() {
        // After start() but before stop(), stoppedAt is 0 and the result is negative; before
        // start(), both are 0.
        return stoppedAt - startedAt;
    }

    /**
     * Returns the result of the Operation in milliseconds and as a String
     * @return .String
     */
    public String stringResult() {
        return result() + "";
    }
}
