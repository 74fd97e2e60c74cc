package tai.mengzhu.circle.ad;

/**
 * recordNumber is a plain mutable static and may be reassigned at run time.
 */
public class AdConfig {
    /**
     * The record number shown on the settings screen; empty shows none.
     */
    public static String recordNumber = "";
}
