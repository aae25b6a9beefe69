package com.elnerix.sa.mcu.targetconfig;

import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.util.AttrNotFoundException;

import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.mozilla.interfaces.IsaConfiguration;

/**
 * Trace settings for CFV2/CFV4 targets. PC width is not configurable and is always written as 3.
 */
public class Cfv2v4TargetSettingsManager extends McuTargetSettingsManager {
	// address size written as PCWidth
	private static int PC_WIDTH = 3;
	private boolean mReadData;
	private boolean mWriteData;
	private String mTraceType;
	private boolean mTraceDestinationKeepBuffers = false;

	public String m_LaunchConfigName = "";

	public Cfv2v4TargetSettingsManager(
			final CLaunchConfigurationTab parentTab) {
		super(parentTab);
	}

	@Override
	public void readConfigurationAttributes() {
		try {
			// read common attributes
			super.readConfigurationAttributes();

			// read Trace type
			mTraceType = ArmConfigurationUtils.getEnumAttrValue(
					mTraceTargetConfig, "TargetConfig:TraceType");
			// As for CFV1, a stored user code type becomes the user code flag and AUTOMATIC.
			if (mTraceType.equals("USER_CODE_CONFIG")) {
				mUserCodeConfiguration = true;
				mTraceType = "AUTOMATIC";
			} else
				mUserCodeConfiguration = false;

			// Has its own try, so a missing Keep Buffers attribute defaults to false without
			// skipping the read/write data reads.
			try {

				mTraceDestinationKeepBuffers = ArmConfigurationUtils
						.getBoolAttrValue(mTraceTargetConfig,
								"Trace destination config:Keep Buffers");
			} catch (AttrNotFoundException e) {
				mTraceDestinationKeepBuffers = false;
				e.printStackTrace();
			}

			// read read data
			mReadData = ArmConfigurationUtils.getBoolAttrValue(
					mTraceTargetConfig, "TargetConfig:ReadData");

			// read write data
			mWriteData = ArmConfigurationUtils.getBoolAttrValue(
					mTraceTargetConfig, "TargetConfig:WriteData");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void writeConfigurationAttributes() {
		try {
			// write common attributes
			super.writeConfigurationAttributes();
			// Write TraceType

			if (mUserCodeConfiguration)
				mTraceType = "USER_CODE_CONFIG";
			// Written before the trace type; has its own try, so a missing attribute does not stop the rest.
			try {
				ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig,
						"Trace destination config:Keep Buffers",
						mTraceDestinationKeepBuffers);
			} catch (AttrNotFoundException e) {
				e.printStackTrace();
			}
			ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig,
					"TargetConfig:TraceType",
					mTraceType);

			// write address size
			ArmConfigurationUtils.setIntAttrValue(mTraceTargetConfig,
					"TargetConfig:PCWidth",
					PC_WIDTH);

			// write read data
			ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig,
					"TargetConfig:ReadData",
					mReadData);

			// write write data
			ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig,
					"TargetConfig:WriteData",
					mWriteData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies only Keep Buffers to the probe, under the same attribute name. Does nothing if either
	 * config is null.
	 */
	public static void saveProbeConfiguration(IsaConfiguration probeConfig,
			IsaConfiguration targetConfig) {
		if ((probeConfig == null) || (targetConfig == null))
			return;

		boolean keepBuffers;
		try {
			keepBuffers = ArmConfigurationUtils.getBoolAttrValue(targetConfig,
					"Trace destination config:Keep Buffers");
		} catch (AttrNotFoundException e) {
			keepBuffers = false;
			e.printStackTrace();
		}
		try {
			ArmConfigurationUtils.setBoolAttrValue(probeConfig,
					"Trace destination config:Keep Buffers",
					keepBuffers);
		} catch (AttrNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Gets read data trace state.
	 * 
	 * @return a true if enabled
	 */
	public boolean getReadDataTrace() {
		return mReadData;
	}

	/**
	 * Gets write data trace state.
	 * 
	 * @return a true if enabled
	 */
	public boolean getWriteDataTrace() {
		return mWriteData;
	}

	/**
	 * Gets the address size
	 * 
	 * @return <code>int</code> value.
	 */
	public int getAddressSize() {
		return PC_WIDTH;
	}

	/**
	 * Gets the keep buffers value
	 * 
	 * @return <code>boolean</code> value.
	 */
	public boolean getKeepBuffers() {
		return mTraceDestinationKeepBuffers;
	}

	/**
	 * Sets the read/write data execution trace option.
	 * 
	 * @param readData
	 *            acquire execution data - value to control the read data feature
	 * @param writeData
	 *            acquire execution data - value to control the write data
	 *            feature
	 */
	public void setDataTrace(final boolean readData, final boolean writeData) {
		this.mReadData = readData;
		this.mWriteData = writeData;

	}

	/**
	 * Sets the keep buffers value
	 * 
	 */
	public void setKeepBuffers(final boolean keepBuffers) {
		this.mTraceDestinationKeepBuffers = keepBuffers;
	}
}
