package com.elnerix.morpho.sa;

import com.elnerix.morpho.core.Morpho;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaDEStarter;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataConsumerReader;
import org.mozilla.interfaces.IsaDataConsumerVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.XPCOMException;

/**
 * Helpers for the analysis components: the debugger engine, data producers and consumers, errors.
 */
public class MorphoUtils {

	public static final String PLUGIN_ID = "com.elnerix.morpho.sa"; //$NON-NLS-1$

	/**
	 * Makes the component the source of the exception, when the exception has none, so that the
	 * error the component reports can be read from the exception.
	 */
	public static void attachXPCOMException(XPCOMException e, Object source) {
		if (e.source == null) {
			e.source = source;
		}
	}

	/**
	 * @return an error status of the message, with the exception
	 */
	public static IStatus createStatus(String message, XPCOMException e) {
		return new Status(IStatus.ERROR, PLUGIN_ID, 0, message, e);
	}

	/**
	 * Starts the debugger engine through the DE starter service.
	 */
	public static void startDE() {
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		IsaDEStarter starter = (IsaDEStarter) registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.destarter;1", //$NON-NLS-1$
				"{63996eee-5fc9-470d-a4fd-96f57a8e15bd}"); //$NON-NLS-1$
		starter.start();
	}

	/**
	 * Attaches the consumer (a data consumer of any kind) to the producer when they can be
	 * connected.
	 *
	 * @return whether the consumer is attached
	 */
	public static boolean connectConsumerToProducer(IsaDataProducer producer, nsISupports consumer) {
		IsaDataConsumer dataConsumer = (IsaDataConsumer) consumer;
		if (producer.canConnect(dataConsumer) && dataConsumer.canConnect(producer)) {
			producer.attach(dataConsumer);
			return true;
		}
		return false;
	}

	/**
	 * @return a new instance of the installed data consumer of that name, or null
	 */
	public static IsaDataConsumer getDataConsumerByName(String name) {
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		IsaDataConsumerReader reader = (IsaDataConsumerReader) registrar.createInstanceByContractID(
				"@elnerix.com/fsl.components.sa.dataconsumer.reader;1", null, "{9f4870db-2450-4872-b23b-d1a9b4630ede}"); //$NON-NLS-1$ //$NON-NLS-2$
		IsaDataConsumerVector consumers = reader.getDataConsumers();
		for (int i = 0; i < consumers.size(); i++) {
			if (consumers.get(i).getName().equals(name)) {
				return consumers.get(i);
			}
		}
		return null;
	}
}
