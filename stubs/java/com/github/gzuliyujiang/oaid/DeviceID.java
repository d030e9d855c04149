/** Stand-in for the OAID library (the device's OAID service isn't here): reports OAID as unsupported. */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {
    public static IDeviceId with(Context context) {
        return new IDeviceId() {
            @Override
            public boolean supportOAID() {
                return false;
            }

            @Override
            public void doGet(IOAIDGetter getter) {
                getter.onOAIDGetError(new UnsupportedOperationException("OAID not supported on this device"));
            }
        };
    }
}
