/*
 * Installs one shared handler as the process-wide default for uncaught exceptions. It reports each
 * crash message as a system error through MobclickAgent, then passes the exception on to whichever
 * default handler was in place before. init must run before a crash so that the context and the
 * chain are set.
 */
package cn.soltafen.dc.deviceagent.handler;

import android.content.Context;

import cn.soltafen.dc.deviceagent.MobclickAgent;
import cn.soltafen.dc.deviceagent.util.Constants;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    // 单例
    private static ExceptionHandler instance = new ExceptionHandler();

    public static ExceptionHandler getInstance() {
        return instance;
    }

    /**
     * 如何使用:
     *
     * <pre>
     * ExceptionHandler exceptionHandler = ExceptionHandler.getInstance();
     * exceptionHandler.init(getApplicationContext());
     * </pre>
     *
     * @param context
     */
    public void init(Context context) {
        this.context = context;

        // 默认处理异常
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread
                .getDefaultUncaughtExceptionHandler();
        // Skipping itself keeps a second init from chaining the handler to itself, which would
        // recurse forever on a crash.
        if (uncaughtExceptionHandler != this) {
            defaultHandler = uncaughtExceptionHandler;
        }

        // 设置默认处理器为自定义的崩溃处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MobclickAgent.reportError(context, Constants.ERROR_SYSTEM,
                ex.getLocalizedMessage());
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

}
