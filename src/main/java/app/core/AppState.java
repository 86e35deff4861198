package app.core;

/** Process-wide flags that more than one screen reads. */
public class AppState {
    /** Set once an answer sheet has been handed to the print framework. */
    public static boolean printStarted = false;
}
