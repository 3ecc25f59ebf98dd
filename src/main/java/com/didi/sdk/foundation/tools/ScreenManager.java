/*
 * Controls screen wake and keyguard state through one lazily created instance. Callers set bits in
 * a mask with acquireWakeLock and clear them with releaseWakeLock; one screen-bright wake lock is
 * held until the mask is back to zero. dismissKeyguardIfOff disables the keyguard only while the
 * screen is off and registers a lifecycle callback. The next resumed activity then re-enables the
 * keyguard and removes that callback. The static helpers instead set or clear lock-screen window
 * flags on one activity.
 */
package com.didi.sdk.foundation.tools;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.view.WindowManager;

import com.didi.sdk.business.api.ActivityLifecycleCallbacksAdapter;
import com.peltelin.driver.util.ServiceUtil;

/*-
 * 屏幕管理器
 */
@SuppressWarnings("deprecation")
public final class ScreenManager {
    /**
     * Distinct single bits, so each caller's claim on the wake lock can be set and cleared without
     * touching the others.
     */
    public static final int FLAG_1 = 0x1;
    public static final int FLAG_2 = 0x2;
    public static final int FLAG_4 = 0x4;
    public static final int FLAG_8 = 0x8;
    public static final int FLAG_16 = 0x10;

    /**
     * -1 has every bit set, so masking with it leaves the mask unchanged and the test is zero only
     * when no bit is set.
     */
    private static final int FLAG_ALL = -1;
    private static final String wakeLockTag =
            AppContextHolder.getAppName() + ":WakeLock";

    /**
     * Only read or written inside the synchronized getInstance.
     */
    private static ScreenManager instance;

    /**
     * Kept as one object so unregister removes the same callback that was registered.
     */
    private final Application.ActivityLifecycleCallbacks
            lifecycleCallbacks = new ResumeCallback();

    /**
     * 锁屏锁, 此锁只在 keyguard 被禁用或重新启用时修改
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * 当前每个屏幕开锁的标识
     *
     * @see #acquireWakeLock(int)
     * @see #releaseWakeLock(int)
     */
    private int wakeLockCount = 0;

    /**
     * 电源管理器
     */
    private final PowerManager powerManager = (PowerManager) ServiceUtil.getSystemService(
            AppContextHolder.getContext(), Context.POWER_SERVICE);

    /**
     * 屏幕常亮开锁
     */
    private final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, wakeLockTag);

    private ScreenManager() {
    }

    public static synchronized ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    /**
     * 在手机息屏的情况下解除锁屏
     */
    public void dismissKeyguardIfOff() {
        if (isScreenOn()) {
            return;
        }
        disableKeyguard();
    }

    /**
     * Releasing before acquiring keeps the hold count at one, so the single release in
     * releaseWakeLock frees it. For example, acquiring FLAG_1 then FLAG_4 gives mask 0x5.
     * Releasing FLAG_1 leaves 0x4 and the lock held; releasing FLAG_4 reaches 0 and releases it.
     */
    public void acquireWakeLock(int wakeLockFlag) {
        /* 先释放再重新获取 */
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLockCount |= wakeLockFlag;
        wakeLock.acquire();
    }

    public void releaseWakeLock(int wakeLockFlag) {
        // Clearing a bit that was never set leaves the mask, and so the lock, unchanged.
        wakeLockCount &= (~wakeLockFlag);
        if ((wakeLockCount & FLAG_ALL) == 0) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public boolean isScreenOn() {
        return powerManager.isScreenOn();
    }

    /**
     * Returns at once while a keyguard lock is outstanding, so repeated calls neither make a
     * second lock nor register the callback twice.
     */
    private void disableKeyguard() {
        if (keyguardLock != null) {
            return;
        }
        Application application = AppContextHolder.getApplication();
        KeyguardManager keyguardManager = (KeyguardManager) ServiceUtil.getSystemService(
                application, Context.KEYGUARD_SERVICE);

        if (keyguardManager == null) {
            return ;
        }

        String keyguardTag = "Tag For Debug";
        // The manufacturer prefix only chooses the name passed to newKeyguardLock.
        if (Build.MANUFACTURER.toLowerCase().startsWith("moto") ||
                Build.MANUFACTURER.toLowerCase().startsWith("samsung")) {
            keyguardTag = "Charge";
        }

        // Registered before disabling, so the next activity resume brings the keyguard back.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        keyguardLock = keyguardManager.newKeyguardLock(keyguardTag);
        //禁用锁屏 需要 权限 DISABLE_KEYGUARD
        keyguardLock.disableKeyguard();
    }

    /**
     * Does nothing unless a keyguard lock is outstanding. Clearing the field lets a later
     * dismissKeyguardIfOff disable the keyguard again.
     */
    private void reenableKeyguard() {
        if (keyguardLock != null) {
            AppContextHolder.getApplication()
                    .unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }

    /**
     * Static, so it reaches the singleton through getInstance instead of holding an outer
     * reference.
     */
    private static class ResumeCallback extends
            ActivityLifecycleCallbacksAdapter {

        @Override
        public void onActivityResumed(Activity activity) {
            // Fires on any activity resume once the keyguard is disabled, including an activity
            // shown over the lock screen.
            getInstance().reenableKeyguard();
        }
    }

    /**
     * 在锁屏之上显示界面并解除锁屏
     *
     * @param activity 界面
     */
    public static void showWhenLocked(Activity activity) {
        // A null activity is ignored.
        if (activity == null) {
            return ;
        }
        // These flags affect only this activity's window and do not touch keyguardLock.
        activity.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * clear the screen lock status of <pre>{@code activity}</pre>
     */
    public static void clearShowWhenLocked(Activity activity) {
        // A null activity is ignored.
        if (activity == null) {
            return ;
        }
        activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }
}
