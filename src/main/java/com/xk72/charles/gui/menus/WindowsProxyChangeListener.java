package com.xk72.charles.gui.menus;

import javax.swing.*;

/** Sets the Windows proxy check mark. */
final class WindowsProxyChangeListener extends ProxyChangeListener {
    WindowsProxyChangeListener(ProxyMenu proxyMenu, JCheckBoxMenuItem item, WindowsProxyItemListener itemListener) {
        super(item, itemListener);
    }
}
