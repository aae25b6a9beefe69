package com.elnerix.cdt.debug.cw;

/**
 * A listener of one CORBA context that turns its state changes into calls of connected(),
 * disconnecting() and disconnected(); subclasses override those they need. Once disconnected the
 * listener leaves the context.
 */
public class CorbaListener implements ICorbaListener {
	private ICorbaContext m_context;

	/**
	 * Starts listening to the context (and stops listening to an earlier one).
	 */
	public synchronized void attach(ICorbaContext context) {
		detach();
		m_context = context;
		context.addListener(this);
	}

	public synchronized void detach() {
		if (m_context != null) {
			m_context.removeListener(this);
			m_context = null;
		}
	}

	@Override
	public void corbaStateChanged(ICorbaContext context, CWCorbaMgr.CorbaContext.State state) {
		switch (state) {
		case Connected:
			connected();
			break;
		case Disconnecting:
			disconnecting();
			break;
		case Disconnected:
			disconnected();
			break;
		default:
			break;
		}
	}

	/** The context connected to the engine. */
	public void connected() {
	}

	/** The engine is being shut down. */
	public void disconnecting() {
	}

	/** The connection to the engine is gone. */
	public void disconnected() {
		detach();
	}
}
