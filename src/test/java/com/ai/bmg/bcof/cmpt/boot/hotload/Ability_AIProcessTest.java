/*
 * Runs Ability_AIProcess through Example_AIProcess, passing business parameters under the
 * $busiParams key. The tests check the returned map, a rethrown exception and a null result.
 */
package com.ai.bmg.bcof.cmpt.boot.hotload;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Ability_AIProcessTest {
    private static Map run(Map busi) throws Exception {
        Map $vmParameters = new HashMap();
        $vmParameters.put("$busiParams", busi);
        return new Example_AIProcess().execute($vmParameters);
    }

    @Test
    public void runsAbilityAndFlattensResult() throws Exception {
        Map busi = new HashMap();
        busi.put("name", "Tom");
        // The expected result holds the business entries themselves plus count, e.g. {name=Tom,
        // count=1}, not a nested busi entry.
        Map expected = new HashMap(busi);
        expected.put("count", 1);
        assertEquals(expected, run(busi));
    }

    @Test(expected = IllegalArgumentException.class)
    public void failingAbilityThrowsItsException() throws Exception {
        // An empty map makes executeInner throw, and this exception type must come out of execute.
        run(new HashMap());
    }

    @Test
    public void emptyResultIsNull() throws Exception {
        // An executeInner that returns an empty map should make execute return null.
        assertNull(new Ability_AIProcess() {
            protected Map executeInner(Map s, Map b, Map c) {
                return new HashMap();
            }
        }.execute(new HashMap()));
    }
}
