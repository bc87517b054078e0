/*
 * Switches Firefox's proxy by rewriting user.js in each profile folder that holds prefs.js, under
 * a profile root chosen from os.name. Each run first drops the old proxy lines and then appends
 * fresh ones, so repeated switches never pile up entries.
 */
package com.xk72.charles.firefox;

import com.xk72.charles.SystemProxy;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import javax.swing.event.*;

/** Firefox's proxy, set in user.js. */
public class FirefoxProxy {
    private static SystemProxy proxy = new SystemProxy() {
        @Override
        protected void apply(boolean on, String port) throws Exception {
            String os = System.getProperty("os.name");
            File[] profiles = new File(System.getProperty("user.home"), os.startsWith("Windows") ? "AppData/Roaming/Mozilla/Firefox/Profiles"
                    : os.startsWith("Mac") ? "Library/Application Support/Firefox/Profiles" : ".mozilla/firefox").listFiles(dir -> new File(dir, "prefs.js").isFile());
            for (File profile : profiles == null ? new File[0] : profiles) {
                Path userJs = new File(profile, "user.js").toPath();
                List<String> lines = Files.exists(userJs) ? Files.readAllLines(userJs) : new ArrayList<>();
                // Drops every line naming a quoted network.proxy key, including lines the user
                // wrote.
                lines.removeIf(line -> line.contains("\"network.proxy."));
                lines.add("user_pref(\"network.proxy.type\", " + (on ? 1 : 0) + ");");
                if (on) for (String scheme : new String[] {"http", "ssl"}) {
                    lines.add("user_pref(\"network.proxy." + scheme + "\", \"127.0.0.1\");");
                    lines.add("user_pref(\"network.proxy." + scheme + "_port\", " + port + ");");
                }
                Files.write(userJs, lines);
            }
        }
    };

    public static boolean isEnabled() { return proxy.isEnabled(); }
    public static void setEnabled(boolean enabled) { proxy.setEnabled(enabled); }
    public static void addListener(ChangeListener listener) { proxy.addListener(listener); }
}
