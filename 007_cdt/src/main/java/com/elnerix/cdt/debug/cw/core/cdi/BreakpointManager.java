package com.elnerix.cdt.debug.cw.core.cdi;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWEnumConverter;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWHostData;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.event.BreakpointDuplicatedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.BreakpointMovedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.BreakpointProblemEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.CreatedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.UninstalledEvent;
import com.elnerix.cdt.debug.cw.core.cdi.model.AddressBreakpoint;
import com.elnerix.cdt.debug.cw.core.cdi.model.AddressLocation;
import com.elnerix.cdt.debug.cw.core.cdi.model.Breakpoint;
import com.elnerix.cdt.debug.cw.core.cdi.model.FunctionBreakpoint;
import com.elnerix.cdt.debug.cw.core.cdi.model.FunctionLocation;
import com.elnerix.cdt.debug.cw.core.cdi.model.LineBreakpoint;
import com.elnerix.cdt.debug.cw.core.cdi.model.LineLocation;
import com.elnerix.cdt.debug.cw.core.cdi.model.LocationBreakpoint;
import com.elnerix.cdt.debug.cw.core.cdi.model.Locator;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.cdi.model.Watchpoint;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import cwdbg.Address;
import cwdbg.AddressHolder;
import cwdbg.BreakpointClass;
import cwdbg.BreakpointClassHolder;
import cwdbg.DebugError;
import cwdbg.DebuggerEngine;
import cwdbg.TIDSequenceHolder;
import cwdbg.bp.EBrkptLocationType;
import cwdbg.bp.EBrkptLocationTypeHolder;
import cwdbg.bp.EBrkptType;

import java.math.BigInteger;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.ICDebugConstants;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDIAddressLocation;
import org.eclipse.cdt.debug.core.cdi.ICDIAddressLocation2;
import org.eclipse.cdt.debug.core.cdi.ICDICondition;
import org.eclipse.cdt.debug.core.cdi.ICDIFunctionLocation;
import org.eclipse.cdt.debug.core.cdi.ICDILineLocation;
import org.eclipse.cdt.debug.core.cdi.ICDILocator;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIAddressBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint2;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExceptionpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIFunctionBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDILineBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.cdi.model.ICDIWatchpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

public class BreakpointManager extends Manager
{


	/**
	 * list of all breakpoints currently known to this manager.
	 */
	private List<ICDIBreakpoint2> m_bkpts = Collections.synchronizedList(new LinkedList<ICDIBreakpoint2>() );

	/**
	 * mutex is needed in addition to the list synchronization for synchronizing multiple threads calling create
	 * breakpoint on this manager.
	 */ 
	private static final Object s_createMutex = new Object();

	private Target m_target;

	public BreakpointManager(Target target)
	{
		super((Session)target.getSession(), false);
		m_target = target;
	}

	public ICDIBreakpoint2[] getBreakpoints() throws CDIException
	{
		return m_bkpts.toArray(new ICDIBreakpoint2[0]);
	}

	public void deleteBreakpoint(ICDIBreakpoint breakpoint) throws CDIException
	{
		Breakpoint bkpt = (Breakpoint)breakpoint;
		assert(bkpt != null);

		// While the engine is alive the breakpoint is cleared there; otherwise it is only dropped
		// from the list.
		if(!m_session.didDEDie()) {

			boolean wasDeleted;
			// The read and set of the deleted flag happen under the breakpoint's own lock, so only
			// the first caller sees false and goes on to clear it.
			synchronized (bkpt) {
				wasDeleted  = bkpt.isDeleted();
				// breakpoint can be marked as already deleted. In any case, the bp will be
				// removed from the list here, so the caller deleting a deleted breakpoint succeeds.
				bkpt.setDeleted(true); 
			}

			// Only the thread that flipped the flag clears the engine breakpoint and removes it
			// from the list; later callers return without error.
			if(!wasDeleted) {
				// it must not be that two threads try to delete the same breakpoint,
				// as both would report the error.
				synchronized (m_bkpts) {
					bkpt.clear();
					m_bkpts.remove(breakpoint);
				}
			}
		}
		else {
			// cws is already dead. no way to report a failure to delete.
			// remove the breakpoint from the breakpoint manager without feedback to CWS
			m_bkpts.remove(breakpoint); 
		}
	}

	public void deleteBreakpoints(ICDIBreakpoint[] breakpoints) throws CDIException
	{
		for(int i = 0; i < breakpoints.length; i++) {
			deleteBreakpoint(breakpoints[i]);
		}
	}

