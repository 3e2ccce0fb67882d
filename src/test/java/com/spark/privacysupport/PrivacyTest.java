/*
 * Drives the consent dialog of Privacy on a plain host activity: check shows the dialog, agree
 * saves a flag and runs the callback, refuse closes the host and saves nothing, and once the flag
 * is saved a later check runs the callback again with no new dialog. It also follows the dialog's
 * links to ACTION_VIEW intents and opens ProtocolActivity through showProtocol.
 */
package com.spark.privacysupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private Activity host;
    /**
     * Counts callback runs; JUnit makes a new instance per test, so it starts at zero.
     */
    private int agreed;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog check() {
        new Privacy(host).check(() -> agreed++);
        // Runs any work posted to the main looper so the dialog is on screen before it is fetched.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private boolean savedAgree() {
        return host.getSharedPreferences(Privacy.SP_PRIVACY, 0).getBoolean(Privacy.PRIVACY_AGREE, false);
    }

    @Test
    public void agreeSavesAndCallsBackThenLaterChecksSkipDialog() {
        Dialog dialog = check();
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.content)).getText();
        // Five ClickableSpans, one per 《》 name built by ProtocolResult.obtainFirst.
        assertEquals(5, text.getSpans(0, text.length(), ClickableSpan.class).length);
        assertEquals(0, agreed);

        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(savedAgree());
        assertEquals(1, agreed);

        // The latest dialog is still the first one, so no new dialog appeared, yet the callback
        // ran a second time.
        assertEquals(dialog, check());
        assertEquals(2, agreed);
    }

    @Test
    public void refuseSavesNothingAndClosesHost() {
        check().findViewById(R.id.refuse).performClick();
        assertFalse(savedAgree());
        assertEquals(0, agreed);
        assertTrue(host.isFinishing());
    }

    @Test
    public void linkedNamesOpenTheirProtocolAddresses() {
        TextView content = check().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        assertEquals(ProtocolResult.URL_POLICY, openLink(content, text, ProtocolInfo.obtainPolicy()));
        // The first-run protocol's own link opens URL_FIRST, the address the whole first-run
        // result carries.
        assertEquals(ProtocolResult.URL_FIRST, openLink(content, text, ProtocolInfo.obtainFirst()));
    }

    private String openLink(TextView content, Spanned text, ProtocolInfo info) {
        // The span is looked up at the 《 that opens the bracketed name.
        int start = text.toString().indexOf("《" + info.getName() + "》");
        text.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(content);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void showProtocolOpensPageOrToastsUnknownType() {
        new Privacy(host).showProtocol(ProtocolInfo.TYPE_USER);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        ProtocolResult user = ProtocolResult.obtain(ProtocolInfo.TYPE_USER);
        assertEquals(user.getName(), page.getTitle());
        ViewGroup scroll = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        TextView shown = (TextView) scroll.getChildAt(0);
        // Compared as plain strings, the text the page shows after HTML parsing.
        assertEquals(Html.fromHtml(user.getContent()).toString(), shown.getText().toString());

        new Privacy(host).showProtocol("unknown");
        assertEquals("无对应类型的协议:unknown", ShadowToast.getTextOfLatestToast());
        // An unknown type starts no activity, only the toast.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
