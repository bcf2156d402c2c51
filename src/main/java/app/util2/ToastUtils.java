/*
 * Every show overload resolves or formats its text and ends in show(CharSequence). That method
 * builds a ToastTask and either runs it straight away on the main thread or posts it there through
 * TaskExecutor. The static fields hold the current toast and its style, and the getters expose
 * them.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts from any thread; ToastTask shows them on the main thread, one at a time, with the
 * text colour, size and position set here.
 */
public class ToastUtils {
    public static Toast toast;
    /**
     * applyMessageStyle turns the text white only while textColor still holds this initial value.
     */
    public static int textColor = -16777217;
    public static int textSize = -1;
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;

    /** Builds the toast that ToastTask shows. */
    public static class ToastMessageBuilder {
        @SuppressWarnings("deprecation")
        public static Toast build(Context context, CharSequence message, int duration) {
            Toast t = Toast.makeText(context, message, duration);
            // When makeText returns a toast with no view, a TextView with the platform message id
            // is set, so code that looks up android.R.id.message still finds a view.
            if (t.getView() == null) {
                TextView view = new TextView(context);
                view.setId(android.R.id.message);
                view.setText(message);
                t.setView(view);
            }
            return t;
        }
    }

    public static void show(CharSequence message) {
        // Null or empty text shows nothing.
        if (message == null || message.length() == 0) {
            return;
        }
        ToastTask task = new ToastTask(message, Toast.LENGTH_SHORT);
        // On the main thread the task runs at once; from any other thread it waits its turn in the
        // main queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            TaskExecutor.post(task);
        }
    }

    public static void show(int resId) {
        show(AppContext.get().getString(resId));
    }

    public static void show(String format, Object... args) {
        // The cast sends the formatted text to show(CharSequence), where it is not formatted
        // again.
        show((CharSequence) String.format(format, args));
    }

    public static void show(int resId, Object... args) {
        show((CharSequence) AppContext.get().getString(resId, args));
    }

    public static void cancel() {
        // Only the toast held in the static field is cancelled; when none is stored, nothing
        // happens.
        if (toast != null) {
            toast.cancel();
        }
    }

    public static Toast getToast() {
        return toast;
    }

    public static void setToast(Toast t) {
        toast = t;
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int getTextSize() {
        return textSize;
    }

    public static int getGravity() {
        return gravity;
    }

    public static int getXOffset() {
        return xOffset;
    }

    public static int getYOffset() {
        return yOffset;
    }

    /** The message's look: white text on the toast's own background. */
    public static void applyMessageStyle(TextView messageView) {
        if (textColor == -16777217) {
            messageView.setTextColor(Color.WHITE);
        }
    }
}
