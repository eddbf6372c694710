// Plays the comframe process engine's part: a hot-loaded ability, and a main that calls it as the engine does.
package com.ai.bmg.bcof.cmpt.boot.hotload;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Example_AIProcess extends Ability_AIProcess {
    // Rejects empty business parameters and otherwise returns them nested under busi, along with
    // their entry count.
    protected Map executeInner(Map $sysParams, Map $busiParams, Map $bpmContext) {
        if ($busiParams.isEmpty())
            throw new IllegalArgumentException("no business parameters");
        Map ret = new HashMap();
        ret.put("busi", $busiParams);
        ret.put("count", $busiParams.size());
        return ret;
    }

    public static void main(String[] args) throws Exception {
        Map busi = new HashMap();
        for (String arg : args) {
            // The limit of 2 keeps any later '=' in the value, so a=b=c gives key a and value b=c.
            // Each argument must contain '='.
            String[] kv = arg.split("=", 2);
            busi.put(kv[0], kv[1]);
        }
        Map $vmParameters = new HashMap();
        // Supplies an abilityCode in $sysParams as the engine would, although executeInner here
        // does not read it.
        $vmParameters.put("$sysParams", Collections.singletonMap("abilityCode", "example"));
        $vmParameters.put("$busiParams", busi);
        // For example, the argument name=Tom gives business parameters {name=Tom}, and the map
        // that execute returns is printed.
        System.out.println(new Example_AIProcess().execute($vmParameters));
    }
}
