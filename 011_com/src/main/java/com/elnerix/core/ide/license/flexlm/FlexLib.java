/*
 * A JNI binding to the native FlexLib library, loaded once when the class initialises. Each
 * instance owns one native session handle: initialize opens it and terminate releases it. Every
 * other overridden method passes that handle to its native counterpart and returns the native
 * result unchanged, so initialize must succeed before the other calls.
 */
package com.elnerix.core.ide.license.flexlm;

public class FlexLib extends IFlexLib{

    /**
     * A value of 0 means no open session, and initialize and terminate both test for it.
     */
    private int m_lmHandle = 0;

    static {
        // If the library is not on java.library.path, class initialisation fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("FlexLib");
    }

    public FlexLib() {
    }

    static native String getDiskID(int handle);
    static native String getDongleID(int handle);

    static native int initializeNative(java.lang.String fileName);
    static native void terminateNative(int handle);

    static native java.lang.String getDefaultHostIDNative(int handle);

    static native java.lang.String getDiskIDNative(int handle);

    static native java.lang.String getDongleIDNative(int handle);

    static native int getExpirationNative(java.lang.String feature, java.lang.String version, int handle);

    static native int checkoutNative(int handle, java.lang.String feature, java.lang.String version, int count);

    static native int checkinNative(int handle, java.lang.String feature, int retain);

    static native int setAttributeNative(int handle, int attribute, int value);

    static native java.lang.String getLastErrorNative(int handle);
    
    static native int getAuthenticatedInformationNative(int handle, String key, String[] buf);
    
    @Override
    public int initialize(java.lang.String fileName) {
        // The old handle is released before it is overwritten, so calling initialize twice does
        // not leave the first native session open.
        if(m_lmHandle != 0) {
            terminate();
        }

        m_lmHandle = initializeNative(fileName);
        // The native side reports failure as a 0 handle, so the field stays 0 and -1 is returned
        // instead of a native error code.
        if(m_lmHandle == 0)
            return -1;
        return SUCCESS;
    }

    @Override
    public void terminate() {
        if(m_lmHandle != 0)
            terminateNative(m_lmHandle);
        // Resetting to 0 every time means a second terminate skips the native call.
        m_lmHandle = 0;
    }

    @Override
    public java.lang.String getDefaultHostID() {
        return getDefaultHostIDNative(m_lmHandle);
    }

    @Override
    public java.lang.String getDiskID() {
        return getDiskIDNative(m_lmHandle);
    }

    @Override
    public java.lang.String getDongleID() {
        return getDongleIDNative(m_lmHandle);
    }

    @Override
    public int getExpiration(java.lang.String product, java.lang.String version) {
        // This native signature takes the handle last, unlike the others.
        return getExpirationNative(product, version, m_lmHandle);
    }

    @Override
    public int checkout(java.lang.String product, java.lang.String version, int timeout) {
        return checkoutNative(m_lmHandle, product, version, timeout);
    }

    @Override
    public int checkin(java.lang.String product, boolean retain) {
        // The native side takes the retain flag as an int: true becomes 1, false becomes 0.
        return checkinNative(m_lmHandle, product, (retain ? 1 : 0));
    }

    @Override
    public int setAttribute(int attribute, int value) {
        return setAttributeNative(m_lmHandle, attribute, value);
    }

    @Override
    public java.lang.String getLastError() {
        return getLastErrorNative(m_lmHandle);
    }
    
    @Override
    protected int getAuthenticatedInformation(String key, String[] buf){
    	return getAuthenticatedInformationNative(m_lmHandle, key, buf);
    }

    /**
     * A manual check that opens a fixed license file and prints the handle, the three host IDs and
     * one feature's expiration result.
     */
    public static void main(String arg[]) {
        System.out.println("FlexLib_started");
        FlexLib lm = new FlexLib();
        lm.initialize("C:\\Pro9-Int1_5.7_b1820_codegen_412\\license.dat");
        System.out.println("FlexLib_handle: " + lm.m_lmHandle);
        System.out.println("FlexLib_defaultHost: " + lm.getDefaultHostID());
        System.out.println("FlexLib_diskID: " + lm.getDiskID());
        System.out.println("FlexLib_dongleID: " + lm.getDongleID());
        System.out.println("FlexLib_exp: " + lm.getExpiration("MacOS_CWIDE_Unlimited", "5.8"));
    }



}
