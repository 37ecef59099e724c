/*
 * Holder pairing a wharf reference in annie with a long in harold.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

public class AdRecord {
    public wharf annie;
    public long harold;
}