	public void deleteAllBreakpoints() throws CDIException
	{
		// Deletes from a snapshot array, so removing entries does not disturb the iteration.
		deleteBreakpoints(getBreakpoints());
	}

	public ICDILineBreakpoint setLineBreakpoint(int type, ICDILineLocation[] locationCandidates, ICDICondition condition, boolean deferred, boolean enabled) throws CDIException
	{
		DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface(getCorbaContext());
		BreakpointClassHolder bkpt = new BreakpointClassHolder();
		LineBreakpoint newBkpt = null;
		DebugError error = null;
		try {
			for(ICDILineLocation locationCandidate : locationCandidates)
			{
				String filePath = locationCandidate.getFile();
				cwdbg.Target cwTarget = null;
				try {
					cwdbg.Process cwProcess = m_target.getCwdbgProcess();
					if(cwProcess != null) {
						// running: source file and target must be associated by CWS
						String targetPath = filePath;
						cwTarget = de.GetTargetForSourceFile(cwProcess, new StringHolder(targetPath));
						if(cwTarget == null) {
							continue;
						}
						// Remembered so that, before a process exists, the lookup at 181 can find
						// this executable for the source file.
						m_target.addOtherExecutable(cwTarget);
					}
					else {
						//
						// before debugging: must look at target to select one
						// that uses the source file
						//
						cwTarget = m_target.getCwdbgHostTarget();
						if(cwTarget == null) {
							// host target not selected yet
							break;
						}

						if ( !cwTarget.UsesSourceFile( filePath ) ) {
							// The host target reference is released here because the finally block
							// only releases whatever cwTarget points to at the end.
							cwTarget.Release();
							cwTarget = null;

							for(cwdbg.Target otherTarget : m_target.getOtherExecutables())
							{
								if ( otherTarget.UsesSourceFile( filePath ) ) {
									cwTarget = otherTarget;
									// AddRef balances the Release in the finally block, which
									// would otherwise drop a reference owned by the
									// other-executables list.
									cwTarget.AddRef();
									break;
								}
							}

							if(cwTarget == null) {
								// no cws target that uses the source file has been loaded
								continue;
							}
						}
					}
					synchronized (s_createMutex) {
						
						// set the breakpoint
						DebugError err = de.SetBreakpointInSourceFile(cwProcess,
								cwTarget,
								filePath,
								locationCandidate.getLineNumber() - 1,
								(type & ICDIBreakpoint.TEMPORARY) != 0,
								getBreakpointType(type), -1, enabled, bkpt);

						if(!DebugErrorUtils.containsError(err)) {
							DebugErrorUtils.release(err);
							if(checkBpReuse(bkpt.value)) {
								// duplicate breakpoint request
								// according to interface contract, return null
								// and don't create a new CDI object
								return null;
							}
							newBkpt = new LineBreakpoint(m_target, bkpt.value,
									new Locator(locationCandidate),
									type,
									condition, null );
							assert(bkpt.value != null);
							m_bkpts.add(newBkpt);

							return newBkpt;
						}
						else {
							// keep the first error for reporting
							if(error == null) {
								error = err;
							}
							else {
								DebugErrorUtils.release(err);
							}
						}
						
					}
				}
				finally {
					if(cwTarget != null) {
						cwTarget.Release();
						cwTarget = null;
					}
				}
			}
			// no candidate location could be set
			String errorText;
			if(error != null) {
				errorText = DebugErrorUtils.extractErrorStrings(error);
			}
			else {
				errorText = CWMessages.ErrSourceNotFoundInSymInfo;
			}
			// create a breakpoint and report it as problem
			if(locationCandidates.length > 0) {

				// bkpt.value may be null here or come from an earlier failed attempt; the object
				// is built only to carry the problem event.
				ICDIBreakpoint bp = new LineBreakpoint(m_target, bkpt.value,
						new Locator(locationCandidates[0]),
						type,
						condition, null );
				ICDIEvent[] events = new ICDIEvent[1];
				events[0] = new BreakpointProblemEvent(bp, errorText);
				EventManager eventManager = (EventManager) m_session.getEventManager();
				eventManager.fireEvents(events);
			}
			throw new CDIException(errorText);

		}
		finally {
			DebugErrorUtils.release(error);
		}
	}


	private void throwBreakpointFailure(ICDIBreakpoint newBkpt, DebugError err) throws CDIException
	{
		// The event carries the engine's error text, while the exception carries only a generic
		// message; err is released after the text is extracted.
		String errString = DebugErrorUtils.extractErrorStrings(err);
		ICDIEvent[] events = new ICDIEvent[1];
		events[0] = new BreakpointProblemEvent(newBkpt, errString);
		
		DebugErrorUtils.release(err);
		EventManager eventManager = (EventManager) m_session.getEventManager();
		eventManager.fireEvents(events);

		// This method always throws, so callers never reach the code after a failed set.
		throw new CDIException(CWMessages.ErrUnableToSetBreakpoint);
	}

