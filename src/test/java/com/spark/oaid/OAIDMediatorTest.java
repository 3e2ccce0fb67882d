/*
 * Tests OAIDMediator against a DeviceID that keeps one random ID in SharedPreferences: repeated
 * calls must return the same non-empty ID, a context whose preferences throw must report
 * unsupported and deliver the exception text through onOAIDGetError, and a null getter must not
 * throw.
 */
package com.spark.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OAIDMediatorTest {
    private final List<String> results = new ArrayList<>();
    private final IGetterInterface getter = new IGetterInterface() {
        @Override
        public void onOAIDGetComplete(String oaid) {
            results.add("complete " + oaid);
        }

        @Override
        public void onOAIDGetError(String error) {
            results.add("error " + error);
        }
    };

    @Test
    public void oaidIsTheSameOnEveryCall() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(OAIDMediator.supportedOAID(context));
        OAIDMediator.getOAID(context, getter);
        OAIDMediator.getOAID(context, getter);
        assertEquals(2, results.size());
        // Longer than the "complete " prefix means a non-empty ID was passed.
        assertTrue(results.get(0).length() > "complete ".length());
        assertEquals(results.get(0), results.get(1));
    }

    @Test
    public void deviceFailureArrivesAsError() {
        Context broken = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                // Throwing here makes the device's ID store unreadable, as when the ID service is
                // unavailable.
                throw new IllegalStateException("ID service unavailable");
            }
        };
        assertFalse(OAIDMediator.supportedOAID(broken));
        OAIDMediator.getOAID(broken, getter);
        // The error string is the exception's toString(), class name then message.
        assertEquals(List.of("error java.lang.IllegalStateException: ID service unavailable"), results);
    }

    @Test
    public void nullGetterDropsResult() {
        // Passes if no exception escapes; the result is simply dropped.
        OAIDMediator.getOAID(RuntimeEnvironment.getApplication(), null);
    }
}
