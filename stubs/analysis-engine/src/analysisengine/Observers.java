/* Stand-in for the analysis engine: the observers an engine object calls back (ObserveM subscribe/update). */
package analysisengine;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;

import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

class Observers {
	private final List<CallbackObjDef> callbacks = new ArrayList<>();
	private final List<short[]> kinds = new ArrayList<>();

	synchronized void add(CallbackObjDef callback, short[] ids) {
		callbacks.add(callback);
		kinds.add(ids);
	}

	/** Tells each observer that subscribed to a kind with this bit; an observer that is gone is dropped. */
	void update(Any data, short bit) {
		List<CallbackObjDef> to = new ArrayList<>();
		synchronized (this) {
			for (int i = 0; i < callbacks.size(); i++)
				for (short k : kinds.get(i))
					if ((k & bit) != 0) {
						to.add(callbacks.get(i));
						break;
					}
		}
		for (CallbackObjDef c : to)
			Engine.notifier.execute(() -> {
				try {
					c.update(data, new short[] { bit });
				} catch (org.omg.CORBA.SystemException e) {
					synchronized (this) {
						int i = callbacks.indexOf(c);
						if (i >= 0) {
							callbacks.remove(i);
							kinds.remove(i);
						}
					}
				}
			});
	}
}
