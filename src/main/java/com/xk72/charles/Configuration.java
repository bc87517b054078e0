/*
 * Stores settings as string properties over a separate defaults table, and builds on/off views
 * that reparse their key on each call.
 */
package com.xk72.charles;

import java.util.*;

/** The settings. */
public class Configuration extends Properties {
    public Configuration() {
        // Lookups fall back to this table, so a removed or cleared proxy.port still reads 8888.
        super(new Properties());
        defaults.setProperty("proxy.port", "8888");
    }

    public Switch getExternalProxyConfiguration() {
        return () -> Boolean.parseBoolean(getProperty("externalProxy.enabled"));
    }

    public Switch getRemoteControlConfiguration() {
        return () -> Boolean.parseBoolean(getProperty("remoteControl.enabled"));
    }

    /** An on/off setting. */
    public interface Switch {
        boolean isEnabled();
    }
}
