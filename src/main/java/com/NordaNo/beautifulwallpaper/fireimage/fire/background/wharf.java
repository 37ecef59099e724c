/*
 * Plain data holder with public String and long fields, no methods or validation; callers read and
 * write the fields directly.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

public class wharf {
    /**
     * String fields stay null until assigned.
     */
    public String bombing11;
    public String bombing12;
    public String bombing21;
    public String bombing22;
    public String bombing31;
    public String bombing32;
    public String bombing41;
    public String bombing42;
    public String mccartney;
    public String note;
    public String shooter;
    public String tragic;
    /**
     * Long fields stay 0 until assigned.
     */
    public long algorithms;
    public long charles;
    public long lays;
    public long shameek;
    public long tyrosine;
}
