/*
 * Offers export and import buttons that pick a file and write or read the configuration as
 * Properties XML; I/O failures appear in an error dialog.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;

import java.awt.*;
import java.io.*;
import java.util.*;

import javax.swing.*;

/** Exports or imports the configuration. */
public class ImportExportDialog extends JDialog {
    public ImportExportDialog(Frame owner, String title) {
        super(owner, title, true);
        setLayout(new FlowLayout());
        for (String action : new String[] {"导出", "导入"}) {
            ((JButton) add(new JButton(action + "..."))).addActionListener(e -> {
                JFileChooser chooser = new JFileChooser();
                // Cancelling the chooser leaves the configuration unchanged.
                if (chooser.showDialog(this, action) != JFileChooser.APPROVE_OPTION) return;
                try {
                    if (action.equals("导出")) exportTo(chooser.getSelectedFile());
                    else importFrom(chooser.getSelectedFile());
                } catch (IOException ex) { CharlesContext.getInstance().error(ex.toString()); }
            });
        }
        pack();
    }

    public static void exportTo(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // storeToXML writes only explicit entries, not defaults such as proxy.port 8888.
            CharlesContext.getInstance().getConfiguration().storeToXML(out, null);
        }
    }

    public static void importFrom(File file) throws IOException {
        Properties loaded = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            // Parsing into a separate table first means a malformed file throws before the
            // configuration is cleared.
            loaded.loadFromXML(in);
        }
        Properties configuration = CharlesContext.getInstance().getConfiguration();
        // clear removes explicit entries only; the defaults table stays in place.
        configuration.clear();
        configuration.putAll(loaded);
    }
}
