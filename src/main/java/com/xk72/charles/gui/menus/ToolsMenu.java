/*
 * Builds the tools menu from the context's user tools, then adds two settings entries below a
 * separator. Each entry builds and shows a new dialog every time it is clicked.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.gui.CharlesFrame;
import com.xk72.charles.gui.settings.GistIntegrationSettingsPanel;
import com.xk72.charles.gui.settings.ImportExportDialog;
import com.xk72.charles.gui.settings.SettingsDialog;
import com.xk72.charles.tools.gui.ToolCheckBoxMenuItem;
import com.xk72.charles.tools.lib.Tool;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ToolsMenu extends JMenu {
    public ToolsMenu(String title, final CharlesFrame frame) {
        super(title);
        // A null entry in the user tools list becomes a separator, so the list's order decides how
        // the tools are grouped.
        for (Tool tool : CharlesContext.getInstance().getUserTools()) {
            if (tool != null) this.add(new ToolCheckBoxMenuItem(tool, true));
            else this.addSeparator();
        }

        // This separator keeps the two settings entries apart from the tool items, even when the
        // tools list is empty.
        this.addSeparator();
        this.add(createPublishGistItem(frame));
        this.add(createImportExportItem(frame));
    }

    /**
     * A new SettingsDialog and GistIntegrationSettingsPanel are created on every click, so no
     * dialog instance is reused between openings.
     */
    private JMenuItem createPublishGistItem(final CharlesFrame frame) {
        JMenuItem gmi;
        (gmi = new JMenuItem(new AbstractAction("发布要点设置...") {
            public void actionPerformed(ActionEvent ignored) {
                new SettingsDialog(frame, "发布要点设置...", new GistIntegrationSettingsPanel()).setVisible(true);
            }
        })).setMnemonic('g');
        return gmi;
    }

    /**
     * Like the item above, this entry creates a new ImportExportDialog on every click, and its
     * mnemonic is 'x'.
     */
    private JMenuItem createImportExportItem(final CharlesFrame frame) {
        JMenuItem iemi;
        (iemi = new JMenuItem(new AbstractAction("导入/导出设置...") {
            public void actionPerformed(ActionEvent ignored) {
                new ImportExportDialog(frame, "导入/导出设置").setVisible(true);
            }
        })).setMnemonic('x');
        return iemi;
    }
}
