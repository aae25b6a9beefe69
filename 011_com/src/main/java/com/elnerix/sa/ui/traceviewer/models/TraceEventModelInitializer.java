package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.utils.MonitorUtil;
import com.elnerix.sa.util.ConfigurationUtils;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.mozilla.interfaces.IsaAddr32Attribute;
import org.mozilla.interfaces.IsaAddr64Attribute;
import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaAddress64;
import org.mozilla.interfaces.IsaBoolAttribute;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigAttributeVisitor;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataAccessor;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDoubleAttribute;
import org.mozilla.interfaces.IsaEnumAttribute;
import org.mozilla.interfaces.IsaFileAttribute;
import org.mozilla.interfaces.IsaFloatAttribute;
import org.mozilla.interfaces.IsaInt32Attribute;
import org.mozilla.interfaces.IsaInt64Attribute;
import org.mozilla.interfaces.IsaPathAttribute;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaPluginVector;
import org.mozilla.interfaces.IsaStringAttribute;
import org.mozilla.interfaces.IsaUInt32Attribute;
import org.mozilla.interfaces.IsaUInt64;
import org.mozilla.interfaces.IsaUInt64Attribute;
import org.mozilla.interfaces.nsISupports;

/**
 * Gets the data accessor of a trace from the data producer of the given name and target type:
 * starts the debugger engine, sets the configurations given on the producer's plug-ins and
 * collects the producer's data (as TraceModelInitializer does for its default producer).
 */
public class TraceEventModelInitializer extends TraceModelInitializer implements ITraceEventModelInitializer {

	private final String m_producerName;
	private final String m_targetTypeName;

	public TraceEventModelInitializer(String producerName, String targetTypeName) {
		m_producerName = producerName;
		m_targetTypeName = targetTypeName;
	}

	/**
	 * @throws RuntimeException when the producer does not exist
	 */
	public IsaDataAccessor initialize(IProgressMonitor monitor, TraceConfigStruct[] configurations) {
		MonitorUtil.beginTask(monitor, "Initializing Access to Trace Data", 100); //$NON-NLS-1$
		MonitorUtil.subTask(monitor, "Initializing Debugger Engine...", 30); //$NON-NLS-1$
		startDE();
		if (MonitorUtil.isCanceled(monitor))
			return null;

		MonitorUtil.subTask(monitor, "Collecting trace data...", 30); //$NON-NLS-1$
		IsaDataProducer dataProducer = ConfigurationUtils.getDataProducerByName(m_targetTypeName, m_producerName);
		if (dataProducer == null)
			throw new RuntimeException(UIMessages.TraceEventModelInitializer_0 + ": " + m_producerName); //$NON-NLS-1$
		if (configurations != null) {
			IsaPluginVector plugins = ConfigurationUtils.getPlugins(dataProducer);
			for (TraceConfigStruct configuration : configurations)
				updateTraceConfiguration(plugins, configuration);
		}
		if (MonitorUtil.isCanceled(monitor))
			return null;

		MonitorUtil.subTask(monitor, "Getting Trace Data Accessor...", 40); //$NON-NLS-1$
		return getDataAccessor(dataProducer);
	}

