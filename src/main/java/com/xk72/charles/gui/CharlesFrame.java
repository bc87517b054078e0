/*
 * Builds the main window: a menu bar, a desktop of inner frames, and settings actions that each
 * open a modal dialog over label and key pairs. main starts the app with one session frame and
 * turns that frame's selection changes into a selectedFrame property change on the window.
 * getInstance returns the last window constructed.
 */
package com.xk72.charles.gui;

import com.xk72.charles.gui.lib.ManagedFrame;
import com.xk72.charles.gui.menus.*;
import com.xk72.charles.gui.session.SessionFrame;
import com.xk72.charles.gui.settings.*;
import com.xk72.charles.model.Session;

import java.awt.event.*;

import javax.swing.*;

/** The main window. */
public class CharlesFrame extends JFrame {
    private static CharlesFrame instance;
    private JDesktopPane desktop = new JDesktopPane();
    public Action recordingSettingsAction = settingsAction("记录设置", "事务上限", "recording.maxTransactions");
    public Action proxySettingsAction = settingsAction("代理设置", "代理端口", "proxy.port");
    public Action accessControlSettingsAction = settingsAction("访问控制设置", "允许的地址", "accessControl.addresses");
    public Action externalProxySettingsAction = settingsAction("外部代理设置", "启用", "externalProxy.enabled",
            "主机", "externalProxy.host", "端口", "externalProxy.port");
    public Action remoteControlSettingsAction = settingsAction("远程控制设置", "启用", "remoteControl.enabled");
    public Action clientSSLCertificatesAction = settingsAction("客户端 SSL 证书", "证书文件", "clientSSL.certificateFile");

    public CharlesFrame() {
        // Assigned before the menus are built, so getInstance already returns this window while
        // they are constructed.
        instance = this;
        setJMenuBar(new JMenuBar());
        getJMenuBar().add(new ProxyMenu("代理", this));
        getJMenuBar().add(new ToolsMenu("工具", this));
        add(desktop);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(900, 600);
    }

    public static CharlesFrame getInstance() { return instance; }

    public static void main(String[] args) throws Exception {
        CharlesFrame frame = new CharlesFrame();
        SessionFrame sessionFrame = new SessionFrame(new Session(), "会话 1");
        // With a null old value the event fires on every change and carries whatever the desktop
        // now reports as selected.
        sessionFrame.addPropertyChangeListener("selected", e -> frame.firePropertyChange("selectedFrame", null, frame.getSelectedFrame()));
        frame.setVisible(true);
        frame.desktop.add(sessionFrame).setVisible(true);
        // Selecting only after the frame is on the desktop makes it the desktop's selected frame,
        // which the record item uses; setSelected may throw a veto, hence throws Exception.
        sessionFrame.setSelected(true);
    }

    public SessionFrame findSessionFrame(Session session) {
        // Matches by identity and returns null when no session frame holds the session.
        for (JInternalFrame f : desktop.getAllFrames()) if (f instanceof SessionFrame && ((SessionFrame) f).getSession() == session) return (SessionFrame) f;
        return null;
    }

    /**
     * Null when no inner frame is selected.
     */
    public ManagedFrame getSelectedFrame() { return (ManagedFrame) desktop.getSelectedFrame(); }

    /**
     * pairs alternate label and key, for example 主机 then externalProxy.host.
     */
    private Action settingsAction(String title, String... pairs) {
        return new AbstractAction(title + "...") {
            public void actionPerformed(ActionEvent ignored) {
                new SettingsDialog(CharlesFrame.this, title, new SettingsPanel(pairs)).setVisible(true);
            }
        };
    }
}
