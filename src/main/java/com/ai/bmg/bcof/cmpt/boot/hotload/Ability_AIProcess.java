/*
 * Adapts a single-map process-flow call into a three-map business step with logging. The
 * one-argument execute reads $sysParams, $busiParams and $bpmContext from the VM parameters and
 * converts each to a Map. It then starts a logger session tagged with the system parameters and
 * calls the three-argument execute, which calls the subclass's executeInner. The result is
 * flattened one level before it is returned.
 */
package com.ai.bmg.bcof.cmpt.boot.hotload;

import com.ai.bmg.logger.api.BmgLogManager;
import com.ai.bmg.logger.api.BmgLoggerInfo;
import com.ai.bmg.logger.api.IBmgLogger;
import com.ai.comframe.vm.common.VMDataType;
import com.ai.comframe.vm.processflow.ProcessInstance;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class Ability_AIProcess implements ProcessInstance {
    protected transient Log logger = LogFactory.getLog(Ability_AIProcess.class);


    /**
     * Subclasses supply the actual step; any argument is null when its key is missing from the VM
     * parameters.
     */
    @SuppressWarnings("rawtypes")
    abstract protected Map executeInner(
            Map $sysParams,
            Map $busiParams,
            Map $bpmContext) throws Exception;

    @SuppressWarnings("rawtypes")
    public Map execute(Map $sysParams,
                       Map $busiParams,
                       Map $bpmContext) throws Exception {

        try {
            return executeInner(
                    $sysParams,
                    $busiParams,
                    $bpmContext);
        }
        catch (Exception ex) {
            // Exceptions pass through unchanged; only other Throwables, such as Errors, are
            // wrapped in a RuntimeException.
            throw ex;
        }
        catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
    
	@SuppressWarnings("unchecked")
	public Map execute(Map $vmParameters) throws Exception {
		IBmgLogger bmgLogger=BmgLogManager.getLogger();
		BmgLoggerInfo bmgLoggerInfo=bmgLogger.getLoggerInfo();
        // A missing key gives null, not an empty map.
        Map $sysParams = ($vmParameters.get("$sysParams") == null) ? null : (Map) VMDataType
        .transfer($vmParameters.get("$sysParams"),Map.class);
        Map $busiParams = ($vmParameters.get("$busiParams") == null) ? null : (Map) VMDataType
                .transfer($vmParameters.get("$busiParams"),Map.class);
        Map $bpmContext = ($vmParameters.get("$bpmContext") == null) ? null : (Map) VMDataType
                .transfer($vmParameters.get("$bpmContext"),Map.class);
        bmgLoggerInfo.addContent($sysParams);
        bmgLogger.start(bmgLoggerInfo);
        try{
        	Map realReturn= execute($sysParams, $busiParams, $bpmContext);

        	// end() is called only on success; a failure is reported through exception() instead.
        	bmgLogger.end();
        	// A null or empty result becomes null.
        	if(realReturn!=null && !realReturn.isEmpty())
        	{
        		Set<String> keySet=realReturn.keySet();
        		Map retMap=new HashMap<>();
        		// Nested map values are flattened into the result; other values are kept under their key
        		for(String key:keySet)
        		{
        			Object value=realReturn.get(key);
        			// For example, {a:1, b:{c:2}} becomes {a:1, c:2}; a nested key matching
        			// another key may overwrite it, depending on iteration order.
        			if(value instanceof Map)
        				retMap.putAll((Map)value);
        			else
        				retMap.put(key,value);
        		}
        		return retMap;
        	}
        	else
        		return null;
        }
        catch (Exception e) {
        	logger.error("服务流运行出现异常", e);
        	bmgLogger.exception(e);
        	throw e;
        }
	}
}
