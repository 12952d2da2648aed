// Stand-in for the stark library's ResultCallback: the outcome of a service call, with a message
// when it failed and the data when it succeeded.
package stark.common.base;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void onResult(boolean result, String msg, @Nullable T data);
}
