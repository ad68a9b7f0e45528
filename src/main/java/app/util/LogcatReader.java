/*
 * Dumps the device log once, keeps only lines containing this process's id, and returns them under
 * a header before clearing the log.
 */
package app.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogcatReader {

    public static String getSystemLog() {
        StringBuilder output = new StringBuilder("\n\n ==== SYSTEM-LOG ===\n\n");
        int pid = android.os.Process.myPid();

        try {
            String command = String.format("logcat -d -v threadtime *:*");

            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            String line;

            while ((line = reader.readLine()) != null) {
                // Matching is a plain substring test on the pid digits.
                if (line.contains(String.valueOf(pid))) {
                    output.append(line).append("\n");
                }
            }
            reader.close();
            process.destroy();

        } catch (IOException e) {
        }

        // Because the log is cleared after reading, the next call returns only newer entries; I/O
        // failures in either step are ignored, leaving whatever was collected.
        try {
            // clear the current log
            Runtime.getRuntime().exec("logcat -c");
        } catch (IOException e) {
        }

        return output.toString();
    }

}
