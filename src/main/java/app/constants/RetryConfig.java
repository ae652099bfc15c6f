package app.constants;

/**
 * Shared retry settings.
 */
public class RetryConfig {
    /**
     * Mutable static fields, so a change made anywhere is seen app-wide.
     */
    public static long retryCount = 2;
    public static long maxRetries = 10;
}
