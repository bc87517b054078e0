package com.xk72.charles.gui.lib;

import javax.swing.*;

/** An inner frame of the main window. */
public class ManagedFrame extends JInternalFrame {
}
