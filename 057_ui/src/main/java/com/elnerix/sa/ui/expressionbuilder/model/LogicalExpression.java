/*
 * Keeps a logical operator and an ordered, mutable list of subexpressions. The nsISupports
 * constructor, which copy() uses, clones each child through the child's own copy. Equality
 * compares the operator and the children in order, and hashCode combines the same two.
 */
package com.elnerix.sa.ui.expressionbuilder.model;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.interfaces.nsISupports;

/**
 * The operator AND, OR or NOT over its subexpressions.
 */
public class LogicalExpression extends DataExpression {

	private String m_operator;
	private final List<DataExpression> m_children = new ArrayList<DataExpression>();

	public LogicalExpression(String operator) {
		m_operator = operator;
	}

	/**
	 * The model of a logical expression in its component form.
	 */
	public LogicalExpression(nsISupports isaExpression) {
		// Any other type throws ClassCastException here.
		LogicalExpression source = (LogicalExpression) isaExpression;
		m_operator = source.m_operator;
		// Each child is copied, so editing the new tree leaves the source tree unchanged.
		for (DataExpression child : source.m_children) {
			m_children.add(child.copy());
		}
	}

	public String getOperator() {
		return m_operator;
	}

	public void changeOperator(String operator) {
		m_operator = operator;
	}

	/**
	 * toArray returns a new array, so changing that array does not change the children.
	 */
	public Object[] getChildren() {
		return m_children.toArray();
	}

	public void addChild(DataExpression child) {
		m_children.add(child);
	}

	public void removeChild(DataExpression child) {
		// List.remove matches with equals, so it removes the first child equal to the argument,
		// which may be a different but equal object.
		m_children.remove(child);
	}

	public void replaceChild(DataExpression oldChild, DataExpression newChild) {
		// indexOf also matches with equals; when nothing matches, the list stays as it is.
		int index = m_children.indexOf(oldChild);
		if (index >= 0) {
			m_children.set(index, newChild);
		}
	}

	protected DataExpression copy() {
		return new LogicalExpression(this);
	}

	public boolean equals(Object o) {
		return o instanceof LogicalExpression && m_operator.equals(((LogicalExpression) o).m_operator)
				&& m_children.equals(((LogicalExpression) o).m_children);
	}

	public int hashCode() {
		// m_operator must not be null, because both equals and hashCode call methods on it.
		return m_operator.hashCode() * 31 + m_children.hashCode();
	}

	public String toString() {
		return m_operator;
	}
}