	public ICDIFunctionBreakpoint setFunctionBreakpoint(int type, ICDIFunctionLocation location, ICDICondition condition, boolean deferred, boolean enabled) throws CDIException
	{
		DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface(getCorbaContext());
		BreakpointClassHolder bkpt = new BreakpointClassHolder();
		cwdbg.Process cwProcess = m_target.getCwdbgProcess();
		FunctionBreakpoint newBkpt = null;

		synchronized (s_createMutex) {

			String functionLocation = location.getFunction();
			String functionSourceFile = location.getFile();

			// The parameter list is cut off before the symbol lookup, e.g. "foo(int)" becomes
			// "foo".
			if ( functionLocation.indexOf( '(' ) != -1 ) {
				functionLocation = functionLocation.substring( 0, functionLocation.indexOf("(") );
			}
			DebugError err = null;
			cwdbg.Target cwTarget = m_target.getCwdbgTarget();
			try {
				err = de.SetBreakpointOnSymbol(cwProcess,
						cwTarget,
						functionLocation,
						(type & ICDIBreakpoint.TEMPORARY) != 0,
						getBreakpointType(type), -1, enabled,
						functionSourceFile, bkpt );

			}
			finally {
				if(cwTarget != null) {
					cwTarget.Release();
					cwTarget = null;
				}
			}

			// The reuse check comes before the error check, so a reused breakpoint returns null
			// even if err holds an error.
			if(checkBpReuse(bkpt.value)) {
				// duplicate breakpoint request
				// according to interface contract, return null
				// and don't create a new CDI object
				return null;
			}

			// Built even on failure so the problem event has an object to point at.
			newBkpt = new FunctionBreakpoint(m_target, bkpt.value, new Locator(location), type, condition, null );
			if(DebugErrorUtils.containsError(err)) {
				if(deferred) {
					// functions can not be deferred 
					CWExceptionLogger.logAssert(false, "deferred breakpoints not implemented");
				}
				throwBreakpointFailure(newBkpt, err);
			}

			// Reached only on success, since throwBreakpointFailure always throws.
			DebugErrorUtils.release(err);
			assert(bkpt.value != null);
			m_bkpts.add(newBkpt);
			return newBkpt;
		}
	}

	/**
	 * sets properties in global data from cws, then calls the corresponding create-CDI routine
	 */
	private ICDIBreakpoint createCDIObject(BreakpointClass cwBkpt)
	{
		// harvest breakpoint properties from the cws object 
		int ignoreCount = cwBkpt.GetIgnoreCount();
		String expression;
		expression = cwBkpt.GetCondition();

		TIDSequenceHolder tids = new TIDSequenceHolder();
		DebugError err = cwBkpt.GetThreadIDs(tids);

		String[] stids = null;
		// Thread ids are used only when the call returned no error object and the list is
		// non-empty; otherwise stids stays null and the condition has no thread restriction.
		if ( err==null && tids.value.length > 0) {
			stids = new String[tids.value.length];
			for ( int i = 0; i < tids.value.length; i++ ) {
				stids[i] = String.format("%d", tids.value[i]);
			}
		}

		DebugErrorUtils.release(err);

		// note: the CDI knows only about ONE threadId per breakpoint/watchpoint,
		// so only the first thread id is passed on.
		String threadID;
		if(stids != null) {
			threadID = stids[0];
		}
		else {
			threadID = null;
		}

		ICDICondition condition = new Condition(expression, ignoreCount, stids);

		ICDIBreakpoint2 cdiBreakpoint = null;

		if ( cwBkpt.IsBreakpoint() ) {
			cdiBreakpoint = createCDIBreakpoint(cwBkpt, condition, threadID);
		}
		else {
			cdiBreakpoint = createCDIWatchpoint(cwBkpt, condition, threadID);
		}

		// Only created objects are listed; unsupported or inconsistent engine breakpoints yield
		// null and are dropped.
		if(cdiBreakpoint != null) {
			m_bkpts.add( cdiBreakpoint );
		}
		return cdiBreakpoint;
	}

