package io.reactivex.v;

import io.reactivex.m;

import java.util.concurrent.Callable;

public final class a_2 {
    
    
    static final m a;
    
    static final m b;
    
    static final m c;
    
    // The results of the first two calls are not kept.
    static {
        io.reactivex.u.a_2.h(new h());
        io.reactivex.u.a_2.e(new b_2());
        a = io.reactivex.u.a_2.f(new c_2());
        b = io.reactivex.internal.schedulers.h.d();
        c = io.reactivex.u.a_2.g(new f());
    }
    
    public static m a() {
        return io.reactivex.u.a_2.m(a);
    }

    public static m b() {
        return io.reactivex.u.a_2.n(c);
    }
    
    public static m c() {
        return b;
    }
    
    static final class b_2 implements Callable<m> {
        @Override
        public m call() throws Exception {
            return a_3.a;
        }
    }

    static final class h implements Callable<m> {
        @Override
        public m call() throws Exception {
            return g.a;
        }
    }


    static final class f implements Callable<m> {
        @Override
        public m call() throws Exception {
            return e_2.a;
        }
    }

    static final class c_2 implements Callable<m> {
        @Override
        public m call() throws Exception {
            return d_2.a;
        }
    }

    // Holder classes defer creating each scheduler until it is first read.
    static final class e_2 {
        static final m a = new io.reactivex.internal.schedulers.d_2();
    }

    static final class d_2 {
        static final m a = new io.reactivex.internal.schedulers.c_2();
    }

    static final class a_3 {
        static final m a = new io.reactivex.internal.schedulers.b_2();
    }

    static final class g {
        static final m a = new io.reactivex.internal.schedulers.g();
    }
}
