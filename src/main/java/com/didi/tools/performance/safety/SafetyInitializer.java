/*
 * Sets up performance monitoring in the main process only. It reads three switch values from
 * RemoteConfig into static fields and records how the app was launched into
 * LaunchRecorder.launchData. It then starts SafetyScheme and asks RemoteConfig to sync. Ten
 * seconds later it writes SpeedSwitchConfig's current values back under the same keys that a later
 * loadConfig reads. The static fields take the values stored before this run's sync request. The
 * instance is a lazily built singleton whose context is set only after the main-process check
 * passes.
 */
package com.didi.tools.performance.safety;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.tools.performance.PerformanceKeys;
import com.didi.tools.performance.config.ProcessNameUtil;
import com.didi.tools.performance.config.RemoteConfig;
import com.didi.tools.performance.config.SpeedSwitchConfig;
import com.didi.tools.performance.launch.LaunchRecorder;
import com.didi.tools.performance.scheme.SafetyScheme;
import com.didi.tools.performance.scheme.log.PerfLogger;
import com.didichuxing.security.safecollector.DeviceInfo;
import com.peltelin.driver.util.ServiceUtil;

import java.util.List;
import java.util.Objects;

/**
 * Safety 性能系统初始化器
 * 在主进程中完成以下初始化：
 * 1. 读取开关配置并记录启动模式
 * 2. 初始化SafetyScheme性能监测方案
 * 3. 同步配置
 * 4. 延迟写入开关配置
 */
public class SafetyInitializer {

    /** 页面加载速度监测开关 */
    public static boolean pageSpeedEnable;
    /** 应用启动速度监测开关 */
    public static boolean launchSpeedEnable;
    /** 网络配置 */
    public static String netConfig;

    /**
     * Assigned only after the main-process check; recordLaunchMode, loadConfig, applySwitches and
     * syncRemoteConfig all use it, so each must run after that assignment.
     */
    private Context context;

    /**
     * 获取SafetyInitializer单例实例
     * @return SafetyInitializer实例
     */
    public static SafetyInitializer getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 私有构造函数，防止外部实例化
     */
    private SafetyInitializer() {
    }

