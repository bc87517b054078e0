/*
 * Shows one text field that edits the gist.accessToken setting.
 */
package com.xk72.charles.gui.settings;

/** Gist publishing settings. */
public class GistIntegrationSettingsPanel extends SettingsPanel {
    public GistIntegrationSettingsPanel() { super("访问令牌", "gist.accessToken"); }
}
