package com.elnerix.cdt.debug.cw;

/**
 * Traces the time spent in a callback of the engine: each timer point logs the milliseconds since
 * the timer was created, when the "/debug/trace/timer" option is on.
 */
public class CWTimer {
	public static final CWTrace trace = new CWTrace("/debug/trace/timer", "TIMER"); //$NON-NLS-1$ //$NON-NLS-2$

	private final String m_name;
	private final long m_start;

	public CWTimer(String name) {
		m_name = name;
		m_start = System.currentTimeMillis();
	}

	public void timerPoint(String point) {
		if (trace.getLoggingEnabled()) {
			trace.log(m_name + " " + point + " " + (System.currentTimeMillis() - m_start) + " ms"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
}
