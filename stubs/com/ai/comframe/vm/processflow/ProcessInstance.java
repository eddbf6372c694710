// Stand-in for the comframe process engine's ProcessInstance.
package com.ai.comframe.vm.processflow;

import java.util.Map;

public interface ProcessInstance {
    @SuppressWarnings("rawtypes")
    Map execute(Map $vmParameters) throws Exception;
}
