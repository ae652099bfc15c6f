package app.constants;

/**
 * Application-wide constants.
 */
public class AppConstants {
    // ==================== Currency & Baggage ====================
    
    /** Default currency label */
    public static String currencyLabel = "人民币(CNY)";
    
    /** Baggage piece code */
    public static String baggagePieceCode = "1PC";

    // ==================== Scan Login ====================
    
    /** Scan login prefix string */
    public static String scanLoginPrefix = "AppScanLogin_";
    public static String faceAuthPath = "/FaceAuthMsg?";
    /**
     * The value begins with a space; keep it when concatenating. Not final, so it can be
     * reassigned at runtime.
     */
    public static String hybridFlagParam = " talkingdata-hybridflag";
    /**
     * An unset static int starts at zero and is shared across the process.
     */
    public static int scanState;
    public static String comeFromActivityKey = "extra_comefrom_activity";
}
