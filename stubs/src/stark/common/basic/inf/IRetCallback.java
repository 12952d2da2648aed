// Stand-in for the stark library's IRetCallback: hands an asynchronous result back to its caller.
package stark.common.basic.inf;

public interface IRetCallback<T> {
    void onResult(T t);
}
