/*
 * Copies a proxy toggle's enabled state onto its check item after each change.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.SystemProxy;

import java.awt.event.*;

import javax.swing.*;
import javax.swing.event.*;

/** Sets a proxy item's check mark. */
class ProxyChangeListener implements ChangeListener {
    private JCheckBoxMenuItem item;
    private ItemListener itemListener;

    ProxyChangeListener(JCheckBoxMenuItem item, ItemListener itemListener) {
        this.item = item;
        this.itemListener = itemListener;
    }

    public void stateChanged(ChangeEvent e) {
        // Detaching the item listener first keeps this sync from firing itemStateChanged and
        // switching the proxy a second time.
        item.removeItemListener(itemListener);
        item.setSelected(((SystemProxy) e.getSource()).isEnabled());
        item.addItemListener(itemListener);
    }
}