    /**
     * 初始化安全模式性能监测系统：
     * 1. 判断当前是否为主进程，非主进程直接返回
     * 2. 加载配置并初始化Safety scheme
     * 3. 同步配置
     * 4. 延迟10秒写入开关配置
     * @param context 应用程序上下文，用于获取系统服务和应用信息
     */
    public void initialize(Context context) {
        // 获取当前进程名称，用于判断是否为主进程
        String currentProcessName = ProcessNameUtil.getCurrentProcessName(context);
        PerfLogger.getInstance().log("runtime-page ",
                "SafetyMode initialize currentProcessName " + currentProcessName);
        // 只在主进程中进行初始化，其他进程直接返回
        if (!currentProcessName.equals(DeviceInfo.getPackageName(context))) {
            // Returning here leaves context null and the static switches at their defaults, false,
            // false and null, and schedules nothing.
            return;
        }
        this.context = context;


        // Order matters: the switches are read and the launch mode recorded before SafetyScheme
        // starts and before sync is requested, all using the context just assigned.
        loadConfig();
        SafetyScheme.getInstance().init(this.context);
        syncRemoteConfig();

        // 延迟10秒后写入开关配置
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runs on the main thread and stores whatever SpeedSwitchConfig reports at that
            // moment, not the values loadConfig read.
            applySwitches();
        }, 10000);
    }



    /**
     * 记录应用启动模式
     * 通过分析Task的Action和RecentTaskInfo来判断应用的启动方式：
     * - MAIN 或无TaskInfo: launch启动
     * - 其他Action: 拉端启动
     * - 无Task信息: 自启动
     */
    private void recordLaunchMode() {
        int launchMode;
        // 获取Activity管理器和当前任务列表
        ActivityManager activityManager = (ActivityManager) ServiceUtil.getSystemService(context, Context.ACTIVITY_SERVICE);
        // Only this app's own tasks are listed; a null or empty list leads to code 3 below.
        final List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        if (appTasks != null && !appTasks.isEmpty()) {
            // 获取最近的一个任务信息
            ActivityManager.AppTask appTask = appTasks.get(0);
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            if (taskInfo != null) {
                // 通过Intent的Action判断启动类型
                String action = appTask.getTaskInfo().baseIntent.getAction();
                PerfLogger.getInstance().log("runtime-page ",
                        "SafetyMode initialize action " + action);
                // 默认为拉端启动
                launchMode = PerformanceKeys.LAUNCH_MODE_TYPE_2;
                // MAIN Action为launch启动，其他为拉端启动
                if (Objects.equals(action, Intent.ACTION_MAIN)) {
                    launchMode = PerformanceKeys.LAUNCH_MODE_TYPE_1;
                }
            } else {
                // 获取不到 TaskInfo，按launch启动处理
                launchMode = PerformanceKeys.LAUNCH_MODE_TYPE_1;
            }
        } else {
            // 获取不到 AppTask，标记为自启动
            launchMode = PerformanceKeys.LAUNCH_MODE_TYPE_3;
        }
        // 将启动模式信息记录到LaunchRecorder中
        LaunchRecorder.launchData.put(PerformanceKeys.IMPORTANCE, -1);
        // Code and label are derived from the same value, so code 2 is stored with the label that
        // describeLaunchMode gives for 2.
        LaunchRecorder.launchData.put(PerformanceKeys.LAUNCH_MODE, launchMode);
        LaunchRecorder.launchData.put(PerformanceKeys.LAUNCH_MODE_NAME, PerformanceKeys.describeLaunchMode(launchMode));
        PerfLogger.getInstance().log("runtime-page ",
                "SafetyMode initialize 启动模式 " + PerformanceKeys.describeLaunchMode(launchMode));
    }

    /**
     * 加载配置
     * 读取SafetyMode相关的开关配置：
     * - page_speed_enable: 页面加载速度监测开关
     * - launch_speed_enable: 应用启动速度监测开关
     * - net_config: 网络配置
     */
    private void loadConfig() {
        // 读取各个功能的开关状态
        pageSpeedEnable = RemoteConfig.getInstance(context).getBoolean("page_speed_enable", false);
        launchSpeedEnable = RemoteConfig.getInstance(context).getBoolean("launch_speed_enable", false);
        netConfig = RemoteConfig.getInstance(context).getString("net_config", "");
        PerfLogger.getInstance().log("runtime-page ",
                "SafetyMode initialize pageSpeedEnable " + pageSpeedEnable);
        PerfLogger.getInstance().log("runtime-page ",
                "SafetyMode initialize launchSpeedEnable " + launchSpeedEnable);
        PerfLogger.getInstance().log("runtime-page ",
                "SafetyMode initialize netConfig " + netConfig);
        // Runs after the switches are read, whether or not either switch is on, so the launch mode
        // is recorded in every main-process initialize.
        recordLaunchMode();
    }

    /**
     * 将SpeedSwitchConfig中的开关状态写入RemoteConfig
     */
    private void applySwitches() {
        // These are the same three keys loadConfig reads, so the values written here are what a
        // later loadConfig call reads back.
        RemoteConfig.getInstance(context).putBoolean("page_speed_enable", SpeedSwitchConfig.isPageSpeedEnable());
        RemoteConfig.getInstance(context).putBoolean("launch_speed_enable", SpeedSwitchConfig.isLaunchSpeedEnable());
        RemoteConfig.getInstance(context).putString("net_config", SpeedSwitchConfig.getNetConfig());
    }

    /**
     * 同步配置数据
     */
    private void syncRemoteConfig() {
        // Requested after loadConfig, so the fields set in this run do not reflect anything this
        // sync brings in.
        RemoteConfig.getInstance(context).sync();
    }

    /**
     * 单例持有者类
     * 使用静态内部类实现线程安全的单例模式，只有在第一次调用时才创建实例
     */
    private static class Holder {
        private static final SafetyInitializer INSTANCE = new SafetyInitializer();
    }
}
