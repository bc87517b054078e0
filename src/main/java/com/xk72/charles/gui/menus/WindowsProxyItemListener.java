/*
 * Follows the check item: selecting it turns the Windows proxy on, and clearing it turns the proxy
 * off.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.win32.WindowsProxy;

import java.awt.event.*;

/** Switches the Windows proxy. */
final class WindowsProxyItemListener implements ItemListener {
    WindowsProxyItemListener(ProxyMenu proxyMenu) { }
    public void itemStateChanged(ItemEvent e) { WindowsProxy.setEnabled(e.getStateChange() == ItemEvent.SELECTED); }
}
