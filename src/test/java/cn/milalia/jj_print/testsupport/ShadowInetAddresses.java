package cn.milalia.jj_print.testsupport;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android.net.InetAddresses as on a device: only IPv4 and IPv6 address literals are numeric.
 * Robolectric's own answer is true for every name that resolves ("localhost" too), and the OSS SDK
 * then sends its PutObject path-style with an empty Host header, which OkHttp refuses.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        if (address.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            for (String part : address.split("\\.")) {
                if (Integer.parseInt(part) > 255) {
                    return false;
                }
            }
            return true;
        }
        String unbracketed = address.startsWith("[") && address.endsWith("]") ? address.substring(1, address.length() - 1) : address;
        return unbracketed.indexOf(':') != unbracketed.lastIndexOf(':') && unbracketed.matches("[0-9A-Fa-f:.]+(%\\w+)?");
    }
}