	private Locator createBreakpointLocator(BreakpointClass cwBkpt)
	{
		DebugError err = null;
		try {
			String file = null;
			String function = null;
			int line = 0;
			IAddress address = null;

			StringHolder fileName = new StringHolder();
			err = cwBkpt.GetFileName(fileName);
			// Empty strings and non-positive lines count as absent, so the locator gets null or 0
			// for them.
			if ( !DebugErrorUtils.containsError(err) && fileName.value.length() > 0 ) {
				file = fileName.value;
			}
			DebugErrorUtils.release(err);

			IntHolder lineNumber = new IntHolder();
			err = cwBkpt.GetLine( lineNumber );
			if ( !DebugErrorUtils.containsError(err) && lineNumber.value > 0 ) {
				line = lineNumber.value;
			}
			DebugErrorUtils.release(err);

			StringHolder functionName = new StringHolder();
			err = cwBkpt.GetSymbol( functionName );
			if ( !DebugErrorUtils.containsError(err) && functionName.value.length() > 0 ) {
				function = functionName.value;
			}
			DebugErrorUtils.release(err);

			AddressHolder addr = new AddressHolder();
			err = cwBkpt.GetAddress(addr );
			// If the address cannot be read, the locator's address stays null, which makes
			// createCDIBreakpoint return null for address breakpoints.
			if ( !DebugErrorUtils.containsError(err) ) {

				address = AddressUtils.getAddress(addr.value, m_target);
			}

			Locator locator = new Locator(file, function, line, address);
			return locator;
		}
		finally {
			// Releases the result of GetAddress, the one call not released in the body.
			DebugErrorUtils.release(err);
		}
	}

	private ICDIBreakpoint2 createCDIBreakpoint(BreakpointClass cwBkpt, ICDICondition cdiCondition, String threadID)
	{
		DebugError err = null;
		try {

			// set up arguments for ctor call by calling the cwdbg object
			int breakType = CWEnumConverter.bkptTypeCW2CDT(cwBkpt.GetType());
			EBrkptLocationTypeHolder locationType = new EBrkptLocationTypeHolder();
			err = cwBkpt.GetBreakpointLocationType(locationType);
			if(DebugErrorUtils.containsError(err)) {
				return null;
			}

			Locator locator = createBreakpointLocator(cwBkpt);

			String breakFileName = locator.getFile();
			String breakFunctionName = locator.getFunction();
			int breakSrcLine = locator.getLineNumber();
			BigInteger breakAddress = locator.getAddress();

			// A line breakpoint needs both a file and a line above 0. Otherwise the problem is
			// logged and it falls through to be treated as an address breakpoint.
			if(locationType.value.value() == EBrkptLocationType.kSourceLineBreakpoint.value()) {
				// it is a line bp => source line bp
				if(breakFileName != null && breakFileName.length() > 0 && breakSrcLine > 0) {
					return new LineBreakpoint(m_target, cwBkpt, locator, breakType, cdiCondition, threadID);
				}
				else {
					CWExceptionLogger.logAssert(false, "inconsistent line breakpoint information");
				}
			}
			else if(locationType.value.value() == EBrkptLocationType.kSymbolBreakpoint.value()) {
				// it is a symbol bp => function bp
				if(breakFunctionName != null && breakFunctionName.length() > 0) {
					return new FunctionBreakpoint(m_target, cwBkpt, locator, breakType, cdiCondition, threadID);
				}
				else {
					CWExceptionLogger.logAssert(false, "inconsistent symbol breakpoint information");
				}
			}
			// otherwise fall back to an address breakpoint
			if ( breakAddress == null ) {
				return null;
			}
			// it is an address-only breakpoint here.
			// however, it may or may not have source code / symbol info
			return new AddressBreakpoint(m_target, cwBkpt, locator, breakType, cdiCondition, threadID);
		}
		catch (SystemException se) {
			SystemExceptionUtils.dropException(se, m_session.getCorbaContext());
			return null;
		}
		catch (Exception exc) {
			CWExceptionLogger.log(exc);
			return null;
		}
		finally {
			DebugErrorUtils.release(err);
		}
	}

	/**
	 * reads the range from the engine and treats it as an unsigned 32-bit value
	 */
	private BigInteger getRangeFromDe(BreakpointClass cwBkpt) {
		IntHolder range = new IntHolder(1);
		DebugError err = cwBkpt.GetRange( range );
		DebugErrorUtils.release(err);

		// The engine's range arrives as a signed int and is widened as unsigned 32-bit, so -1
		// becomes 4294967295 rather than a negative range. The holder starts at 1, so 1 is
		// returned if the engine leaves it unset.
		BigInteger range_bi = BigInteger.valueOf(range.value & 4294967295L);
		return range_bi;
	}

