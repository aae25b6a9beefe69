package com.elnerix.sa.ui.traceviewer.models;

import org.mozilla.interfaces.IsaBranchEvent;
import org.mozilla.interfaces.IsaCustomEvent;
import org.mozilla.interfaces.IsaDataReadEvent;
import org.mozilla.interfaces.IsaDataTraceEvent;
import org.mozilla.interfaces.IsaDataWriteEvent;
import org.mozilla.interfaces.IsaErrorEvent;
import org.mozilla.interfaces.IsaFunctionCallEvent;
import org.mozilla.interfaces.IsaFunctionReturnEvent;
import org.mozilla.interfaces.IsaHardwareContextEvent;
import org.mozilla.interfaces.IsaInfoEvent;
import org.mozilla.interfaces.IsaInterruptEvent;
import org.mozilla.interfaces.IsaLinearEvent;
import org.mozilla.interfaces.IsaProfileCounterEvent;
import org.mozilla.interfaces.IsaProfileData;
import org.mozilla.interfaces.IsaSignalEvent;
import org.mozilla.interfaces.IsaSoftwareContextEvent;
import org.mozilla.interfaces.IsaTraceData;
import org.mozilla.interfaces.IsaTraceEventVisitor;
import org.mozilla.interfaces.nsISupports;

/**
 * 
 * This class implements IsaTraceEventVisitor. All visit methods do nothing.
 * 
 * 
 */
public class TraceEventVisitor implements IsaTraceEventVisitor {
	/**
	 * Set only by dispose() and never cleared, so a disposed visitor stays disposed.
	 */
	boolean m_isDisposed = false;
	
	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.nsISupports#queryInterface(java.lang.String)
	 */
	public nsISupports queryInterface(String iid) {
		// Returns this visitor for exactly the two interface ids listed and null for any other id,
		// so callers must check for null. A null iid throws NullPointerException here.
		if (iid.equals("{865a9f95-8d2c-4c54-bc94-b29dfbc73581}")   
				|| iid.equals("{00000000-0000-0000-c000-000000000046}")) {  // nsISupports
		    return this;
		} else {
		    return null;
		}
    }
	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitTraceData(org.mozilla.interfaces.IsaTraceData)
	 */
	public void visitTraceData(IsaTraceData object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitProfileData(org.mozilla.interfaces.IsaProfileData)
	 */
	public void visitProfileData(IsaProfileData object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitFunctionCall(org.mozilla.interfaces.IsaFunctionCallEvent)
	 */
	public void visitFunctionCall(IsaFunctionCallEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitFunctionReturn(org.mozilla.interfaces.IsaFunctionReturnEvent)
	 */
	public void visitFunctionReturn(IsaFunctionReturnEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitBranch(org.mozilla.interfaces.IsaBranchEvent)
	 */
	public void visitBranch(IsaBranchEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitInterrupt(org.mozilla.interfaces.IsaInterruptEvent)
	 */
	public void visitInterrupt(IsaInterruptEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitLinear(org.mozilla.interfaces.IsaLinearEvent)
	 */
	public void visitLinear(IsaLinearEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitDataTrace(org.mozilla.interfaces.IsaDataTraceEvent)
	 */
	public void visitDataTrace(IsaDataTraceEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitDataRead(org.mozilla.interfaces.IsaDataReadEvent)
	 */
	public void visitDataRead(IsaDataReadEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitDataWrite(org.mozilla.interfaces.IsaDataWriteEvent)
	 */
	public void visitDataWrite(IsaDataWriteEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitHardwareContext(org.mozilla.interfaces.IsaHardwareContextEvent)
	 */
	public void visitHardwareContext(IsaHardwareContextEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitSoftwareContext(org.mozilla.interfaces.IsaSoftwareContextEvent)
	 */
	public void visitSoftwareContext(IsaSoftwareContextEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitSignal(org.mozilla.interfaces.IsaSignalEvent)
	 */
	public void visitSignal(IsaSignalEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitProfileCounter(org.mozilla.interfaces.IsaProfileCounterEvent)
	 */
	public void visitProfileCounter(IsaProfileCounterEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitCustom(org.mozilla.interfaces.IsaCustomEvent)
	 */
	public void visitCustom(IsaCustomEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitError(org.mozilla.interfaces.IsaErrorEvent)
	 */
	public void visitError(IsaErrorEvent object) {
	    // Nothing to do here
		return;
	}

	/* (non-Javadoc)
	 * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitInfo(org.mozilla.interfaces.IsaInfoEvent)
	 */
	public void visitInfo(IsaInfoEvent object) {
	    // Nothing to do here
		return;
	}
	
	/**
	 * Only sets the flag. Nothing is released, and the visit methods still run after this, so
	 * callers have to check isDisposed() themselves.
	 */
	public void dispose() {
		m_isDisposed = true;
	}

	/**
	 * @return true if data is disposed
	 */
	public boolean isDisposed() {
		return m_isDisposed;
	}
}
