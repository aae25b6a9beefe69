/* Stand-in for the analysis engine: the root factory whose IOR the IDE reads, with the registered clients
 * and the object containers. */
package analysisengine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainerHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.RootFactoryDef.RootFactoryPOA;

class RootFactoryServant extends RootFactoryPOA {
	private final Targets targets;
	private final Set<String> clients = new TreeSet<>();
	final List<ContainerServant> containers = new ArrayList<>();
	private final Observers observers = new Observers();

	RootFactoryServant(Targets targets) {
		this.targets = targets;
		// the engine starts with its container ("ctob"), which the IDE looks up
		containers.add(new ContainerServant(this, targets));
	}

	public synchronized ObjectContainer createCtObjectContainer() {
		ContainerServant c = new ContainerServant(this, targets);
		containers.add(c);
		return ObjectContainerHelper.narrow(Engine.ref(c));
	}

	public synchronized ObjectContainer[] getAllCtObjectContainers() {
		ObjectContainer[] all = new ObjectContainer[containers.size()];
		for (int i = 0; i < all.length; i++)
			all[i] = ObjectContainerHelper.narrow(Engine.ref(containers.get(i)));
		return all;
	}

	public synchronized String registerClient() {
		String guid = UUID.randomUUID().toString();
		clients.add(guid);
		return guid;
	}

	public synchronized void unregisterClient(String clientGUID) {
		clients.remove(clientGUID);
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}
}
