/*
 * Holds at most one expression as the hidden top of a tree, and getChildren shows it as zero or
 * one child. copy() clones the child through the child's own copy. equals and hashCode depend only
 * on the child, and a null child counts as equal to another null child.
 */
package com.elnerix.sa.ui.expressionbuilder.model;

/**
 * The hidden top of an expression tree: it holds the whole expression, or nothing.
 */
public class InvisibleRoot extends DataExpression {

	private DataExpression m_child;

	public InvisibleRoot(DataExpression child) {
		m_child = child;
	}

	public Object[] getChildren() {
		return m_child == null ? new Object[0] : new Object[] { m_child };
	}

	public void setChild(DataExpression child) {
		m_child = child;
	}

	protected DataExpression copy() {
		return new InvisibleRoot(m_child == null ? null : m_child.copy());
	}

	public boolean equals(Object o) {
		return o instanceof InvisibleRoot && (m_child == null ? ((InvisibleRoot) o).m_child == null
				: m_child.equals(((InvisibleRoot) o).m_child));
	}

	public int hashCode() {
		return m_child == null ? 0 : m_child.hashCode();
	}
}
