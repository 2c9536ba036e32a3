package o;

/** Stand-in for the Play-services tasks helper that hands a task's result on as the listener's type (an unchecked cast). */
final class ResultAdapter {
    private ResultAdapter() {}

    @SuppressWarnings("unchecked")
    static <T> T adapt(Object result) {
        return (T) result;
    }
}
