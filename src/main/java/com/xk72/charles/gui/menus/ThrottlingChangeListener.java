/*
 * Sets the throttling check item from the event's new value, which must be a Boolean, as
 * ProxyManager's throttling events carry.
 */
package com.xk72.charles.gui.menus;

import java.beans.*;

import javax.swing.*;

/** Sets the throttling check mark. */
final class ThrottlingChangeListener implements PropertyChangeListener {
    private JMenuItem throttlingItem;

    ThrottlingChangeListener(ProxyMenu proxyMenu, JMenuItem throttlingItem) { this.throttlingItem = throttlingItem; }
    public void propertyChange(PropertyChangeEvent evt) { throttlingItem.setSelected((Boolean) evt.getNewValue()); }
}
