/*
 * IDL struct describing one expression through its text, condition counts, tag count and a weight
 * array.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.portable.IDLEntity;

public final class ExpressionRec implements
		IDLEntity {
	public String expr = null;
	public int n_conds = 0;
	public int n_uniq_conds = 0;
	public int n_tags = 0;
	public int weight[] = null;

	public ExpressionRec() {
	}

	public ExpressionRec(String _expr, int _n_conds, int _n_uniq_conds,
			int _n_tags, int _weight[]) {
		expr = _expr;
		n_conds = _n_conds;
		n_uniq_conds = _n_uniq_conds;
		n_tags = _n_tags;
		// Stores the caller's array reference, so later changes to that array show through this
		// record.
		weight = _weight;
	}
}
