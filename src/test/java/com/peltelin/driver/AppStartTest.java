package com.peltelin.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.peltelin.driver.app.DriverApplication;
import com.peltelin.driver.launcher.LauncherActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestStartsLauncher() {
        // Robolectric creates the Application named in the manifest; getInstance must return that
        // same object.
        assertSame(RuntimeEnvironment.getApplication(), DriverApplication.getInstance());
        // setup() runs create, start and resume.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNotNull(launcher.getWindow().getDecorView());
    }
}
