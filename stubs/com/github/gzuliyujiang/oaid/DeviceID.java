// Stand-in for the OAID library and the phone maker's ID service behind it (a device, not
// rebuilt): the device makes its OAID once, a random UUID, and keeps it in its own storage.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceID {
    private static final String DEVICE_STORE = "device_oaid";
    private static final String KEY_OAID = "oaid";

    /**
     * Whether the device can give an OAID: its ID store can be read.
     */
    public static boolean supportedOAID(Context context) {
        try {
            readOAID(context);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void getOAID(Context context, IGetter getter) {
        String oaid;
        try {
            oaid = readOAID(context);
        } catch (RuntimeException e) {
            getter.onOAIDGetError(e);
            return;
        }
        getter.onOAIDGetComplete(oaid);
    }

    private static String readOAID(Context context) {
        SharedPreferences store = context.getSharedPreferences(DEVICE_STORE, Context.MODE_PRIVATE);
        String oaid = store.getString(KEY_OAID, null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            store.edit().putString(KEY_OAID, oaid).apply();
        }
        return oaid;
    }
}
