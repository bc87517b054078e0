/*
 * Turns throttling on in the shared proxy manager when the item is selected and off when it is
 * cleared, which fires a throttling change.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.CharlesContext;

import java.awt.event.*;

/** Switches throttling. */
final class ThrottlingItemListener implements ItemListener {
    private CharlesContext context;

    ThrottlingItemListener(ProxyMenu proxyMenu, CharlesContext context) { this.context = context; }

    public void itemStateChanged(ItemEvent e) {
        context.getProxyManager().setThrottling(e.getStateChange() == ItemEvent.SELECTED);
    }
}
