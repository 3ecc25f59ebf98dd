/*
 * Runs logcat as a child process to capture recent log output and keeps only the lines that belong
 * to the current process. Standard output is read on the calling thread while a separate thread
 * drains standard error. Any failure is swallowed, and whatever text was gathered up to that point
 * is returned.
 */
package com.didichuxing.afanty.omega.init;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogcatReader {

	/**
	 * Uses a window of 100 lines.
	 */
	public static String readLogcat() {
		return readLogcat(100);	
	}

	private static String readLogcat(int logLines) {
		int pid = android.os.Process.myPid();
		String pidString = null;
		// The filter relies on logcat's time format, which shows the pid in parentheses, so for
		// pid 1234 the filter is "1234):". A non-positive pid leaves the filter null, and then
		// every line is kept.
		if (pid > 0) {
			pidString = Integer.toString(pid) + "):";
		}

		List<String> cmdLine = new ArrayList<String>();
		cmdLine.add("logcat");
		// With -t, logcat prints only the last N entries and then exits instead of waiting for new
		// output.
		cmdLine.addAll(Arrays.asList("-t", String.valueOf(logLines), "-v", "time"));


		StringBuilder builder = new StringBuilder();
		Process process;
		try {
			process = Runtime.getRuntime().exec(cmdLine.toArray(new String[cmdLine
			        .size()]));
			final BufferedReader r = new BufferedReader(
					new InputStreamReader(process.getInputStream()), 1024);
			// drain stderr so the child process cannot block on a full pipe
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						InputStream input = process.getErrorStream();
						byte[] buffer = new byte[1024];
						while (input.read(buffer) >= 0) {
						}
						input.close();
					} catch (Throwable t) {
					}
				}
			}).start();
			String line;
			int i = 0;
			// The counter limits the lines read, not the lines kept, so if only 30 of the 100
			// lines come from this process, the result holds 30 lines.
			while (i++ < logLines && (line = r.readLine()) != null) {
				if(pidString == null || line.contains(pidString)) {
					builder.append(line );
					builder.append("\n");
				}
			}
			r.close();
		} catch (Throwable t) {
		}

		return builder.toString();
	}	
}
