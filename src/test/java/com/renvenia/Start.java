/*
 * Runs the app headless as a command. main packs its arguments into a system property and runs
 * Session as a Robolectric test; Session's single test launches the package's launcher activity
 * and replays the steps. Session keeps its own stack of activity controllers, with the shown
 * screen on top. After each step, show calls settle, which opens the activities the app asked for
 * and pops finished ones, then prints the view tree of the top activity and of any open dialog.
 */
package com.renvenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxAdView;
import com.renvenia.customize.CircularScoreView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start command. Robolectric launches the manifest's launcher activity as Android would
 * and prints what the screen shows; each argument is then one step a user takes, after which the
 * screen is printed again: a text or label to tap ("Grammar", "Next", "Settings"), "back", or
 * "wait:SECONDS".
 */
public class Start {
    public static void main(String[] args) {
        // A system property is JVM-wide, so it reaches Session inside Robolectric's sandbox.
        // Joining with newlines lets run split the steps back apart.
        System.setProperty("start.steps", String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Failure traces go to stderr. The exit code is 0 only when the session ran without a
        // failure, such as a non-numeric wait.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric's WebView reports no page as loaded; this one does, as a device's does. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // Reports a successful load to the page clients, then hands the data on to the normal
            // shadow behaviour.
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w411dp-h1600dp", shadows = LoadingWebView.class)
    public static class Session {
        /**
         * Controllers of the activities this session opened, most recent on top; stack.peek() is
         * the screen the user sees.
         */
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private Application app;
        /**
         * The toast already printed, so that show reports each toast object only once.
         */
        private Toast lastToast;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            String steps = System.getProperty("start.steps", "");
            show("start");
            // Splitting an empty string would give one empty step, hence the explicit empty array.
            for (String step : steps.isEmpty() ? new String[0] : steps.split("\n")) {
                // Once the last activity has finished there is nothing left to act on, so the
                // remaining steps are dropped.
                if (stack.isEmpty()) return;
                if (step.equals("back")) stack.peek().get().onBackPressed();
                else if (step.startsWith("wait:")) idle(Duration.ofSeconds(Long.parseLong(step.substring(5))));
                else tap(step);
                show(step);
            }
        }

        @SuppressWarnings("unchecked")
        private void open(Intent intent) throws ClassNotFoundException {
            // Needs an explicit component. The class is loaded by name and built with the intent,
            // so its extras reach the new activity.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Takes the previous screen through pause and stop before the new one is set up.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(type, intent).setup());
        }

        private void idle(Duration duration) {
            shadowOf(Looper.getMainLooper()).idleFor(duration);
        }

        /** Lets the app run: starts the activities it asked for and closes those that finished. */
        private void settle() throws ClassNotFoundException {
            // Each 100 ms of idling lets posted work and timers run before the next check.
            idle(Duration.ofMillis(100));
            Intent next;
            // Drains every pending start request. Starts aimed at this package are opened; any
            // other is only printed.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    open(next);
                } else {
                    System.out.println("  (hands on to another app: " + next + ")");
                }
                idle(Duration.ofMillis(100));
            }
            // Pops finished activities one at a time and destroys each. The one underneath is
            // restarted and resumed, and the loop goes on if that one has also finished.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                idle(Duration.ofMillis(100));
            }
        }

        private Dialog dialog() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog counts only while it is still showing, so a dismissed one no
            // longer catches taps or printing.
            return dialog != null && dialog.isShowing() ? dialog : null;
        }

        private void tap(String label) {
            View root = dialog() != null ? dialog().getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
            View view = find(root, label);
            if (view == null) {
                System.out.println("  (nothing shows \"" + label + "\")");
                return;
            }
            // Walks up from the matched view. The first clickable view gets the click. A
            // non-clickable view whose parent is an AdapterView gets an item click at its position
            // instead. If neither turns up before the root, the step does nothing.
            for (View v = view; v != null; ) {
                ViewParent parent = v.getParent();
                if (v.isClickable()) {
                    v.performClick();
                    return;
                }
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return;
                }
                v = parent instanceof View ? (View) parent : null;
            }
        }

        private View find(View view, String label) {
            // Views that are hidden or gone are skipped with their whole subtree, so only visible
            // labels can be tapped.
            if (view.getVisibility() != View.VISIBLE) return null;
            // Matching ignores case, and text is trimmed first, so "next" finds a button showing "
            // Next ". The first match in depth-first order wins.
            if (label.equalsIgnoreCase(String.valueOf(view.getContentDescription()))
                    || view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(label)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), label);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private void show(String step) throws ClassNotFoundException {
            // Settling first makes the printed screen reflect the activities the step started or
            // closed.
            settle();
            System.out.println("\n> " + step);
            if (stack.isEmpty()) {
                System.out.println("  (the app has closed)");
                return;
            }
            System.out.println("[" + stack.peek().get().getClass().getSimpleName() + "]");
            print(stack.peek().get().getWindow().getDecorView());
            if (dialog() != null) {
                System.out.println("  -- dialog --");
                print(dialog().getWindow().getDecorView());
            }
            // Compared by identity, so a toast shown again with the same text is still printed.
            if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
                lastToast = ShadowToast.getLatestToast();
                System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
            }
        }

        private void print(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            String line = null;
            if (view instanceof CircularScoreView) {
                line = "(score circle) " + ((CircularScoreView) view).getScore() + "%";
            } else if (view instanceof MaxAdView) {
                line = "(ad banner)";
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line = ((TextView) view).getText().toString();
                if (view instanceof CompoundButton) line = (((CompoundButton) view).isChecked() ? "(x) " : "( ) ") + line;
                if (view.getBackground() instanceof ColorDrawable) {
                    // Drops the alpha byte, so a color of 0xFF2196F3 prints as [#2196F3].
                    line += String.format(" [#%06X]", ((ColorDrawable) view.getBackground()).getColor() & 0xFFFFFF);
                }
            } else if (view instanceof ImageView && view.getContentDescription() != null) {
                line = "[" + view.getContentDescription() + "]";
            }
            // Disabled views get "(off)". Children are printed whether or not the parent printed a
            // line.
            if (line != null) System.out.println("  " + line + (view.isEnabled() ? "" : " (off)"));
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
