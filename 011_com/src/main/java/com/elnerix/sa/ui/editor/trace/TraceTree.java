package com.elnerix.sa.ui.editor.trace;

import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.log4j.Logger;

/** A lazily built binary tree for deciding the exact string to show inside trace and which line in tree contains the given information
	in order to not keep in memory all data which won't be seen in TraceViewer*/
public abstract class TraceTree
{
	private static Logger logger = Logger.getLogger(TraceTree.class);
	
	//trace object private members
	private boolean stop = false; //avoid re-entry
	private int countTraceEvents;
	private int countTraceViewerLines;
	private InternalTreeNode root;
	private int messagesPerTraceLine;
	protected boolean expandedLines = false;
	private boolean cancelRequests = false;
	private boolean collectRequestInfo = false;
	private Set<Integer> lineNumbers = new TreeSet<Integer>();
	
	//embedded class to encapsulate TraceLine info
	public static class TraceLine
	{
		private int m_lineIndex;
		private int m_traceEventIndex;
		private Object m_contents;
		
		private TraceLine(int lineIndex, int traceEventIndex, Object contents)
		{
			m_lineIndex = lineIndex;
			m_traceEventIndex = traceEventIndex;
			m_contents = contents;
		}
		
		/** 
		 * Gets the index of this trace line.
		 * @return the line index
		 */
		public int getLineIndex()
		{
			return m_lineIndex;
		}
		
		/**
		 *  Gets the index of the parent trace event.
		 * @return the trace event index
		 */
		public int getTraceEventIndex()
		{
			return m_traceEventIndex;
		}
		
		/**
		 * Gets the line contents
		 * @return the contents of this line
		 */
		public Object getContents()
		{
			return m_contents;
		}
	}
	
	/**
	 * Each array in the result holds one sub-event's lines; a leaf flattens them in order into one
	 * array.
	 */
	protected abstract Vector<Object[]> getExpandedLines(long traceEvent);
	
	/**
	 * Sets the cancel request flag to <code>_cancelRequests</code> value.
	 * @param _cancelRequests
	 */
	public void setCancelRequests(boolean _cancelRequests)
	{
		this.cancelRequests = _cancelRequests;
	}
	
	/**
	 * Reports the status for trace line I/O: if it was cancelled or not.
	 * @return the cancel request state
	 */
	public boolean isCancelled()
	{
		return this.cancelRequests;
	}
	
	/**
	 * Used for requesting the expanded lines which user requested
	 * @param _collectRequestInfo
	 */
	public void setCollectRequestInfo(boolean _collectRequestInfo)
	{
		this.collectRequestInfo = _collectRequestInfo;
		// Turning collection on starts a new, empty set of requested lines.
		if(this.collectRequestInfo)
			lineNumbers.clear();
	}
	
	/**
	 * Collect information regarding requested lines
	 * @return the set of lines requested by user
	 */
	public Set<Integer> populateRequestedLines()
	{
		// Collection must be off before the loop, otherwise getTraceLine would only record the
		// numbers again instead of expanding them.
		setCollectRequestInfo(false);
		for(Integer lineNumber : lineNumbers)
			this.getTraceLine(lineNumber);
		//hand over the collected set and start a fresh one
		Set<Integer> lines = lineNumbers;
		lineNumbers = new TreeSet<Integer>();
		lineNumbers.clear();
		return lines;
	}	
	
	/**
	 * Return the line number in which an event with <code>traceEventIndex</code> index begins being shown in the tracer viewer window.
	 * Could help in finding the starting line for a given event.
	 * @param traceEventIndex -  the event index
	 * @param leafEventIndex
	 * @return
	 *  -1 when root is null, the index is out of bounds or there was an error
	 *	other values for valid cases
	 */
	public int getTraceViewerLineIndex( int traceEventIndex , int leafEventIndex )
	{
		if ( root == null )
			return -1; //no contents
		if ( traceEventIndex >= root.leftTraceEventsCount + root.rightTraceEventsCount )
			return -1; //out of bounds
		int resultLine = -1;
		try 
		{
			// Inconsistent trees make the search throw; that is reported to the caller as -1.
			resultLine = getTraceViewerLineCount( traceEventIndex, leafEventIndex, root );
			return resultLine;
		}
		catch( Exception e )
		{
			logger.error("Error while searching for a trace viewer line index!", e);
		}
		return resultLine;
	}
	
