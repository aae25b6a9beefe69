/*
 * Builds three parallel arrays from column descriptors, keeping only visible ones and always
 * skipping index 0. A first pass counts visible entries to size the arrays; a second copies name,
 * id and valid operators, so index j means the same column in all three.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.editors.ColumnInfo;

class ColumnsDatabase {

    public String[] colName;
    public String[] colId;
    public String[][] validOps;

    public ColumnsDatabase(ColumnInfo[] colInfo) {

        int row = 0;
        // Example: four entries with 1 and 3 visible give length-2 arrays holding entries 1 and 3;
        // zero or one entry gives empty arrays.
        for (int i = 1; i < colInfo.length; i++) {
            if (!colInfo[i].isHidden())
                row++;
        }

        colName = new String[row];
        colId = new String[row];
        validOps = new String[row][];

        // Only visible columns take a slot in the arrays
        for (int i = 1, j = 0; i < colInfo.length; i++) {
            if (!colInfo[i].isHidden()) {
                colName[j] = colInfo[i].getColName();
                colId[j] = colInfo[i].getIdent();
                validOps[j] = colInfo[i].getValidOperators();
                j++;
            }
        }
    }
}