	private ICDIBreakpoint2 createCDIWatchpoint(BreakpointClass cwBkpt, ICDICondition cdiCondition, String threadID)
	{
		try {
			int type =CWEnumConverter.wpTypeCW2CDT(cwBkpt.GetWptType());

			BigInteger range_bi = getRangeFromDe(cwBkpt);

			// if we have a symbol expression, we use it; otherwise fall back to the address.
			StringHolder symName = new StringHolder();
			DebugError err = cwBkpt.GetSymbol(symName);
			// A symbol name is preferred over the raw address as the watch expression.
			if(err == null && symName.value.length() > 0) {
				return new Watchpoint(m_target, cwBkpt, symName.value, "", range_bi, type, cdiCondition, threadID);
			}
			DebugErrorUtils.release(err);

			AddressHolder addr = new AddressHolder();
			err = cwBkpt.GetAddress(addr);

			if(err == null) {
				// The address is passed as a decimal expression string, with the memory space
				// passed as a separate name.
				BigInteger address = BigInteger.valueOf(addr.value.nAddress);

				// note: the parameter is an expression, so we give the address as decimal number
				// and the memspace separately
				return new Watchpoint(m_target, cwBkpt,
						address.toString(),
						m_target.numericIDTomemSpaceName(addr.value.nMemSpace),
						range_bi,
						type, cdiCondition, threadID);
			}
			DebugErrorUtils.release(err);
		}
		catch (CDIException e) {
			CWExceptionLogger.log(e);
		}
		return null;
	}

	public void uninstallOnRestart() {
		// CodeWarrior removes all breakpoints from hardware if debugging stops...
		// ...so we have to mark all breakpoints as 'uninstalled' when debugging stops or starts
		try {
			for(ICDIBreakpoint2 cdibp : getBreakpoints()) {
				// Temporary breakpoints are left untouched because they are not expected to be
				// reinstalled.
				if((cdibp.getType() & ICDIBreakpoint.TEMPORARY) != 0) {
					// don't touch temporary breakpoints
					continue;
				}
				if(((Breakpoint)cdibp).getInstalled()) {
					// update install count of the platform breakpoint if breakpoint was installed
					ICBreakpoint cbp = (ICBreakpoint) CDebugCorePlugin.getDefault().getBreakpoint(cdibp);

					if (cbp != null) {
						try {
							// The platform count is decremented only while the platform reports it
							// installed, so repeated uninstalls do not decrement it twice.
							if( cbp.isInstalled() ) {
								cbp.decrementInstallCount();
							}
						} catch (CoreException e) {
							CWExceptionLogger.log(e);
						}
					}
					((Breakpoint)cdibp).setInstalled(false);
				}
			}
		} catch (CDIException e) {
			CWExceptionLogger.log(e);
		}

	}

