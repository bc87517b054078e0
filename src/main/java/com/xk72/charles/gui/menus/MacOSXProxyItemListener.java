/*
 * Turns the system-wide Mac OS X proxy on or off to follow the check item's selected state.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.macosx.MacOSXProxy;

import java.awt.event.*;

/** Switches the Mac OS X proxy. */
final class MacOSXProxyItemListener implements ItemListener {
    MacOSXProxyItemListener(ProxyMenu proxyMenu) { }

    public void itemStateChanged(ItemEvent e) {
        MacOSXProxy.getInstance().setEnabled(e.getStateChange() == ItemEvent.SELECTED);
    }
}
