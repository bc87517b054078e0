package com.xk72.charles.macosx;

import com.xk72.charles.SystemProxy;

/** The Mac OS X web proxies. */
public class MacOSXProxy extends SystemProxy {
    private static MacOSXProxy instance = new MacOSXProxy();

    public static boolean isSupported() { return System.getProperty("os.name").startsWith("Mac OS X"); }
    public static MacOSXProxy getInstance() { return instance; }

    @Override
    protected void apply(boolean on, String port) throws Exception {
        for (String service : run("networksetup", "-listallnetworkservices")) {
            // Skips the heading and disabled services.
            if (service.contains("*")) continue;
            for (String kind : new String[] {"web", "secureweb"}) {
                // Host and port are set only when turning on, so turning off leaves them stored
                // and just flips the state below.
                if (on) run("networksetup", "-set" + kind + "proxy", service, "127.0.0.1", port);
                run("networksetup", "-set" + kind + "proxystate", service, on ? "on" : "off");
            }
        }
    }
}
