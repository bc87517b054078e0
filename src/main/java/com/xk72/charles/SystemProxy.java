/*
 * Gives each proxy toggle an on/off state: subclasses push the change to the system, and listeners
 * hear about every attempt.
 */
package com.xk72.charles;

import java.io.*;
import java.util.*;

import javax.swing.event.*;

/** Base of the proxy toggles. */
public abstract class SystemProxy {
    private List<ChangeListener> listeners = new ArrayList<>();
    private boolean enabled;

    protected abstract void apply(boolean on, String port) throws Exception;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) {
        try {
            apply(enabled, CharlesContext.getInstance().getConfiguration().getProperty("proxy.port"));
            // Set only after apply succeeds, so a failed switch keeps the old state.
            this.enabled = enabled;
        } catch (Exception e) { CharlesContext.getInstance().error(e.getMessage()); }
        // Fires even after a failure, so check marks snap back to the real state.
        listeners.forEach(listener -> listener.stateChanged(new ChangeEvent(this)));
    }

    public void addListener(ChangeListener listener) { listeners.add(listener); }

    protected static String[] run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Merges stderr into stdout and reads to the end before waiting, so a full pipe cannot
        // stall the process.
        String[] output = new BufferedReader(new InputStreamReader(process.getInputStream())).lines().toArray(String[]::new);
        // A nonzero exit becomes an IOException naming the command and its output, which
        // setEnabled then shows.
        if (process.waitFor() != 0) throw new IOException(command[0] + ": " + String.join(" ", output));
        return output;
    }
}
