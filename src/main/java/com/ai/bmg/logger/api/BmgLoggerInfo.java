/*
 * Gathers entries from maps into one map whose string form is what gets logged.
 */
package com.ai.bmg.logger.api;

import java.util.HashMap;
import java.util.Map;

public class BmgLoggerInfo {
    private final Map<Object, Object> content = new HashMap<>();

    /**
     * A null map is skipped, and a repeated key keeps the latest value.
     */
    public void addContent(Map<?, ?> map) {
        if (map != null)
            content.putAll(map);
    }

    public String toString() {
        return content.toString();
    }
}
