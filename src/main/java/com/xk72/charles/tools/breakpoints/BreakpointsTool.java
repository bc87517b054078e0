/*
 * Keeps a list of breakpoints for the breakpoints tool and edits it through a settings panel that
 * holds a table and add and remove buttons. The panel copies the tool's list into its table model
 * when created. Add and remove work on that copy, and save writes the copy back, so edits count
 * only when the dialog's OK calls save. The table model shows each breakpoint's location and a
 * label built from its scheme and phase flags.
 */
package com.xk72.charles.tools.breakpoints;

import com.xk72.charles.gui.lib.AbstractRowsTableModel;
import com.xk72.charles.gui.settings.SettingsPanel;
import com.xk72.charles.tools.lib.Tool;

import java.awt.*;
import java.util.*;
import java.util.List;

import javax.swing.*;

/** The breakpoints tool. */
public class BreakpointsTool extends Tool {
    /**
     * Package-private so the settings panel can read and replace it; it holds the breakpoints as
     * last saved.
     */
    List<Breakpoint> breakpoints = new ArrayList<>();

    @Override
    public String getName() { return "断点"; }

    @Override
    public SettingsPanel createSettingsPanel() { return new MySettingsPanel(this); }

    /** One breakpoint. */
    static class Breakpoint {
        /**
         * Filled in directly by addBreakpoint, which checks only that the location is non-empty.
         */
        String location;
        String scheme;
        /**
         * request and response pick the phases; both, one or neither may be set.
         */
        boolean request;
        boolean response;

        String getLocation() { return location; }
        String getScheme() { return scheme; }
        boolean isRequest() { return request; }
        boolean isResponse() { return response; }
    }

    /** The breakpoints table. */
    static class MySettingsPanel extends SettingsPanel {
        private BreakpointsTool tool;
        private BreakpointsTableModel model = new BreakpointsTableModel(this);

        MySettingsPanel(BreakpointsTool tool) {
            this.tool = tool;
            // Copies references into the model's own list, so adding or removing rows leaves the
            // tool unchanged until save.
            model.getRows().addAll(tool.breakpoints);
            JTable table = new JTable(model);
            JPanel buttons = new JPanel();
            ((JButton) buttons.add(new JButton("添加"))).addActionListener(e -> addBreakpoint());
            ((JButton) buttons.add(new JButton("删除"))).addActionListener(e -> {
                // With no row selected the index is -1, so nothing is removed, but the table still
                // refreshes.
                if (table.getSelectedRow() >= 0) model.getRows().remove(table.getSelectedRow());
                model.fireTableDataChanged();
            });
            setLayout(new BorderLayout());
            add(new JScrollPane(table));
            add(buttons, BorderLayout.SOUTH);
        }

        private void addBreakpoint() {
            // The location field is 20 columns wide; the scheme may stay empty.
            JTextField location = new JTextField(20), scheme = new JTextField();
            JCheckBox request = new JCheckBox("请求", true), response = new JCheckBox("响应");
            // Cancel, closing the dialog or an empty location adds nothing; the request box starts
            // checked and the response box unchecked.
            if (JOptionPane.showConfirmDialog(this, new Object[] {"位置", location, "协议", scheme, request, response}, "添加断点",
                    JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION || location.getText().isEmpty()) return;
            // newRow only creates the object; the row joins the table when it is added below.
            Breakpoint row = model.newRow();
            row.location = location.getText();
            row.scheme = scheme.getText();
            row.request = request.isSelected();
            row.response = response.isSelected();
            model.getRows().add(row);
            // Makes the table reread every row, including the new last one.
            model.fireTableDataChanged();
        }

        @Override
        public void save() {
            // Replaces the tool's list with the table rows in table order; Cancel never calls
            // this, so edits are then dropped.
            tool.breakpoints.clear();
            tool.breakpoints.addAll(model.getRows());
        }

        /**
         * Table model listing breakpoints in two columns: the location and the phases the breakpoint stops
         * on.
         */
        static class BreakpointsTableModel extends AbstractRowsTableModel<Breakpoint> {
            final MySettingsPanel settingsPanel;

            BreakpointsTableModel(MySettingsPanel settingsPanel) {
                this.settingsPanel = settingsPanel;
            }

            @Override
            public Breakpoint newRow() {
                return new Breakpoint();
            }

            @Override
            public int getColumnCount() {
                // A location column and a phase column; the cells stay read-only, as
                // AbstractTableModel reports by default.
                return 2;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                // rowIndex must be below getRowCount, or the list lookup throws.
                Breakpoint row = rows.get(rowIndex);

                switch (columnIndex) {
                    case 0:
                        return row.getLocation();
                    case 1:
                        // Both flags are tested first so a breakpoint on both phases gets one combined
                        // label. A non-empty scheme is prefixed with a space: scheme "https" with only the
                        // request flag set shows "https Request".
                        if (row.isRequest() && row.isResponse()) {
                            return (row.getScheme() != null && row.getScheme().length() > 0 ? row.getScheme() + " " : "") + "Request & Response";
                        } else if (row.isRequest()) {
                            return (row.getScheme() != null && row.getScheme().length() > 0 ? row.getScheme() + " " : "") + "Request";
                        } else if (row.isResponse()) {
                            return (row.getScheme() != null && row.getScheme().length() > 0 ? row.getScheme() + " " : "") + "Response";
                        }
                }
                // Unknown columns, and rows with neither flag set, end here and show an empty cell.
                return null;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // Both columns hold text; any other index returns null.
                switch (columnIndex) {
                    case 0:
                      return String.class;
                    case 1:
                      return String.class;
                }
                return null;
            }

            @Override
            public String getColumnName(int columnIndex) {
                // Headers for the two columns; any other index returns null.
                switch (columnIndex) {
                    case 0:
                        return "Location";
                    case 1:
                        return "断点";
                }
                return null;
            }
        }
    }
}
