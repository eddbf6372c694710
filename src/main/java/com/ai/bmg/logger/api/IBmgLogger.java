/*
 * Logger lifecycle: start with context, then end or report an exception against that context.
 */
package com.ai.bmg.logger.api;

public interface IBmgLogger {
    BmgLoggerInfo getLoggerInfo();

    void start(BmgLoggerInfo info);

    void end();

    void exception(Exception e);
}
