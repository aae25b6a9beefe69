/*
 * Wraps a native licensing library behind IFlexLib, with one native handle per instance.
 * initialize opens a session from a license file path and stores the handle. The host-ID, disk,
 * dongle and expiration queries pass that handle to their native counterparts, and terminate
 * releases it. Call initialize first, because until then the queries pass a zero handle.
 */
package com.elnerix.core.ide.license.flexlm;

public class FlexLib implements IFlexLib 
{
	/**
	 * Zero means no session is open; a non-zero value comes from initializeNative.
	 */
	private int m_lmHandle = 0;

	static
	{
		// This runs once when the class is initialized, so the native methods resolve before any
		// instance exists.
		System.loadLibrary("FlexLib");
	}
	
	static native int    initializeNative(String strLicensePath);
	static native void   terminateNative(int lmHandle);
	static native String getDefaultHostIDNative(int lmHandle);
	static native String getDiskIDNative(int lmHandle);
	static native String getDongleIDNative(int lmHandle);
	static native int    getExpirationNative(String strFeature, String strVersion, int lmHandle);
	

	@Override
	public int initialize(String strLicensePath)
	{
		// Closes an earlier session so that calling initialize again does not leave it open.
		if (m_lmHandle != 0)
			terminate();
		
		m_lmHandle = initializeNative(strLicensePath);
		// A zero handle means native initialization failed; -1 is returned and the field stays
		// zero.
		if (m_lmHandle == 0)
			return -1;

		return IFlexLib.SUCCESS;
	}
	
	@Override
	public void terminate()
	{
		if (m_lmHandle != 0)
			terminateNative(m_lmHandle);
		
		m_lmHandle = 0;
	}
	
	@Override
	public String getDefaultHostID()
	{
		return getDefaultHostIDNative(m_lmHandle);
	}

	@Override
	public String getDiskID()
	{
		return getDiskIDNative(m_lmHandle);
	}

	@Override
	public String getDongleID()
	{
		return getDongleIDNative(m_lmHandle);
	}

	//return license expiration time in ANSI form. If LASTS_PERMANENT is returned then the license does not expire
	//if LASTS_EXPIRED is retuned the license expired already
	//if CHECKOUT_ERROR if returned then this feature is not available
    @Override
	public int getExpiration(String strFeature, String strVersion)
	{
    	return getExpirationNative(strFeature, strVersion, m_lmHandle);
	}
	
	static native String getDiskID(int lmHandle);
	static native String getDongleID(int lmHandle);

	public static void main(String[] args)
	{
		System.out.println("FlexLib_started");
		FlexLib FL = new FlexLib();
		
		FL.initialize("C:\\Pro9-Int1_5.7_b1820_codegen_412\\license.dat");
		System.out.println("FlexLib_handle: " + FL.m_lmHandle);
		System.out.println("FlexLib_defaultHost: " + FL.getDefaultHostID());
		System.out.println("FlexLib_diskID: " + FL.getDiskID());
		System.out.println("FlexLib_dongleID: " + FL.getDongleID());
		System.out.println("FlexLib_exp: " + FL.getExpiration("MacOS_CWIDE_Unlimited", "5.8"));
	}
}
