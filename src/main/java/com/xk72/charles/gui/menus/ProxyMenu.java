/*
 * Builds the proxy menu once, at construction. It holds a recording toggle, a throttling toggle
 * with its settings dialog, the proxy tool items, and the system and browser proxy toggles where
 * they are supported. The settings entries use actions supplied by the frame. Each toggle is
 * synced in both directions: item listeners pass user clicks to the proxy manager or the platform
 * proxy classes, and change listeners on those sources pass state back to the items. The menu has
 * no fields, so all of its wiring lives in the listeners created in the constructor.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.firefox.FirefoxProxy;
import com.xk72.charles.gui.CharlesFrame;
import com.xk72.charles.gui.settings.SettingsDialog;
import com.xk72.charles.gui.settings.ThrottleSettingsPanel;
import com.xk72.charles.macosx.MacOSXProxy;
import com.xk72.charles.tools.gui.ToolCheckBoxMenuItem;
import com.xk72.charles.tools.lib.Tool;
import com.xk72.charles.win32.WindowsProxy;

import java.awt.Event;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

public class ProxyMenu extends JMenu {
    public ProxyMenu(String title, final CharlesFrame frame) {
        super(title);
        final CharlesContext context = CharlesContext.getInstance();

        // Recording...
        JCheckBoxMenuItem rmi;
        (rmi = new JCheckBoxMenuItem("开始记录")).setEnabled(false);
        rmi.addItemListener(new RecordingItemListener(this, frame));
        frame.addPropertyChangeListener(new SelectedFrameListener(this, rmi));
        // This listener is registered for every proxy manager property, so it must filter events
        // by property name itself.
        context.getProxyManager().addPropertyChangeListener(new RecordingMenuItemListener(this, rmi, frame));
        // The shortcut is R with the platform's menu modifier, which Toolkit reports per platform.
        rmi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));

        add(rmi);

        add(frame.recordingSettingsAction);

        addSeparator();

        // Throttling
        JMenuItem tmi;
        (tmi = new JCheckBoxMenuItem("节流")).setMnemonic('t');
        tmi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        add(tmi);
        // The throttling item gets no initial selected state here. After this point it follows the
        // proxy manager only through the "throttling" property listener.
        tmi.addItemListener(new ThrottlingItemListener(this, context));
        context.getProxyManager().addPropertyChangeListener("throttling", new ThrottlingChangeListener(this, tmi));

        // add(Action) returns the JMenuItem it creates, which lets setAccelerator be chained.
        // Adding Shift to T keeps this shortcut apart from the throttling toggle's plain T.
        add(new AbstractAction("节流设置...") {
            public void actionPerformed(ActionEvent ignored) {
                new SettingsDialog(frame, "节流设置", new ThrottleSettingsPanel()).setVisible(true);
            }
        }).setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() | Event.SHIFT_MASK));

        // A null entry in the proxy tools list becomes a separator, so the list's order and its
        // null positions decide how this section is grouped.
        for (Tool tool : context.getProxyTools()) {
            if (tool != null) this.add(new ToolCheckBoxMenuItem(tool, true));
            else this.addSeparator();
        }

        addSeparator();

        // The Windows item is added only when WindowsProxy reports support. Its check state starts
        // from the current WindowsProxy state, not a default.
        if (WindowsProxy.isSupported()) {
            JCheckBoxMenuItem windowsProxyItem;
            (windowsProxyItem = new JCheckBoxMenuItem("Windows 代理")).setSelected(WindowsProxy.isEnabled());
            windowsProxyItem.setMnemonic('w');
            windowsProxyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() | Event.SHIFT_MASK));

            WindowsProxyItemListener windowsProxyListener;
            windowsProxyItem.addItemListener(windowsProxyListener = new WindowsProxyItemListener(this));
            // Outside changes to the Windows proxy reach the item through this change listener,
            // which is given the same item listener instance registered above.
            WindowsProxy.addListener(new WindowsProxyChangeListener(this, windowsProxyItem, windowsProxyListener));
            add(windowsProxyItem);
        }

        if (MacOSXProxy.isSupported()) {
            JCheckBoxMenuItem macOSXProxyItem;
            macOSXProxyItem = new JCheckBoxMenuItem("Mac OS X Proxy");
            // Unlike the static calls on WindowsProxy and FirefoxProxy, both the initial state and
            // the listener registration here go through MacOSXProxy's single shared instance.
            macOSXProxyItem.setSelected(MacOSXProxy.getInstance().isEnabled());
            macOSXProxyItem.setMnemonic('m');
            macOSXProxyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() | Event.SHIFT_MASK));

            MacOSXProxyItemListener macOSXProxyListener;
            macOSXProxyItem.addItemListener(macOSXProxyListener = new MacOSXProxyItemListener(this));
            MacOSXProxy.getInstance().addListener(new MacOSXProxyChangeListener(this, macOSXProxyItem, macOSXProxyListener));
            add(macOSXProxyItem);
        }

        // The FirefoxProxy item has no support check, so it is added on every platform.
        JCheckBoxMenuItem firefoxAutoproxyItem;
        (firefoxAutoproxyItem = new JCheckBoxMenuItem("火狐浏览器代理")).setSelected(FirefoxProxy.isEnabled());
        firefoxAutoproxyItem.setMnemonic('f');
        firefoxAutoproxyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() | Event.SHIFT_MASK));

        FirefoxProxyItemListener firefoxAutoproxyListener;
        firefoxAutoproxyItem.addItemListener(firefoxAutoproxyListener = new FirefoxProxyItemListener(this));

        FirefoxProxy.addListener(new FirefoxProxyChangeListener(this, firefoxAutoproxyItem, firefoxAutoproxyListener));

        add(firefoxAutoproxyItem);

        addSeparator();

        add(frame.proxySettingsAction);
        add(frame.accessControlSettingsAction);
        JCheckBoxMenuItem externalProxyItem;
        (externalProxyItem = new JCheckBoxMenuItem(frame.externalProxySettingsAction)).setModel(new JToggleButton.ToggleButtonModel() {
            @Override
            public boolean isSelected() {
                return context.getConfiguration().getExternalProxyConfiguration().isEnabled();
            }
        });
        add(externalProxyItem);
        JCheckBoxMenuItem remoteControlItem;
        (remoteControlItem = new JCheckBoxMenuItem(frame.remoteControlSettingsAction)).setModel(new JToggleButton.ToggleButtonModel() {
            @Override
            public boolean isSelected() {
                return context.getConfiguration().getRemoteControlConfiguration().isEnabled();
            }
        });
        add(remoteControlItem);
        add(frame.clientSSLCertificatesAction);
    }

    public static void showProxyInactiveError() {
        // This is a static helper, so code outside the menu can report inactive proxy servers
        // through the context's error reporting.
        CharlesContext.getInstance().error("One or more of the required proxy servers are not currently active. Please check the Proxy Settings.");
    }

    private JMenuItem createRecordingItem(final CharlesFrame frame) {
        JCheckBoxMenuItem rmi;
        (rmi = new JCheckBoxMenuItem("开始记录")).setEnabled(false);
        rmi.addItemListener(new RecordingItemListener(this, frame));
        frame.addPropertyChangeListener(new SelectedFrameListener(this, rmi));
        CharlesContext.getInstance().getProxyManager().addPropertyChangeListener(new RecordingMenuItemListener(this, rmi, frame));
        return rmi;
    }
}
