package app.util2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 获取异常链的完整堆栈信息工具类
 */
public class ThrowableUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Always throws, so this class is used only through its static methods.
     */
    public ThrowableUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Obtain causal chain for throwable as multi-line String, root cause first
     *
     * @param throwable throwable to be parsed
     * @return the causal chain with the stack frames of each throwable
     */
    public static String getFullStackTrace(Throwable throwable) {
        List<String> frames = new ArrayList<>();

        List<Throwable> causeList = new ArrayList<>();
        Throwable ourCause = throwable;

        // Build ordered chain of causes
        while (ourCause != null && !causeList.contains(ourCause)) {
            causeList.add(ourCause);
            ourCause = ourCause.getCause();
        }

        int listSize = causeList.size();
        List<String> previousTrace = getStackFrames(causeList.get(listSize - 1));
        // Walks from the root cause back to the given throwable, so the root cause is printed
        // first. Each cause is trimmed against the frames of its wrapper.
        for (int i = listSize; --i >= 0; ) {
            List<String> thisTrace;
            if (i != 0) {
                thisTrace = getStackFrames(causeList.get(i - 1));
                removeCommonFrames(previousTrace, thisTrace);
            } else {
                thisTrace = previousTrace;
            }

            if (i == listSize - 1) {
                frames.add(causeList.get(i).toString());
            } else {
                frames.add(" Caused by: " + causeList.get(i).toString());
            }

            // This trace was trimmed against its wrapper. Only the outermost throwable, when i is
            // 0, is added whole.
            frames.addAll(previousTrace);
            previousTrace = thisTrace;
        }

        StringBuilder buffer = new StringBuilder();
        for (String frame : frames) {
            buffer.append(frame);
            buffer.append(LINE_SEPARATOR);
        }

        return buffer.toString();
    }

    /**
     * Get stack frames for throwable
     *
     * @param throwable throwable to be printed
     *
     * @return Throwable's stack frames list
     */
    public static List<String> getStackFrames(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        // printStackTrace also writes nested cause sections. The loop below keeps only the first
        // run of frame lines and stops at the first non-frame line after it.
        throwable.printStackTrace(new PrintWriter(stringWriter, true));
        String string = stringWriter.toString();
        StringTokenizer lineTokenizer = new StringTokenizer(string, LINE_SEPARATOR);
        List<String> frames = new ArrayList<>();
        boolean traceStarted = false;

        while (lineTokenizer.hasMoreTokens()) {
            String tempoLine = lineTokenizer.nextToken();
            // A line counts as a frame only if nothing but whitespace comes before the first "at".
            // For example, "\tat a.B.c(B.java:5)" counts, but "Caused by: ..." does not.
            int stPosition = tempoLine.indexOf("at");
            if (stPosition != -1 && tempoLine.substring(0, stPosition).trim().isEmpty()) {
                frames.add(tempoLine);
                traceStarted = true;
            } else if (traceStarted) {
                break;
            }
        }

        return frames;
    }

    /**
     * Remove from the cause frames those that, counted from the end, equal the wrapper frames
     *
     * @param causeFrames   set of cause frames to be cleaned up
     * @param wrapperFrames set of frames of the wrapping throwable
     */
    public static void removeCommonFrames(List<String> causeFrames, List<String> wrapperFrames) {
        int nbCauseFrames = causeFrames.size();
        int nbWrapperFrames = wrapperFrames.size();

        int causeFrameNb = nbCauseFrames - 1;
        int wrapperFrameNb = nbWrapperFrames - 1;

        // Walks both lists from the end in step. A mismatch does not stop the walk. For example,
        // cause [a,x,m] against wrapper [b,m] leaves [a,x].
        while (causeFrameNb >= 0 && wrapperFrameNb >= 0) {
            String causeFrame = causeFrames.get(causeFrameNb);
            String wrapperFrame = wrapperFrames.get(wrapperFrameNb);
            if (causeFrame.equals(wrapperFrame)) {
                // Removing at this index only shifts entries already passed, so the index that
                // counts down stays valid.
                causeFrames.remove(causeFrameNb);
            }
            causeFrameNb--;
            wrapperFrameNb--;
        }
    }

}