	/**
	 * Return the line number in which an event with <code>traceEventIndex</code> index begins being shown in the tracer viewer window.
	 * Could help in finding the starting line for a given event.
	 * @param traceEventIndex - the event index
	 * @param leafEventIndex
	 * @param n - current node in recursion
	 * @return the line number relative to <code>n</code>
	 *  @throws Exception when searching inside a node which is not an internal node
	 */
	public int getTraceViewerLineCount(int traceEventIndex, int leafEventIndex, TreeNode n) throws Exception
	{
		if ( n == null )
			return traceEventIndex*messagesPerTraceLine + leafEventIndex;
		
		// The event sits at the left edge of n, so descend left down to its leaf, which gives the
		// offset of the sub-event.
		if ( traceEventIndex == 0 ) 
		{
			if( leafEventIndex == 0 ) //found it
				return 0;
			
			if ( n instanceof LeafTreeNode )
			{
				//get size of current node (all of its leafs) cached inside LeafTreeNode
				return( ( (LeafTreeNode) n ).getEventIndex( leafEventIndex ) );
			}
			
			return getTraceViewerLineCount( traceEventIndex, leafEventIndex, ((InternalTreeNode) n).leftChild );
		}
		
		// Only internal nodes hold more than one event, so a nonzero relative index reaching a
		// leaf means the tree is inconsistent.
		if ( !(n instanceof InternalTreeNode) )
			throw new Exception("Error : searching in node which is not InternalTreeNode!");
		
		InternalTreeNode internalNode = (InternalTreeNode) n;
		
		if ( traceEventIndex < internalNode.leftTraceEventsCount )
			return getTraceViewerLineCount( traceEventIndex, leafEventIndex, internalNode.leftChild );
		else
			return ( internalNode.leftTraceViewerLineCount + getTraceViewerLineCount( traceEventIndex-internalNode.leftTraceEventsCount, leafEventIndex, internalNode.rightChild ) );
	}
	
	/**
	 * Get the string from trace viewer window linking to that line
	 * @param traceViewerLineNo
	 * @return the trace line, or an empty trace line when none is available
	 */
	public TraceLine getTraceLine( int traceViewerLineNo )
	{
		TraceLine line = null;
		
		// In collect mode nothing is expanded: the number is only recorded for
		// populateRequestedLines and an empty line is returned.
		if( collectRequestInfo )
		{
			lineNumbers.add(traceViewerLineNo);
			return new TraceLine(0, 0, null);
		}
		
		//don't search if tree is empty, or stop flag is set
		if( stop || cancelRequests || root == null || traceViewerLineNo >= root.leftTraceViewerLineCount + root.rightTraceViewerLineCount || traceViewerLineNo < 0 )
		{
			return new TraceLine(0, 0, null);
		}
		//this avoids reentering in critical part
		stop = true; 
		try 
		{
			expandedLines = true;
			// The loop runs again only if expandedLines is set back to true during the descent;
			// the field is protected and getExpandedLines runs inside it.
			while( line == null && expandedLines && !cancelRequests && traceViewerLineNo < root.leftTraceViewerLineCount + root.rightTraceViewerLineCount )
			{
				expandedLines = false;
				line = getTraceLine( traceViewerLineNo, root, 0, 0 );
			}
		} 
		catch (Exception e)
		{
			logger.error("Error while searching for a traceline!", e);
			e.printStackTrace();
		}
		stop = false;

		if( line != null )
		{
			return line;
		}
		else
		{
			return new TraceLine(0, 0, null);
		}
	}
	
