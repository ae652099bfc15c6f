/*
 * Static shortcut that returns whatever ServiceManager.getInstance provides.
 */
package app.network.rx;

import service.ServiceManager;

public class ServiceFactory {

    public static ServiceManager getService() {
        return ServiceManager.getInstance();
    }
}
