/*
 * Builds a two-column grid of labels and fields from label and key pairs, and writes the fields
 * back into the configuration on save.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;

import java.awt.*;

import javax.swing.*;

/** Labelled settings fields. */
public class SettingsPanel extends JPanel {
    public SettingsPanel(String... pairs) {
        super(new GridLayout(0, 2));
        for (int i = 0; i < pairs.length; i += 2) {
            // pairs must have even length; a key with no value shows an empty field.
            String value = CharlesContext.getInstance().getConfiguration().getProperty(pairs[i + 1], "");
            add(new JLabel(pairs[i]));
            // Keys ending in .enabled get a check box and others get a text field; the name set
            // here is the key that save writes.
            add(pairs[i + 1].endsWith(".enabled") ? new JCheckBox("", Boolean.parseBoolean(value)) : new JTextField(value)).setName(pairs[i + 1]);
        }
    }

    public void save() {
        // Each field is named after its key.
        for (Component field : getComponents()) {
            // Labels have no name and are skipped; a check box saves the string true or false.
            if (field.getName() != null) CharlesContext.getInstance().getConfiguration().setProperty(field.getName(),
                    field instanceof JCheckBox ? String.valueOf(((JCheckBox) field).isSelected()) : ((JTextField) field).getText());
        }
    }
}
