// Stand-in for the comframe process engine's VMDataType.
package com.ai.comframe.vm.common;

public class VMDataType {
    public static Object transfer(Object value, Class<?> type) {
        return type.cast(value);
    }
}