	/**
	 * Synchronously called from CWS when a breakpoint was successfully installed
	 */
	public void notifyBreakpointInstalled(BreakpointClass cwBkpt)
	{
		ICDIBreakpoint cdiBreakpoint = null;
		ICDIBreakpoint originalCdiBreakpoint = null;
		// before mutex
		boolean bIsDuplicate = cwBkpt.IsDuplicate();

		synchronized (s_createMutex) {
			// Taken under the create mutex so the lookup cannot interleave with a set*Breakpoint
			// call that holds the mutex while building the CDI object.
			cdiBreakpoint = (ICDIBreakpoint) CWHostData.extractObject(getCorbaContext(), cwBkpt);
		}
		// A duplicate is reported against the CDI object of the original engine breakpoint; if
		// that cannot be found, no event is fired.
		if(bIsDuplicate) {
			// duplicate cdi breakpoints are not allowed. hence we link to the old one.
			BreakpointClassHolder originalCwdbgBreakpoint = new BreakpointClassHolder();
			DebugError err = null;
			try {
				err = cwBkpt.GetOriginalBreakpoint(originalCwdbgBreakpoint);
				if(DebugErrorUtils.containsError(err)) {
					return;
				}
				CWExceptionLogger.logAssert(originalCwdbgBreakpoint != null, "internal error");
				if(originalCwdbgBreakpoint == null ) {
					return;
				}

				boolean originalFound;
				synchronized (s_createMutex) {
					originalCdiBreakpoint = (ICDIBreakpoint) CWHostData.extractObject(getCorbaContext(), originalCwdbgBreakpoint.value);
					originalFound = originalCdiBreakpoint != null;
				}
				CWExceptionLogger.logAssert(originalFound, "internal error");
				if(originalCdiBreakpoint == null) {
					return;
				}
			}
			finally {
				DebugErrorUtils.release(err);
			}
		}
		CWExceptionLogger.logAssert(cdiBreakpoint != null, "internal error");
		if(cdiBreakpoint == null) {
			return;
		}

		try {
			((Breakpoint) cdiBreakpoint).populateInstancesMap();
		} catch (CDIException e) {
			CWExceptionLogger.logAssert(false, "error fetching breakpoint instances");
		}

		try {
			if(cdiBreakpoint instanceof LocationBreakpoint) {
				LocationBreakpoint locationBreak = (LocationBreakpoint)cdiBreakpoint;
				// the address may not have been known initially. Now that it's installed, set it.
				Locator cwLoc = (Locator)locationBreak.getLocator();
				// Only filled in when missing; an address known from the request is kept.
				if(cwLoc.getAddress() == null) {
					AddressHolder deAddr = new AddressHolder();

					DebugError err = cwBkpt.GetAddress(deAddr);
					if(!DebugErrorUtils.containsError(err)) {
						IAddress resolvedAddr = AddressUtils.getAddress(deAddr.value, m_target);
						cwLoc.setIAddress(resolvedAddr);
					}
					DebugErrorUtils.release(err);
				}
			}
		}
		catch(SystemException ex) {
			SystemExceptionUtils.dropException(ex, getCorbaContext());
		}
		catch(Throwable e) {
			CWExceptionLogger.logAssert(false, "unexpected failure");
		}

		((Breakpoint)cdiBreakpoint).setInstalled(true);

		ICDIEvent[] events;
		EventManager eventManager = (EventManager) m_session.getEventManager();
		if(bIsDuplicate) {
			events = new BreakpointDuplicatedEvent[1];
			events[0] = new BreakpointDuplicatedEvent(cdiBreakpoint, originalCdiBreakpoint);
		}
		else {
			events = new CreatedEvent[1];
			events[0] = new CreatedEvent((ICDIObject)cdiBreakpoint);
		}
		eventManager.fireEvents(events);

		// resolved already -> maybe moved if the line is different
		if(cdiBreakpoint instanceof LocationBreakpoint) {
			LocationBreakpoint locationBreak = (LocationBreakpoint)cdiBreakpoint;

			Locator cwLoc = (Locator)locationBreak.getLocator();
			IntHolder lineNumber = new IntHolder();
			DebugError err = cwBkpt.GetLine(lineNumber);
			DebugErrorUtils.release(err);

			int resolvedLineNumber = lineNumber.value;
			int originalLineNumber = cwLoc.getLineNumber();
			if(resolvedLineNumber != originalLineNumber) {
				if(originalLineNumber == 0) {
					// the breakpoint didn't have line information before,
					// so we can't tell whether it was moved.
				}
				else {
					// Flushes the Created or Duplicated event first, so listeners know the
					// breakpoint before they get the moved event.
					eventManager.syncSendAllEvents();
					ICDILocator location = (ICDILocator)cwLoc;

					// The event holds the same locator object, so the line must be updated before
					// the event is built.
					cwLoc.setLineNumber(resolvedLineNumber);
					BreakpointMovedEvent event = new BreakpointMovedEvent(cdiBreakpoint, location);
					ICDIEvent[] movedEvent = new ICDIEvent[1];
					movedEvent[0] = event;
					eventManager.fireEvents(movedEvent);
				}
			}
		}
	}

	/**
	 * Synchronously called from CWS.
	 */
	public void notifyBreakpointUninstalled(BreakpointClass cwBkpt) {
		ICDIBreakpoint cdiBreakpoint = null;

		boolean found;
		synchronized (s_createMutex) {
			cdiBreakpoint = (ICDIBreakpoint) CWHostData.extractObject(getCorbaContext(), cwBkpt);
			found = cdiBreakpoint != null;
		}
		CWExceptionLogger.logAssert(found,"internal error");
		if(cdiBreakpoint == null ) {
			return;
		}

		((Breakpoint)cdiBreakpoint).setInstalled(false);

		ICDIEvent[] events = new UninstalledEvent[1];
		events[0] = new UninstalledEvent((ICDIObject)cdiBreakpoint);
		EventManager eventManager = (EventManager) m_session.getEventManager();
		eventManager.fireEvents(events);
	}

	/**
	 * Called from within the corba callback from CWS.
	 */
	public void notifyBreakpointAdded(BreakpointClass cwBkpt) {
		synchronized (s_createMutex) {
			ICDIBreakpoint cdiBreakpoint = (ICDIBreakpoint) CWHostData.extractObject(getCorbaContext(), cwBkpt);
			// No linked CDI object means the breakpoint was added on the CWS side, so one is
			// created and listed here.
			if ( cdiBreakpoint == null ) {
				// this is the case if the add originated from cws
				cdiBreakpoint = createCDIObject(cwBkpt);
			}
		}
	}


