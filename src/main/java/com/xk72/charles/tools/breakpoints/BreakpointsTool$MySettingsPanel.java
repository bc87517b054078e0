package com.xk72.charles.tools.breakpoints;

import com.xk72.charles.gui.settings.SettingsPanel;

import java.awt.*;

import javax.swing.*;

/** The breakpoints table. */
class BreakpointsTool$MySettingsPanel extends SettingsPanel {
    private BreakpointsTool tool;
    private BreakpointsTool$MySettingsPanel$BreakpointsTableModel model = new BreakpointsTool$MySettingsPanel$BreakpointsTableModel(this);

    BreakpointsTool$MySettingsPanel(BreakpointsTool tool) {
        this.tool = tool;
        model.getRows().addAll(tool.breakpoints);
        JTable table = new JTable(model);
        JPanel buttons = new JPanel();
        ((JButton) buttons.add(new JButton("添加"))).addActionListener(e -> addBreakpoint());
        ((JButton) buttons.add(new JButton("删除"))).addActionListener(e -> {
            if (table.getSelectedRow() >= 0) model.getRows().remove(table.getSelectedRow());
            model.fireTableDataChanged();
        });
        setLayout(new BorderLayout());
        add(new JScrollPane(table));
        add(buttons, BorderLayout.SOUTH);
    }

    private void addBreakpoint() {
        JTextField location = new JTextField(20), scheme = new JTextField();
        JCheckBox request = new JCheckBox("请求", true), response = new JCheckBox("响应");
        if (JOptionPane.showConfirmDialog(this, new Object[] {"位置", location, "协议", scheme, request, response}, "添加断点",
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION || location.getText().isEmpty()) return;
        BreakpointsTool$BreakpointsConfiguration$Breakpoint row = model.newRow();
        row.location = location.getText();
        row.scheme = scheme.getText();
        row.request = request.isSelected();
        row.response = response.isSelected();
        model.getRows().add(row);
        model.fireTableDataChanged();
    }

    @Override
    public void save() {
        tool.breakpoints.clear();
        tool.breakpoints.addAll(model.getRows());
    }
}
