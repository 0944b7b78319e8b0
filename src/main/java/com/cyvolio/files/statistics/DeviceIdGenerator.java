/*
 * Produces a device id that stays the same across calls. A saved id is returned as is. Otherwise
 * the first available of the telephony device id, the Wi-Fi MAC address or a fixed string is
 * hashed with MD5 and tagged with a two-character code for its source. Ids from a real source are
 * saved in the xl_device_id preferences, so later calls read them back instead of rebuilding them.
 */
package com.cyvolio.files.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdGenerator {

    /**
     * A hashed id is 32 hex digits plus the source code: 10 for the telephony id, 01 for the MAC
     * address and 00 for the fallback, so it has 34 characters.
     */
    public static String getDeviceId(Context cxt) {

        String devId = readStoredDeviceId(cxt);
        if (TextUtils.isEmpty(devId)) {
            String imei = readTelephonyDeviceId(cxt);
            String idType = null;
            if (TextUtils.isEmpty(imei)) {
                imei = readWifiMacAddress(cxt);
                if (TextUtils.isEmpty(imei)) {
                    imei = "0000000000";
                    idType = "00";
                } else {
                    idType = "01";
                }
            } else {
                idType = "10";
            }
            devId = toMd5(imei) + idType;
            // the fallback id is not persisted so a real one can replace it later
            if (!"00".equals(idType)) {
                saveDeviceId(cxt, devId);
            }
        }

        return devId;
    }

    /**
     * Writes each digest byte as two lower-case hex digits and pads single digits, so byte 0x0a
     * gives "0a" rather than "a". If MD5 or UTF-8 is unavailable, the input is returned unhashed.
     */
    private static String toMd5(String imei) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] byteAry = digest.digest(imei.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < byteAry.length; i++) {
                if (Integer.toHexString(0xFF & byteAry[i]).length() == 1) {
                    sb.append("0").append(Integer.toHexString(0xFF & byteAry[i]));
                } else {
                    sb.append(Integer.toHexString(0xFF & byteAry[i]));
                }
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return imei;
    }

    private static void saveDeviceId(Context cxt, String id) {
        // Uses the same file and key that readStoredDeviceId reads; commit writes synchronously.
        SharedPreferences preferences = cxt.getSharedPreferences("xl_device_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("device_id", id);
        editor.commit();
    }

    private static String readStoredDeviceId(Context cxt) {
        // Returns null when nothing was saved, which getDeviceId treats like an empty id.
        return cxt.getSharedPreferences("xl_device_id", Context.MODE_PRIVATE).getString("device_id", null);
    }

    private static String readTelephonyDeviceId(Context cxt) {
        // Assumes the telephony service exists; a null manager here would throw
        // NullPointerException. Without the phone state right there is no device id.
        try {
            return ((TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static String readWifiMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (null != wifiManager) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (null != wifiInfo) {

                // Android 6 and later give every app this same address: it tells no device apart
                String mac = wifiInfo.getMacAddress();
                return "02:00:00:00:00:00".equals(mac) ? null : mac;
            }
        }

        return null;
    }
}
