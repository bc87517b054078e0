package com.xk72.charles.gui.menus;

import javax.swing.*;

/** Sets the Firefox proxy check mark. */
final class FirefoxProxyChangeListener extends ProxyChangeListener {
    FirefoxProxyChangeListener(ProxyMenu proxyMenu, JCheckBoxMenuItem item, FirefoxProxyItemListener itemListener) {
        super(item, itemListener);
    }
}
