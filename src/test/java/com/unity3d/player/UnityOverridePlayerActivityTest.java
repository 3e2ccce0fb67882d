/*
 * Checks UnityOverridePlayerActivity: startup layers the splash over the player and sets the Umeng
 * app key, one-key login availability follows the SIM state, getSignatures formats the
 * certificate's SHA-256, and microphone permission results reach the web view plugin only for
 * request code 101. setUp signs the package before every test; signPackage is public so
 * AppLauncher can reuse it.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.umeng.OneKeyLoginAPI;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;

import net.gree.unitywebview.CWebViewPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityOverridePlayerActivityTest {
    // SHA-256 of app-cert.der as keytool -printcert reports it.
    private static final String CERT_SHA256 = "59:D6:4E:E6:84:AF:0A:AC:03:19:BE:F8:D0:2C:97:C4:"
            + "26:81:2E:F1:F8:EF:74:AE:2E:EF:E6:FB:6F:2A:C3:1F";

    /**
     * Gives the app's package the signing certificate that an installed APK has.
     */
    public static void signPackage(Context context) throws Exception {
        // Reads the DER certificate from the test classpath root; if it is absent, in is null and
        // readAllBytes throws NullPointerException.
        try (InputStream in = UnityOverridePlayerActivityTest.class.getResourceAsStream("/app-cert.der")) {
            // Replaces the signatures on Robolectric's own PackageInfo, so the app's later package
            // lookups see this certificate.
            shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                    .signatures = new Signature[]{new Signature(in.readAllBytes())};
        }
    }

    @Before
    public void setUp() throws Exception {
        signPackage(RuntimeEnvironment.getApplication());
    }

    private void setSimState(int state) {
        TelephonyManager telephonyManager = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephonyManager).setSimState(state);
    }

    @Test
    public void appStartsUnityPlayerSplashAndUmeng() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        ActivityController<UnityOverridePlayerActivity> controller =
                Robolectric.buildActivity(UnityOverridePlayerActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Child 0 is the player view from setContentView and child 1 the splash added after it by
        // addContentView, so the splash lies on top.
        assertEquals("Unity player", content.getChildAt(0).getContentDescription());
        assertEquals("Splash", content.getChildAt(1).getContentDescription());
        assertEquals("YOUR_UMENG_APPKEY", UMConfigure.sAppkey);
    }

    @Test
    public void oneKeyLoginFollowsSimState() {
        setSimState(TelephonyManager.SIM_STATE_READY);
        // Reset first so the assertion proves the startup set the flag, not an earlier test.
        OneKeyLoginAPI.isCanLogin = false;
        Robolectric.buildActivity(UnityOverridePlayerActivity.class).setup();
        assertTrue(OneKeyLoginAPI.isCanLogin);

        setSimState(TelephonyManager.SIM_STATE_ABSENT);
        Robolectric.buildActivity(UnityOverridePlayerActivity.class).setup();
        // The flag returns to false, so each start writes it afresh.
        assertFalse(OneKeyLoginAPI.isCanLogin);
    }

    @Test
    public void signaturesGiveCertificateSha256() {
        UnityOverridePlayerActivity activity = Robolectric.buildActivity(UnityOverridePlayerActivity.class).setup().get();
        // Expected form is colon-separated upper-case hex byte pairs, as keytool prints.
        assertEquals(CERT_SHA256, activity.getSignatures(activity));
    }

    @Test
    public void microphonePermissionResultReachesWebViewPlugin() {
        UnityOverridePlayerActivity activity = Robolectric.buildActivity(UnityOverridePlayerActivity.class).setup().get();
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        // Passes only if a result with no plugin handler is ignored without throwing.
        activity.onRequestPermissionsResult(101, permissions, new int[]{PackageManager.PERMISSION_GRANTED});

        CWebViewPlugin.handler = new CWebViewPlugin();
        activity.onRequestPermissionsResult(102, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Code 102 is not the microphone request, so the plugin still has no result.
        assertNull(CWebViewPlugin.handler.getAudioRecordResult());
        activity.onRequestPermissionsResult(101, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(PackageManager.PERMISSION_DENIED, (int) CWebViewPlugin.handler.getAudioRecordResult());
        // An empty grant array must not throw; the earlier DENIED stays readable.
        activity.onRequestPermissionsResult(101, permissions, new int[0]);
        assertEquals(PackageManager.PERMISSION_DENIED, (int) CWebViewPlugin.handler.getAudioRecordResult());
        // Clears the static handler so it does not carry into other tests.
        CWebViewPlugin.handler = null;
    }
}
