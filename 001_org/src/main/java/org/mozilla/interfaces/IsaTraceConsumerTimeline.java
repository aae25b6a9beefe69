/*
 * Trace consumer whose timeline info is initialised from a file name, and which can clear consumed
 * data.
 */
package org.mozilla.interfaces;

public interface IsaTraceConsumerTimeline extends IsaTraceConsumer {

	public static final String ISATRACECONSUMERTIMELINE_IID = "{17f18740-e2ce-11e0-9572-0800200c9a66}";

	public void initTimelineInfo(String fileName);

	public void clearConsumedData();
}
