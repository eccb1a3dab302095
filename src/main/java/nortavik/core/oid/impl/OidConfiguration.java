package nortavik.core.oid.impl;

import java.util.Map;

/**
 * What the OID manager serves: the targets, each "TABLE" (column ID) or "TABLE@@COLUMN" with its
 * own number, and the application's prefix.
 */
public class OidConfiguration {

    private Map<String, Integer> targets;

    private int applicationPrefix;

    public Map<String, Integer> getTargets() {
        return targets;
    }

    public void setTargets(Map<String, Integer> targets) {
        this.targets = targets;
    }

    public int getApplicationPrefix() {
        return applicationPrefix;
    }

    public void setApplicationPrefix(int applicationPrefix) {
        this.applicationPrefix = applicationPrefix;
    }
}
