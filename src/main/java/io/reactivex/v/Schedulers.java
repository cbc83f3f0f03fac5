/*
 * Builds RxJava's standard schedulers once, when the class is first used, routing creation through
 * RxJavaPlugins so installed init hooks can supply replacements. Each Task callable reads a Holder
 * field, so a scheduler object is created only when a hook or accessor asks for it. The io and
 * newThread accessors pass the stored scheduler through the plugins' per-call hooks each time;
 * trampoline returns its instance directly.
 */
package io.reactivex.v;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class Schedulers {
    
    
    /**
     * Result of the io init hook, or the default IoScheduler when no hook is set.
     */
    static final Scheduler IO;
    
    static final Scheduler TRAMPOLINE;
    
    static final Scheduler NEW_THREAD;
    
    // The results of the first two calls are not kept.
    static {
        io.reactivex.plugins.RxJavaPlugins.initSingleScheduler(new SingleTask());
        io.reactivex.plugins.RxJavaPlugins.initComputationScheduler(new ComputationTask());
        IO = io.reactivex.plugins.RxJavaPlugins.initIoScheduler(new IoTask());
        // The trampoline scheduler is taken directly, with no init hook.
        TRAMPOLINE = io.reactivex.internal.schedulers.TrampolineScheduler.instance();
        NEW_THREAD = io.reactivex.plugins.RxJavaPlugins.initNewThreadScheduler(new NewThreadTask());
    }
    
    public static Scheduler io() {
        // onIoScheduler may swap the scheduler on each call when an io hook is installed;
        // otherwise IO is returned.
        return io.reactivex.plugins.RxJavaPlugins.onIoScheduler(IO);
    }

    public static Scheduler newThread() {
        return io.reactivex.plugins.RxJavaPlugins.onNewThreadScheduler(NEW_THREAD);
    }
    
    public static Scheduler trampoline() {
        return TRAMPOLINE;
    }
    
    static final class ComputationTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    static final class SingleTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }


    static final class NewThreadTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    static final class IoTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.DEFAULT;
        }
    }

    // Holder classes defer creating each scheduler until it is first read.
    static final class NewThreadHolder {
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    static final class IoHolder {
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class ComputationHolder {
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class SingleHolder {
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.SingleScheduler();
    }
}
