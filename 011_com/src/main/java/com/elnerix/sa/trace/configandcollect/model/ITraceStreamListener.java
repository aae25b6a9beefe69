package com.elnerix.sa.trace.configandcollect.model;

import com.elnerix.configuration.model.IProfile;

/**
 * Told of the steps of a trace stream: its profile being set, configuration of the target's trace
 * hardware, collection, saving of the data file, a reset and the end of the stream.
 */
public interface ITraceStreamListener {
	void profileSet(ITraceStream stream, IProfile profile);

	void configurationStarted(ITraceStream stream);

	void configurationCancelled(ITraceStream stream);

	void configurationFinished(ITraceStream stream);

	void collectionStarted(ITraceStream stream);

	void collectionCancelled(ITraceStream stream);

	void collectionFinished(ITraceStream stream);

	void savingStarted(ITraceStream stream);

	void savingCancelled(ITraceStream stream);

	void savingFinished(ITraceStream stream);

	void streamReset(ITraceStream stream);

	void streamTerminated(ITraceStream stream);
}
