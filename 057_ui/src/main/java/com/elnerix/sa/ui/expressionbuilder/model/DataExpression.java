package com.elnerix.sa.ui.expressionbuilder.model;

import org.mozilla.interfaces.nsISupports;

/**
 * A node of a filter or search expression over the fields of trace data: a comparison of a field
 * with a value, or a logical combination of expressions. The analysis components take the
 * expression in its component form, getIsaDataExpression().
 */
public abstract class DataExpression implements nsISupports {

	/**
	 * @return the model of an expression in its component form, or null for anything else
	 */
	public static DataExpression create(nsISupports isaExpression) {
		return isaExpression instanceof DataExpression ? ((DataExpression) isaExpression).copy() : null;
	}

	/**
	 * @return the subexpressions, in order
	 */
	public Object[] getChildren() {
		return new Object[0];
	}

	/**
	 * @return this expression as the analysis components take it; later changes of the model do
	 *         not reach it
	 */
	public nsISupports getIsaDataExpression() {
		return copy();
	}

	public nsISupports queryInterface(String iid) {
		return this;
	}

	protected abstract DataExpression copy();
}
