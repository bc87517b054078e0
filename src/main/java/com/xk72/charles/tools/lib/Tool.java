/*
 * Base for tools with a name, an enabled flag that starts off, and a new settings panel on each
 * call.
 */
package com.xk72.charles.tools.lib;

import com.xk72.charles.gui.settings.SettingsPanel;

/** A tool, switched on and off. */
public abstract class Tool {
    private boolean enabled;

    public abstract String getName();
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public abstract SettingsPanel createSettingsPanel();
}
