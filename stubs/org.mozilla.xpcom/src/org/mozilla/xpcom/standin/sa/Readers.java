/*
 * Stand-in for the native data producer and consumer readers
 * (@elnerix.com/fsl.components.sa.dataproducer.reader;1, @elnerix.com/fsl.components.sa.dataconsumer.reader;1):
 * new instances of the producers and consumers that the *.saplugins files declare.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.interfaces.IsaDataConsumerReader;
import org.mozilla.interfaces.IsaDataConsumerVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDataProducerReader;
import org.mozilla.interfaces.IsaDataProducerVector;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.ComponentManager;
import org.w3c.dom.Element;

/**
 * Every Producers and Consumers lookup rereads all *.saplugins files through its own SaRuntime and
 * builds its list from the matching declarations in file order. A null target type or name matches
 * any declaration, and getDataProducerByName takes the first match.
 */
public class Readers {

	static class ProducerList extends ItemList<IsaDataProducer> implements IsaDataProducerVector {
		ProducerList(List<DataProducer> producers) {
			super(producers);
		}

		public IsaDataProducer get(long index) {
			return item(index);
		}
	}

	public static class Producers extends Component implements IsaDataProducerReader {
		private final SaRuntime mRuntime;

		public Producers(ComponentManager manager) {
			mRuntime = new SaRuntime(manager);
		}

		private List<DataProducer> find(String targetType, String name) {
			List<DataProducer> list = new ArrayList<DataProducer>();
			for (Element e : mRuntime.declarations("producer")) {
				if ((targetType == null || e.getAttribute("target").equals(targetType))
						&& (name == null || e.getAttribute("name").equals(name)))
					list.add(mRuntime.producer(e));
			}
			return list;
		}

		public IsaDataProducerVector getDataProducers() {
			return new ProducerList(find(null, null));
		}

		public IsaDataProducerVector getDataProducersByTargetType(String targetType) {
			return new ProducerList(find(targetType, null));
		}

		/** Null when no producer of that target type has the name. */
		public IsaDataProducer getDataProducerByName(String targetType, String name) {
			List<DataProducer> list = find(targetType, name);
			return list.isEmpty() ? null : list.get(0);
		}
	}

	public static class Consumers extends Component implements IsaDataConsumerReader {
		private final SaRuntime mRuntime;

		public Consumers(ComponentManager manager) {
			mRuntime = new SaRuntime(manager);
		}

		public IsaDataConsumerVector getDataConsumers() {
			List<DataConsumer> list = new ArrayList<DataConsumer>();
			for (Element e : mRuntime.declarations("consumer"))
				list.add(mRuntime.consumer(e));
			return new DataProducer.ConsumerList(list);
		}
	}
}
