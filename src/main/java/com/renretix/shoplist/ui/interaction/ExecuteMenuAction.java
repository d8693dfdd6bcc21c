/*
 * Runs a Command after a delay by posting a Runnable to a Handler made at construction. The delay
 * is 450 milliseconds by default, or the number of milliseconds the caller gives.
 */
package com.renretix.shoplist.ui.interaction;

import android.os.Handler;

import com.renretix.command.Command;

public class ExecuteMenuAction {

    private Handler handler;

    public ExecuteMenuAction() {
        // The no-argument Handler binds to the Looper of the thread that builds this object, so
        // that thread must have one, and the commands run on it.
        this.handler = new Handler();
    }

    public void execute(Command command) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                command.execute();
            }
        };

        this.handler.postDelayed(runnable, 450);
    }

    public void execute(Command command, int delayInMilliseconds) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                command.execute();
            }
        };

        this.handler.postDelayed(runnable, delayInMilliseconds);
    }

}
