package com.elnerix.analysis.dialogs;

/* minimal class to transfer data from Grid Find Modal Dialog and Grid Win */
public class GridWinClause {
	
	/**
	 * Constructor
	 * @param col (the identifier of the column )
	 * @param op (the operation)
	 * @param arg (the value)
	 */
	public GridWinClause(String col, String op, String arg) {
		// Strings are stored as given. GridFindDialog passes only trimmed, non-empty values.
		colIdent = col;
		operator = op;
		operand = arg;
	}

    /**
     * Method to get the column string identifier to match
     */
	public String getColIdent() {
		return colIdent;
	}
	
    /**
     * Method to get the operation for the filter
     */
	public String getOperator() {
		return operator;
	}
	
    /**
     * Method to get the string token to match
     */
	public String getOperand() {
		return operand;
	}
	
	/** pattern elements */
	private String colIdent;
	private String operator;
	private String operand;
}
