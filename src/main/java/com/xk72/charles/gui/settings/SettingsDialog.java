/*
 * Shows a settings panel in a modal OK/Cancel option pane and acts on the pane's value property.
 */
package com.xk72.charles.gui.settings;

import java.awt.*;

import javax.swing.*;

/** OK saves the settings panel, Cancel drops it. */
public class SettingsDialog extends JDialog {
    public SettingsDialog(Frame owner, String title, SettingsPanel panel) {
        super(owner, title, true);
        JOptionPane pane = new JOptionPane(panel, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        pane.addPropertyChangeListener("value", e -> {
            // Runs on any answer, so Cancel skips save but still disposes the dialog.
            if (e.getNewValue().equals(JOptionPane.OK_OPTION)) panel.save();
            dispose();
        });
        setContentPane(pane);
        pack();
    }
}
