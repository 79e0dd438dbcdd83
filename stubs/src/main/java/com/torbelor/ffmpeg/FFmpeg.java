// Stand-in for the native ffmpeg library (the FFmpeg JNI wrapper and the "ffmpegcore" native of
// psmaster.doutu.AVUtil): runs the same command line with the ffmpeg program on the PATH (Debian's
// package "ffmpeg") and blocks until it ends. The first word of the command ("ffmpeg") names the
// program; the rest are its arguments, split on spaces as the native code does. Standard input is
// /dev/null, so ffmpeg never waits for an answer.
package com.torbelor.ffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private static final String TAG = "FFmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /** Runs one command line; returns ffmpeg's exit code (0 on success). */
    public static int cmd(String command) {
        return run(command.trim().split(" +"), null);
    }

    /**
     * Runs argv (argv[0] is the program name) like the native ffmpeg main. When callbacks is given,
     * its static setDuration(double) and setProgress(double) receive the input duration and the
     * encoded time in seconds, as the native code reports them.
     */
    public static int run(String[] argv, Class<?> callbacks) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(argv).subList(1, argv.length));
        Method setDuration = callback(callbacks, "setDuration");
        Method setProgress = callback(callbacks, "setProgress");
        try {
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .start();
            try (BufferedReader out = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                // ffmpeg ends its progress lines with \r, so read them one character at a time.
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = out.read()) != -1) {
                    if (c != '\n' && c != '\r') {
                        line.append((char) c);
                        continue;
                    }
                    report(line.toString(), setDuration, setProgress);
                    line.setLength(0);
                }
                report(line.toString(), setDuration, setProgress);
            }
            return process.waitFor();
        } catch (IOException e) {
            Log.e(TAG, "cannot run " + command, e);
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    private static void report(String line, Method setDuration, Method setProgress) {
        if (line.isEmpty()) {
            return;
        }
        Log.d(TAG, line);
        Matcher duration = DURATION.matcher(line);
        if (setDuration != null && duration.find()) {
            invoke(setDuration, seconds(duration));
        }
        Matcher time = TIME.matcher(line);
        if (setProgress != null && time.find()) {
            invoke(setProgress, seconds(time));
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
    }

    private static Method callback(Class<?> callbacks, String name) {
        if (callbacks == null) {
            return null;
        }
        try {
            Method method = callbacks.getDeclaredMethod(name, double.class);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static void invoke(Method method, double value) {
        try {
            method.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "callback " + method.getName() + " failed", e);
        }
    }
}
