/*
 * Runs as a system background job that periodically refreshes the variable, register and memory
 * views of running debug targets, keeping one RefreshPolicy per target in policyList. Each run
 * drops policies whose target is disposed or terminated, charges the time slept to every
 * countdown, flushes the due targets through ViewRefreshActionDelegate.notifyTargetDataFlushed and
 * reschedules itself for the nearest remaining delay. When no policy is left the job marks itself
 * terminated and stops rescheduling.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.settings.RefreshPolicyData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.cdt.debug.core.cdi.model.ICDIDisposable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.ui.IDebugUIConstants;

class ViewUpdater extends Job {

	/**
	 * Wall-clock time of the last self-reschedule; zero until then, so the first run subtracts
	 * nothing.
	 */
	long startTime = 0;
	boolean terminated = false;
	/**
	 * Per-target refresh state: paused is true whenever no view is enabled, and delta counts down
	 * the milliseconds left before the next refresh.
	 */
	static class RefreshPolicy implements ICDIDisposable{
		boolean paused = true;
		
		private boolean m_refreshVars;
		private boolean m_refreshRegs;
		private boolean m_refreshMemV;
		
		Target target;
		/**
		 * in ms
		 */
		long refreshTime;
		/**
		 * delta time in ms 
		 */
		long delta;
		
	
		protected RefreshPolicy(Target tg){
			init(tg);
		}
		
		public void init(Target tg){
			target = tg;
			refreshTime = ViewRefreshActionDelegate.DEFAULT_REFRESH_TIME_MS;
			paused = true;
			delta = 0;
			m_refreshMemV = false;
			m_refreshRegs = false;
			m_refreshVars = false;
			// Loading settings after the defaults lets a launch attribute override refreshTime;
			// registering as disposable lets the target clear the target field on disposal, which
			// cleanupTerminatedTargets then treats as gone.
			loadSettings(getLaunchConfig());
			if(target!=null)
				target.registerDisposable(this);
		}
		protected int CountViewsToUpdate(){
			return((m_refreshVars?1:0) + (m_refreshRegs?1:0) + (m_refreshMemV?1:0));
		}
		protected String[] GetViewsToUpdate(){
			List<String> list = new ArrayList<String>();
			if(m_refreshVars)
				list.add(IDebugUIConstants.ID_VARIABLE_VIEW);
			if(m_refreshRegs)
				list.add(IDebugUIConstants.ID_REGISTER_VIEW);
			if(m_refreshMemV)
				list.add(IDebugUIConstants.ID_MEMORY_VIEW);
			return list.toArray(new String[list.size()]);
		}
		
				
		protected void enablePolicy(String viewID,boolean state){
			if(viewID.equals(IDebugUIConstants.ID_VARIABLE_VIEW))
				m_refreshVars = state;
			else if(viewID.equals(IDebugUIConstants.ID_REGISTER_VIEW))
				m_refreshRegs = state;
			else if(viewID.equals(IDebugUIConstants.ID_MEMORY_VIEW))
				m_refreshMemV = state;
			else
				CWExceptionLogger.logAssert(false, "not supported view:"+viewID);
		}
		
		protected boolean hasEnabledPolicy(String viewID){
			if(viewID.equals(IDebugUIConstants.ID_VARIABLE_VIEW))
				return m_refreshVars;
			else if(viewID.equals(IDebugUIConstants.ID_REGISTER_VIEW))
				return m_refreshRegs;
			else if(viewID.equals(IDebugUIConstants.ID_MEMORY_VIEW))
				return m_refreshMemV;
			else{
				CWExceptionLogger.logAssert(false, "not supported view:"+viewID);
				return false;
			}
		}
		public void loadSettings(ILaunchConfiguration configuration) {
			try{
				// period is given in seconds with one decimal digit, e.g. "2.0"
				String refreshSTR = configuration.getAttribute(RefreshPolicyData.RefreshPeriod, "2.0");
				if (refreshSTR!= null){
					// Splits on a literal dot: "2.5" gives 2000 + 500 = 2500 ms, only the first
					// decimal digit counts so "3.75" gives 3700, and ".5" gives 500.
					String refreshParts[]= refreshSTR.split(Pattern.compile("\\.").toString());
					if (refreshParts != null && refreshParts.length > 0){
						long computedRefrTime = 0;
						if(refreshParts[0].length() > 0)
							computedRefrTime = Long.parseLong(refreshParts[0])*1000;
						if(refreshParts.length > 1 && refreshParts[1].length() > 0)
							computedRefrTime += Long.parseLong(refreshParts[1].substring(0,1)) * 100 ;
						refreshTime = computedRefrTime;
					}
				}
			}
			catch(Throwable e){
				// A null configuration or a non-numeric part lands here and leaves refreshTime at
				// the value it had before.
				CWExceptionLogger.log(e);
			}
		}
		
		private ILaunchConfiguration getLaunchConfig(){
			if(target!=null){
				ILaunch launch = target.getLaunch();
				if(launch!=null){
					return launch.getLaunchConfiguration();
				}
			}
			return null;
		}
		public void dispose() {
			target = null;
		}		
	}
	
	List<RefreshPolicy> policyList = new ArrayList<RefreshPolicy>();
		
	/**
	 * @param tg 
	 * @param create
	 * @return NOPOLICY if there is no policy for the target, otherwise the policy index
	 */
	int getPolicyIndex(Target tg, boolean create){
		if (tg == null)
			return ViewRefreshActionDelegate.NOPOLICY;
		for(int i=0; i<policyList.size(); i++){
			// Linear search by equals; with create set, a new policy is appended and its index
			// returned.
			if(tg.equals(policyList.get(i).target)){
				return i;
			}
		}
		if(create){
			RefreshPolicy policy = new RefreshPolicy(tg);
			policyList.add(policy);
			return policyList.size()-1;
		}
		else
			return ViewRefreshActionDelegate.NOPOLICY;
	}
	
	public ViewUpdater() {
		super(DebuggerUIMessages.LiveViewPolicy_automaticallyRefresh);
	}
	
	public void pauseUpdates(Target tg, String viewID){
		if (tg == null)
			return;
		synchronized (policyList) {
			// no policy for the target means there is nothing to pause
			int policy = getPolicyIndex(tg, false);
			if(policy!=ViewRefreshActionDelegate.NOPOLICY){
				RefreshPolicy refrPolicy = policyList.get(policy);
				refrPolicy.enablePolicy(viewID, false);
				// The policy stays active while any other view of the target is still enabled.
				refrPolicy.paused = refrPolicy.CountViewsToUpdate() == 0;
			}
		}
	}
	public synchronized void resumeUpdates(Target tg, String viewID){
		if (tg == null)
			return;
		synchronized (policyList) {
			int policy = getPolicyIndex(tg, true);
			RefreshPolicy refrPolicy = policyList.get(policy);
			refrPolicy.enablePolicy(viewID, true);
			refrPolicy.paused = refrPolicy.CountViewsToUpdate() == 0;
			// A zero delta makes the next run refresh this target right away; wakeUp hurries a
			// sleeping job.
			refrPolicy.delta = 0;
			wakeUp();
		}
	}
	
	public boolean isTerminated() {
		return terminated;
	}
	
	private boolean cleanupTerminatedTargets(){
		synchronized (policyList) {
			List<RefreshPolicy> tempTgList = new ArrayList<RefreshPolicy>();
			for(RefreshPolicy rp : policyList){
				Target tg = rp.target;
				if(tg!=null && !tg.isTerminated())
					tempTgList.add(rp);
			}
			// Keeps only policies with a live target (dispose nulls it) and reports whether any
			// remain.
			policyList = tempTgList;
			return !policyList.isEmpty();
		}
	}
	
	protected IStatus run(IProgressMonitor monitor) {
		if(!cleanupTerminatedTargets()){
			terminated = true; // No more targets; the job is not rescheduled
			return Status.OK_STATUS; 
		}
		// Time slept since the last reschedule is charged to every unpaused policy's countdown.
		long pausedMS = 0;
		if(startTime > 0){
			long stopTime = System.currentTimeMillis();
			pausedMS = (int)(stopTime-startTime);
		}
		long computedPause = 0;
		synchronized (policyList) {
			for(RefreshPolicy rp : policyList){
				Target tg = rp.target;
				if(!rp.paused){
					rp.delta -= pausedMS;
					// Due targets are flushed only while running and not restarting, but the
					// countdown restarts at refreshTime either way.
					if(rp.delta<=0){
						if(tg!=null){
							if (!tg.isRestarting() && !tg.isSuspended())
								ViewRefreshActionDelegate.notifyTargetDataFlushed(tg, rp.GetViewsToUpdate());
						}
						rp.delta = rp.refreshTime;
					}
					// computedPause ends as the smallest remaining delta: with deltas 2000 and 500
					// the job sleeps 500 ms, then the 500 one fires and the other drops to 1500.
					if(rp.delta<computedPause || computedPause==0)
						computedPause = rp.delta;
				}
			}
		}
		// With every policy paused nothing is scheduled; resumeUpdates and the delegate's schedule
		// call restart the job.
		if(computedPause>0){
			startTime = System.currentTimeMillis();
			schedule(computedPause);
		}
		return Status.OK_STATUS;
	}
	/**
	 * Reports whether viewID is enabled for the target; a target without a policy counts as not
	 * refreshing.
	 */
	public boolean getAutomaticRefreshing(String viewID, Target tg) {
		int pIndex = getPolicyIndex(tg, false);
		if (pIndex == ViewRefreshActionDelegate.NOPOLICY)
			return false;
		RefreshPolicy pol = policyList.get(pIndex);
		return pol.hasEnabledPolicy(viewID);
	}
}