	public ICDIAddressBreakpoint setAddressBreakpoint(int type, ICDIAddressLocation location, ICDICondition condition, boolean deferred, boolean enabled) throws CDIException
	{
		DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface(getCorbaContext());
		BreakpointClassHolder bkpt = new BreakpointClassHolder();
		cwdbg.Process cwProcess = m_target.getCwdbgProcess();
		AddressBreakpoint newBkpt = null;

		synchronized (s_createMutex) {

			// The location must also implement ICDIAddressLocation2, or this cast throws.
			Address tempAddr = AddressUtils.getCorbaAddr(((ICDIAddressLocation2)location).getIAddress());
			DebugError err = null;
			// Without a process the address is set before debugging on the target, with no thread
			// argument.
			if(cwProcess != null) {
				err = de.SetBreakpointAtAddress(cwProcess, tempAddr, (type & ICDIBreakpoint.TEMPORARY) != 0,
						getBreakpointType(type), -1, enabled, bkpt );
			}
			else {
				// no process
				cwdbg.Target cwTarget = m_target.getCwdbgTarget();
				try {
					err =de.SetBreakpointAtAddressBeforeDebug(cwTarget, tempAddr,
							(type & ICDIBreakpoint.TEMPORARY) != 0,
							getBreakpointType(type),                                              
							enabled, bkpt );
				}
				finally {
					if(cwTarget != null) {
						cwTarget.Release();
						cwTarget = null;
					}
				}
			}

			if(checkBpReuse(bkpt.value)) {
				// duplicate breakpoint request
				// according to interface contract, return null
				// and don't create a new CDI object
				return null;
			}

			newBkpt = new AddressBreakpoint(m_target, bkpt.value, new Locator(location), type, condition, null );

			if(DebugErrorUtils.containsError(err)) {
				throwBreakpointFailure(newBkpt,err);
			}
			DebugErrorUtils.release(err);

			assert(bkpt.value != null);
			m_bkpts.add(newBkpt);
			return newBkpt;
		}
	}

	public ICDIWatchpoint setWatchpoint(int type, int watchType, String expression, String memspace, BigInteger range, ICDICondition condition, boolean enabled) throws CDIException
	{
		DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface(getCorbaContext());
		BreakpointClassHolder bkpt = new BreakpointClassHolder();
		cwdbg.Process cwProcess = m_target.getCwdbgProcess();
		Watchpoint newWp = null;

		cwdbg.Target cwTarget = null;

		try {
			DebugError err = null;
			cwTarget = m_target.getCwdbgTarget() ;

			// -1 makes the watchpoint thread-independent unless a current thread of this target is
			// found.
			long threadId = -1; // thread independent

			ICDIThread thread = getCurrentThread();
			// Only this package's Thread model carries an engine thread id; other thread types
			// keep the watchpoint thread-independent.
			if (thread != null && thread instanceof com.elnerix.cdt.debug.cw.core.cdi.model.Thread) {
				threadId = ((com.elnerix.cdt.debug.cw.core.cdi.model.Thread) thread).getThreadID();
			}

			synchronized (s_createMutex) {
				err = de.SetWatchpoint( cwProcess,
						cwTarget,
						expression,
						m_target.memSpaceNameToNumericID(memspace),
						range.intValue(),
						CWEnumConverter.wpTypeCDT2CW(watchType),
						threadId,
						enabled,
						bkpt );


				if(!DebugErrorUtils.containsError(err)) {
					// note: the wp is set for the current thread of the target if there is one,
					// otherwise it is thread-independent.
					if(range.equals(BigInteger.ZERO)) {
						range = getRangeFromDe(bkpt.value);
					}
					if(checkBpReuse(bkpt.value)) {
						// duplicate breakpoint request
						// according to interface contract, return null
						// and don't create a new CDI object
						return null;
					}
				}
				// Built even on failure so the problem event at 832 has an object to refer to.
				newWp = new Watchpoint(m_target, bkpt.value, expression, memspace, range, watchType, condition, null );

				if(DebugErrorUtils.containsError(err)) {
					throwBreakpointFailure(newWp, err);
				}

				assert(bkpt.value != null);
				m_bkpts.add(newWp);
			}
		}
		finally {
			if(cwTarget != null) {
				cwTarget.Release();
				cwTarget = null;
			}
		}
		return newWp;
	}

	private boolean checkBpReuse(BreakpointClass cwBkpt) {
		// A non-null host data on the engine breakpoint means it is already linked to an existing
		// CDI object, so the request is reported as reused.
		if(cwBkpt == null || cwBkpt.GetHostData() == null) {
			return false;
		}

		return true;
	}

