/*
 * Supplies the shared RxJava schedulers. Single, computation, I/O and new-thread instances are
 * built once at class initialization through RxPlugins init calls with lazy suppliers, and each
 * accessor passes its instance through the matching RxPlugins hook before returning it. Trampoline
 * skips both steps and is returned directly. start and shutdown drive the whole set, including the
 * scheduler pool factory.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class RxSchedulers {
    static final Scheduler SINGLE_SCHEDULER = RxPlugins.initSingleScheduler(new SingleSupplier());
    static final Scheduler COMPUTATION_SCHEDULER = RxPlugins.initComputationScheduler(new ComputationSupplier());
    static final Scheduler IO_SCHEDULER = RxPlugins.initIoScheduler(new IoSupplier());
    static final Scheduler TRAMPOLINE_SCHEDULER = TrampolineScheduler.instance();
    static final Scheduler NEW_THREAD_SCHEDULER = RxPlugins.initNewThreadScheduler(new NewThreadSupplier());

    /**
     * Throws even if reached through reflection, keeping the class static-only.
     */
    private RxSchedulers() {
        throw new IllegalStateException("No instances!");
    }

    public static Scheduler computation() {
        return RxPlugins.onComputationScheduler(COMPUTATION_SCHEDULER);
    }

    /**
     * Workers built on this executor are not interruptible; use the two-argument form to allow it.
     */
    public static Scheduler from(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    public static Scheduler from(Executor executor, boolean interruptibleWorker) {
        return new ExecutorScheduler(executor, interruptibleWorker);
    }

    public static Scheduler io() {
        return RxPlugins.onIoScheduler(IO_SCHEDULER);
    }

    public static Scheduler newThread() {
        return RxPlugins.onNewThreadScheduler(NEW_THREAD_SCHEDULER);
    }

    /**
     * Acts on what the accessors return, so a scheduler replaced by a hook is the one shut down;
     * the pool factory is shut down last.
     */
    public static void shutdown() {
        computation().shutdown();
        io().shutdown();
        newThread().shutdown();
        single().shutdown();
        trampoline().shutdown();
        SchedulerPoolFactory.shutdown();
    }

    public static Scheduler single() {
        return RxPlugins.onSingleScheduler(SINGLE_SCHEDULER);
    }

    /**
     * Starts the same set in the same order as shutdown, ending with the pool factory.
     */
    public static void start() {
        computation().start();
        io().start();
        newThread().start();
        single().start();
        trampoline().start();
        SchedulerPoolFactory.start();
    }

    /**
     * Unlike the other accessors, no RxPlugins hook is applied here.
     */
    public static Scheduler trampoline() {
        return TRAMPOLINE_SCHEDULER;
    }

    // Holders defer creating each scheduler until its supplier is first called.
    final static class ComputationHolder {
        /**
         * The JVM initializes this holder class once, so concurrent first calls still share a
         * single scheduler.
         */
        static final Scheduler scheduler = new ComputationScheduler();
    }

    /**
     * Handed to RxPlugins at class initialization; reading the holder field here is what triggers
     * the holder's creation.
     */
    final static class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    final static class IoHolder {
        static final Scheduler scheduler = new IoScheduler();
    }

    final static class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    final static class SingleHolder {
        static final Scheduler scheduler = new SingleScheduler();
    }

    final static class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    final static class NewThreadHolder {
        static final Scheduler scheduler = new NewThreadScheduler();
    }

    final static class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }
}
