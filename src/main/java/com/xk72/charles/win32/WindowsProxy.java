/*
 * Switches the current user's Internet Settings proxy by running reg add against the registry key;
 * reg failures reach the user through SystemProxy.
 */
package com.xk72.charles.win32;

import com.xk72.charles.SystemProxy;

import javax.swing.event.*;

/** The Windows proxy, set with reg. */
public class WindowsProxy {
    private static final String KEY = "HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Internet Settings";
    private static SystemProxy proxy = new SystemProxy() {
        @Override
        protected void apply(boolean on, String port) throws Exception {
            if (on) run("reg", "add", KEY, "/v", "ProxyServer", "/t", "REG_SZ", "/d", "127.0.0.1:" + port, "/f");
            run("reg", "add", KEY, "/v", "ProxyEnable", "/t", "REG_DWORD", "/d", on ? "1" : "0", "/f");
        }
    };

    public static boolean isSupported() { return System.getProperty("os.name").startsWith("Windows"); }
    public static boolean isEnabled() { return proxy.isEnabled(); }
    public static void setEnabled(boolean enabled) { proxy.setEnabled(enabled); }
    public static void addListener(ChangeListener listener) { proxy.addListener(listener); }
}