	/**
	 * Descends the tree towards the requested line, creating missing nodes on the way.
	 * @param traceViewerLineNo
	 * @param node
	 * @param currentTraceViewerLine
	 * @param currentTraceEvent
	 */
	private TraceLine getTraceLine( int traceViewerLineNo, InternalTreeNode node, int currentTraceViewerLine, int currentTraceEvent )
	{
		// The branch is chosen from counts that may still be estimates; a leaf created below can
		// correct them, and then returns null if the offset falls past its real lines.
		if ( traceViewerLineNo-currentTraceViewerLine < node.leftTraceViewerLineCount )
		{
			//instantiate new leaf/internal node
			if (node.leftChild == null)
			{
				// One event on this side gets a leaf for its absolute event index; more get an
				// internal node that halves again. The child links itself into node in TreeNode's
				// constructor, so node.leftChild is set below.
				if ( node.leftTraceEventsCount == 1 )
					new LeafTreeNode( node, true, currentTraceEvent );
				else 
					new InternalTreeNode( node, true, node.leftTraceEventsCount );
			}
				
			if ( node.leftChild.leafNInternal )
			{
				return ((LeafTreeNode) node.leftChild).getTraceViewerLine( traceViewerLineNo-currentTraceViewerLine );
			}
			return getTraceLine( traceViewerLineNo, (InternalTreeNode) node.leftChild, currentTraceViewerLine , currentTraceEvent );
		}
		else 
		{
			//instantiate new leaf/internal node
			if ( node.rightChild == null )
			{
				if ( node.rightTraceEventsCount == 1 )
					new LeafTreeNode( node, false, currentTraceEvent+node.leftTraceEventsCount );
				else
					new InternalTreeNode(  node, false, node.rightTraceEventsCount );
			}
			if ( node.rightChild.leafNInternal )
			{
				return((LeafTreeNode) node.rightChild).getTraceViewerLine( traceViewerLineNo-(currentTraceViewerLine+node.leftTraceViewerLineCount) );
			}
			
			return getTraceLine( traceViewerLineNo, (InternalTreeNode) node.rightChild, currentTraceViewerLine+node.leftTraceViewerLineCount, currentTraceEvent+node.leftTraceEventsCount );
		}
	}
	
	/**
	 * initializes root tree node with <code>countTraceEvents</code> traces count
	 */
	protected void initRoot()
	{
		root = null;
		root = new InternalTreeNode( null, false, countTraceEvents );
		// The total is reset to the estimate; leaves expanded under the previous root are dropped
		// with it.
		countTraceViewerLines = countTraceEvents*messagesPerTraceLine;
	}
	
	/**
	 * Creates a tree with one message per trace line.
	 * @param countTraceEvents
	 */
	public TraceTree( int countTraceEvents )
	{
		this( countTraceEvents, 1 );
	}
	
	/**
	 * Creates a tree for the given number of trace events.
	 * @param countTraceEvents
	 * @param messagesPerTraceLine
	 */
	public TraceTree( int countTraceEvents, int messagesPerTraceLine )
	{
		this.countTraceEvents = countTraceEvents;
		this.messagesPerTraceLine = messagesPerTraceLine;
		this.initRoot();
	}
	
	/**
	 * Rebuilds the root for the given number of trace events.
	 * @param countTraceEvents
	 * @param messagesPerTraceLine
	 */
	public void refreshRoot( int countTraceEvents, int messagesPerTraceLine )
	{
		this.countTraceEvents = countTraceEvents;
		this.messagesPerTraceLine = messagesPerTraceLine;
		this.initRoot();
	}
	
	/**
	 *  Returns line number for an actual traceevent
	 * @param traceEventNum
	 * @return the trace viewer line number
	 */
	public int getTraceViewerLineNumber( int traceEventNum )
	{
		return getTraceViewerLineNumber( root, 0, traceEventNum );
	}
	
