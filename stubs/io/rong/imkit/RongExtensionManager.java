/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * The registered extension modules (none until the app registers one).
 */
package io.rong.imkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {

    private static final RongExtensionManager instance = new RongExtensionManager();

    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();

    private RongExtensionManager() {
    }

    public static RongExtensionManager getInstance() {
        return instance;
    }

    /** Adds module and calls its onInit. */
    public void registerExtensionModule(IExtensionModule module) {
        modules.add(module);
        module.onInit(RongContext.getInstance().appKey);
    }

    /** The registered modules, in registration order (the live list). */
    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    void clear() {
        modules.clear();
    }
}
