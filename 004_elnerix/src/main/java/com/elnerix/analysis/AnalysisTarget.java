package com.elnerix.analysis;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;

import org.eclipse.cdt.core.IAddressFactory;
import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.core.model.ICProject;

/**
 * An analysis target is a data source specific object holding the project
 * and binary file associated with the data source.
 */
public class AnalysisTarget
{
	private DataSourceDef fDataSource;
	private String fDSGuid;
	private IBinaryObject fBinaryFile = null;
	private ICProject fProject = null;
	private IAddressFactory fAddressFactory = null;

	public AnalysisTarget(DataSourceDef datasource) {
		this(datasource, null, null);
	}

	public AnalysisTarget(DataSourceDef datasource, ICProject project,
			IBinaryObject binFile) {
		fDataSource = datasource;
		// datasource must not be null. The GUID is read once here and changes only through
		// setDataSource.
		fDSGuid = datasource.getGUID();

		setProject(project);
		setExecFile(binFile);

		// Called from the constructor, so an overriding subclass runs before its own field
		// initializers.
		initialize();
	}

	protected void initialize() {
		initializeAnalysisPoints();
	}

	/**
	 * Initialize the analysispoints; currently does nothing.
	 */
	private void initializeAnalysisPoints() {
	}
	
	private void setDataSource(DataSourceDef datasource){
		fDataSource=datasource;
		fDSGuid = datasource.getGUID();
	}

	public DataSourceDef getDataSource() {
		return fDataSource;
	}
	
	public String getDSGuid(){
		return fDSGuid;
	}

	/**
	 * Disposes of this analysis target; currently does nothing.
	 */
	protected void cleanup() {
		// Placeholder for now...
	}

	public IBinaryObject getExecFile() {
		return getBinaryFile();
	}

	public IBinaryObject getBinaryFile() {
		return fBinaryFile;
	}

	public void setExecFile(IBinaryObject binFile) {
		fBinaryFile = binFile;
	}

	public void setProject(ICProject project) {
		fProject = project;
	}

	public ICProject getProject() {
		return fProject;
	}

	public IAddressFactory getAddressFactory() {
		// Cached after the first non-null lookup. It stays null, and is retried, while the binary
		// or the project is unset.
		if (fAddressFactory == null && getExecFile() != null
				&& getProject() != null) {

			IBinaryObject binObject = getBinaryFile();
			if (binObject != null) {
				fAddressFactory = binObject.getAddressFactory();
			}
		}

		return fAddressFactory;
	}

	/**
	 * Returns whether the Analysis Target is currently available for use.
	 * 
	 */
	public boolean isAvailable() {
		// always available
		return true;
	}
}
