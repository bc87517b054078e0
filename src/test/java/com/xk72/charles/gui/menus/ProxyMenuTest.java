/*
 * Drives the main window's menus end to end: it starts the app once, finds menu items by their
 * text, clicks them, and checks the shared proxy manager, configuration, tools and the files the
 * proxy toggles write. Modal dialogs are answered by a timer that presses OK. All tests share one
 * context and window, so configuration and recording state carry from one test to the next.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.Configuration;
import com.xk72.charles.ProxyManager;
import com.xk72.charles.gui.CharlesFrame;
import com.xk72.charles.gui.session.SessionFrame;
import com.xk72.charles.gui.settings.ImportExportDialog;
import com.xk72.charles.model.Session;

import java.awt.*;
import java.io.*;
import java.nio.file.*;

import javax.swing.*;

import org.junit.*;

import static org.junit.Assert.*;

public class ProxyMenuTest {
    ProxyManager proxyManager = CharlesContext.getInstance().getProxyManager();
    Configuration configuration = CharlesContext.getInstance().getConfiguration();

    @BeforeClass
    public static void start() throws Exception {
        CharlesFrame.main(null);
        // Adds one extra proxy menu while os.name reads Windows 10 and another while it reads Mac
        // OS X, then restores the real name.
        String real = System.getProperty("os.name");
        for (String os : new String[] {"Windows 10", "Mac OS X"}) {
            System.setProperty("os.name", os);
            CharlesFrame.getInstance().getJMenuBar().add(new ProxyMenu("代理", CharlesFrame.getInstance()));
        }
        System.setProperty("os.name", real);
    }

    static JMenuItem item(String text) {
        // Searches every menu in the bar and returns the first item whose text matches exactly, or
        // null.
        for (MenuElement menu : CharlesFrame.getInstance().getJMenuBar().getSubElements()) {
            for (Component c : ((JMenu) menu).getMenuComponents()) {
                if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(text)) return (JMenuItem) c;
            }
        }
        return null;
    }

    static void pressOK(String text) {
        // Polls every 100 ms on the event thread; a showing modal dialog keeps events running, so
        // this fires while the clicked item's setVisible blocks.
        new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog) {
                    ((Timer) e.getSource()).stop();
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane();
                    // Index 1 is the first field, just after its label, in a SettingsPanel grid.
                    if (text != null) ((JTextField) ((Container) pane.getMessage()).getComponent(1)).setText(text);
                    // Setting the value triggers SettingsDialog's save and dispose.
                    pane.setValue(JOptionPane.OK_OPTION);
                }
            }
        }).start();
    }

    @Test
    public void recording() {
        JMenuItem record = item("开始记录");
        SessionFrame sessionFrame = (SessionFrame) CharlesFrame.getInstance().getSelectedFrame();
        // Starts recording into the selected frame's session; the next assert expects the item
        // text to follow the frame's new name.
        record.doClick();
        sessionFrame.setName("A");
        assertTrue(proxyManager.getRecordingSession() == sessionFrame.getSession() && record.getText().equals("记录 (A)"));
        record.doClick();
        assertEquals("Start Recording", record.getText());
        // A session set outside the menu must still check the item.
        proxyManager.setRecordingSession(new Session());
        assertTrue(record.isSelected() && proxyManager.getRecordingSession() != sessionFrame.getSession());
        proxyManager.setRecordingSession(null);
        // Closing the frame while nothing records must leave the item cleared and disabled.
        sessionFrame.doDefaultCloseAction();
        assertFalse(record.isSelected() || record.isEnabled());
    }

    @Test
    public void throttling() {
        item("节流").doClick();
        proxyManager.setThrottling(false);
        assertFalse(item("节流").isSelected());
        // Armed before the click, since the settings dialog blocks until answered; 56 lands in
        // throttle.bandwidth, the panel's first field.
        pressOK("56");
        item("节流设置...").doClick();
        assertEquals("56", configuration.getProperty("throttle.bandwidth"));
    }

    @Test
    public void checkMarksAndExportImport() throws Exception {
        File file = File.createTempFile("settings", ".xml");
        configuration.setProperty("remoteControl.enabled", "true");
        ImportExportDialog.exportTo(file);
        configuration.setProperty("remoteControl.enabled", "false");
        assertFalse(item("远程控制设置...").isSelected());
        // Restores remoteControl.enabled to true from the exported file.
        ImportExportDialog.importFrom(file);
        Files.write(file.toPath(), "a=b".getBytes());
        try {
            // a=b is not XML, so this throws, and the true loaded before stays in place.
            ImportExportDialog.importFrom(file);
            fail();
        } catch (IOException expected) {
            assertTrue(item("远程控制设置...").isSelected());
        }
    }

    @Test
    public void breakpointsItemSwitchesTool() {
        pressOK(null);
        item("断点").doClick();
        assertTrue(CharlesContext.getInstance().getProxyTools().get(0).isEnabled());
        item("断点").doClick();
        assertFalse(CharlesContext.getInstance().getProxyTools().get(0).isEnabled());
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get(System.getenv("HOME"), name)));
    }

    @Test
    public void firefoxProxy() throws Exception {
        // A folder holding prefs.js counts as a profile; user.js starts with one line to show that
        // it survives.
        Path profile = Files.createDirectories(Paths.get(System.getenv("HOME"), ".mozilla/firefox/a"));
        Files.write(profile.resolve("prefs.js"), new byte[0]);
        Files.write(profile.resolve("user.js"), "a\n".getBytes());
        System.setProperty("user.home", System.getenv("HOME"));
        // 9090 shows the port is read at switch time; removing it later lets other tests see the
        // 8888 default.
        configuration.setProperty("proxy.port", "9090");
        item("火狐浏览器代理").doClick();
        String on = read(".mozilla/firefox/a/user.js");
        item("火狐浏览器代理").doClick();
        configuration.remove("proxy.port");
        assertTrue(on.contains("type\", 1") && on.contains("ssl_port\", 9090"));
        // Turning off drops the lines written when on, leaving the original line and type 0.
        assertEquals("a\nuser_pref(\"network.proxy.type\", 0);\n", read(".mozilla/firefox/a/user.js"));
    }

    @Test
    public void windowsProxy() throws Exception {
        item("Windows 代理").doClick();
        // Expects the reg commands recorded in HOME/reg.log to use the default port 8888 and to
        // end by enabling the proxy.
        assertTrue(read("reg.log").contains("/d 127.0.0.1:8888") && read("reg.log").endsWith("ProxyEnable /t REG_DWORD /d 1 /f\n"));
    }

    @Test
    public void macOSXProxy() throws Exception {
        item("Mac OS X Proxy").doClick();
        // Expects HOME/networksetup.log to end with the port 8888 and then the secure web proxy
        // state turned on for Wi-Fi.
        assertTrue(read("networksetup.log").endsWith("8888\nnetworksetup -setsecurewebproxystate Wi-Fi on\n"));
    }
}