	/**
	 * Sets the attribute values of the configuration on every plug-in of that name; attributes the
	 * plug-in does not have are skipped.
	 */
	static void updateTraceConfiguration(IsaPluginVector plugins, TraceConfigStruct configuration) {
		for (int i = 0; i < plugins.size(); i++) {
			IsaPlugin plugin = plugins.get(i);
			if (!plugin.getName().equals(configuration.pluginName))
				continue;
			IsaConfigurable configurable = (IsaConfigurable) plugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}"); //$NON-NLS-1$
			if (configurable == null)
				throw new RuntimeException(UIMessages.TraceEventModelInitializer_12);
			IsaConfiguration config = configurable.getConfig();
			TraceConfigVisitor visitor = new TraceConfigVisitor();
			for (Map.Entry<String, String> entry : configuration.configAttribs.entrySet()) {
				IsaConfigAttribute attribute = config.getAttribute(entry.getKey());
				if (attribute != null) {
					visitor.setValue(entry.getValue());
					attribute.accept(visitor);
				}
			}
			configurable.setConfig(config);
		}
	}

	/**
	 * Sets a configuration attribute from text, as its type reads it: true/false for booleans,
	 * decimal or 0x hexadecimal for numbers and addresses, the comma-separated names for
	 * enumerations, the text itself for strings, files and paths. Text that does not read as the
	 * attribute's type leaves it unchanged.
	 */
	public static class TraceConfigVisitor implements IsaConfigAttributeVisitor {
		private String m_value = ""; //$NON-NLS-1$

		public void setValue(String value) {
			m_value = value == null ? "" : value.trim(); //$NON-NLS-1$
		}

		public nsISupports queryInterface(String iid) {
			return this;
		}

		private Long number() {
			try {
				String v = m_value;
				String digits = v.startsWith("-") || v.startsWith("+") ? v.substring(1) : v; //$NON-NLS-1$ //$NON-NLS-2$
				if (digits.startsWith("0x") || digits.startsWith("0X") || digits.startsWith("#")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					long n = Long.parseUnsignedLong(digits.substring(digits.startsWith("#") ? 1 : 2), 16); //$NON-NLS-1$
					return v.startsWith("-") ? -n : n; //$NON-NLS-1$
				}
				return Long.parseLong(v);
			} catch (NumberFormatException e) {
				return null;
			}
		}

		public void visitAddr32(IsaAddr32Attribute attr) {
			Long n = number();
			if (n != null) {
				IsaAddress32 address = (IsaAddress32) Morpho.getInstance().getRegistrar().createInstanceByContractID(
						"@elnerix.com/fsl.components.sa.address32;1", null, "{32886de3-c47c-4a67-81b8-4f3c69c8ccd0}"); //$NON-NLS-1$ //$NON-NLS-2$
				address.set((int) ((n >> 16) & 0xffff), (int) (n & 0xffff));
				attr.setValue(address);
			}
		}

		public void visitAddr64(IsaAddr64Attribute attr) {
			Long n = number();
			if (n != null) {
				IsaAddress64 address = (IsaAddress64) Morpho.getInstance().getRegistrar().createInstanceByContractID(
						"@elnerix.com/fsl.components.sa.address64;1", null, "{404329d7-4ebb-4e09-941f-2c8b98d47538}"); //$NON-NLS-1$ //$NON-NLS-2$
				address.set(n >>> 32, n & 0xffffffffL);
				attr.setValue(address);
			}
		}

		public void visitBool(IsaBoolAttribute attr) {
			if (m_value.equalsIgnoreCase("true") || m_value.equalsIgnoreCase("false")) //$NON-NLS-1$ //$NON-NLS-2$
				attr.setValue(Boolean.parseBoolean(m_value));
		}

		public void visitDouble(IsaDoubleAttribute attr) {
			try {
				attr.setValue(Double.parseDouble(m_value));
			} catch (NumberFormatException e) {
				// not a number: unchanged
			}
		}

		public void visitEnum(IsaEnumAttribute attr) {
			attr.setValuesFromStr(m_value);
		}

		public void visitFile(IsaFileAttribute attr) {
			attr.setValue(m_value);
		}

		public void visitFloat(IsaFloatAttribute attr) {
			try {
				attr.setValue(Float.parseFloat(m_value));
			} catch (NumberFormatException e) {
				// not a number: unchanged
			}
		}

		public void visitInt32(IsaInt32Attribute attr) {
			Long n = number();
			if (n != null)
				attr.setValue(n.intValue());
		}

		public void visitInt64(IsaInt64Attribute attr) {
			Long n = number();
			if (n != null)
				attr.setValue(n.longValue());
		}

		public void visitPath(IsaPathAttribute attr) {
			attr.setValue(m_value);
		}

		public void visitString(IsaStringAttribute attr) {
			attr.setValue(m_value);
		}

		public void visitUInt32(IsaUInt32Attribute attr) {
			Long n = number();
			if (n != null)
				attr.setValue(n.longValue());
		}

		public void visitUInt64(IsaUInt64Attribute attr) {
			Long n = number();
			if (n != null) {
				IsaUInt64 value = (IsaUInt64) Morpho.getInstance().getRegistrar().createInstanceByContractID(
						"@elnerix.com/fsl.components.sa.uint64;1", null, "{ae1fc7bb-cfe7-4242-a778-54b2e00e08e3}"); //$NON-NLS-1$ //$NON-NLS-2$
				value.set(n >>> 32, n & 0xffffffffL);
				attr.setValue(value);
			}
		}
	}
}
