package com.elnerix.sa.ui.editor.trace;

/**
 * This class makes the association between trace lines and trace events
 */
public abstract class TraceTree {

	/**
	 * Event count the tree was built for. initRoot resets the line total to this, dropping any
	 * known expansions.
	 */
	private int countTraceEvents;

	/**
	 * Total viewer lines. It starts at one per event and grows as leaves find multi-line
	 * expansions.
	 */
	private int countTraceViewerLines;

	/**
	 * The root of the tree
	 */
	private InternalTreeNode root;

	/**
	 * A trace line (one Trace viewer line)
	 */
	public class TraceLine {
		
		/**
		 * a line index
		 */
		private int m_lineIndex;
		
		/**
		 * the trace event index associated with this trace line
		 */
		private int m_traceEventIndex;
		
		/**
		 * the content of the trace line
		 */
		private Object m_contents;
		
		/**
		 * @param lineIndex
		 * @param traceEventIndex
		 * @param contents
		 */
		private TraceLine (int lineIndex, int traceEventIndex, Object contents) {
			this.m_lineIndex = lineIndex;
			this.m_traceEventIndex = traceEventIndex;
			this.m_contents = contents;
		}

		/**
		 * @return the line index
		 */
		public int getLineIndex() {
			return m_lineIndex;
		}

		/**
		 * @return the trace event index
		 */
		public int getTraceEventIndex() {
			return m_traceEventIndex;
		}

		/**
		 * @return the content
		 */
		public Object getContents() {
			return m_contents;
		}
		
	}

	/**
	 * Gets the lines that corresponds for a trace event
	 * 
	 * @param traceEvent
	 * @return the lines of the trace event
	 */
	protected abstract Object[] getExpandedLines(int traceEvent);

	/**
	 * Gets the number and content for the line
	 * 
	 * @param traceViewerLineNumber
	 * @return the line content and the line number
	 */
	public TraceLine getTraceLine(int traceViewerLineNumber) {
		return getTraceLine(traceViewerLineNumber, root, 0, 0);
	}

	/**
	 * Gets the number and content for the line
	 * 
	 * @param targetTraceViewerLineNumber
	 * @param node
	 * @param currentTraceViewerLine
	 * @param currentTraceEvent
	 * @return the line content and the line number
	 */
	private TraceLine getTraceLine(int targetTraceViewerLineNumber, InternalTreeNode node, int currentTraceViewerLine, int currentTraceEvent) {
		// Lines are tracked relative to currentTraceViewerLine. A missing child is created on
		// demand: a one-event side becomes a leaf, a larger side an internal node that assumes one
		// line per event.
		if (targetTraceViewerLineNumber - currentTraceViewerLine < node.leftTraceViewerLineCount) {
			if (node.leftChild == null) {
				if (node.leftTraceEventsCount == 1) {
					// The constructor links the new node into node.leftChild, so no assignment is
					// needed.
					new LeafTreeNode(node, true, currentTraceEvent);
				} else {
					new InternalTreeNode(node, true, node.leftTraceEventsCount);
				}
			}
			if (node.leftChild.leafNInternal) {
				return ((LeafTreeNode) node.leftChild).getTraceViewerLine(targetTraceViewerLineNumber - currentTraceViewerLine);
			} else {
				return getTraceLine(targetTraceViewerLineNumber, (InternalTreeNode) node.leftChild, currentTraceViewerLine, currentTraceEvent);
			}
		} else {
			if (node.rightChild == null) {
				if (node.rightTraceEventsCount == 1) {
					new LeafTreeNode(node, false, currentTraceEvent + node.leftTraceEventsCount);
				} else {
					new InternalTreeNode(node, false, node.rightTraceEventsCount);
				}
			}
			if (node.rightChild.leafNInternal) {
				// The leaf gets the line offset within its own event: target 15, current 10 and 4
				// left lines give 1.
				return ((LeafTreeNode) node.rightChild).getTraceViewerLine(targetTraceViewerLineNumber - (currentTraceViewerLine + node.leftTraceViewerLineCount));
			} else {
				return getTraceLine(targetTraceViewerLineNumber, (InternalTreeNode) node.rightChild, currentTraceViewerLine + node.leftTraceViewerLineCount, currentTraceEvent + node.leftTraceEventsCount);
			}
		}
	}

	protected void initRoot() {
		root = null;
		root = new InternalTreeNode(null, false, countTraceEvents);
		countTraceViewerLines = countTraceEvents;
	}

	/**
	 * getExpandedLines is not called during construction. Leaves, and with them expansions, are
	 * only created by getTraceLine.
	 */
	public TraceTree(int countTraceEvents) {
		this.countTraceEvents = countTraceEvents;
		initRoot();
	}

	/**
	 * Gets the corresponding trace viewer line number that corresponds to the trace event number
	 * 
	 * @param traceEventNum
	 * @return the corresponding trace viewer line number
	 */
	public int getTraceViewerLineNumber(int traceEventNum) {
		return getTraceViewerLineNumber(root, 0, traceEventNum);
	}

