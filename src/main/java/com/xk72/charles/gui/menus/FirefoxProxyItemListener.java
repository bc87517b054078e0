/*
 * Turns the Firefox proxy on when the check item is selected and off when it is cleared.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.firefox.FirefoxProxy;

import java.awt.event.*;

/** Switches the Firefox proxy. */
final class FirefoxProxyItemListener implements ItemListener {
    FirefoxProxyItemListener(ProxyMenu proxyMenu) { }
    public void itemStateChanged(ItemEvent e) { FirefoxProxy.setEnabled(e.getStateChange() == ItemEvent.SELECTED); }
}
