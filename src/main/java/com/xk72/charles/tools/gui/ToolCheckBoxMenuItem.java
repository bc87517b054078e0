/*
 * Check item that mirrors a tool's enabled state and, when asked, opens the tool's settings each
 * time the tool is switched on.
 */
package com.xk72.charles.tools.gui;

import com.xk72.charles.gui.CharlesFrame;
import com.xk72.charles.gui.settings.SettingsDialog;
import com.xk72.charles.tools.lib.Tool;

import javax.swing.*;

/** A check item that switches a tool. */
public class ToolCheckBoxMenuItem extends JCheckBoxMenuItem {
    public ToolCheckBoxMenuItem(Tool tool, boolean showSettings) {
        super(tool.getName(), tool.isEnabled());
        // The dialog is modal, so setVisible blocks here until OK or Cancel, and a new panel is
        // built each time.
        addItemListener(e -> {
            tool.setEnabled(isSelected());
            if (showSettings && isSelected()) new SettingsDialog(CharlesFrame.getInstance(), tool.getName() + "设置", tool.createSettingsPanel()).setVisible(true);
        });
    }
}
