package com.xk72.charles.gui.lib;

import java.util.*;

import javax.swing.table.*;

/** A table model over a list of rows. */
public abstract class AbstractRowsTableModel<T> extends AbstractTableModel {
    protected List<T> rows = new ArrayList<>();

    public abstract T newRow();

    public List<T> getRows() { return rows; }
    public int getRowCount() { return rows.size(); }
}
