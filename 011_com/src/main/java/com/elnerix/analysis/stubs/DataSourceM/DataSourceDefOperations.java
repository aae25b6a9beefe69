package com.elnerix.analysis.stubs.DataSourceM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;

/**
 * Operations side of DataSourceDef, kept apart from the CORBA object type so a servant can
 * implement it without the ORB plumbing. DataException, ConnectionFailed and NotStopped are CORBA
 * user exceptions, so they are checked and travel back to the caller through the ORB. Any remote
 * call can also fail with an unchecked CORBA system exception that no throws clause lists.
 */
public interface DataSourceDefOperations extends RegisterDefOperations{

	/**
	 * 파라미터가 없음
	 * @return 2차원 String 정보를 반환, info[][1]=값을 의미 
	 */
	public String[][] info();
	
	/**
	 * measurement configuration data가 change되었는지 여부를 판단한다. Change가
	 * 되었다면 next measurement의 configuration이 달라진다. 이정보는 checkpoint
	 * file생성 시 혹은 after measurement configuration data가 저장될 때 사용된다. 
	 * @return
	 */
	public boolean configModified(); 
	
	/**
	 * 유효성 검사를 수행하지 않고 trivial하게 measurement name에 값을 할당한다. 
	 * 여기서 넘어오는 measurement name은 valid한 것으로 GUI가 판단한 것이다. 
	 * 유효성 검사는 configuration file이 save될 때 예를 들면 saveAs()가 호출될 때 
	 * 이루어진다. 즉 saveAs의 interface에서 exception이 발생해도 할당한 name을 해제하지 않는다. 
	 * 반대로 말하면 saveAs를 하지 않아도 name을 바꿀 수 있다. 
	 * @param name
	 */
	public void setName(String name);
	
	/**
	 * setName으로 할당한 값을 리턴한다. 
	 * solution이 생성될 때 할당되는 기본값이 있기 때문에 다른 method에서와는 달리 
	 * 값이 현재 할당되지 않은 경우를 대비할 필요가 없다.
	 * @return
	 */
	public String getName();
	
	/**
	 * Measurement가 연결된 core에 대한 정보를 반환한다. 할당된 core가 없으면
	 * null character string이 반환된다.
	 * @return
	 */
	public String getCore();
	
	/**
	 * Md5 Guid 값을 반환한다.
	 * @return
	 */
	public String getGUID();
	
	/**
	 * UI Plugin 정보를 반환한다.
	 * @return
	 */
	public String getUIPlugin();
	
	/**
	 * Returns the target configuration plugin as a String, the counterpart of getUIPlugin for the
	 * target side.
	 */
	public String getTargetConfigPlugin();

	/**
	 * Exception : NoDataControllerExceptions
	 * 할당된 measurement controller가 없을 경우 Exception 발생
	 * @return
	 */
	public ProgressMonitorDef getProgressMonitor();
	
	/**
	 * 문자열로 표현되는 output datafile의 경로를 반환
	 * 걸려있는 솔루션이 없으면 null 반환 
	 * @return : output datafile의 경로
	 */
	public String getDataFile();
	
	/**
	 * 측정 설정에 따라서 output datafile을 설정함
	 * 설정된 datafile은 getDataFile을 통해서 읽기가 가능함 측정 설정이 불합리 할경우
	 * exception발생 
	 * Exception : NoDataControllerExceptions
	 * 할당된 measurement controller가 없을 경우 Exception 발생 
	 * Exception : NotStopped
	 * 측정이 중지되지 않을 경우 Exception 발생 
	 * @throws NotStopped
	 */ 
	public void setDataFile(String dataFile) throws NotStopped;
	
	/** 
	 * MeasurementController, DataController에 configuration을 설정함
	 * Exception : NoDataControllerExceptions
	 * 할당된 measurement controller가 없을 경우 Exception 발생
	 * 측정이 중지되지 않을 경우 Exception 발생
	 * @throws DataException
	 */
	public void configureMeasurement() throws DataException;
	
