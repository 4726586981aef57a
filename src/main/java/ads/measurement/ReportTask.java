/*
 * Runnable that takes an event reporter, a string value and two long times; its constructor stores
 * none of them, and run performs no work.
 */
package ads.measurement;

public final class ReportTask implements Runnable {
    public ReportTask(EventReporter reporter, String value, long clickTime, long measurementTime) {

    }

    @Override
    public final void run() {

    }
}
