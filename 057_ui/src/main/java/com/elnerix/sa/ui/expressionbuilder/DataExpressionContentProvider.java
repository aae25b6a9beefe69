/*
 * Presents an expression tree to a JFace viewer under an InvisibleRoot. Only DataExpression nodes
 * report children. getParent searches depth-first from the root, and replace and remove use it to
 * find the node holding a child. They then edit that node according to its kind: a
 * LogicalExpression holds many members, while the root holds a single child.
 */
package com.elnerix.sa.ui.expressionbuilder;

import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.expressionbuilder.model.InvisibleRoot;
import com.elnerix.sa.ui.expressionbuilder.model.LogicalExpression;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.mozilla.interfaces.nsISupports;

/**
 * The tree of an expression under an invisible root; adds, replaces and removes its nodes.
 */
public class DataExpressionContentProvider implements ITreeContentProvider {

	private final InvisibleRoot m_root;

	public DataExpressionContentProvider() {
		this(null);
	}

	/**
	 * @param root the invisible root, an expression, or an expression in its component form
	 */
	public DataExpressionContentProvider(Object root) {
		// Accepts a root, an expression in model form or one in component form. Anything else,
		// null included, gives an empty root.
		if (root instanceof InvisibleRoot) {
			m_root = (InvisibleRoot) root;
		} else if (root instanceof nsISupports) {
			// Turns the component form into a model through DataExpression.create before wrapping
			// it.
			m_root = new InvisibleRoot(DataExpression.create((nsISupports) root));
		} else {
			m_root = new InvisibleRoot(null);
		}
	}

	public Object[] getElements(Object input) {
		return getChildren(input);
	}

	public Object[] getChildren(Object element) {
		// Returns an empty array rather than null for anything that is not an expression.
		return element instanceof DataExpression ? ((DataExpression) element).getChildren() : new Object[0];
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public Object getParent(Object element) {
		// The search always starts at the root, so nodes outside this tree have no parent.
		return element == null ? null : findParent(m_root, element);
	}

	/**
	 * @return the node under from (from included) that holds the element, or null
	 */
	public DataExpression findParent(Object from, Object element) {
		// Matching uses equals, so with two equal comparisons (same field, operator and value) the
		// parent of the first one met in child order is returned.
		for (Object child : getChildren(from)) {
			if (child.equals(element)) {
				// The cast holds, as from had children and only DataExpression nodes report any.
				return (DataExpression) from;
			}
			DataExpression parent = findParent(child, element);
			if (parent != null) {
				return parent;
			}
		}
		return null;
	}

	public void add(DataExpression parent, DataExpression child) {
		// Parents of any other kind are ignored and the child is not added.
		if (parent instanceof LogicalExpression) {
			((LogicalExpression) parent).addChild(child);
		} else if (parent instanceof InvisibleRoot) {
			((InvisibleRoot) parent).setChild(child);
		}
	}

	public void replace(DataExpression oldChild, DataExpression newChild) {
		// A node not found in the tree has a null parent, and nothing changes.
		Object parent = getParent(oldChild);
		if (parent instanceof LogicalExpression) {
			((LogicalExpression) parent).replaceChild(oldChild, newChild);
		} else if (parent instanceof InvisibleRoot) {
			((InvisibleRoot) parent).setChild(newChild);
		}
	}

	/**
	 * @return the node that held the child
	 */
	public Object remove(DataExpression child) {
		// Returns null when the child is not in the tree, and nothing is removed.
		Object parent = getParent(child);
		if (parent instanceof LogicalExpression) {
			((LogicalExpression) parent).removeChild(child);
		} else if (parent instanceof InvisibleRoot) {
			((InvisibleRoot) parent).setChild(null);
		}
		return parent;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
