/*
 * Holds the flash devices that FlashListLabelProvider reads as its table input, with lookup by
 * index and two ways to replace the contents.
 */
package com.elnerix.flashprogrammer.config.providers;

import com.elnerix.flashprogrammer.config.FlashDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider for the list of flash devices.
 */

public class FlashDeviceProvider {
    @Override
	public Object clone() {
    	FlashDeviceProvider copy = new FlashDeviceProvider();
    	copy.fFlashDevices = new ArrayList<FlashDevice>(fFlashDevices);
    	return copy;
	}

	protected List<FlashDevice> fFlashDevices;

    public FlashDeviceProvider() {
        fFlashDevices = new ArrayList<FlashDevice>();
    }

    public List<FlashDevice> getDeviceList() {
        return fFlashDevices;
    }

    public int getDeviceCount() {
        return fFlashDevices.size();
    }

    /**
     * An index at or past the end gives null; a negative one reaches get and throws.
     */
    public FlashDevice getDevice(int index) {
        if (index >= fFlashDevices.size() || fFlashDevices.size() == 0) {
            return null;
        }
        return fFlashDevices.get(index);
    }

    public void addDevice(FlashDevice e) {
        fFlashDevices.add(e);
    }

    public void removeDevice(FlashDevice toRemove) {
        fFlashDevices.remove(toRemove);
    }

    public String toString() {
        return fFlashDevices.toString();
    }

    /**
     * Keeps a fresh copy, so lists returned earlier by getDeviceList stop tracking this provider.
     */
    public void setDevicesList(List<FlashDevice> deviceList) {
        fFlashDevices = new ArrayList<FlashDevice>(deviceList);
    }
    
    /**
     * Picked when the argument's static type is ArrayList; it refills the existing list, so
     * earlier getDeviceList results see the new devices.
     */
    public void setDevicesList(ArrayList<FlashDevice> deviceList)
    {
    	fFlashDevices.clear();
    	fFlashDevices.addAll(deviceList);
    }
}