	/**
	 * Gets the corresponding trace viewer line number that corresponds to the trace event number
	 * 
	 * @param node
	 * @param base
	 * @param traceEventNum
	 * @return the corresponding trace viewer line number
	 */
	private int getTraceViewerLineNumber(InternalTreeNode node, int base, int traceEventNum) {
		// An absent child means nothing below it is expanded, so lines map one to one. A leaf
		// child is exactly the requested event, and its first line is the base.
		if (node.leftTraceEventsCount > traceEventNum) {
			if (node.leftChild == null) {
				return base + traceEventNum;
			} else if (!node.leftChild.leafNInternal) {
				return getTraceViewerLineNumber((InternalTreeNode) node.leftChild, base, traceEventNum);
			} else {
				return base;
			}
		} else {
			if (node.rightChild == null) {
				return base + node.leftTraceViewerLineCount + (traceEventNum - node.leftTraceEventsCount);
			} else if (!node.rightChild.leafNInternal) {
				return getTraceViewerLineNumber((InternalTreeNode) node.rightChild, base + node.leftTraceViewerLineCount, traceEventNum - node.leftTraceEventsCount);
			} else {
				return base + node.leftTraceViewerLineCount;
			}
		}
	}

	/**
	 * Gets the total number of trace viewer lines
	 * 
	 * @return the total number of trace viewer lines
	 */
	public int getTotalLineCount() {
		return countTraceViewerLines;
	}

	/**
	 * Updates the tree information
	 * 
	 * @param node
	 * @param traceViewerLinesIncrementCount
	 */
	private void goUpIncrementCount(TreeNode node, int traceViewerLinesIncrementCount) {
		// Adds the extra lines to the matching side count of every ancestor, and finally to the
		// total.
		if (node.parent == null) {
			countTraceViewerLines += traceViewerLinesIncrementCount;
		} else {
			if (node.parent.leftChild == node) {
				node.parent.leftTraceViewerLineCount += traceViewerLinesIncrementCount;
			} else {
				node.parent.rightTraceViewerLineCount += traceViewerLinesIncrementCount;
			}

			goUpIncrementCount(node.parent, traceViewerLinesIncrementCount);
		}
	}

	/**
	 * Base tree node class
	 **/
	private class TreeNode {

		/**
		 * Parent TreeNode
		 */
		InternalTreeNode parent;

		/**
		 * Is this a leaf or an internal node
		 */
		boolean leafNInternal;

		/**
		 * Constructor to specify the parent node
		 * 
		 * @param parent
		 * @param leftNRight
		 */
		public TreeNode(InternalTreeNode parent, boolean leftNRight) {
			this.parent = parent;
			if (parent != null) {
				if (leftNRight) {
					parent.leftChild = this;
				} else {
					parent.rightChild = this;
				}
			}
		}

	}

	/**
	 * Internal Tree Node: has two branches
	 */
	private class InternalTreeNode extends TreeNode {

		/**
		 * Left child of this internal node
		 */
		TreeNode leftChild = null;

		/**
		 * Right child of this internal node
		 */
		TreeNode rightChild = null;

		/**
		 * Number of trace events that are represented by the left sub-tree
		 */
		int leftTraceEventsCount;

		/**
		 * Number of trace events that are represented by the right sub-tree
		 */
		int rightTraceEventsCount;

		/**
		 * Number of trace viewer lines that are represented by the left sub-tree
		 */
		int leftTraceViewerLineCount;

		/**
		 * Number of trace viewer lines that are represented by the right sub-tree
		 */
		int rightTraceViewerLineCount;

		/**
		 * Constructor
		 * 
		 * @param parent
		 * @param leftNRight
		 * @param countTraceEvents
		 */
		public InternalTreeNode(InternalTreeNode parent, boolean leftNRight, int countTraceEvents) {
			super(parent, leftNRight);
			leafNInternal = false;

			// A single event goes wholly to the left. Otherwise the left side takes the floor
			// half: 5 splits into 2 and 3.
			if (countTraceEvents == 1) {
				leftTraceEventsCount = 1;
				rightTraceEventsCount = 0;
				leftTraceViewerLineCount = 1;
				rightTraceViewerLineCount = 0;
			} else {
				leftTraceEventsCount = countTraceEvents >> 1;
				rightTraceEventsCount = countTraceEvents - leftTraceEventsCount;
				leftTraceViewerLineCount = leftTraceEventsCount;
				rightTraceViewerLineCount = rightTraceEventsCount;
			}
		}

	}

	/**
	 * Leaf TreeNode
	 */
	private class LeafTreeNode extends TreeNode {

		/**
		 * Trace event index corresponding to this node
		 */
		int traceEvent;

		/**
		 * Texts of the expansion (expansion part of the trace line); one trace event will have one or more trace viewer lines
		 */
		Object[] traceLines;

		/**
		 * Constructor
		 * 
		 * @param parent
		 * @param leftNRight
		 * @param traceEvent
		 */
		public LeafTreeNode(InternalTreeNode parent, boolean leftNRight, int traceEvent) {
			// Must run first: it links this leaf to its parent, and goUpIncrementCount relies on
			// that link to find the side to update.
			super(parent, leftNRight);

			leafNInternal = true;
			this.traceEvent = traceEvent;

			// Fetched once per leaf and cached. Only expansions longer than one line change the
			// counts; a single line keeps the initial assumption.
			traceLines = getExpandedLines(traceEvent);

			if (traceLines.length > 1) {
				goUpIncrementCount(this, traceLines.length - 1);
			}
		}

		/**
		 * Compute the number and content of the trace viewer line given its relative number with this position
		 * 
		 * @param traceViewerRelativeLine
		 */
		public TraceLine getTraceViewerLine(int traceViewerRelativeLine) {
			// The index stored in TraceLine is relative to the event's first line, not the
			// absolute viewer line.
			return new TraceLine(traceViewerRelativeLine, traceEvent, traceLines[traceViewerRelativeLine]);
		}

	}

}
