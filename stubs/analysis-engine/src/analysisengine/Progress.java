/* Stand-in for the analysis engine: the progress of what a data source processes
 * (ProgressMonitorM::ProgressMonitorDef); the stand-in processes nothing, so no task runs. */
package analysisengine;

import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPOA;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType;

class Progress extends ProgressMonitorDefPOA {
	private final Observers observers = new Observers();

	public TaskType getTaskType() {
		return TaskType.UNDEFINED;
	}

	public int getPercentage() {
		return 0;
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}
}
