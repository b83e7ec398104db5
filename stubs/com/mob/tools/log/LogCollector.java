// Stand-in for the deep-link SDK's log hook.
package com.mob.tools.log;

public interface LogCollector {
    void log(String tag, int type, int level, String module, String text);
}
