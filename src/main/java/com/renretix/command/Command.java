package com.renretix.command;

/**
 * One deferred screen action, run by ExecuteMenuAction after the menu closes.
 */
public interface Command {
    void execute();
}
