// Stand-in for the stark library's RxUtil: runs a job on an RxJava 3 background scheduler and hands
// what it emits to the main thread through RxAndroid.
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    /**
     * Runs {@link Callback#doBackground} on the io scheduler; each value it emits reaches
     * {@link Callback#accept} on the main thread. An exception thrown by either side is logged.
     */
    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, Throwable::printStackTrace);
    }

    public interface Callback<T> {
        /** Background work; emits its result through the emitter. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Receives each emitted value on the main thread. */
        void accept(T t);
    }
}
