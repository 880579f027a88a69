/*
 * Startup task that reads the thread-pool config mapping, builds the runtime executor through
 * ExecutorRecorder and stores it in the StartupContext under "proxykey18". deploy records the step
 * name and then hands off to deploy_0 with an empty argument array. deploy_0 reads a
 * ShutdownContext that must already be in the context under its class-name key, so a task that
 * stores it has to run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arr$) {
        // The cast to SmallRyeConfig is what exposes getConfigMapping, and the prefix
        // "quarkus.thread-pool" has to match the threadPoolConfig registration in SharedConfig.
        Object threadPoolConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue threadPoolConfigValue = new RuntimeValue(threadPoolConfig);
        // Create recorder class
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfigValue);
        // name=shutdownContext, type=io.quarkus.runtime.ShutdownContext
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // LaunchMode
        LaunchMode launchMode = LaunchMode.NORMAL;
        // The launch mode is fixed to NORMAL here, and the last two arguments are passed as null.
        Object executor = recorder.setupRunTime((ShutdownContext) shutdownContext, launchMode, null, null);
        // Other steps can reach the executor only through this exact key, so the key string must
        // not change independently.
        context.putValue("proxykey18", executor);
    }

    /**
     * Returns an empty array, and deploy_0 never reads arr$.
     */
    public Object[] $quarkus$createArray() {
        return new Object[]{ };
    }
}