	/////////////////////////////////////////////////////////////////////////////
	//
	// 	Methods to create the location and condition types
	//
	/////////////////////////////////////////////////////////////////////////////
	public ICDICondition createCondition( int ignoreCount, String expression, String[] threadIds )
	{
		return new Condition( expression, ignoreCount, threadIds );
	}

	public LineLocation createLineLocation( String file, int line )
	{
		return new LineLocation( file, line );
	}

	public FunctionLocation createFunctionLocation( String file, String function )
	{
		return new FunctionLocation( file, function );
	}

	public AddressLocation createAddressLocation( BigInteger address )
	{
		return new AddressLocation( m_target.getAddressFactory().createAddress(address) );
	}

	public AddressLocation createAddressLocation( IAddress address )
	{
		return new AddressLocation( address );
	}

	/////////////////////////////////////////////////////////////////////////////

	@Override
	public void update() throws CDIException
	{
		// The events response fully populate the breakpoints list.
		assert(false);
	}

	public void handleDebugEvents(ICDIEvent[] event)
	{
		// nothing to be done here either
		assert(false);
	}
	/////////////////////////////////////////////////////////////////////////////

	public ICDIExceptionpoint setExceptionBreakpoint( String clazz, boolean stopOnThrow, boolean stopOnCatch, boolean enabled ) throws CDIException
	{
		synchronized (s_createMutex) {
			assert(false);
		}
		return null;
	}

	public ICDIBreakpoint find(BreakpointClass cwBkpt)
	{
		// Iterating a synchronized list requires holding its lock for the whole loop.
		synchronized (m_bkpts) {
			for(int i = 0; i < m_bkpts.size(); i++) {
				ICDIBreakpoint cur = m_bkpts.get(i);
				if(((Breakpoint)cur).isEquivalentWith(cwBkpt)) {
					return cur;
				}
			}
			return null;
		}
	}

	public void newCWProcess() {
		try {
			for(ICDIBreakpoint bp : getBreakpoints()) {
				Breakpoint b = (Breakpoint) bp;
				try {
					// A failed bind is logged and the remaining breakpoints are still bound.
					b.bindToTarget(m_target);
				} catch (CDIException e) {
					CWExceptionLogger.logAssert(false, "bind to target failed");
				}
			}
		} catch (CDIException e) {
			CWExceptionLogger.logAssert(false, "original implementation of getBreakpoints did never throw");
		}

	}

	EBrkptType getBreakpointType(int cdtType) {
		// The TEMPORARY bit is masked off before conversion because temporariness is passed to the
		// engine as a separate boolean argument.
		EBrkptType cwType = CWEnumConverter.bkptTypeCDT2CW(cdtType & ~ICDIBreakpoint.TEMPORARY);
		return cwType;
	}

	/**
	 * the breakpoint type is taken from the launch configuration if it asks for that,
	 * otherwise from the preferences.
	 */
	private static int getDefaultBreakpointID(ILaunchConfiguration lc) throws CoreException {
		// With no launch configuration, or when it does not ask for its own type, the preference
		// value is used.
		boolean useLcBreakpointType = lc != null &&  lc.getAttribute("org.eclipse.cdt.launch.USE_SET_REGULAR_BREAKPOINT_TYPE_AS", false);
		int id;
		if (useLcBreakpointType) {
			id = lc.getAttribute("org.eclipse.cdt.launch.SET_REGULAR_BREAKPOINT_TYPE_AS", 0);
		} else {
			id = CDebugCorePlugin.getDefault().getPluginPreferences().getInt(ICDebugConstants.PREF_DEFAULT_BREAKPOINT_TYPE);
		}
		return id;
	}

	/**
	 * provide a convenient exception-free interface to getting the CDT-like breakpoint type (which depends on the break type
	 * preferences for a certain launch)
	 */
	public static int getDefaultCdiBreakpointType(ILaunchConfiguration lc) {
		try {
			return getDefaultBreakpointID(lc);
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
			CWExceptionLogger.logAssert(false,"unable to determine default breakpoint type");
			// 0 is returned when the attribute cannot be read.
			return 0;
		}
	}

	private ICDIThread getCurrentThread() throws CDIException {
		ICDIThread currentThread = CWUICallback.getUICallback().getCurrentThread();
		// The UI's current thread is used only if it belongs to this target; otherwise the
		// target's own current thread is taken.
		if ( currentThread == null || !((Object)currentThread.getTarget()).equals(m_target) ) {
			currentThread = m_target.getCurrentThread();
		}
		return currentThread;
	}

}