	/**
	 * Returns tracelineNumber for an actual traceevent
	 * @param n
	 * @param base
	 * @param traceEventNum
	 * @return the trace viewer line number
	 */
	private int getTraceViewerLineNumber( InternalTreeNode n, int base, int traceEventNum )
	{
		if ( n.leftTraceEventsCount > traceEventNum )
		{
			if ( n.leftChild == null )
				return base+traceEventNum*messagesPerTraceLine;
			if ( !n.leftChild.leafNInternal )
			{
				return getTraceViewerLineNumber((InternalTreeNode) n.leftChild, base, traceEventNum );
			}
			else
				return base;
		}
		else
		{
			if ( n.rightChild == null )
				return base+n.leftTraceViewerLineCount+(traceEventNum-n.leftTraceEventsCount)*messagesPerTraceLine;
			if ( !n.rightChild.leafNInternal )
			{
				return getTraceViewerLineNumber((InternalTreeNode) n.rightChild, base + n.leftTraceViewerLineCount, traceEventNum-n.leftTraceEventsCount );
			}
			else
				return base+n.leftTraceViewerLineCount;
		}

	}
	
	/**
	 * @return whole number of lines of trace viewer
	 */
	public int getTotalLineCount()
	{
		return this.countTraceViewerLines;
	}
	
	/**
	 * Aggregates size in one or more nodes (increment one or more nodes) when LeafTreeNode found
	 * @param n
	 * @param traceViewerLinesIncrementCount
	 */
	private void goUpIncrementCount( TreeNode n, int traceViewerLinesIncrementCount )
	{
		// At the root the change goes to the total; below it, to the parent's count for the side
		// this node is on, then on upwards.
		if ( n.parent == null )
		{
			countTraceViewerLines+=traceViewerLinesIncrementCount;
			return;
		}
		
		if ( n.parent.leftChild == n )
			n.parent.leftTraceViewerLineCount	+= traceViewerLinesIncrementCount;
		else
			n.parent.rightTraceViewerLineCount	+= traceViewerLinesIncrementCount;

		goUpIncrementCount( n.parent, traceViewerLinesIncrementCount );
	}
	
	private class LeafTreeNode extends TreeNode
	{
		int traceEvent;
		Object[] traceLines; //traceLines associated to this traceEvent (the expanded version)
		int[] eventIndexVector; //eventIndex in traceLines array for each expanded event in event trace
		
		/**
		 * Creates a leaf holding the expanded lines of <code>traceEvent</code>.
		 * @param parent
		 * @param leftNRight
		 * @param traceEvent
		 */
		public LeafTreeNode( InternalTreeNode parent, boolean leftNRight, int traceEvent )
		{
			// Must run first: it links this node into its parent, and goUpIncrementCount below
			// finds which side to update through parent.leftChild.
			super( parent, leftNRight );
			leafNInternal = true;
			this.traceEvent = traceEvent;
			
			// build expanded lines for current traceEvent
			Vector<Object[]> lines = getExpandedLines( traceEvent );
			int length = 0;
			//reserve memory for all lines ..
			for( int i = 0 ; i < lines.size() ; i++ )
			{
				length += lines.get(i).length;
			}
			traceLines = new Object[ length ];
			//copy traceLines for current traceEvent
			length = 0;
			for( int i = 0 ; i < lines.size() ; i++ )
			{
				Object[] eventContent = lines.get( i );
				for( int j = 0; j < eventContent.length ; j++ )
				{
					traceLines[length++] = eventContent[ j ];
				}
			}
			
			// build event index vector (for all events)
			eventIndexVector = new int[ lines.size() ]; //initialize vector for eventIndexes
			if( lines.size() > 0 )
			{
				eventIndexVector[0] = 0;
				for( int i = 0 ; i < lines.size()-1 ; i++ )
				{
					// Start offset of each sub-event inside traceLines; sub-events of 2, 3 and 1
					// lines give 0, 2, 5.
					eventIndexVector[i+1] = lines.get( i ).length + eventIndexVector[i];
				}
			}
			
			// Example: with 1 message per trace line and an event expanding to 4 lines, every
			// ancestor side on the path and the total gain 3.
			if ( traceLines.length != messagesPerTraceLine )
				goUpIncrementCount( this, traceLines.length-messagesPerTraceLine );
		}
		