	/**
	 * 할당된 targetConfig가 있으면 이를 적용함
	 * @throws DataException
	 */
	public void applyTargetConfig() throws DataException;
	
	/**
	 *측정을 시작
	 * @throws DataException, ConnectionFailed
		 * NoDataControllerExceptions, 할당된 measurement controller가 없을 경우 Exception 발생,
	 *          측정이 시작되지 않는 경우 Exception 발생
	 * 		  ConnectionFailedException Measurement controller에 연결 할 수 없을 때
	 */
	public void startMeasurement() throws DataException, ConnectionFailed;
	
	
	/** 
	 *  측정을 종료
	 * @throws DataException, ConnectionFailed
	 * 		  NoDataControllerExceptions, 할당된 measurement controller가 없을 경우 Exception 발생, 
	 *        측정이 종료되지 않는 경우 Exception 발생 
	 *        ConnectionFailedException 
	 */
	public void stopMeasurement() throws DataException, ConnectionFailed;
	
	/** 
	 * MeasurementController로부터 정보를 읽어옴
	 * @throws DataException, ConnectionFailed
	 *        NoDataControllerExceptions, 할당된 measurement controller가 없을 경우 Exception 발생,
	 *        데이터를 수집하지 않은 경우 Exception 발생
	 *        ConnectionFailedException 
	 * @return DataFileDef  MeasurementController로 부터 읽어온 DataFile
	 * 
	 */
	public DataFileDef collectData() throws DataException, ConnectionFailed;
	
	/**
	 * doNextInteraction으로 데이터를 수집하고 있는지 확인하기 위함
	 * @return 수집중이면 true, 아니면 false
	 * @throws DataException, ConnectionFailed
	 */
	public boolean isCollecting() throws DataException, ConnectionFailed;
	
	/**
	 * 프로그레스가 작동하는지 확인하는 함수
	 */
	public boolean isProcessing();
	
	/**
	 * 프로그레스를 중간에 멈추게 할 경우 사용함
	 */
	public void cancelProcessing();
	
	/**
	 * Solution의 base collection configuration을 반환한다. 
	 * @return
	 */
	public Collection_ConfigDef getBaseCollectionConfig();
	
	/**
	 * 이 DataSource의 configFile경로를 반환한다. 
	 * @return  
	 */
	public String getConfigFile();
	
	/**
	 * checkpoint file을 생성할 때 현재 config file name을 유지한 채 변경한 config parameter들만 overwrite해 저장한다. 
	 * @param checkpointFile
	 * @return boolean 정상적으로 computed model 파일이 생성되었는 지 여부를 boolean 형식으로 return한다.
	 * @throws DataException
	 *         No active solution
	 *         File IO error when trying to save the configuration to the DefaultSolution.
	 */
	public boolean save(String checkpointFile) throws DataException;
	
	/**
	 * 임의의 config file a.cfg에서 a.ccfg로 as하게 이름을 변경해 저장하고, 
	 * a.result에서 a.cresult로 이름을 변경해 computed model을 저장한다. 
	 * measurement results가 없을 경우엔 computed model을 저장하지 않는다. 
	 * 변경된 관련 object name도 적용한다. 그리고 그 정보를 리턴한다.  
	 * @param checkpointFile
	 * @return boolean 정상적으로 computed model 파일이 생성되었는 지 여부를 boolean 형식으로 return한다.
	 * @throws DataException
	 * 		   No active solution
	 *         Computed model confilct during renaming. when trying to save the computed model to a .result file (specified with the file parameter).
	 *   	   File IO error when trying to save the configuration to the CurrentSolution.
	 *         Invalid name for file parameter.
	 */
	public boolean saveAs(String checkpointFile) throws DataException;
	
	/**
	 * Disposes of this data source. It declares no checked exception, so a failure can reach the
	 * caller only as an unchecked exception, such as a CORBA system exception.
	 */
	public void delete();
}
