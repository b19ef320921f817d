package logging.util;

import timber.log.Timber;

/**
 * The app's one logger: every call is handed on to Timber, which prints only once a tree is
 * planted (MasterApp plants one in debug builds).
 */
public class AppLogger {

    public static void info(String message) {
        Timber.i(message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void log(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void exception(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void exceptionWithMessage(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }
}
