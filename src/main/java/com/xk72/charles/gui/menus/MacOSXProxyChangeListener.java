package com.xk72.charles.gui.menus;

import javax.swing.*;

/** Sets the Mac OS X proxy check mark. */
final class MacOSXProxyChangeListener extends ProxyChangeListener {
    MacOSXProxyChangeListener(ProxyMenu proxyMenu, JCheckBoxMenuItem item, MacOSXProxyItemListener itemListener) {
        super(item, itemListener);
    }
}
