// Stand-in for the LG IR-blaster hardware library (no such hardware here): it keeps the keys it was told to send and reports the devices it was given.
package com.brarivo.lgir;

import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class lgir {
    /** Devices the host gave: id → name and its keys as "name::code". */
    private static final LinkedHashMap<Integer, String> names = new LinkedHashMap<>();
    private static final LinkedHashMap<Integer, String[]> keys = new LinkedHashMap<>();
    /** Each key sent, as {device, key, dualKey}, in order. */
    public final ArrayList<int[]> sent = new ArrayList<>();
    /** The key being transmitted until StopIR, or null. */
    public int[] transmitting;
    private boolean ready;
    private boolean listed;

    /** Gives the stand-in a device, as the IR hardware would report it. */
    public static void AddDevice(int id, String name, String... deviceKeys) {
        names.put(id, name);
        keys.put(id, deviceKeys);
    }

    public void Initialize(BA ba, String eventName) {
        ready = true;
    }

    public boolean IsReady() {
        return ready;
    }

    /** Reads the device list; fails when not initialized or when no device was given. */
    public boolean LGIRInitDeviceList() {
        listed = ready && !names.isEmpty();
        return listed;
    }

    public String[] GetLGDeviceNames() {
        return listed ? names.values().toArray(new String[0]) : new String[0];
    }

    public int[] GetLGDeviceIds() {
        int[] ids = new int[listed ? names.size() : 0];
        int i = 0;
        for (int id : names.keySet())
            if (i < ids.length)
                ids[i++] = id;
        return ids;
    }

    public String[] GetLGKeys(int device) {
        String[] k = keys.get(device);
        return k == null ? new String[0] : k.clone();
    }

    public void SendKey(int device, int key, int dualKey) {
        if (!ready)
            throw new IllegalStateException("IR not initialized");
        if (!names.containsKey(device))
            throw new IllegalArgumentException("Unknown IR device: " + device);
        transmitting = new int[] {device, key, dualKey};
        sent.add(transmitting);
    }

    public void StopIR() {
        transmitting = null;
    }

    public void LGQuitIR() {
        StopIR();
        ready = false;
        listed = false;
    }
}
