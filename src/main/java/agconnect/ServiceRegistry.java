package agconnect;

import java.util.HashMap;
import java.util.Map;

/**
 * register
 *
 */
public final class ServiceRegistry {

    /**
     * A plain HashMap without synchronization. Registering an existing key replaces the earlier
     * processor.
     */
    private static final Map<String, Processor> processors = new HashMap<>();

    /**
     * getProcessors
     *
     * @return processors
     */
    public static Map<String, Processor> getProcessors() {
        // Returns the live map, so changes made by callers alter the registry itself.
        return processors;
    }

    /**
     * register
     *
     * @param key       key
     * @param processor processor
     */
    public static void register(String key, Processor processor) {
        processors.put(key, processor);
    }

    /**
     * processor
     *
     */
    public interface Processor {
        /**
         * process
         *
         * @param options options
         * @return String
         */
        String process(AGConnectOptions options);
    }

}
