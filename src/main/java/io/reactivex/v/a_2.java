package io.reactivex.v;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class a_2 {
    
    
    static final Scheduler a;
    
    static final Scheduler b;
    
    static final Scheduler c;
    
    // The results of the first two calls are not kept.
    static {
        io.reactivex.plugins.RxJavaPlugins.initSingleScheduler(new h());
        io.reactivex.plugins.RxJavaPlugins.initComputationScheduler(new b_2());
        a = io.reactivex.plugins.RxJavaPlugins.initIoScheduler(new c_2());
        b = io.reactivex.internal.schedulers.TrampolineScheduler.instance();
        c = io.reactivex.plugins.RxJavaPlugins.initNewThreadScheduler(new f());
    }
    
    public static Scheduler a() {
        return io.reactivex.plugins.RxJavaPlugins.onIoScheduler(a);
    }

    public static Scheduler b() {
        return io.reactivex.plugins.RxJavaPlugins.onNewThreadScheduler(c);
    }
    
    public static Scheduler c() {
        return b;
    }
    
    static final class b_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return a_3.a;
        }
    }

    static final class h implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return g.a;
        }
    }


    static final class f implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return e_2.a;
        }
    }

    static final class c_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return d_2.a;
        }
    }

    // Holder classes defer creating each scheduler until it is first read.
    static final class e_2 {
        static final Scheduler a = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    static final class d_2 {
        static final Scheduler a = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class a_3 {
        static final Scheduler a = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class g {
        static final Scheduler a = new io.reactivex.internal.schedulers.SingleScheduler();
    }
}
