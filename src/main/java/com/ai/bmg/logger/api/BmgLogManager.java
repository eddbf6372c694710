/*
 * Hands out loggers that write start, end and exception records to one shared commons-logging Log.
 * Each logger holds its own BmgLoggerInfo, which labels every record it writes.
 */
package com.ai.bmg.logger.api;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BmgLogManager {
    private static final Log logger = LogFactory.getLog(BmgLogManager.class);

    public static IBmgLogger getLogger() {
        // Each call builds a new logger, so info given to start on one logger is never seen by
        // another.
        return new IBmgLogger() {
            private BmgLoggerInfo info = new BmgLoggerInfo();

            public BmgLoggerInfo getLoggerInfo() {
                return info;
            }

            public void start(BmgLoggerInfo info) {
                // Replaces the initial empty info instead of merging into it, so end and exception
                // report exactly what was passed here.
                this.info = info;
                logger.info("start " + info);
            }

            public void end() {
                logger.info("end " + info);
            }

            public void exception(Exception e) {
                logger.error(info, e);
            }
        };
    }
}
