package com.wpp.yjtool.util.tool;

/**
 * Stand-in for the channel SDK's exit callback.
 */
public interface ExitGameInterface {
    void exit();

    void cancel();
}