		/**
		 * 
		 * @param traceViewerRelativeLine - trace line to be shown in trace viewer
		 * @return
		 * 	    - null - traceViewerRelativeLine does not exist
		 */
		public TraceLine getTraceViewerLine( int traceViewerRelativeLine )
		{	
			// Null when the offset lies past the lines this event really expanded to, e.g. when
			// its estimated count was higher.
			if( traceLines != null && traceViewerRelativeLine < traceLines.length )
				return new TraceLine(traceViewerRelativeLine, traceEvent, traceLines[traceViewerRelativeLine]);
			//negative cases
			return null;
		}
		
		/**
		 * 
		 * @param eventIndex
		 * @return
		 * 					- 0 if event index is negative
		 * 					- the last entry of the eventIndexArray if index is past its end
		 * 					- value of the eventIndexCurrent in other case(valid cases)
		 */
		public int getEventIndex( int eventIndex )
		{
			if( eventIndex < 0 )
				return 0;
			
			if( eventIndex >= eventIndexVector.length ) //index past the end: return the last entry
				return eventIndexVector[eventIndexVector.length - 1];
				
			return eventIndexVector[ eventIndex ];
		}
	}
	
	private class InternalTreeNode extends TreeNode
	{
		TreeNode leftChild, rightChild; //could be internal/leaf node
		
		int leftTraceEventsCount; //left count of trace events stored
		int rightTraceEventsCount; //right count of trace events stored
		int leftTraceViewerLineCount; //count of trace viewer lines for left node (leafs or only one tree level deeper)
		int rightTraceViewerLineCount; //count of trace viewer lines for right node (leafs or only one tree level deeper)
		/**
		 * Creates an internal node splitting <code>countTraceEvents</code> between its two branches.
		 * @param parent
		 * @param leftNRight
		 * @param countTraceEvents
		 */
		public InternalTreeNode( InternalTreeNode parent, boolean leftNRight, int countTraceEvents )
		{
			super( parent, leftNRight );
			leftChild = null;
			rightChild = null;
			leafNInternal = false;
			// A single event goes left with the right side empty, since halving would put it on
			// the right (1 >> 1 is 0).
			if ( countTraceEvents == 1 )
			{
				leftTraceEventsCount = 1;
				rightTraceEventsCount = 0;
				
				leftTraceViewerLineCount = messagesPerTraceLine;
				rightTraceViewerLineCount = 0;
			}
			else
			{
				// Example: 5 events split into 2 left and 3 right, with 2*m and 3*m estimated
				// lines for m messages per trace line. Zero events leave both sides at zero, so
				// public lookups stop at their bounds checks.
				leftTraceEventsCount = countTraceEvents >> 1; //number of trace events for the left branch
				rightTraceEventsCount = countTraceEvents - leftTraceEventsCount;
				
				leftTraceViewerLineCount = leftTraceEventsCount * messagesPerTraceLine; //number of trace viewer lines for left branch (tree or leaf node)
				rightTraceViewerLineCount = rightTraceEventsCount * messagesPerTraceLine; //number of trace viewer lines for right branch (tree or leaf node)
			}	
		}
	}
	private class TreeNode
	{
		InternalTreeNode parent;
		/**
		 * Set by each subclass constructor after super; callers cast on it.
		 */
		boolean leafNInternal; //true : TreeNode is LeafTreeNode; false : TreeNode is InternalTreeNode
		
		/**
		 * Attaches this node to <code>parent</code> on the given side.
		 * @param parent
		 * @param leftNRight
		 */
		public TreeNode( InternalTreeNode parent, boolean leftNRight )
		{
			this.parent = parent;
			if ( parent != null )
			{
				if ( leftNRight )
					parent.leftChild = this;
				else
					parent.rightChild = this;
			}
			//leafNinternal shall be set explicitly
		}
	}
}
