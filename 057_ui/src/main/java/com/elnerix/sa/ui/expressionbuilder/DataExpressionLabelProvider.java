package com.elnerix.sa.ui.expressionbuilder;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels the nodes of an expression tree: a group with its operator, a comparison as
 * "field operator value".
 */
public class DataExpressionLabelProvider extends LabelProvider {
}
