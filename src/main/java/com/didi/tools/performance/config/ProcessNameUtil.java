package com.didi.tools.performance.config;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.peltelin.driver.util.ServiceUtil;

/** The name of the process the code runs in. */
public final class ProcessNameUtil {
    private ProcessNameUtil() {
    }

    /** The running process with this pid, else the package name (the main process). */
    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) ServiceUtil.getSystemService(context, Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, so it is checked before the loop.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // When no process matches, the package name is used, which is the main process's name.
        return context.getPackageName();
    }
}
